// Stand-in for the RxPermissions bundled with PictureSelector 2.x: asks for runtime permissions through a headless
// fragment and emits true when all of them are granted.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private final Fragment fragment;

    /** The activity must be a FragmentActivity (the request result comes back through a fragment). */
    public RxPermissions(Activity activity) {
        this.activity = (FragmentActivity) activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            Context context = activity != null ? activity : fragment.getActivity();
            if (context == null || isGranted(context, permissions)) {
                return Observable.just(context != null);
            }
            FragmentManager fm = activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
            RequestFragment requester = (RequestFragment) fm.findFragmentByTag(TAG);
            if (requester == null) {
                requester = new RequestFragment();
                fm.beginTransaction().add(requester, TAG).commitNow();
            }
            PublishSubject<Boolean> subject = PublishSubject.create();
            requester.request(permissions, subject);
            return subject;
        });
    }

    private static boolean isGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 42;
        private PublishSubject<Boolean> pending;

        void request(String[] permissions, PublishSubject<Boolean> subject) {
            // A second request made before the first is answered replaces the pending subject, so
            // the first subscriber never gets a value; RxPermissions keeps one subject per
            // permission and shares it.
            pending = subject;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || pending == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            PublishSubject<Boolean> subject = pending;
            pending = null;
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}

package com.norlabex.rabbit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ScrollingView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.norlabex.rabbit.backend.BackendServer;
import com.norlabex.rabbit.model.UserVideo;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.ui.activity.LoginActivity;
import com.norlabex.rabbit.ui.activity.MainActivity;
import com.norlabex.rabbit.ui.activity.VideoDetailActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the backend stand-in, on the port (rabbit.port) that network.Constants.HOST names. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected static BackendServer backend;
    /** This test's calls that the app has handed to the io threads (every Api call) and that have not yet returned. */
    private static volatile AtomicInteger callsOut = new AtomicInteger();

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start(Integer.getInteger("rabbit.port", 18089));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Each test gets a fresh Session bound to its own application and a fresh event bus (the screens of finished
     * tests are never destroyed, so they would stay subscribed), as a new process would, and taps work again
     * (ButterKnife re-enables clicks from a main-looper task that a finished test may have left unrun); the app's
     * calls are counted from here on.
     */
    @Before
    public void freshProcess() throws Exception {
        callsOut = new AtomicInteger();
        RxJavaHooks.setOnIOScheduler(BackendTest::counted);
        Field instance = Session.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** A test ends once the answers to its calls are in, so none reaches the next test's screens and toasts. */
    @After
    public void answersIn() {
        settle();
    }

    /**
     * Lets the main looper deliver the answers that arrive on the io threads, and run what the screens post
     * (layout passes, delays), until the condition holds; each round is a frame of 20 ms. A condition that
     * meets a view not yet there counts as not holding until the last look.
     */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            frame();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (NullPointerException | OutOfReach viewNotThereYet) {
                // a view the condition looks into is laid out, or brought into reach, by a later round
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /**
     * Waits until the app has no call out (each Api call runs on the io threads, then posts its answer to the main
     * looper) and the main looper has run the answers, and what they started in turn: the screen has finished loading.
     */
    protected static void settle() {
        waitUntil("the app's calls to be answered",
                () -> callsOut.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The io scheduler, counting in callsOut the work given to it until that work has run. */
    private static Scheduler counted(Scheduler io) {
        return new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = io.createWorker();
                return new Worker() {
                    @Override
                    public Subscription schedule(Action0 action) {
                        return worker.schedule(counted(action));
                    }

                    @Override
                    public Subscription schedule(Action0 action, long delayTime, TimeUnit unit) {
                        return worker.schedule(counted(action), delayTime, unit);
                    }

                    @Override
                    public void unsubscribe() {
                        worker.unsubscribe();
                    }

                    @Override
                    public boolean isUnsubscribed() {
                        return worker.isUnsubscribed();
                    }
                };
            }
        };
    }

    private static Action0 counted(Action0 action) {
        AtomicInteger calls = callsOut;
        calls.incrementAndGet();
        return () -> {
            try {
                action.call();
            } finally {
                calls.decrementAndGet();
            }
        };
    }

    /** Waits letting a frame run before each look too, so lists lay out the rows that arrived. */
    protected static void waitShown(String what, BooleanSupplier condition) {
        waitUntil(what, () -> frame() && condition.getAsBoolean());
    }

    /**
     * Lets the next frame (20 ms) lay out what changed and moves on the scrolls of each window, as a device's draw
     * pass does (Robolectric draws nothing, so a page turn or smooth scroll would never arrive); true, to chain in a
     * condition.
     */
    protected static boolean frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            computeScrolls(windows.getRootView(name));
        }
        return true;
    }

    private static void computeScrolls(View v) {
        v.computeScroll();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            computeScrolls(((ViewGroup) v).getChildAt(i));
        }
    }

    /**
     * Signs in as a user does on LoginActivity: asks for the SMS code, types what the gateway got once the screen shows
     * the countdown (the code of this request, not one an earlier test asked for), logs in; returns once the login and
     * the user's info that LoginActivity fetches after it are stored.
     */
    protected static void signIn(String phone) {
        shadowOf(Looper.getMainLooper()).idle();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(phone);
        View getCode = login.findViewById(R.id.tv_get_code);
        tap(getCode);
        waitUntil("the SMS code", () -> !getCode.isEnabled() && backend.lastCode(phone) != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(backend.lastCode(phone));
        tap(login, R.id.loginIv);
        waitUntil("the login and the user's info", () -> Session.getSession().getUserLogin() != null
                && Session.getSession().getUserInfo() != null);
    }

    /** A view that a finger could not reach. */
    protected static class OutOfReach extends RuntimeException {
        OutOfReach(View v) {
            super(v + " is out of a finger's reach");
        }
    }

    /** Whether a finger could reach the view: shown, not 0 px wide or tall, and inside its window once scrolled to. */
    protected static boolean reachable(View v) {
        if (v == null || !v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            return false;
        }
        // the view's rectangle in its own content coordinates, which its own scroll offsets (a single-line centred
        // TextView scrolls its text to the middle of a very wide layout)
        v.requestRectangleOnScreen(new Rect(v.getScrollX(), v.getScrollY(),
                v.getScrollX() + v.getWidth(), v.getScrollY() + v.getHeight()), true);
        Rect shown = new Rect();
        View window = v.getRootView();
        return v.getGlobalVisibleRect(shown) && shown.intersect(0, 0, window.getWidth(), window.getHeight());
    }

    /** The view, which a finger must be able to reach. */
    protected static <T extends View> T reached(T v) {
        if (!reachable(v)) {
            throw new OutOfReach(v);
        }
        return v;
    }

    /**
     * The text view within a finger's reach that shows exactly this text: searched depth-first among the views laid
     * out under the view, then, as a user looks further, through each list and scroll view under it, scrolled from its
     * start to its end (one that does not show the text goes back to where it was).
     */
    protected static View findText(View view, String text) {
        View found = findShown(view, text);
        List<View> scrollers = new ArrayList<>();
        collectScrollers(view, scrollers);
        for (int i = 0; found == null && i < scrollers.size(); i++) {
            found = scrollThrough(scrollers.get(i), text);
        }
        return found;
    }

    private static View findShown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && reachable(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findShown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The shown views under this one that a finger scrolls (a pager's pages are turned, not scrolled, and only the
     * page in view is looked through: a list on a page beside it is out of reach, and each look would pull it back).
     */
    private static void collectScrollers(View v, List<View> scrollers) {
        if (!v.isShown()) {
            return;
        }
        if (!(v instanceof ViewPager) && (v.canScrollVertically(1) || v.canScrollVertically(-1)
                || v.canScrollHorizontally(1) || v.canScrollHorizontally(-1))) {
            scrollers.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View child = ((ViewGroup) v).getChildAt(i);
            if (!(v instanceof ViewPager)
                    || child.getRight() > v.getScrollX() && child.getLeft() < v.getScrollX() + v.getWidth()) {
                collectScrollers(child, scrollers);
            }
        }
    }

    /** Scrolls the view from its start to its end, half a view a step, until it shows the text. */
    private static View scrollThrough(View s, String text) {
        boolean down = s.canScrollVertically(1) || s.canScrollVertically(-1);
        Runnable back = backTo(s, down);
        int step = Math.max((down ? s.getHeight() : s.getWidth()) / 2, 1);
        while (canScroll(s, down, -1)) {
            scrollBy(s, down, -step);
        }
        View found = findShown(s, text);
        boolean end = false;
        while (found == null && !end) {
            scrollBy(s, down, step);
            // a look may bring a row cut at the top back into full view, off the end: the end is looked at once
            end = !canScroll(s, down, 1);
            found = findShown(s, text);
        }
        if (found == null) {
            back.run();
        }
        return found;
    }

    /** What scrolls the view back to where it is now. */
    private static Runnable backTo(View s, boolean down) {
        if (s instanceof AbsListView && down) {
            AbsListView list = (AbsListView) s;
            int first = list.getFirstVisiblePosition();
            int top = list.getChildCount() == 0 ? 0 : list.getChildAt(0).getTop();
            return () -> list.setSelectionFromTop(first, top);
        }
        int start = offset(s, down);
        return () -> scrollBy(s, down, start - offset(s, down));
    }

    private static int offset(View s, boolean down) {
        if (s instanceof ScrollingView) {
            return down ? ((ScrollingView) s).computeVerticalScrollOffset() : ((ScrollingView) s).computeHorizontalScrollOffset();
        }
        return down ? s.getScrollY() : s.getScrollX();
    }

    private static boolean canScroll(View s, boolean down, int direction) {
        return down ? s.canScrollVertically(direction) : s.canScrollHorizontally(direction);
    }

    private static void scrollBy(View s, boolean down, int by) {
        if (s instanceof AbsListView && down) {
            ((AbsListView) s).scrollListBy(by);
        } else {
            s.scrollBy(down ? 0 : by, down ? by : 0);
        }
    }

    /** Signs the current user out as an expired login would, then signs in as another. */
    protected static void switchTo(String phone) {
        Session.getSession().setUserLogin(null);
        Session.getSession().setUserInfo(null);
        signIn(phone);
    }

    /**
     * A user's tap on a view within a finger's reach: ButterKnife takes a tap only once the main looper has run since
     * the last one; what it posts runs.
     */
    protected static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reached(v).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    protected static void tap(Activity a, int id) {
        tap(a.getWindow().getDecorView(), id);
    }

    /** The list row (the RecyclerView's child) that holds this view. */
    protected static View rowOf(View inRow) {
        while (!(inRow.getParent() instanceof RecyclerView)) {
            inRow = (View) inRow.getParent();
        }
        return inRow;
    }

    /** Taps the text's nearest ancestor (or itself) that takes clicks, as a finger on it would. */
    protected static void tap(View root, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View v = findText(root, text);
        assertNotNull("no " + text, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** Taps the view of this id in the dialog shown last. */
    protected static void tapDialog(int id) {
        tap(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** Whether the screen shows this text, once a frame has run. */
    protected static boolean shows(Activity a, String text) {
        return frame() && findText(a.getWindow().getDecorView(), text) != null;
    }

    /** Waits for the screen to show this text; answers the view that shows it. */
    protected static View waitForText(Activity a, String text) {
        waitUntil(text, () -> shows(a, text));
        return findText(a.getWindow().getDecorView(), text);
    }

    /** The text of the view of this id, which a finger must be able to reach. */
    protected static String text(View root, int id) {
        return reached((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * The text of the latest toast, also when ToastUtils shows it in its own layout (Robolectric never lays a toast's
     * view out in a window, so its text is read without the finger's-reach check).
     */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        View custom = t == null ? null : t.getView();
        return custom != null && custom.findViewById(R.id.toast_text) != null
                ? ((TextView) custom.findViewById(R.id.toast_text)).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The screen the app started last (from this activity or, for any other context, the application), or null. */
    protected static Intent next(Context from) {
        return from instanceof Activity ? shadowOf((Activity) from).getNextStartedActivity()
                : shadowOf((Application) from.getApplicationContext()).getNextStartedActivity();
    }

    /** The screen the app started last, which must be this one. */
    protected static Intent next(Context from, Class<?> expected) {
        Intent next = next(from);
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** An intent for this screen, as the app's own starters make it. */
    protected static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Starts the screen with this intent (which, where it names a screen, must name this one). */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        if (intent.getComponent() != null) {
            assertEquals(screen.getName(), intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen that `from` started last, which must be this one. */
    protected static <T extends Activity> T open(Class<T> screen, Context from) {
        return open(screen, next(from, screen));
    }

    /** A plain activity showing this fragment. */
    protected static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    protected static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list of this id once its adapter holds this many rows, laid out. */
    protected static RecyclerView filled(View root, int id, int rows) {
        RecyclerView rv = root.findViewById(id);
        waitUntil(rows + " rows in the list", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return reached(rv);
    }

    /** Opens a video as the home router does (VideoDetailActivity's single-video starter) and waits for its details. */
    protected static VideoDetailActivity openVideo(int id, String title) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserVideo video = new UserVideo();
        video.setId(id);
        VideoDetailActivity.startVideoDetailActivity(host, "single", video);
        VideoDetailActivity a = open(VideoDetailActivity.class, host);
        waitShown("the video details", () -> a.findViewById(R.id.videoTitleTv) != null && text(a, R.id.videoTitleTv).equals(title));
        return a;
    }

    /** MainActivity on its Mine tab, once the tab has loaded (its reloads of the user would undo what a tap shows). */
    protected static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.mineLl);
        settle();
        return main;
    }

    /** Taps a row of the Mine tab as a user does; answers the screen it starts (null if none). */
    protected static Intent fromMine(int row) {
        MainActivity main = mineTab();
        waitUntil("the mine tab", () -> main.findViewById(row) != null);
        tap(main, row);
        Intent next;
        do {
            next = next(main);
        } while (next != null && next.getComponent().getClassName().equals(MainActivity.class.getName()));
        return next;
    }

    /** Makes a call as the app does and waits for its answer on the main thread. */
    protected static <T> T fetch(Observable<T> call) {
        AtomicReference<T> got = new AtomicReference<>();
        call.subscribe(got::set, e -> { });
        waitUntil("the answer", () -> got.get() != null);
        return got.get();
    }

    /** The stand-in's rows of a table, as it holds them now. */
    @SuppressWarnings("unchecked")
    protected static JSONArray rows(String table) {
        try {
            Field f = backend.getClass().getDeclaredField("tables");
            f.setAccessible(true);
            JSONArray rows = ((Map<String, JSONArray>) f.get(backend)).get(table);
            return rows == null ? new JSONArray() : rows;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bytes the bucket serves under the path of this public URL, asked of the CDN domain the STS answer named. */
    protected static byte[] stored(String url) throws Exception {
        String at = Session.getSession().getOssAuth().getCdndomain() + new URL(url).getPath();
        return new OkHttpClient().newCall(new Request.Builder().url(at).build()).execute().body().bytes();
    }
}

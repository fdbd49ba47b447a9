/*
 * Bottom popup with three NumberSeekbarWidget sliders for beauty-filter levels. The stored
 * progress values default to 50 and can be replaced through the three setters. They are applied to
 * the sliders in onCreate, so the setters must run before the popup is first shown. Each slider
 * reports every progress change to the single OnProgressChangedListener with a type code: 1 for
 * ruddy, 2 for whiten, 3 for beauty level. Nothing here writes slider changes back into the stored
 * fields.
 */
package com.norlabex.rabbit.live;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.SeekBar;

import com.norlabex.rabbit.R;
import com.lxj.xpopup.core.BottomPopupView;

public class LivingSkincarePpw extends BottomPopupView {
    /**
     * Initial positions are read only in onCreate; setter calls made afterwards do not move
     * sliders that are already built.
     */
    private int mRubbyProgress = 50;
    private int mWhitenProgress = 50;
    private int mBeautyLevelProgress = 50;

    private OnProgressChangedListener mListener;

    public LivingSkincarePpw(@NonNull Context context) {
        super(context);
    }

    public void setRubbyNumber (int number){
        this.mRubbyProgress = number;
    }

    public void setWhitenNumber (int number) {
        this.mWhitenProgress = number;
    }

    public void setBeautyLevelNumber (int number) {
        this.mBeautyLevelProgress = number;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        NumberSeekbarWidget skRuddy = findViewById(R.id.sk_ruddy);
        // Progress is set before the listener is attached, so this initial value is not reported.
        skRuddy.setProgress(mRubbyProgress);
        skRuddy.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // With no listener registered, the change is dropped rather than queued.
                if(mListener == null){
                    return;
                }

                // Type 1 identifies this slider; the fromUser flag is ignored, so changes made in
                // code are reported as well as drags.
                mListener.onBeautyProgressChanged(progress,1);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        NumberSeekbarWidget skWhiten = findViewById(R.id.sk_whiten);
        skWhiten.setProgress(mWhitenProgress);
        skWhiten.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(mListener == null){
                    return;
                }

                // Type 2 marks the whiten slider.
                mListener.onBeautyProgressChanged(progress,2);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        NumberSeekbarWidget skBeautyLevel = findViewById(R.id.sk_beautylevel);
        skBeautyLevel.setProgress(mBeautyLevelProgress);
        skBeautyLevel.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(mListener == null){
                    return;
                }

                // Type 3 marks the beauty-level slider.
                mListener.onBeautyProgressChanged(progress,3);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Can be set before or after creation, because each callback reads mListener at the moment of
     * the change.
     */
    public LivingSkincarePpw setOnProgressChangedListener(OnProgressChangedListener onProgressChangedListener){
        this.mListener = onProgressChangedListener;
        return this;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.ppw_living_skincare;
    }

    public interface OnProgressChangedListener{
        /**
         * progress is the slider's current value and type is 1, 2 or 3, as sent by onCreate.
         */
        void onBeautyProgressChanged(int progress,int type);
    }
}

/*
 * Bottom popup that offers room management actions for one room. The caller sets the room id and
 * mode through setRoomId, and a listener, before the popup is shown. onCreate wires each button to
 * first dismiss this popup. The three list buttons then open a NoSpeakAndShieldingPpw for the same
 * room with list type 3, 1 or 2. The close button instead opens a PromptPpw whose cancel and
 * confirm are forwarded to the registered listener. Any mode other than 1 hides the ll_manage_list
 * and ll_manage_close containers.
 */
package com.norlabex.rabbit.live;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.norlabex.rabbit.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

public class LivingManagePpw extends BottomPopupView {
    private int mRoomId;
    /**
     * Defaults to 1, the only mode in which onCreate leaves both containers visible.
     */
    private int mType = 1;
    private OnLivingManagePpwClickListener mListener;

    public LivingManagePpw(@NonNull Context context) {
        super(context);
    }

    /**
     * Call before show: onCreate reads mType once when the popup is built, while mRoomId is read
     * later, when a list button is clicked.
     */
    public LivingManagePpw setRoomId(int roomId,int type){
        this.mRoomId = roomId;
        this.mType = type;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        if (mType != 1) {
            findViewById(R.id.ll_manage_list).setVisibility(GONE);
            findViewById(R.id.ll_manage_close).setVisibility(GONE);
        }

        findViewById(R.id.tv_manage_list).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This sheet is closed before the next popup is built, so only the list popup
                // remains on screen.
                dismiss();
                new XPopup.Builder(getContext())
                        .asCustom(new NoSpeakAndShieldingPpw(getContext())
                                .setTitleAndType("管理员名单",3,mRoomId))
                        .show();
            }
        });

        findViewById(R.id.tv_manage_no_speak_list).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                new XPopup.Builder(getContext())
                        .asCustom(new NoSpeakAndShieldingPpw(getContext())
                                .setTitleAndType("禁言名单",1,mRoomId))
                        .show();
            }
        });

        findViewById(R.id.tv_manage_shielding_list).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                new XPopup.Builder(getContext())
                        .asCustom(new NoSpeakAndShieldingPpw(getContext())
                                .setTitleAndType("拉黑名单",2,mRoomId))
                        .show();
            }
        });

        findViewById(R.id.tv_manage_close_living).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                new XPopup.Builder(getContext())
                        .asCustom(new PromptPpw(getContext())
                                .setOnPromptPpwClickListener(new PromptPpw.OnPromptPpwClickListener() {
                                    @Override
                                    public void onCancel() {
                                        mListener.onCancel();
                                    }

                                    @Override
                                    public void onConfirm() {
                                        mListener.onConfirm();
                                    }
                                }))
                        .show();
            }
        });

        findViewById(R.id.tv_manage_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Fluent setter, so it can be chained after setRoomId on the same instance.
     */
    public LivingManagePpw setOnLivingManagePpwClickListener(OnLivingManagePpwClickListener onLivingManagePpwClickListener){
        this.mListener = onLivingManagePpwClickListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ppw_living_manage;
    }

    /**
     * Receives the cancel or confirm choice made in the close-live prompt.
     */
    public interface OnLivingManagePpwClickListener {
        void onCancel();
        void onConfirm();
    }
}

/*
 * Bottom popup that collects a name and an identity number behind an agreement toggle. onCreate
 * wires up the close icon, the toggle, the confirm button and the agreement link. The confirm
 * click reads both text fields and passes them to a listener set through the chained setter. If no
 * listener is set, confirm does nothing, not even show the toast.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.jianke.api.utils.ToastUtil;

import com.norlabex.rabbit.R;
import com.lxj.xpopup.core.BottomPopupView;

public class UserIdentifyPpw extends BottomPopupView {

    private OnUserIdentifyPpwClickListener mListener;
    private ImageView select_protocol;
    /**
     * Starts false, and confirm goes ahead only while it is false. Each tap on select_protocol
     * flips it and swaps the icon: false shows icon_choose, true shows icon_not_choose.
     */
    private boolean flag;
    private Button identify_btn;
    private Context context;
    public UserIdentifyPpw(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        identify_btn = findViewById(R.id.identify_btn);
        select_protocol = findViewById(R.id.select_protocol);
        findViewById(R.id.finish_iv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        select_protocol.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag){
                    flag = false;
                    select_protocol.setImageResource(R.mipmap.icon_choose);
                }else {
                    flag = true;
                    select_protocol.setImageResource(R.mipmap.icon_not_choose);
                }
            }
        });

        identify_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    if (!flag){
                        // Both values are trimmed, so input made only of spaces arrives as an
                        // empty string; no other check is done here.
                        mListener.onConfirm(getName(), getNumber());
                    }else {
                        ToastUtil.showToast(context,"请先同意协议");
                    }
                }
            }
        });

        findViewById(R.id.into_protocol).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(context,"客户服务协议");
            }
        });
    }

    public String getName(){

        // Looks the field up on every call instead of caching it.
        return ((EditText) findViewById(R.id.name_et)).getText().toString().trim();
    }

    public String getNumber(){

        return ((EditText) findViewById(R.id.id_number_et)).getText().toString().trim();
    }

    public UserIdentifyPpw setOnUserIdentifyPpwClickListener (OnUserIdentifyPpwClickListener listener){
        this.mListener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwindow_identify;
    }

    public interface OnUserIdentifyPpwClickListener {
        void onConfirm(String name,String number);
    }
}

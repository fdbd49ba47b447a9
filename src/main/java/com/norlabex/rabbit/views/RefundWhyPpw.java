/*
 * Bottom-sheet popup (XPopup BottomPopupView) that lets the user pick one of three refund reasons.
 * onCreate looks up three check-mark images and wires three row clicks, which relies on the layout
 * from getImplLayoutId already being in place. Each row click reports its code (1, 2 or 3) to the
 * listener, resets all marks through initSelectStatus, marks the tapped row and dismisses.
 * setOnSelectRefundWhyListener must be called before any row is tapped, because the click handlers
 * call the listener directly.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.norlabex.rabbit.R;
import com.lxj.xpopup.core.BottomPopupView;

public class RefundWhyPpw extends BottomPopupView {

    /**
     * One check-mark image per reason row, found by id in onCreate and used by initSelectStatus
     * and the click handlers.
     */
    private ImageView orderWrongSelect, orderNotSelect, addressWrongSelect;

    private OnSelectRefundWhyListener listener;

    public RefundWhyPpw(@NonNull Context context) {
        super(context);

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        orderWrongSelect = findViewById(R.id.iv_refund_orderwrong_select);
        orderNotSelect = findViewById(R.id.iv_refund_not_select);
        addressWrongSelect = findViewById(R.id.iv_refund_addresswrong_select);
        findViewById(R.id.cl_refund_why_orderwrong).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told before the marks change. This row reports 1, the next two
                // rows report 2 and 3.
                listener.onSelectRefundWhy(1);
                initSelectStatus();
                orderWrongSelect.setImageResource(R.mipmap.ic_member_open_pay_select_sign);
                dismiss();
            }
        });

        findViewById(R.id.cl_refund_why_not).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelectRefundWhy(2);
                initSelectStatus();
                orderNotSelect.setImageResource(R.mipmap.ic_member_open_pay_select_sign);
                dismiss();
            }
        });


        findViewById(R.id.cl_refund_why_addresswrong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelectRefundWhy(3);
                initSelectStatus();
                addressWrongSelect.setImageResource(R.mipmap.ic_member_open_pay_select_sign);
                dismiss();
            }
        });
    }


    /**
     * Sets all three marks to the unselected image. Each click handler then marks only its own
     * row, so at most one row shows as selected.
     */
    public void initSelectStatus() {

        orderWrongSelect.setImageResource(R.mipmap.unselect);
        orderNotSelect.setImageResource(R.mipmap.unselect);
        addressWrongSelect.setImageResource(R.mipmap.unselect);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ppw_refund_why;
    }

    /**
     * Returns this, so the call can be chained straight after the constructor.
     */
    public RefundWhyPpw setOnSelectRefundWhyListener(OnSelectRefundWhyListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnSelectRefundWhyListener {
        void onSelectRefundWhy(int type);
    }
}

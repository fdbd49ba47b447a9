/*
 * Builds a bottom sheet in code with a title, a list of the given pay types shown through
 * PayTypeListAdapter, and a confirm bar. The window is pinned to the screen bottom at full width.
 * Pressing confirm closes the sheet, then notifies the optional listener.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlabex.rabbit.model.PayType;
import com.norlabex.rabbit.ui.adapter.PayTypeListAdapter;

import java.util.List;

/**
 * Bottom sheet listing the pay types (PayTypeListAdapter marks one selected in the list itself);
 * confirm closes it and tells the listener, which reads the selection from the list.
 */
public class PayTypeDialog extends android.app.Dialog {

    /**
     * The list is handed to the adapter in onCreate as it was given to the constructor.
     */
    private final List<PayType> payTypes;
    private OnConfirmBtnClickListener onConfirmBtnClickListener;

    public PayTypeDialog(Context context, List<PayType> payTypes) {
        super(context);
        this.payTypes = payTypes;
    }

    public void setOnConfirmBtnClickListener(OnConfirmBtnClickListener listener) {
        this.onConfirmBtnClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature is requested before setContentView at the end of onCreate, as
        // Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // Padding is 16 dp. At density 2 that is 32 px on every side of the title.
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(context);
        title.setText("选择支付方式");
        title.setGravity(Gravity.CENTER);
        title.setTextColor(0xFF333333);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        PayTypeListAdapter adapter = new PayTypeListAdapter(context);
        adapter.setData(payTypes);
        list.setAdapter(adapter);
        // The list wraps its content, so the sheet grows with the number of pay types.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setGravity(Gravity.CENTER);
        confirm.setTextColor(Color.WHITE);
        confirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        confirm.setBackgroundColor(0xFFFF6600);
        // dismiss runs before the callback. With no listener set, confirm only closes the sheet.
        confirm.setOnClickListener(v -> {
            dismiss();
            if (onConfirmBtnClickListener != null) {
                onConfirmBtnClickListener.onConfirmBtnClick();
            }
        });
        root.addView(confirm, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (48 * density)));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // Bottom gravity plus a match_parent width, set both by setLayout and by the window
            // attributes, makes the dialog span the screen width at the bottom.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    public interface OnConfirmBtnClickListener {
        void onConfirmBtnClick();
    }
}

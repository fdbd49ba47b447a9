/*
 * A confirmation dialog for accepting an order. It reuses InputDeleDialog's card with a fixed
 * message and keeps the card's default button labels. onClick closes it, then calls setNum for
 * cancel or setNum1 for confirm.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.norlabex.rabbit.R;

/**
 * Asks to confirm acceptance of a service order. Cancel calls setNum(), confirm calls setNum1();
 * both close the dialog first.
 */
public abstract class InputDeleDialog1 extends android.app.Dialog {

    TextView text2;

    public InputDeleDialog1(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The card comes from InputDeleDialog.buildContent with the cancel button shown, so the
        // ids R.id.text2, R.id.cancel and R.id.confirmBtn exist for the binding.
        setContentView(InputDeleDialog.buildContent(getContext(), true));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // text2 is read on the next line, so the binding must assign it here.
        new InputDeleDialog1_ViewBinding(this);
        text2.setText("确定验收吗？");
    }

    /**
     * Same dispatch as InputDeleDialog.onClick. Any other view id does nothing.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancel) {
            dismiss();
            setNum();
        } else if (id == R.id.confirmBtn) {
            dismiss();
            setNum1();
        }
    }

    protected abstract void setNum();

    protected abstract void setNum1();
}

/*
 * Opens or closes the soft keyboard for one EditText.
 */
package com.norlabex.rabbit.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputTools {

    /**
     * "open" focuses the field and shows the soft keyboard; "close" hides it.
     */
    public static void KeyBoard(EditText editText, String status) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Any status other than "open", null included, closes the keyboard.
        if ("open".equals(status)) {
            // Making the field focusable first lets requestFocus succeed, and showSoftInput works
            // only on a focused view.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        } else {
            // Hiding uses the field's window token.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}

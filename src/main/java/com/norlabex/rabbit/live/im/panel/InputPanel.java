/*
 * Builds the whole input panel in code: a top bar with an emoji toggle, a weighted text field and
 * a send label, and below it a six-column emoji grid that starts hidden. Opening the grid hides
 * the keyboard, and setSoftKeyBoardHeight does the reverse by hiding the grid and showing the
 * keyboard, so only one of the two is up at a time. Sending clears the field, hides both, and then
 * calls the listener. onBackAction lets the host close the grid first when back is pressed. The
 * listener is optional, and every callback checks it for null.
 */
package com.norlabex.rabbit.live.im.panel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Chat input bar of the live room: an emoji-board toggle, a text field and a send button, with
 * the emoji board below. Send hands the trimmed text and the panel's type to the listener.
 */
public class InputPanel extends LinearLayout {

    /**
     * Eighteen entries in a six-column grid give three full rows; the grid cells follow the order
     * of this array.
     */
    private static final String[] EMOJIS = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE0E", "\uD83D\uDE2D",
            "\uD83D\uDE21", "\uD83D\uDE31", "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83C\uDF39", "\u2764\uFE0F",
            "\uD83C\uDF89", "\uD83D\uDD25", "\uD83D\uDE4F", "\uD83D\uDCAA", "\uD83D\uDE09", "\uD83E\uDD14"
    };

    private final EditText editText;
    private final GridLayout emojiBoard;
    /**
     * May be null, since a panel without a listener still works as an input field.
     */
    private InputPanelListener listener;
    /**
     * Opaque to the panel: it starts at 0 and is passed back unchanged with each send.
     */
    private int type;

    public InputPanel(Context context) {
        this(context, null);
    }

    public InputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        TextView emojiBtn = new TextView(context);
        emojiBtn.setText("\uD83D\uDE00");
        emojiBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        emojiBtn.setPadding(0, 0, pad, 0);
        bar.addView(emojiBtn);
        editText = new EditText(context);
        editText.setHint("说点什么...");
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editText.setSingleLine();
        // Zero width with weight 1 lets the text field fill whatever the two buttons leave free.
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView sendBtn = new TextView(context);
        sendBtn.setText("发送");
        sendBtn.setTextColor(0xFFFF6600);
        sendBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        sendBtn.setPadding(pad, 0, 0, 0);
        bar.addView(sendBtn);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        emojiBoard = new GridLayout(context);
        emojiBoard.setColumnCount(6);
        // The grid starts hidden; only the emoji toggle opens it.
        emojiBoard.setVisibility(GONE);
        for (String emoji : EMOJIS) {
            TextView item = new TextView(context);
            item.setText(emoji);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad, pad, pad, pad);
            // Inserts at the cursor, clamping a selection start of -1 (no cursor) to 0 so the
            // insert does not throw.
            item.setOnClickListener(v -> editText.getText().insert(Math.max(editText.getSelectionStart(), 0), emoji));
            emojiBoard.addView(item);
        }
        addView(emojiBoard, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        emojiBtn.setOnClickListener(v -> {
            // The new state is worked out before the change so that the listener gets the state
            // the grid is moving to.
            boolean open = emojiBoard.getVisibility() != VISIBLE;
            if (open) {
                // The keyboard is hidden only when opening, so the grid does not stack under it;
                // closing leaves the keyboard as it is.
                hideKeyboard();
            }
            emojiBoard.setVisibility(open ? VISIBLE : GONE);
            if (listener != null) {
                listener.onOpenEmojiBoard(open);
            }
        });
        sendBtn.setOnClickListener(v -> {
            // Trimming means a field of only spaces counts as empty and sends nothing.
            String text = editText.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // The field is cleared and the grid hidden before the callback, so the panel is
            // already reset when the listener runs.
            editText.setText("");
            emojiBoard.setVisibility(GONE);
            hideKeyboard();
            if (listener != null) {
                listener.onSendClick(text, type);
            }
        });
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPanelListener(InputPanelListener listener) {
        this.listener = listener;
    }

    /**
     * Focuses the text field and brings up the soft keyboard over the given activity.
     */
    public void setSoftKeyBoardHeight(Activity activity) {
        // Hides the grid before showing the keyboard so that the two are not open together; unlike
        // the toggle, this does not notify the listener.
        emojiBoard.setVisibility(GONE);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may choose not
            // to show it.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Closes an open emoji board; false when there was none to close.
     */
    public boolean onBackAction() {
        // Returns true only when the grid was open and has now been closed, and tells the listener
        // it closed; the host should handle back itself otherwise.
        if (emojiBoard.getVisibility() == VISIBLE) {
            emojiBoard.setVisibility(GONE);
            if (listener != null) {
                listener.onOpenEmojiBoard(false);
            }
            return true;
        }
        return false;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Callbacks from the panel: a send with the trimmed text and the panel's type, and each open
     * or close of the emoji grid.
     */
    public interface InputPanelListener {
        void onSendClick(String text, int type);

        void onOpenEmojiBoard(boolean isOpen);
    }
}

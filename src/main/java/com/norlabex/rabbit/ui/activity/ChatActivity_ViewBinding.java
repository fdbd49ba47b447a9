/*
 * Finds five views under the given root, stores four by type into ChatActivity's fields and casts
 * the send view, then routes taps on the back icon and send button to the activity's one onClick
 * method. Clicks pass through ButterKnife's debouncing listener before reaching onClick. The
 * target and both clickable views are kept so that unbind can null the fields and detach the
 * listeners. unbind works only once; a second call throws.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

/**
 * Binds ChatActivity's views to its fields and sends clicks to its handlers; unbind() undoes both.
 */
public class ChatActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private ChatActivity target;

    /**
     * Held only so unbind can remove the listener installed on it.
     */
    private View backIVView;
    private View sendView;

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target) {
        // The window's decor view is the search root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
        target.msgRecyclerView = Utils.findRequiredViewAsType(source, R.id.msg_recycler_view1, "field 'msgRecyclerView'", RecyclerView.class);
        target.inputText = Utils.findRequiredViewAsType(source, R.id.input_text, "field 'inputText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
        backIVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners pass the tapped view through, so ChatActivity.onClick must tell
                // back and send apart by view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
        // send is both a field and a click target, so it is found once and cast here rather than
        // looked up twice.
        target.send = Utils.castView(view, R.id.send, "field 'send'", Button.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTV = null;
        target.nextIV = null;
        target.msgRecyclerView = null;
        target.inputText = null;
        target.send = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // anonymous listeners that capture the activity.
        backIVView.setOnClickListener(null);
        backIVView = null;
        sendView.setOnClickListener(null);
        sendView = null;
    }
}

/*
 * Connects the views of a DiscussionDetailsVideoActivity layout to the activity's fields and sends
 * clicks on five of them to its OnClick method; unbind later undoes both. The constructor looks up
 * every view by id under one root view and fails at once if any view is absent or has the wrong
 * type. Each clickable view is also kept in a private field so unbind can detach its listener. The
 * binding holds the activity until unbind, which may run only once.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DiscussionDetailsVideoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private DiscussionDetailsVideoActivity target;

    /**
     * These views carry a click listener and are kept only so unbind can remove it; each listener
     * holds the activity, so a listener left attached keeps the activity reachable from its view.
     */
    private View view7f090827;
    private View view7f0902c7;
    private View view7f0904fb;
    private View view7f0905ac;
    private View view7f09051d;

    @UiThread
    public DiscussionDetailsVideoActivity_ViewBinding(DiscussionDetailsVideoActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window; the content view must already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiscussionDetailsVideoActivity_ViewBinding(final DiscussionDetailsVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is missing under source or the view is not the given class, so a layout change fails
        // here rather than as a later null.
        target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'pagerIndicator'", MagicIndicator.class);
        target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'contentVp'", ViewPager.class);
        target.headerIv = Utils.findRequiredViewAsType(source, R.id.headerIv, "field 'headerIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        // Clickable views are first found as a plain View and then cast, so one lookup serves both
        // the field and the listener.
        view = Utils.findRequiredView(source, R.id.finsh, "field 'finsh' and method 'OnClick'");
        target.finsh = Utils.castView(view, R.id.finsh, "field 'finsh'", ImageView.class);
        view7f0902c7 = view;
        // The debouncing listener ignores clicks that arrive in quick succession after one it has
        // handled, so a fast double tap reaches OnClick once; OnClick receives the clicked view
        // and must tell the five views apart itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_pinglun, "field 'll_pinglun' and method 'OnClick'");
        target.ll_pinglun = Utils.castView(view, R.id.ll_pinglun, "field 'll_pinglun'", LinearLayout.class);
        view7f09051d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dianzan, "field 'll_dianzan' and method 'OnClick'");
        target.ll_dianzan = Utils.castView(view, R.id.ll_dianzan, "field 'll_dianzan'", LinearLayout.class);
        view7f0904fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.img_dianzan = Utils.findRequiredViewAsType(source, R.id.img_dianzan, "field 'img_dianzan'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'OnClick'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", LinearLayout.class);
        view7f090827 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tv_post_focus = Utils.findRequiredViewAsType(source, R.id.tv_post_focus, "field 'tv_post_focus'", ImageView.class);
        target.jcVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'jcVideoPlayerStandard'", JCVideoPlayerStandard.class);
        // moreIV gets a listener but no activity field, so the activity sees it only as OnClick's
        // argument.
        view = Utils.findRequiredView(source, R.id.moreIV, "method 'OnClick'");
        view7f0905ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscussionDetailsVideoActivity target = this.target;
        // A second unbind finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are, so any later call throws even if this one stops
        // partway.
        this.target = null;

        // The activity's view fields are set to null so it no longer refers to them; code that
        // reads them after unbind gets null.
        target.pagerIndicator = null;
        target.contentVp = null;
        target.headerIv = null;
        target.nameTv = null;
        target.tv_time = null;
        target.tv_title = null;
        target.tv_address = null;
        target.tv_topic = null;
        target.img = null;
        target.finsh = null;
        target.tv_follow = null;
        target.ll_pinglun = null;
        target.ll_dianzan = null;
        target.img_dianzan = null;
        target.share = null;
        target.tv_post_focus = null;
        target.jcVideoPlayerStandard = null;

        // Removes each of the five listeners set in the constructor and drops the view reference
        // with it.
        view7f0902c7.setOnClickListener(null);
        view7f0902c7 = null;
        view7f09051d.setOnClickListener(null);
        view7f09051d = null;
        view7f0904fb.setOnClickListener(null);
        view7f0904fb = null;
        view7f090827.setOnClickListener(null);
        view7f090827 = null;
        view7f0905ac.setOnClickListener(null);
        view7f0905ac = null;
    }
}

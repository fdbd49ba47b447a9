/*
 * Binds VideoDetailActivity1's pager, indicator, back layout, root layout and status bar fields to
 * views under a root view. Every lookup is required, so a missing id or a wrong view type stops
 * binding with an exception. Clicks on the back view go through a debouncing listener to the
 * activity's onClick. unbind clears every field and the listener and may run only once.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VideoDetailActivity1_ViewBinding implements Unbinder {
    private VideoDetailActivity1 target;
    private View backIvView;

    /**
     * @param target 目标类
     * @UiThread (当前方法只能运行在UI线程)
     */
    @UiThread
    public VideoDetailActivity1_ViewBinding(VideoDetailActivity1 target) {
        // Uses the window's decor view as the root, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * @param target 目标类
     * @param source 需要处理的根节点视图
     * @UiThread (当前方法只能运行在UI线程)
     */
    @UiThread
    public VideoDetailActivity1_ViewBinding(VideoDetailActivity1 target, View source) {
        this.target = target;
        //字段绑定
        target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentVp, "field 'contentVp'", ViewPager.class);
        target.viewpagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewpagerIndicator, "field 'viewpagerIndicator'", MagicIndicator.class);
        //字段及方法绑定
        View view = Utils.findRequiredView(source, R.id.backIv, "field 'backIv' and method 'onClick'");
        // The field and the click listener share one lookup. The cast fails if the backIv view in
        // the layout is not a LinearLayout.
        target.backIv = Utils.castView(view, R.id.backIv, "field 'backIv'", LinearLayout.class);
        // Held here so the listener can still be removed in unbind after the target's backIv field
        // has been cleared.
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.parentRl = Utils.findRequiredViewAsType(source, R.id.parentRl, "field 'parentRl'", RelativeLayout.class);
        // statusBar is bound as a plain View, so a view of any type with that id is accepted.
        target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    }

    @CallSuper
    @Override
    public void unbind() {
        VideoDetailActivity1 binding = this.target;
        if (binding == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw instead of clearing the fields a
        // second time.
        this.target = null;
        //解绑字段
        binding.contentVp = null;
        binding.viewpagerIndicator = null;
        binding.backIv = null;
        binding.parentRl = null;
        binding.statusBar = null;
        //解绑方法
        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}

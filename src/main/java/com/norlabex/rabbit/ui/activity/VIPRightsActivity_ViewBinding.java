/*
 * Binds VIPRightsActivity's title TextView and RecyclerView fields to views found under a root
 * view, and routes clicks on the back view to the activity's onClick through a debouncing
 * listener. unbind undoes both and may run only once per binding.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class VIPRightsActivity_ViewBinding implements Unbinder {
    private VIPRightsActivity target;
    private View backIvView;

    /**
     * @param target 目标类
     * @UiThread (当前方法只能运行在UI线程)
     */
    @UiThread
    public VIPRightsActivity_ViewBinding(VIPRightsActivity target) {
        // With no root given, lookups search the whole window from its decor view, so the
        // activity's layout must already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * @param target 目标类
     * @param source 需要处理的根节点视图
     * @UiThread (当前方法只能运行在UI线程)
     */
    @UiThread
    public VIPRightsActivity_ViewBinding(VIPRightsActivity target, View source) {
        this.target = target;
        //字段绑定
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTv'", TextView.class);
        target.vipRlv = Utils.findRequiredViewAsType(source, R.id.rlv_vip, "field 'vipRlv'", RecyclerView.class);
        //方法绑定
        View view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
        // Kept here so unbind can still detach the listener after the target reference has been
        // dropped.
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        VIPRightsActivity binding = this.target;
        // A second unbind finds target already null and throws.
        if (binding == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        //解绑字段
        binding.titleTv = null;
        binding.vipRlv = null;
        //解绑方法
        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}

/*
 * Connects ArticleDetailsActivity to its layout. The constructor finds each bound id in the source
 * view, casts it to the field's type and stores it on the activity, then makes backIV call OnClick
 * through a debouncing listener. unbind reverses all of this and may run only once per binding.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.views.MyWebView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ArticleDetailsActivity_ViewBinding implements Unbinder {
  private ArticleDetailsActivity target;

  /**
   * Kept so that unbind can remove the listener from the back button.
   */
  private View view2131296413;

  @UiThread
  public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target) {
    // With no explicit source, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailsActivity_ViewBinding(final ArticleDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in its message, if the id is missing or the view has
    // another type, so every id here must exist in activity_article_details.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebView.class);
    target.mArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'mArticleTitle'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_article_name, "field 'mUserName'", TextView.class);
    target.mArticleCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_article_time, "field 'mArticleCreateTime'", TextView.class);
    target.mArticleReadNum = Utils.findRequiredViewAsType(source, R.id.tv_article_read_num, "field 'mArticleReadNum'", TextView.class);
    target.mArticleAvatar = Utils.findRequiredViewAsType(source, R.id.civ_article_avatar, "field 'mArticleAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.backIV, "method 'OnClick'");
    view2131296413 = view;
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
    ArticleDetailsActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.webView = null;
    target.mArticleTitle = null;
    target.mUserName = null;
    target.mArticleCreateTime = null;
    target.mArticleReadNum = null;
    target.mArticleAvatar = null;

    // Detaching the listener stops later clicks from reaching the activity after the fields are
    // cleared.
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}

/*
 * Shows a paged list of shops in a pull-to-refresh list, fetched through the API's collectShops
 * call with request type 6. initViews sets up the adapter and the refresh listeners. onResume and
 * pull-to-refresh reset page to 1, load-more increments it, and all three call getContentList.
 * Each response is merged into newShopBeanArrayList, which is handed to the adapter: page 1
 * replaces its contents and later pages append. Tapping an item opens the shop detail screen.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.NewShopBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.DetailsNewShopsActivity;
import com.norlabex.rabbit.ui.adapter.NewShopAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

//我的店铺
public class MyShopFragment extends BaseFragment {

  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.financingRlv)
  RecyclerView financingRlv;
  @BindView(R.id.emptyRl)
  RelativeLayout emptyRl;

  /**
   * Page numbers start at 1; the page value is read when each request is built.
   */
  private int page = 1;
  private NewShopAdapter mShopChooseAdapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_my_collection;
  }

  @Override
  public void initViews(View contentView, @Nullable Bundle savedInstanceState) {
    initContentList();
    initRefershLayout();
  }

  private void initContentList() {
    financingRlv.setLayoutManager(new LinearLayoutManager(mActivity));
    // The adapter gets newShopBeanArrayList, which its field initializer has already created, so
    // it is never null here.
    mShopChooseAdapter =
        new NewShopAdapter(mActivity, R.layout.item_shop_choose, newShopBeanArrayList);
    financingRlv.setAdapter(mShopChooseAdapter);
    mShopChooseAdapter.setOnItemClickListener(
        (adapter, view, holder, position, itemData) -> DetailsNewShopsActivity
            .startNewShopDetailActivity(mActivity, itemData,
                "newshop"));
  }

  /**
   * 初始化上下拉刷新
   */
  private void initRefershLayout() {
    refreshLayout.setOnRefreshListener(refreshLayout -> {
      page = 1;
      getContentList();
    });
    refreshLayout.setOnLoadMoreListener(refreshLayout -> {
      // The page is incremented before the request, so getContentList asks for the next page.
      page++;
      getContentList();
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads from page 1 on every resume, so returning from the detail screen shows fresh data.
    page = 1;
    getContentList();
  }

  private List<NewShopBean> newShopBeanArrayList = new ArrayList<>();

  private void getContentList() {
    HashMap<String, Object> params = new HashMap<>();
    params.put("type", 6);

    params.put("page", page);
    ApiClient.getApi()
        .collectShops(params)
        .map(ApiClient::map)
        .subscribe(new Subscriber<List<NewShopBean>>() {
          @Override
          public void onCompleted() {
            // SmartRefreshLayoutUtils.onLoad is also called in onError, so the refresh layout is
            // handled whether the request succeeds or fails.
            SmartRefreshLayoutUtils.onLoad(refreshLayout);
          }

          @Override
          public void onError(Throwable e) {
            ShowMessage.showToast(mActivity, e.toString());
            SmartRefreshLayoutUtils.onLoad(refreshLayout);
          }

          @Override
          public void onNext(List<NewShopBean> fundItemBeansRequest) {
            // Clearing only on page 1 makes a refresh replace the list while load-more appends to
            // it.
            if (page == 1) {
              newShopBeanArrayList.clear();
            }

            if (fundItemBeansRequest != null && fundItemBeansRequest.size() > 0) {
              emptyRl.setVisibility(View.GONE);
              newShopBeanArrayList.addAll(fundItemBeansRequest);
              mShopChooseAdapter.setDatas(newShopBeanArrayList);
            } else if (page == 1) {
              emptyRl.setVisibility(View.VISIBLE);
              mShopChooseAdapter.setDatas(newShopBeanArrayList);
            }
            // Load-more stays off after an empty or null response until a later response returns
            // items.
            refreshLayout.setEnableLoadMore(
                fundItemBeansRequest != null && fundItemBeansRequest.size() > 0);
          }
        });
  }
}

/*
 * Lists the chapters of a course in pages, with the course id taken from the fragment arguments
 * and the data fetched from the liveArticleDetails endpoint. Responses either reset or extend
 * goodsList according to the current page, and they record the course's pay status. A chapter tap
 * uses that status to open the chapter in a web-view activity, offer a purchase dialog, or start
 * login. A receiver registered on the host activity refetches from page one after a successful
 * payment, and onDestroy dismisses any open dialog and unregisters the receiver.
 */
package com.norlabex.rabbit.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.LiveArticleDetails;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.LoginActivity;
import com.norlabex.rabbit.ui.activity.SessionDetailWebviewActivity;
import com.norlabex.rabbit.ui.adapter.ClassAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.InputDeleDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 课程列表页
 */

public class ClassListFragment1 extends BaseFragment {

    @BindView(R.id.providerRlv)
    RecyclerView providerRlv;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    private ClassAdapter mClassAdapter;
    private InputDeleDialog mDeleDialog;
    /**
     * Course id for every request. It starts as the argument value and is overwritten by the id in
     * a pay-success broadcast.
     */
    private String mId;
    /**
     * One-based page counter. It is incremented before a load-more fetch and decremented again if
     * that fetch fails.
     */
    private int page=1;
    /**
     * All pages loaded so far, passed whole to the adapter after each non-empty page.
     */
    private List<LiveArticleDetails.ListBean> goodsList=new ArrayList<>();
    private List<LiveArticleDetails.ListBean>mGoodsSearches;
    LiveArticleDetails mData1;
    /**
     * Pay status from the most recent response. It is 0 when chapters must be checked one by one;
     * any other value lets every chapter open.
     */
    private int mPay_status;
    private PaySuccessReceiver paySuccessReceiver;

    public static ClassListFragment1 newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        ClassListFragment1 fragment = new ClassListFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The id is read before the first fetch and the adapter is built before it, because the
     * response handler writes into mClassAdapter.
     */
    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        handleIntent();
        initRefreshLayout();
        initProviderList();
        getDataFromServer();
        initPaySuccessReceiver();
    }




    private void initPaySuccessReceiver() {
        IntentFilter filter = new IntentFilter();
        // Only broadcasts with this pay-success action reach the receiver; it is registered on the
        // activity and released in onDestroy.
        filter.addAction("com.norlabex.fatrabbit.paysuccess");
        paySuccessReceiver = new PaySuccessReceiver();
        mActivity.registerReceiver(paySuccessReceiver, filter);
    }

    private void initRefreshLayout() {
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
    }

    private void handleIntent() {
        mId = getArguments().getString("id");
    }

    private void getDataFromServer() {
        HashMap<String, Object>map=new HashMap<>();
        map.put("id",mId);
        map.put("type",2);
        map.put("page",page);
        ApiClient
                .getApi()
                .liveArticleDetails(map)
                .subscribe(new Subscriber<BaseResponse<LiveArticleDetails>>() {
                    @Override
                    public void onCompleted() {

                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The page is rolled back before the loading indicator is reset. For
                        // example, if page 4 fails the counter returns to 3, so the next load-more
                        // asks for page 4 again. Page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }
                    @Override
                    public void onNext(BaseResponse<LiveArticleDetails>response) {
                        mGoodsSearches = response.getData().getList();
                        mData1 = response.getData();
                        mPay_status = response.getData().getPay_status();
                        mClassAdapter.setData(mPay_status);
                        // Page 1 clears the accumulated list, so a reload after payment shows
                        // fresh data instead of duplicates.
                        if (page == 1) {
                            goodsList.clear();
                        }
                        if (mGoodsSearches != null && mGoodsSearches.size() > 0) {
                            goodsList.addAll(mGoodsSearches);
                            mClassAdapter.setDatas(goodsList);
                            emptyRl.setVisibility(View.GONE);
                        } else if (page == 1) {
                            emptyRl.setVisibility(View.VISIBLE);
                        }
                        // Paging is disabled as soon as a page comes back empty or null. A further
                        // load-more is only possible after a page-1 reload returns items.
                        mallSRL.setEnableLoadMore(mGoodsSearches != null && mGoodsSearches.size() > 0);

                    }
                });
    }



    private void initProviderList() {
        mClassAdapter = new ClassAdapter(mActivity, R.layout.item_class_list, null);
        providerRlv.setAdapter(mClassAdapter);
        providerRlv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));

         mClassAdapter.setOnItemClickListener((parent, view, data, position, o) -> {
             LiveArticleDetails.ListBean listBean = o;
             // With pay status 0, a chapter whose free flag is 0 opens at once. Any other chapter
             // requires a logged-in session, after which the dialog's confirm button posts mData1
             // on the default EventBus; without a session, the login screen opens.
             if (mPay_status==0){
                 if (listBean.getChapter_is_free()==0){//免费
                     SessionDetailWebviewActivity.showH5(mActivity, listBean.getUrl(), listBean.getCase_id() + "");
                 }else {//未购买
                         if (mSesson.getUserLogin()!=null){
                             mDeleDialog = new InputDeleDialog(mActivity, "确定购买课程?") {

                                 @Override
                                 protected void setNum() {
                                 }

                                 @Override
                                 protected void setNum1() {
                                         EventBus.getDefault().post(mData1);
                                 }


                             };
                             mDeleDialog.show();
                         }else {
                             LoginActivity.startLoginActivity(mActivity);
                         }
                     }
                 } else {
                 SessionDetailWebviewActivity.showH5(mActivity, listBean.getUrl(), listBean.getCase_id() + "");
             }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against a dialog still showing when the fragment is destroyed; the receiver is
        // unregistered only if it was created.
        if (mDeleDialog!=null&&mDeleDialog.isShowing()){
            mDeleDialog.dismiss();
        }
        if (paySuccessReceiver!=null)mActivity.unregisterReceiver(paySuccessReceiver);
    }

    public class PaySuccessReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // Switches to the course id carried by the broadcast and restarts at page 1, so the
            // next response replaces the list.
            mId = intent.getStringExtra("id");
            page = 1;
            getDataFromServer();
        }
    }
}

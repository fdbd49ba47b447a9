/*
 * Shows a paged list of chapters for the course whose id comes in the fragment arguments, loaded
 * from the liveArticleDetails endpoint with load-more paging. Each response either replaces or
 * extends goodsList, depending on the page. Each response also stores the course's pay status,
 * which decides what tapping a chapter does: open it in a web-view fragment, ask to buy, or send
 * the user to login. A broadcast receiver on the host activity reloads from page one when a
 * payment succeeds, and onDestroy unregisters it.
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

public class ClassListFragment extends BaseFragment {

    @BindView(R.id.providerRlv)
    RecyclerView providerRlv;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    private ClassAdapter mClassAdapter;
    private InputDeleDialog mDeleDialog;
    /**
     * Course id sent with every request. It is set from the arguments and replaced by the id
     * carried in a pay-success broadcast.
     */
    private String mId;
    /**
     * One-based number of the last requested page. Load-more raises it before fetching, and a
     * failed fetch lowers it back.
     */
    private int page=1;
    /**
     * Holds every loaded page; the adapter is handed this whole list, not just the newest page.
     */
    private List<LiveArticleDetails.ListBean> goodsList=new ArrayList<>();
    private List<LiveArticleDetails.ListBean>mGoodsSearches;
    LiveArticleDetails mData1;
    /**
     * Pay status from the latest response. A value of 0 makes item taps check each chapter's free
     * flag; any other value opens every chapter directly.
     */
    private int mPay_status;
    private PaySuccessReceiver paySuccessReceiver;

    public static ClassListFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        ClassListFragment fragment = new ClassListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order matters: the id must be read before the first request, and the adapter must exist
     * before a response arrives, since onNext calls into mClassAdapter.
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
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                        // Undoes the load-more increment so the next attempt asks for the same
                        // page. For example, a failed fetch of page 3 resets page to 2, and the
                        // next load-more requests 3 again. Page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                    }
                    @Override
                    public void onNext(BaseResponse<LiveArticleDetails>response) {
                        mGoodsSearches = response.getData().getList();
                        mData1 = response.getData();
                        mPay_status = response.getData().getPay_status();
                        mClassAdapter.setData(mPay_status);
                        // A first-page response starts the list over, which is how the pay-success
                        // reload replaces the list rather than appending to it.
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
                        // Load-more stays on while pages return items and turns off after the
                        // first empty page, so the end of the list costs one extra request.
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
             // Free chapters (flag 0) open directly. Any other chapter needs a logged-in session,
             // then a confirmation dialog whose confirm button posts the whole course data mData1
             // on the default EventBus; its other button does nothing.
             if (mPay_status==0){
                 if (listBean.getChapter_is_free()==0){//免费
                     replaceFragment1(SessionDetailWebviewFragment.showH5(mActivity, listBean.getUrl(), listBean.getCase_id() + "",2));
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
                 replaceFragment1(SessionDetailWebviewFragment.showH5(mActivity, listBean.getUrl(), listBean.getCase_id() + "",2));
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
        // The dialog is dismissed so it does not outlive the fragment, and the receiver is
        // unregistered only if it was created.
        if (mDeleDialog!=null&&mDeleDialog.isShowing()){
            mDeleDialog.dismiss();
        }
        if (paySuccessReceiver!=null)mActivity.unregisterReceiver(paySuccessReceiver);
    }

    public class PaySuccessReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // Takes the course id from the broadcast and reloads from page 1, so onNext clears the
            // old list before adding the new one.
            mId = intent.getStringExtra("id");
            page = 1;
            getDataFromServer();
        }
    }
}

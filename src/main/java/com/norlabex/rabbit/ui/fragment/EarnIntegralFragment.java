/*
 * Lists the tasks for earning points and handles taps on them. initViews sets up the adapter
 * before loading the list, because the response handler fills that adapter. A tap on the task at
 * position 1 claims a point with a second request. A successful claim then reloads the task list.
 */
package com.norlabex.rabbit.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.DelReceiverBean;
import com.norlabex.rabbit.model.IntegralPoints;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.MainActivity;
import com.norlabex.rabbit.ui.activity.MemberCenterActivity;
import com.norlabex.rabbit.ui.adapter.TodayTaskAdapter;
import com.norlabex.rabbit.utils.SPUtils;
import com.norlabex.rabbit.utils.UiUtils;
import com.norlabex.rabbit.views.LongitudinalItemDecoration;
import com.norlabex.rabbit.views.ToastUtils;

import rx.Subscriber;

/**
 * 功    能：赚取积分
 */
public class EarnIntegralFragment extends BaseFragment {
    @BindView(R.id.activityRlv)
    RecyclerView activityRlv;
    private TodayTaskAdapter mTaskAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_earn_integral;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        initRecyclerView();
        getDataFromServer();
    }


    private void initRecyclerView() {
        // The adapter is created with no data. getDataFromServer supplies the list later.
        mTaskAdapter = new TodayTaskAdapter(mActivity, R.layout.item_today_task, null);
        activityRlv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // Item spacing is built from 10dp converted to pixels.
        activityRlv.addItemDecoration(new LongitudinalItemDecoration(UiUtils.dip2px(10), 0, 0));
        activityRlv.setAdapter(mTaskAdapter);
        mTaskAdapter.setGetIntegral(new TodayTaskAdapter.getIntegral() {
            @Override
            public void getIntegrals(int position) {
                // Positions come from the adapter's callback. 1 claims a point, 2 opens
                // MainActivity on fragment index 0, and 3 and 4 both open the member center. Any
                // other value does nothing.
                switch (position) {
                    case 1:
                        getIntegral();
                        break;
                    case 2:
                        Intent intent = new Intent(mActivity, MainActivity.class);
                        // MainActivity reads this extra to choose which fragment to show first.
                        intent.putExtra("skipToFragmentIndex", 0);
                        startActivity(intent);
                        break;
                    case 3:
                        MemberCenterActivity.startMemberCenterActivity(mActivity);
                        break;
                    case 4:
                        MemberCenterActivity.startMemberCenterActivity(mActivity);
                        break;
                }
            }
        });
    }

    private void getDataFromServer() {
        ApiClient.getApi().getMyIntegralListData()
                .subscribe(new Subscriber<BaseResponse<IntegralPoints>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failures show the throwable's text in a toast through SPUtils.mContext
                        // rather than the fragment's activity.
                        ShowMessage.showToast(SPUtils.mContext, throwable.toString());
                    }

                    @Override
                    public void onNext(BaseResponse<IntegralPoints> data) {
                        // A response without data leaves the adapter's current tasks in place.
                        if (data.getData() != null) {
                            mTaskAdapter.setDatas(data.getData().getList());
                            mTaskAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void getIntegral() {
        ApiClient.getApi().receiveIntegralData()
                .subscribe(new Subscriber<BaseResponse<DelReceiverBean>>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable throwable) {

                               }

                               @Override
                               public void onNext(BaseResponse<DelReceiverBean> data) {
                                   // Only an integral value of 1 counts as a successful claim. Any
                                   // other value, or an error (onError is empty), leaves the
                                   // screen unchanged. data.getData() must be non-null here.
                                   if (data.getData().getIntegral() == 1) {
                                       ToastUtils.showIntegralToast(SPUtils.mContext, "积分 +1");
                                       getDataFromServer();
                                   }
                               }
                           }
                );
    }

}

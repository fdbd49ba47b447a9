/*
 * Shows a paged list of business-school entries for the category carried by the Designlist
 * argument, fetched with getBusinessSchoolCateListData. newInstance stores that argument, and
 * initViews reads it back, sets the title, builds the list, wires pull-to-refresh and load-more,
 * and sends the first request. page, financingList and the adapter are shared between those
 * listeners and the Subscriber that applies each response. Scrolling posts "gson" or "visible"
 * strings on the default EventBus depending on direction, and going back by key or by the back
 * icon sends the "com.norlabex.backfinsh" broadcast before popping the fragment back stack.
 */
package com.norlabex.rabbit.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Designlist;
import com.norlabex.rabbit.model.teacherList;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.TeacherAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 功能: 商学院的课程
 */
public class CollegeFragment extends BaseFragment {

    @BindView(R.id.goodsListRlv)
    RecyclerView goodsListRlv;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.titleTV)
    TextView titleTV;

    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    /**
     * Category read from the "teacherInfo" argument, and null when no Designlist was supplied, in
     * which case the title and the cate_id fall back to defaults.
     */
    private Designlist mData;

    private int page = 1 ;
    private boolean fig = true;
    private TeacherAdapter mTeacherAdapter;
    /**
     * Rows gathered across all loaded pages, cleared by a page-1 response and passed to the
     * adapter with each non-empty one.
     */
    private List<teacherList> financingList = new ArrayList<>();

    /**
     * Stores the Designlist as a Serializable under "teacherInfo" so getBundle can restore it, and
     * a null argument still yields a fragment whose title and category use their defaults.
     */
    public static Fragment newInstance(Designlist desiginer){
        CollegeFragment fragment = new CollegeFragment();
        //bundle用于传递数据
        Bundle bundle = new Bundle();
        //将数据保存至bundle中
        bundle.putSerializable("teacherInfo",desiginer);
        //设置fragment的bundle
        fragment.setArguments(bundle);
        return fragment;
    }
    private void getBundle() {
        //获得设置的bundle
        Bundle bundle = getArguments();
        if(bundle != null){
            mData = (Designlist) bundle.getSerializable("teacherInfo");
        }
    }


    @Override
    public void initViews(View contentView, @Nullable Bundle savedInstanceState) {
        // Dismissed by the first request's onNext or onError.
        showLoading();
        // getBundle must run before initTitleBar and getDataFromServer, which both read mData, and
        // initCourse must run before the request so that onNext finds the adapter.
        getBundle();
        initTitleBar();
        initCourse();
        initRefreshLayout();
        getDataFromServer();
    }

    /**
     * 商学院的目录 设置的内容
     */
    private void initCourse() {
        //实例化
        mTeacherAdapter = new TeacherAdapter(mActivity, R.layout.item_learninglist, null);
        //设置Item
        goodsListRlv.setAdapter(mTeacherAdapter);
        //设置了布局管理器
        goodsListRlv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL,false));

        //点击事件
        mTeacherAdapter.setOnItemClickListener((parent, view, holder, position, itemData) -> {
        });

        // Apart from the EventBus posts in onScrolled, this listener only logs the scroll state
        // and offsets.
        goodsListRlv.addOnScrollListener(new RecyclerView.OnScrollListener(){
            //newState  0 静止状态 1 拖动中(手指接触到屏幕了) 2 惯性滑动中
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.i("滑动","-----------onScrollStateChanged-----------");
                Log.i("滑动","newState: " + newState);
            }

            // dx x轴上的滑动距离，dy y轴上的滑动距离
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.i("滑动","-----------onScrolled-----------");
                Log.i("滑动","dx: " + dx);
                // Each onScrolled call with dy above 0, scrolling toward later rows, posts "gson",
                // and each call below 0 posts "visible", so one fling can post many events, while
                // dy of 0 posts nothing.
                if(dy > 0 ){
                    EventBus.getDefault().post("gson");
                }else if(dy < 0){
                    EventBus.getDefault().post("visible");
                }
                Log.i("滑动","dy: " + dy);
            }
        });

    }


    private void initRefreshLayout() {
        //下拉刷新
        mallSRL.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataFromServer();
        });
        //加载
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
    }

    /**
     * 从服务器请求数据
     */
    private void getDataFromServer() {

        // cate_id is the argument's id, or 0 without a Designlist, and page is whatever the caller
        // set beforehand.
        HashMap<String, Object> param = new HashMap<>();
        //加了判断因为有可能数据为空
        if(mData != null){
            param.put("cate_id", mData.getId());
        }else{
            param.put("cate_id", 0);
        }
        param.put("page", page);

        // The BaseResponse wrapper is not mapped away here, so onNext reads the rows from
        // response.getData().
        ApiClient.getApi().getBusinessSchoolCateListData(param)
                .subscribe(new Subscriber<BaseResponse<List<teacherList>>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both end callbacks pass mallSRL to SmartRefreshLayoutUtils.onLoad, and
                        // the error path also dismisses the loading view because onNext will not
                        // run.
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<teacherList>> response) {
                        // Page 1, as after a pull-to-refresh, replaces the rows, and pages 2 and
                        // up append to them.
                        if(page == 1){
                            financingList.clear();
                        }
                        if (response.getData() != null && response.getData().size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            //加载完毕之后吧数据添加到集合里面
                            financingList.addAll(response.getData());
                            //在这个地方吧数据添加进去
                            mTeacherAdapter.setDatas(financingList);
                        } else if (page == 1) {
                            // Only an empty first page shows the empty view, while an empty later
                            // page leaves the loaded rows as they are.
                            emptyRl.setVisibility(View.VISIBLE);
                        }
                        //设置加载更多是否可用 如果还有数据就继续加载，没有内容了就不让加载了
                        mallSRL.setEnableLoadMore((response.getData() == null || response.getData().size() <= 0) ? false : true);
                        // Loading is dismissed after every response, and if page 3 returned no
                        // rows, load-more stays off until a refresh whose first page has rows
                        // turns it back on.
                        dismissLoading();
                    }
                });
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        mallSRL.setBackgroundColor(Color.parseColor("#ffffff"));
    if(mData != null){
            titleTV.setText(mData.getTitle());
    }else{
            // Fallback title used when no Designlist argument was supplied.
            titleTV.setText("免费课程");
    }
    }


    @Override
    public boolean onBackPressed() {
        //发送标志 所以隐藏都要执行
        Intent hide = new Intent("com.norlabex.backfinsh");
        // The back key and the back icon both send the "com.norlabex.backfinsh" broadcast and then pop
        // the back stack.
        mActivity.sendBroadcast(hide);
        // requireNonNull throws if the fragment is no longer attached to an activity, and
        // otherwise the top back-stack entry is popped asynchronously.
        Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
        // Always returns true after the pop.
        return true;
    }
    @OnClick({R.id.backIV})
    public void onClick(View v) {
        if (v.getId() == R.id.backIV) {
            //发送标志 所以隐藏都要执行
            Intent hide = new Intent("com.norlabex.backfinsh");
            // Same broadcast-then-pop sequence as onBackPressed.
            mActivity.sendBroadcast(hide);
            Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
        }
    }

    private void replaceFragment(Fragment to){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_in, R.anim.fragment_out,R.anim.slide_in_right, R.anim.slide_out_right);
        transaction.add(R.id.fragment_page, to);
        transaction.hide(this);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public int getLayoutId() {
        // The layout must contain titleTV, goodsListRlv, mallSRL, emptyRl and backIV, which the
        // view binding looks up by id.
        return R.layout.activity_more_recommand_goods;
    }

}

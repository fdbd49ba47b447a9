/*
 * Bottom popup that shows one paged list of a room's managed users, chosen by type 1, 2 or 3 to
 * match NoSpeakAndShieldingAdapter. setTitleAndType must be called before show. onCreate uses the
 * title, type and room id to set up the views, build the adapter and fetch page 1. Each load-more
 * gesture advances page and fetches again. Results accumulate in mList, which is handed to the
 * adapter, and an empty page turns further loading off.
 */
package com.norlabex.rabbit.live;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class NoSpeakAndShieldingPpw extends BottomPopupView {
    private TextView promptTv;
    private RecyclerView listRv;
    private SmartRefreshLayout mListSrl;

    private String mTitle;
    private int mRoomId;
    private int mType;

    /**
     * One-based page index; it starts at 1 and is rolled back when a later page fails.
     */
    private int page = 1;

    private NoSpeakAndShieldingAdapter mAdatper;
    /**
     * Holds every page loaded so far; it is cleared when a page-1 result arrives.
     */
    private List<ManageListBean> mList = new ArrayList<>();

    /**
     * Kept for the error toast in getListData.
     */
    private Context context;

    public NoSpeakAndShieldingPpw(@NonNull Context context) {
        super(context);

        this.context = context;
    }

    public NoSpeakAndShieldingPpw setTitleAndType(String title,int type,int roomId){
        this.mTitle = title;
        this.mType = type;
        this.mRoomId = roomId;

        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Order matters: initView finds the refresh layout and list that the next two steps
        // configure, and the adapter must exist before the reply reaches onNext.
        initView();

        initRefreshLayout();

        initRecyclerView();
        
        getListData();
    }

    private void initView() {
        TextView titleTv = findViewById(R.id.tv_list_title);
        promptTv = findViewById(R.id.tv_no_data_prompt);
        titleTv.setText(mTitle);

        // Sets the empty-state text for each type; any other type keeps the layout's own text.
        switch (mType){
            case 1:
                promptTv.setText("暂无禁言人员");
                break;
            case 2:
                promptTv.setText("暂无拉黑人员");
                break;
            case 3:
                promptTv.setText("暂无管理人员");
                break;
        }

        mListSrl = findViewById(R.id.srl_manage_list);
        listRv = findViewById(R.id.rv_list);

        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initRefreshLayout() {
        mListSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Page is advanced before fetching, and onError steps it back so a retry asks for
                // the same page. For example, a failure on page 3 returns page to 2, and the next
                // load-more requests 3 again.
                page ++;

                getListData();
            }
        });
    }

    private void initRecyclerView() {
        listRv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        // Starts with no data; items arrive through setDatas in onNext.
        mAdatper = new NoSpeakAndShieldingAdapter(getContext(),R.layout.item_no_speak_and_shielding,null,mType,mRoomId);
        listRv.setAdapter(mAdatper);
    }

    private void getListData(){
        Map<String,Object> params = new HashMap<>();
        // Each request carries the room id and the current one-based page.
        params.put("id",mRoomId);
        params.put("page",page);

        Observable<BaseResponse<List<ManageListBean>>> observable = null;

        switch (mType){
            case 1:
                observable = ApiClient.getApi().getGagUserList(params);
                break;
            case 2:
                observable = ApiClient.getApi().getShieldingListData(params);
                break;
            case 3:
                observable = ApiClient.getApi().getAdminListData(params);
                break;
        }

        // ApiClient.map turns each BaseResponse into its list before the subscriber sees it.
        observable.map(ApiClient::<List<ManageListBean>>map)
                .subscribe(new Subscriber<List<ManageListBean>>() {
            @Override
            public void onCompleted() {
                // Loading is finished on completion, or in onError when the request fails.
                SmartRefreshLayoutUtils.onLoad(mListSrl);
            }

            @Override
            public void onError(Throwable e) {
                // Page is never rolled back below 1, so a failed first load retries page 1.
                if(page > 1){
                    page --;
                }
                SmartRefreshLayoutUtils.onLoad(mListSrl);
                ShowMessage.showToast(context,e.toString(),1);
            }

            @Override
            public void onNext(List<ManageListBean> manageListBeans) {
                // A page-1 result replaces everything loaded before it.
                if(page == 1){
                    mList.clear();
                }

                if(manageListBeans !=null && manageListBeans.size() > 0){
                    mList.addAll(manageListBeans);
                    mAdatper.setDatas(mList);
                    listRv.setVisibility(VISIBLE);
                    promptTv.setVisibility(GONE);
                }else{
                    // An empty later page keeps the existing rows; only an empty first page shows
                    // the prompt.
                    if(page == 1){
                        listRv.setVisibility(GONE);
                        promptTv.setVisibility(VISIBLE);
                    }
                }

                // Load-more stays enabled only after a non-empty page: a page of 20 rows keeps it
                // on, and an empty page turns it off.
                mListSrl.setEnableLoadMore(manageListBeans!=null && manageListBeans.size()> 0);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ppw_no_speak_and_shielding_list;
    }
}

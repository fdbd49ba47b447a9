/*
 * Shows a paged list of community posts for one of three sections picked by the "type" argument,
 * with a horizontal tag row used only in section 1. initViews registers with EventBus and resolves
 * the user id, then handleBundle sets up the section and starts its first load, and only then are
 * the list adapter and refresh listeners created. Every list load goes through initData, which
 * builds query parameters from type, mId, mCateId and page, and either replaces or appends to
 * mHotTalkInfos. Tag taps, pull-to-refresh, load-more, deletes, shares and a "block" EventBus
 * message all lead back to initData.
 */
package com.norlabex.rabbit.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CityBean;
import com.norlabex.rabbit.model.CollectBean;
import com.norlabex.rabbit.model.CommunityInfoBean;
import com.norlabex.rabbit.model.HotTalkInfo;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.LoginActivity;
import com.norlabex.rabbit.ui.activity.PublishTieActivity;
import com.norlabex.rabbit.ui.adapter.HotTalkAdapter;
import com.norlabex.rabbit.ui.adapter.TagsAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MyUiUtils;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.LongitudinalItemDecoration;
import com.norlabex.rabbit.views.ProCommentBottomDialog;
import com.norlabex.rabbit.views.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class HottalkFragment extends BaseFragment implements ProCommentBottomDialog.OnCommentSuccessListener {
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.recycleTag)
    RecyclerView recycleTag;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Backing list handed to the adapter through setDatas: a page 1 response clears it first,
     * later pages append to it, and setSyncData edits its items in place by index.
     */
    private List<CommunityInfoBean> mHotTalkInfos = new ArrayList<>();
    private HotTalkAdapter adapter;
    private TagsAdapter mTagsAdapter;
    /**
     * Categories from getCateListData; null until that request answers, and initCateStatus walks
     * it on every tag tap.
     */
    private List<CityBean> mCates;
    /**
     * Section selector from the arguments, 1, 2 or 3; any other value makes handleBundle do
     * nothing and makes initData send only the page.
     */
    private int type;
    @BindView(R.id.applyProTv)
    TextView mApplyProTv;

    /**
     * Sent as find_id in section 1, as cate_id in section 2, and as index_id in section 3 only
     * when it is non-zero.
     */
    private int mId = 0;//需要上个页面传递下来
    /**
     * Only sent in section 1: set to the first category when categories arrive, then to the tapped
     * tag's id.
     */
    private int mCateId = 0; // 点击tag去获取
    private int moduleType;
    /**
     * 1-based page index; 1 makes onNext replace the list, anything higher makes it append.
     */
    private int page = 1;

    /**
     * Packs the three ints under "id", "type" and "module_type"; handleBundle reads them back with
     * a default of 0.
     */
    public static HottalkFragment newInstance(int mId, int type, int moduleType) {

        HottalkFragment fragment = new HottalkFragment();
        Bundle args = new Bundle();
        args.putInt("id", mId);
        args.putInt("type", type);
        args.putInt("module_type", moduleType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hottaik;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Dismissed by the callbacks of the first request, in initData or in getCateListData's
        // onError.
        showLoading();
        // Paired with the unregister in onDestroyView, so setSyncData and setInitData receive
        // events between these two points.
        EventBus.getDefault().register(this);
        /**
         *type  1 =  找问题那块,
         * type  2 = 精品好店,
         * type  3 = 觅美食,买好物
         */
        if (mSesson.getUserLogin() != null) {
            // A logged-in user's uid goes to the adapter, otherwise "0"; it must be set before
            // initHottalkListAdpter reads it.
            uid = mSesson.getUserLogin().getUid();
        }else {
            uid  = "0";
        }
        // handleBundle already starts a network request here, before the adapter and the refresh
        // listeners below are created.
        handleBundle();
        initHottalkListAdpter();
        initRefreshLayout();

    }

    private void handleBundle() {
        // Read again on each call, including the reruns triggered by a "block" message.
        type = getArguments().getInt("type", 0);
        switch (type) {
            case 1://找问答
                // The cast needs recycleTag's parent to be a FrameLayout, otherwise it throws
                // ClassCastException; the 10dp top margin is only applied in section 1.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recycleTag.getLayoutParams();
                layoutParams.topMargin = MyUiUtils.dip2Px(10);
                recycleTag.setLayoutParams(layoutParams);
                mApplyProTv.setVisibility(View.GONE);
                mId = getArguments().getInt("id", 0);
                moduleType = getArguments().getInt("module_type", 0);
                // initTag must run before getCateListData, because that request's onNext fills
                // mTagsAdapter.
                initTag();
                getCateListData();
                break;
            case 2: //精品好店
                recycleTag.setVisibility(View.GONE);
                mApplyProTv.setVisibility(View.VISIBLE);
                mId = getArguments().getInt("id", 0);
                // Sections 2 and 3 skip categories and load the list at once with the id from the
                // arguments.
                initData();
                break;

            case 3: //觅美食,买好物
                recycleTag.setVisibility(View.GONE);
                mApplyProTv.setVisibility(View.GONE);
                mId = getArguments().getInt("id", 0);
                initData();

                break;
        }
    }

    /**
     * Index of the last tapped row, kept so that setSyncData can patch that row when a like change
     * comes back over EventBus.
     */
    private int itemSelectPosition = 0;
    private String uid = "";

    private void initHottalkListAdpter() {
        // Starts with no data; initData's onNext fills it with mHotTalkInfos.
        adapter = new HotTalkAdapter(getActivity(), R.layout.item_linear, null, uid);
        rv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new LongitudinalItemDecoration(0, 20, 20)); //分割线
        rv.setAdapter(adapter);
        adapter.setSetOnclide(new HotTalkAdapter.setOnclide() {
            @Override
            public void setOncle(int movUid) {
                // Deleting needs a logged-in user, otherwise the login screen opens and nothing is
                // sent.
                if (mSesson.getUserLogin() != null) {
                    //删除帖子
                    Mypostdeleted(movUid + "");
                } else {
                    LoginActivity.startLoginActivity(getContext());
                }

            }

            @Override
            public void setOncle1(int movUid) {
                // Sharing runs without a login check; a success reloads the list from page 1.
                Share(movUid + "");
            }

            // Like taps only send the request in getData; the row itself is not changed here.
            @Override
            public void setOncleSnup(CommunityInfoBean s) {
                //点赞
                getData(s.getId() + "", s.getIs_like());

            }

            @Override
            public void setOnItemClick(int position) {
                itemSelectPosition = position;

            }
        });
    }

    /*************************************************刷新点赞的帖子***********************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSyncData(HotTalkInfo hotTalkInfo) {
        // Guards against a stale index, for example after a refresh left the list empty: size 0
        // and index 0 return early.
        if (itemSelectPosition < 0 || itemSelectPosition >= mHotTalkInfos.size()) {
            return;
        }
        mHotTalkInfos.get(itemSelectPosition).setLike_total(hotTalkInfo.getLike_total());
        mHotTalkInfos.get(itemSelectPosition).setIs_like(hotTalkInfo.getIs_like());
        // Only the changed row is redrawn, not the whole list.
        adapter.notifyItemChanged(itemSelectPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    //定向刷新
    public void setInitData(String msg) {
        // Only the exact string "block" reloads the section, by rerunning handleBundle, which in
        // section 1 also rebuilds the tag adapter and fetches the categories again.
        if (TextUtils.equals(msg, "block")) {
            handleBundle();
        }
    }

    /**
     * 刷新布局
     */
    private void initRefreshLayout() {
        /*******************************************刷新********************************************/
        mallSRL.setOnRefreshListener(refreshLayout1 -> {
            // Resetting to page 1 makes onNext clear the old items before adding the new ones.
            this.page = 1;
            initData();
        });

        //设置加载
        mallSRL.setOnLoadMoreListener(refreshLayout1 -> {
            // The page number is raised before the request and lowered again if the request fails.
            ++this.page;
            initData();
        });
    }

    /**
     * 获取头部信息
     */
    private void initTag() {
        mTagsAdapter = new TagsAdapter(mActivity, R.layout.item_tags, null);
        recycleTag.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        recycleTag.setAdapter(mTagsAdapter);

        // Tap handler: clear every selection, select the tapped tag, store its id, then reload
        // from page 1.
        mTagsAdapter.setOnItemClickListener((parent, itemView, holder, position, item) -> {
            showLoading();
            // All flags are cleared before the toggle, so the tapped tag always ends up selected;
            // tapping an already selected tag goes false and then true again.
            initCateStatus();
            CityBean cityBean = item;
            cityBean.setSelected(!cityBean.isSelected());
            mTagsAdapter.notifyDataSetChanged();
            // In section 1 the tag id becomes cate_id; in any other section it replaces mId.
            if (type == 1) {
                mCateId = cityBean.getId();//点击tag的id
            } else {
                mId = cityBean.getId();
            }
            // A new tag starts from page 1, so its results replace the previous tag's list.
            page = 1;
            initData();

        });
    }

    private void initCateStatus() {
        // Resets the selected flag on each entry of mCates before the tapped tag is toggled.
        for (CityBean item : mCates) {
            item.setSelected(false);
        }
    }


    private void getCateListData() {
        // Fetches the tag categories, shows them, selects the first one's id, and then loads the
        // list.
        ApiClient.getApi().getCommunityCateData()
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<CityBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed category request shows the exception text and starts no list
                        // load.
                        dismissLoading();
                        ShowMessage.showToast(mActivity, e.toString());
                    }

                    @Override
                    public void onNext(List<CityBean> cityBeans) {
                        if (cityBeans != null) {
                            mCates = cityBeans;
                            mTagsAdapter.setDatas(mCates);
                            // An empty category list keeps the current ids, but initData below
                            // still runs with them.
                            if (cityBeans.size() > 0) {
                                if (type == 1) {
                                    mCateId = cityBeans.get(0).getId();//获取数据的第一个数据
                                } else {
                                    mId = cityBeans.get(0).getId();//获取数据的第一个数据
                                }
                            }
                            initData();
                        }
                    }
                });
    }

    private void initData() {
        // Example: section 1 with mId 5, mCateId 12 and page 2 sends {find_id=5, cate_id=12,
        // page=2}; section 3 with mId 0 on page 1 sends only {page=1}.
        Map<String, Object> map = new HashMap<>();
        if (type == 1) {
            map.put("find_id", mId);
            map.put("cate_id", mCateId);//点击tag的小tag的id
        } else if (type == 2) {
            map.put("cate_id", mId);
        } else if (type == 3) {
            if (mId != 0)
                map.put("index_id", mId);
        }

        map.put("page", page);

        ApiClient.getApi()
                .getCommunityListData(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<CommunityInfoBean>>() {
                    @Override
                    public void onCompleted() {
                        // Ends the refresh or load-more animation and hides the loading view after
                        // a successful stream.
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the refresh or load-more animation is ended and the loading
                        // view dismissed; the list is kept and a failed later page is given back.
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                        dismissLoading();
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onNext(List<CommunityInfoBean> list) {
                        // A first-page response replaces the list instead of appending to it.
                        if (page == 1) {
                            mHotTalkInfos.clear();
                        }
                        if (list != null && list.size() > 0) {
                            mHotTalkInfos.addAll(list);
                            adapter.setDatas(mHotTalkInfos);
                            emptyRl.setVisibility(View.GONE);
                        } else {
                            // An empty later page keeps what is already shown; an empty first page
                            // clears the adapter and shows the empty view.
                            if (page == 1) {
                                adapter.setDatas(null);
                                emptyRl.setVisibility(View.VISIBLE);
                            }

                        }
                        // Load-more stays enabled only while the last response had items; for
                        // example, an empty page 3 turns it off until a refresh brings items
                        // again.
                        mallSRL.setEnableLoadMore(list != null && list.size() > 0);
                    }
                });
    }

    @OnClick(R.id.applyProTv)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.applyProTv:
                if (mSesson.getUserLogin() != null)
                    startActivity(new Intent(getActivity(), PublishTieActivity.class));
                else
                    LoginActivity.startLoginActivity(mActivity);
                break;
        }
    }


    /**
     * Sends mov_u_id to the collect endpoint; on code 0 it shows a toast and reloads with the
     * current page value, and any other code shows the server message.
     */
    private void getDataFocus(int movUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("mov_u_id", movUid);
        ApiClient.getApi()
                .colelct(map)
                .subscribe(new Subscriber<BaseResponse<CollectBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Rada", "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(BaseResponse<CollectBean> baseResponse) {
                        if (baseResponse != null) {
                            if (baseResponse.getCode() == 0) {
                                ToastUtils.showText(getActivity(), "关注成功");
                                initData();

                            } else {
                                ToastUtils.showText(getActivity(), baseResponse.getMsg());
                            }
                        }

                    }
                });

    }

    /**
     * Cancels a collect by mov_u_id; the result code is read from CollectBean itself, with a
     * reload on 0 and the server message otherwise.
     */
    public void getData1(int movUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("mov_u_id", movUid);
        ApiClient.getApi().cancelCollect(map)
                .subscribe(new Subscriber<CollectBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CollectBean collectBean) {
                        if (collectBean != null) {
                            if (collectBean.getCode() == 0) {
                                ToastUtils.showText(getActivity(), "取消成功");
                                initData();
                            } else {
                                ToastUtils.showText(getActivity(), collectBean.getMsg());

                            }
                        }
                    }
                });
    }

    /**
     * Empty body, so a successful comment leaves the list as it is.
     */
    @Override
    public void onCommentSuccess() {

    }

    /***************************************************************************动态点赞***********************************************************************************/
    private void getData(String id, int isLike) {
        // Only community_id is sent; the response and any error are ignored.
        HashMap<String, Object> params = new HashMap<>();
        params.put("community_id", id);
        ApiClient.getApi().setCommunityLikeData(params)
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {


                    }
                });

    }

    public void Mypostdeleted(String id) {
        // The post id travels as a string under "id"; onError is empty, so a failed request shows
        // nothing.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiClient.getApi().hotDel(map).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<String> stringBaseResponse) {
                // On success the list reloads from the first page; in both cases the
                // server message is shown.
                if (stringBaseResponse.getCode() == 0) {
                    ShowMessage.showToast(getActivity(), stringBaseResponse.getMsg());
                    page = 1;
                    initData();
                } else {
                    ShowMessage.showToast(getActivity(), stringBaseResponse.getMsg());
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the subscriber registered in initViews.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 分享
     */
    public void Share(String id) {
        // Posts the id under "id" to the share endpoint; onError is empty, so only server
        // responses produce a toast.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiClient.getApi().hotShare(map).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<String> stringBaseResponse) {
                // A successful share reloads the list from the first page, as deleting
                // does.
                if (stringBaseResponse.getCode() == 0) {
                    ShowMessage.showToast(getActivity(), stringBaseResponse.getMsg());
                    page = 1;
                    initData();
                } else {
                    ShowMessage.showToast(getActivity(), stringBaseResponse.getMsg());
                }

            }
        });
    }
}

/*
 * Builds a two-pane category screen: a left index list (selectRequirementRV) and a right content
 * list (cateRlv) whose first row is a header holding an auto-advancing banner ViewPager. initViews
 * wires both lists, starts the banner timer and sends two requests: getBanner fills the pager, and
 * getDataFromServer loads the categories. Both panes show the same category objects, through
 * mCates on the right and mDates on the left, so a selection flag set on one shows on both. A tap
 * on the left scrolls the right list to that category, and scrolling the right list moves the left
 * selection. A result returned under request code 100 is passed back to this screen's caller.
 */
package com.norlabex.rabbit.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.AllCateItemBean;
import com.norlabex.rabbit.model.BannerBean;
import com.norlabex.rabbit.model.Category;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.BaseOverlayPageAdapter;
import com.norlabex.rabbit.ui.adapter.CateListAdapter;
import com.norlabex.rabbit.ui.adapter.CategoryAdapter;
import com.norlabex.rabbit.views.decoration.SpacesItemDecoration;
import com.jianke.ui.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class AllCategoryActivity extends BaseActivity {
    /**
     * Message code for one banner step; each handled message posts the next one 3000 ms later, so
     * the loop runs until onDestroy removes it.
     */
    private static final int MSG_LUN = 2;
    /**
     * Banner items from the latest banner response; null until it arrives.
     */
    private List<BannerBean> mData;
 private boolean selectLeftOnScroll = true;//为false时表示本次滚动由点击左侧列表引起
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.selectRequirementRV)
    RecyclerView selectRequirementRV;
    @BindView(R.id.cateRlv)
    RecyclerView cateRlv;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    private CategoryAdapter categoryAdapter;
    private CateListAdapter cateListAdapter;
    /**
     * Category list exactly as returned by the server, also given to the right adapter; null until
     * the load succeeds, and the tap and scroll handlers do nothing while it is null.
     */
    private List<AllCateItemBean> mCates;
    /**
     * Left adapter's list, refilled by initFirstCate with the same element objects as mCates, so
     * selection flags set through mCates show in the left list too.
     */
    private List<AllCateItemBean> mDates;
    /**
     * Pager inside the right list's header, set by initContentList; every banner step and
     * getBanner use it.
     */
    ViewPager viewpager;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_LUN){
                int currentItem = viewpager.getCurrentItem();
                currentItem++;
                viewpager.setCurrentItem(currentItem);
                handler.sendEmptyMessageDelayed(MSG_LUN, 3000);
            }
        }
    };
    public static void startSelectRequirementsActivity(Context context){
        Intent intent = new Intent(context, AllCategoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_requirements;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The first step runs 3 seconds later on the main thread, after initContentList below has
        // already set viewpager.
        handler.sendEmptyMessageDelayed(MSG_LUN, 3000);
        initTitleBar();
        initContentList();
        getBanner();
        mDates = new ArrayList<>();
        categoryAdapter = new CategoryAdapter(mContext, mDates);
        selectRequirementRV.setLayoutManager(new LinearLayoutManager(mContext));
        selectRequirementRV.addItemDecoration(new SpacesItemDecoration(0, UiUtils.dip2px(this, 16)));
        selectRequirementRV.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener((holder1, view, holder, position, data) -> {

            // Taps that arrive before the categories have loaded are ignored.
            if (mCates == null){
                return;
            }
            for (AllCateItemBean mCate : mCates) {
                mCate.setSelected(false);
            }
            // The left row position indexes mCates directly, because mDates holds the same
            // elements in the same order.
            mCates.get(position).setSelected(true);
            categoryAdapter.notifyDataSetChanged();
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) cateRlv.getLayoutManager();
            //将被点击区域项目设置为RecyclerView顶部项目（列表首项为头部banner）
            linearLayoutManager.scrollToPositionWithOffset(position+1,0);
            //设置点击事件引起的ListenerScroll
            selectLeftOnScroll = false;
        });
        // Follows the category of the right list's first visible row. It scrolls the left index to
        // it and moves the selection there, unless this scroll came from a tap on the left.
        cateRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) cateRlv.getLayoutManager();
                // The layout manager returns -1 when no row is visible, for example while the list
                // is still empty; nothing is updated then.
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                linearLayoutManager.findLastVisibleItemPosition();
                if (firstVisibleItemPosition !=-1){
                    // Maps a right-list position to a category index: first visible 0 (the banner)
                    // gives 0, and first visible 3 gives category 2.
                    firstVisibleItemPosition = Math.max(firstVisibleItemPosition - 1, 0);//列表首项为头部banner
                    // The left list scrolls to follow even when the scroll came from a tap, so the
                    // tapped row stays in view.
                    selectRequirementRV.smoothScrollToPosition(firstVisibleItemPosition);
                    if (selectLeftOnScroll){
                        if (mCates != null) {
                            for (AllCateItemBean mCate : mCates) {
                                mCate.setSelected(false);

                            }
                            // Keeps the index inside mCates when the right list has more rows than
                            // there are categories.
                            if (firstVisibleItemPosition < mCates.size()) {
                                mCates.get(firstVisibleItemPosition).setSelected(true);
                            }
                        }
                        categoryAdapter.notifyDataSetChanged();
                    }

                    // Resetting here means only the first scroll callback after a tap skips
                    // reselection; later scrolls move the selection again.
                    selectLeftOnScroll = true;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Requested last, so both adapters and the scroll listener are in place before the data
        // can arrive.
        getDataFromServer();


    }


    /**
     * Requests banners with type 1. The pager is hidden on an empty or null result and given a new
     * adapter otherwise; a failed request leaves the pager as it was.
     */
    private void getBanner() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 1);
        ApiClient.getApi().cateBanner(params).subscribe(new Subscriber<BaseResponse<List<BannerBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(BaseResponse<List<BannerBean>> listBaseResponse) {
                dismissLoading();
                mData = listBaseResponse.getData();
                if (mData == null || mData.size() == 0) {
                    viewpager.setVisibility(View.GONE);
                } else {
                    viewpager.setVisibility(View.VISIBLE);
                }
                if (mData == null) {
                    return;
                }

                BaseOverlayPageAdapter adapter = new BaseOverlayPageAdapter(mContext);
                adapter.setImgUrlsAndBindViewPager(viewpager, mData, 3);
                viewpager.setAdapter(adapter);
                // Starts far from index 0, at a multiple of the banner count; with 5 banners the
                // pager opens at 5000.
                int currentItem = mData.size() * 1000;
                viewpager.setCurrentItem(currentItem);
            }
        });
    }

   /**
    * Returns the index of the first selected item, or 0 when none is selected or the list is
    * empty.
    */
   private int getSelectPos(List<AllCateItemBean> list) {
       for (int i = 0; i < list.size(); i++) {
           if (list.get(i).isSelected()) {
               return i;
           }
       }
       return 0;
   }
    /**
     * Sets up the right list. The banner layout is inflated against cateRlv without attaching it,
     * so it gets the right layout params, and it becomes the adapter's header. That header is why
     * right-list positions are one more than category indexes.
     */
    private void initContentList() {

        cateRlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        cateListAdapter = new CateListAdapter(this);
        cateRlv.setAdapter(cateListAdapter);
        View view = LayoutInflater.from(mContext).inflate(R.layout.banner_category, cateRlv, false);
        viewpager = (ViewPager) view.findViewById(R.id.rv);
        cateListAdapter.setHeaderView(view);
        cateListAdapter.setOnCateItemCLickLIstener(category -> {
            // A tapped category opens the tab screen for that category.
            CommonTabLayoutActivity.startCommonTabLayoutActivity2(AllCategoryActivity.this, category, null, null, "", 0);
            });
    }

    private void initTitleBar() {

        titleTV.setVisibility(View.VISIBLE);
        titleTV.setText("全部分类");
        searchTV.setVisibility(View.VISIBLE);
        titleSearchLL.setVisibility(View.GONE);
        titleDividerView.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backRL.getLayoutParams();
        // Changes the layout params object of the back area in place, setting a 25 dp right
        // margin.
        layoutParams.rightMargin = UiUtils.dip2px(this, 25);
    }

    /**
     * Shows the loading indicator, which both the success path and the error path dismiss. An
     * error shows its message as a toast and leaves both lists as they were.
     */
    private void getDataFromServer() {
        showLoading();
        ApiClient.getApi().getEnterpriseServiceAllCateData()
                .map(ApiClient::map)
                .subscribe(cates -> {
                    dismissLoading();
                    // Assigned even when the list is null or empty, so the tap and scroll handlers
                    // then go on ignoring input.
                    mCates = cates;
                    if (cates != null && cates.size() > 0) {
                        initFirstCate(cates);
                        //更新右侧课程列表
                       cates.get(0).setSelected(true);
                        cateListAdapter.setDatas(cates);

                    }
                }, throwable -> {
                    dismissLoading();
                    ShowMessage.showToast(mContext, throwable.getMessage());
                });
    }

    /**
     * Clears the list first, so a repeat load replaces the left list instead of appending to it.
     */
    private void initFirstCate(List<AllCateItemBean> mCates) {
        mDates.clear();
        mDates.addAll(mCates);
        categoryAdapter.setDatas(mDates);
    }

    @BindView(R.id.backIV)
    ImageView backIV;

    @BindView(R.id.backTV)
    TextView backTV;

    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;

    @BindView(R.id.titleIV)
    ImageView titleIV;

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.statusBar)
    View statusBar;

    /**
     * Clicks on titleRL also reach this method but match no case.
     */
    @OnClick({R.id.backRL, R.id.titleRL})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backRL:
                finish();
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 100, the "cat" extra is sent back as an OK result, and this screen
        // closes even when no data came back.
        if (requestCode == 100) {
            if (data !=null ) {
                Category category = (Category) data.getSerializableExtra("cat");
                Intent i = new Intent();
                i.putExtra("cat", category);
                setResult(RESULT_OK, i);
            }
              finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending steps stops the banner loop once the activity is gone; the next call
        // then clears every other pending message and callback on this handler.
        handler.removeMessages(MSG_LUN);
        handler.removeCallbacksAndMessages(null);
    }
}

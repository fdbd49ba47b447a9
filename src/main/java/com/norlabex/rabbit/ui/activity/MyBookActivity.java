/*
 * Shows the profile returned as the response's self entry, plus a paged, filterable list of
 * contacts fetched from the server. Every fetch goes through getData, which takes a numeric type
 * and reads the shared page counter. Pull-to-refresh and the type popup reset page to 1 so the
 * list is replaced, while load-more increments it so results are appended to mBeans. The current
 * filter is kept only as the label text in text, which the refresh handlers map back to a number.
 * Swiping a row to delete removes it from the adapter and then asks the server to delete it by id.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ToastUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.DelReceiverBean;
import com.norlabex.rabbit.model.LogReceiverListBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.BookTypeAdapter;
import com.norlabex.rabbit.ui.adapter.MyBookListAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

/**
 * description: 我的通讯录界面
 */
public class MyBookActivity extends BaseActivity implements MyBookListAdapter.onSlidingViewClickListener {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.hotSRl)
    SmartRefreshLayout hotSRl;
    @BindView(R.id.img_header)
    ImageView img_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_type)
    TextView tv_type;

    LogReceiverListBean mList;
    private HashMap<String, Object> mMap;
    /**
     * Accumulates every page fetched since the last reset to page 1; the adapter is handed this
     * same list.
     */
    private List<LogReceiverListBean.DataBean.ListBean> mBeans = new ArrayList<>();
    /**
     * Type options from the most recent response; null until the first response arrives, and while
     * null the popup opens without a list.
     */
    private List<LogReceiverListBean.DataBean.TypeBean> mTypeBean;
    /**
     * Recreated on each open and kept so the label toggle and onDestroy can dismiss the current
     * instance.
     */
    PopupWindow mPopupWindow;
    private MyBookListAdapter myBookListAdapter;
    private String mType;
    /**
     * One-based page number sent with each request; 1 means clear and replace, higher values
     * append.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_book;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The loading indicator shown here is hidden by dismissLoading in getData's onNext or
        // onError; the first fetch asks for type 0, page 1.
        showLoading();
        setStatusBarTransparent();
        initRefreshLayout();
        initTitbleBar();
        initRecyclerView();
        getData(0);
        // Tapping the filter label toggles the type popup: it closes an open one, otherwise it
        // builds a new one.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    showPopwindow();
                }
            }
        });
    }


    private void initRefreshLayout() {
        // Refresh re-requests page 1 of the type named by the label, e.g. "客户" maps to type 2, and
        // any unlisted label such as "全部" maps to 0.
        hotSRl.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            page = 1;
            if (text.getText().equals("同事")) {
                getData(1);
            } else if (text.getText().equals("客户")) {
                getData(2);
            } else if (text.getText().equals("其他")) {
                getData(3);
            } else {
                getData(0);
            }
            hotSRl.finishRefresh();
        });

        // Load-more advances page before fetching, so onNext appends instead of clearing; the
        // label-to-type mapping is the same as for refresh.
        hotSRl.setOnLoadMoreListener((RefreshLayout refreshlayout) -> {
            page++;
            if (text.getText().equals("同事")) {
                getData(1);
            } else if (text.getText().equals("客户")) {
                getData(2);
            } else if (text.getText().equals("其他")) {
                getData(3);
            } else {
                getData(0);
            }
            hotSRl.finishLoadMore();
        });

    }

    private void initRecyclerView() {

        // The adapter starts with no data and receives mBeans from getData; this activity is
        // registered as its sliding listener both here and through setOnSlidListener.
        myBookListAdapter = new MyBookListAdapter(this, R.layout.item_booklist, null,this);
        mRecyclerView.setAdapter(myBookListAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        myBookListAdapter.notifyDataSetChanged();
        myBookListAdapter.setOnSlidListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    /**
     * Requests one page of the given type using the current page field, so callers must set page
     * first. Each response updates the profile header, the saved type list and the rows.
     */
    private void getData(int type){
        HashMap<String,Object> map = new HashMap<>();
        map.put("type",type);
        map.put("page",page);
        ApiClient.getApi().receiver(map).subscribe(new Subscriber<LogReceiverListBean>() {
            @Override
            public void onCompleted() {
                SmartRefreshLayoutUtils.onLoad(hotSRl);
            }

            @Override
            public void onError(Throwable throwable) {
                // Errors are only logged and the loading indicator is hidden; the shown rows and
                // the page counter keep their values.
                Log.e("error",throwable.toString());
               dismissLoading();
            }

            @Override
            public void onNext(LogReceiverListBean logReceiverListBean) {
                initMySelf(logReceiverListBean.getData().getSelf());
                mTypeBean = logReceiverListBean.getData().getType();
                List<LogReceiverListBean.DataBean.ListBean> list = logReceiverListBean.getData().getList();
                // Page 1 means a new list: mBeans is emptied before the new rows are added, so
                // refresh never shows stale rows above fresh ones.
                if (page == 1) {
                    mBeans.clear();
                }
                // A non-empty page hides the empty view and passes the whole accumulated list; an
                // empty first page clears the adapter and shows the empty view, while an empty
                // later page leaves the shown rows alone.
                if (list != null && list.size() > 0) {
                    emptyRl.setVisibility(View.GONE);
                    mBeans.addAll(list);
                    myBookListAdapter.setDatas(mBeans);
                } else if(page==1){
                    myBookListAdapter.setDatas(null);
                    emptyRl.setVisibility(View.VISIBLE);
                }
                // Load-more stays enabled only while the last response had rows, so an empty page
                // stops paging until a refresh or type change returns rows again.
                hotSRl.setEnableLoadMore(list != null && list.size() > 0);
                dismissLoading();
            }
        });
    }

    /**
     * Fills the profile header from the self entry; a null bean changes nothing, and each null
     * field leaves that view's previous text or image in place.
     */
    private void initMySelf(LogReceiverListBean.DataBean.SelfBean bean){
        if(bean!=null){
            if(bean.getAvatar()!=null){
                // The avatar is cropped to a circle, with the default image shown until it loads.
                Glide.with(mContext).load(bean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.default_hearimg)).into(img_header);
            }
            if(bean.getCompany()!=null){
                tv_company.setText(bean.getCompany());
            }
            if(bean.getName()!=null){
                tv_name.setText(bean.getName());
            }
            if(bean.getType()!=null){
                tv_type.setText(bean.getType());
            }
            if(bean.getPosition()!=null){
                tv_position.setText(bean.getPosition());
            }
        }
    }


    private void initTitbleBar() {
        // Makes the filter label and the add-person button visible and styles the title.
        text.setVisibility(View.VISIBLE);
        titleTV.setText("我的通讯录");
        titleTV.setTextColor(getResources().getColor(R.color.color_app_blac));
        titleTV.getPaint().setFakeBoldText(true);
        titleTV.setTextSize(18f);
        nextIV.setImageResource(R.mipmap.icon_add_person);
        nextIV.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a fresh popup below the title bar on every open. Choosing a type writes its title
     * into the label, resets page to 1 and fetches that type's id parsed as an int, so a
     * non-numeric id makes parseInt throw NumberFormatException.
     */
    private void showPopwindow() {
        View view = View.inflate(this, R.layout.popwindow_book_typelist, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(false);
        // The popup is shown before its list is filled; the adapter is attached to the inflated
        // view afterwards.
        showAsDropDown(mPopupWindow, titlebar, 0, 10);
        RecyclerView re = (RecyclerView) view.findViewById(R.id.recycle);
        if (mTypeBean != null) {
            // The current label text is passed to the adapter along with the saved types.
            BookTypeAdapter bookTypeAdapter = new BookTypeAdapter(mContext, mTypeBean, "", text.getText().toString());
            re.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            re.setAdapter(bookTypeAdapter);
            bookTypeAdapter.setOnItemClick((selected, position) -> {
                text.setText(mTypeBean.get(position).getTitle());
                page = 1;
                getData(Integer.parseInt(mTypeBean.get(position).getId()));
                mPopupWindow.dismiss();
            });
        }
    }

    /**
     * Back closes the screen; the add button opens addPersonActivity with request code 6, whose
     * result is handled in onActivityResult.
     */
    @OnClick({R.id.backIV, R.id.nextIV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.nextIV:
                startActivityForResult(new Intent(this, addPersonActivity.class), 6);
                break;
        }
    }

    /**
     * 侧滑布局按钮点击事件监听
     */
    @Override
    public void onDeleteBtnCilck(View view, int position,int id) {
        // The row leaves the adapter at once, before the server answers; the request carries only
        // the row's id. The success toast appears only for a non-null response.
        myBookListAdapter.removeData(position);
        HashMap<String,Object> map = new HashMap<>();
        map.put("id",id);
        ApiClient.getApi().delReceiver(map).subscribe(new Subscriber<DelReceiverBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                dismissLoading();
            }

            @Override
            public void onNext(DelReceiverBean delReceiverBean) {
                dismissLoading();
                if (delReceiverBean!=null){
                    ToastUtil.show(MyBookActivity.this,"删除成功",0);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked: a result of 6 resets the label to "全部" and reloads type
        // 0 from page 1.
        if (resultCode == 6) {
            mBeans.clear();
            page=1;
            text.setText("全部");
            getData(0);
        }
    }

    /**
     * Lets content draw under the status bar: on API 21+ the layout extends under it and the bar
     * is made transparent, on API 19–20 the translucent-status flag is set instead, and older
     * versions are left unchanged.
     */
    private void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            int flagTransparentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            attributes.flags |= flagTransparentStatus;
            window.setAttributes(attributes);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is dismissed so it does not stay attached to the destroyed activity's window.
        if (mPopupWindow != null && mPopupWindow.isShowing())
            mPopupWindow.dismiss();
    }

    /**
     * Shows the popup below the anchor. On API 24+ its height is first set to the screen height
     * minus the anchor's visible bottom edge, e.g. a 1920-pixel screen with the anchor ending at
     * 200 gives 1720, so it fills the space below; earlier versions keep the WRAP_CONTENT height.
     */
    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        } else {
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        }

    }


}

/*
 * Shows a pull-to-refresh list of categories loaded from the server and lets the user pick at most
 * one, then returns the pick to the caller. initViews sets up the title bar, the adapter and the
 * refresh listener, then requests data, and each response fills providerList for TopicAdapter.
 * TopicAdapter checks rows whose id appears in the Integer list from the "list" extra, and both
 * that preselection and row taps add or remove RecevierBean entries in the shared list field.
 * Tapping nextTV sends that list back under "data" with result code 2.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CityBean;
import com.norlabex.rabbit.model.RecevierBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseTopicActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.requirementRlv)
    RecyclerView contentRlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    /**
     * Pull-to-refresh sets this back to 1, and the response handler clears old rows and selections
     * only while it is 1.
     */
    private int page = 1;
    private TopicAdapter mAdapter;
    /**
     * providerList holds the rows handed to the adapter, while list holds the chosen entries that
     * are returned to the caller.
     */
    private List<CityBean> providerList = new ArrayList<>();
    private List<RecevierBean> list = new ArrayList<>();
    /**
     * Ids the caller wants preselected, read from the launching intent; stays null if the extra is
     * absent.
     */
    private List<Integer> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the OnClick handler through
        // ChooseTopicActivity_ViewBinding.
        ButterKnife.bind(ChooseTopicActivity.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_requeirement;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // initContent must run before getDataFromServer because the response handler calls
        // mAdapter.setDatas, and mList is read here before any row binds.
        initTitleBar();
        initContent();
        initRefreshLayout();
        getDataFromServer();
    }

    private void initRefreshLayout() {
        // The lambda parameter shadows the field of the same name; resetting page makes the next
        // response replace the rows instead of adding to them.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataFromServer();
        });
    }

    private void getDataFromServer() {
        ApiClient.getApi().getCommunityCateData()
                .map(ApiClient::map)
                .subscribe(
                        list -> {
                            // Called on both success and error so the refresh spinner always
                            // stops.
                            refreshLayout.finishRefresh();
                            // A null result leaves rows, selections and the empty view unchanged.
                            if (list != null) {
                                if (page == 1) {
                                    // Earlier selections are discarded here; rows whose id is in
                                    // mList are added back as they bind.
                                    providerList.clear();
                                    ChooseTopicActivity.this.list.clear();
                                }
                                if (null != list && list.size() > 0) {
                                    emptyRl.setVisibility(View.GONE);
                                    providerList.addAll(list);
                                    mAdapter.setDatas(providerList);
                                } else {
                                    // An empty first page clears the adapter and shows the empty
                                    // view; on other pages the existing rows stay.
                                    if (page == 1) {
                                        mAdapter.setDatas(null);
                                        emptyRl.setVisibility(View.VISIBLE);
                                    }
                                }
                                // Load-more is enabled only when this response had at least one
                                // row.
                                refreshLayout.setEnableLoadMore(null != list && list.size() > 0);
                            }
                        },
                        e -> {
                            refreshLayout.finishRefresh();
                            // The exception's own text is shown to the user.
                            ShowMessage.showToast(mContext, e.toString());
                        }
                );
    }
    private void initContent() {
        // The adapter starts with no data until setDatas is called from the response handler.
        mAdapter = new TopicAdapter(mContext,R.layout.item_topic,null);
        contentRlv.setAdapter(mAdapter);
        contentRlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }

    private void initTitleBar() {
        // Unchecked cast of the serialized extra; mList is null when no "list" extra was sent.
        mList = (List<Integer>) getIntent().getSerializableExtra("list");
        backIV.setVisibility(View.VISIBLE);
        titleTV.setText("选择分类");
        nextTV.setVisibility(View.VISIBLE);
        nextTV.setText("完成");
        nextTV.setTextColor(Color.parseColor("#0092FF"));
        nextTV.setTextSize(14);
        // Clears any drawables on nextTV so only the text shows.
        nextTV.setCompoundDrawables(null, null, null, null);
    }

    @OnClick({R.id.backIV,R.id.nextTV})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.backIV:
                finish();
                break;
            case R.id.nextTV:
                // Repeats are dropped before returning.
                removeSameIdsFromList(list);
                // The result reuses the launching intent, so the original "list" extra travels
                // back alongside "data".
                setResult(2,getIntent().putExtra("data", (Serializable) list));
                finish();
                break;
        }
    }

    /**
     * Removes later duplicates in place by equals: i walks forward while j walks backward down to
     * i+1, so each removal never shifts an index still to be checked. For [A, B, A], i=0 removes
     * index 2 to give [A, B], j=1 keeps B, and the same list object is returned.
     */
    public List<RecevierBean> removeSameIdsFromList(List<RecevierBean> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * A non-static inner class, so convert and its click listeners read and change the activity's
     * mList and list directly.
     */
    public class TopicAdapter extends CommonAdapter<CityBean> {
        public TopicAdapter(Context context, int layoutId, List<CityBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, final CityBean cityBean, int position) {
            // Rows with id 0 hide their title, check mark and divider view entirely.
            if(cityBean.getId() == 0){
                viewHolder.getView(R.id.title).setVisibility(View.GONE);
                viewHolder.getView(R.id.check).setVisibility(View.GONE);
                viewHolder.getView(R.id.views).setVisibility(View.GONE);
            }else{
                viewHolder.getView(R.id.title).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.check).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.views).setVisibility(View.VISIBLE);
            }
            viewHolder.setText(R.id.title,"#" + cityBean.getName());
          // Preselects rows whose id is in mList; the isCheck guard stops a rebound row from
          // adding a second entry to list.
          if(mList != null && mList.size() != 0){
              for(int i = 0; i < mList.size() ;i++){
                  if(mList.get(i) == cityBean.getId() && !cityBean.isCheck()){
                      cityBean.setCheck(true);
                      RecevierBean recevierBean = new RecevierBean(null, cityBean.getName(), cityBean.getId());
                      list.add(recevierBean);
                  }
              }
          }
            // A fresh listener is attached on each bind, capturing this row's cityBean and holder.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Enforces a single choice: with one entry already in list, tapping an
                    // unchecked row only shows a toast, while tapping the checked row falls
                    // through and unchecks it.
                    if(list.size() >= 1 && !cityBean.isCheck()){
                        ShowMessage.showToast(mContext, "您最多可选择1个分类");
                        return;
                    }else{
                        if(!cityBean.isCheck()){
                            cityBean.setCheck(true);
                            viewHolder.getView(R.id.check).setBackgroundResource(R.mipmap.select);
                            RecevierBean recevierBean = new RecevierBean(null, cityBean.getName(), cityBean.getId());
                            list.add(recevierBean);
                        }else{
                            cityBean.setCheck(false);
                            viewHolder.getView(R.id.check).setBackgroundResource(R.mipmap.icon_unchecked);
                            RecevierBean recevierBean = new RecevierBean(null, cityBean.getName(), cityBean.getId());
                            // A new object is built for removal, so the match relies on
                            // RecevierBean.equals against the entry added earlier.
                            list.remove(recevierBean);
                        }
                    }
                }
            });
            // The icon is reset from isCheck on every bind so recycled holders do not keep another
            // row's state.
            if(cityBean.isCheck()){
                viewHolder.getView(R.id.check).setBackgroundResource(R.mipmap.select);
            }else{
                viewHolder.getView(R.id.check).setBackgroundResource(R.mipmap.icon_unchecked);
            }
        }
    }

}

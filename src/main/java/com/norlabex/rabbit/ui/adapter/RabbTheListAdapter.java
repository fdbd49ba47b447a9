/*
 * Renders each ranking board row, keyed by the string "0", "1" or "2". The key picks a title and a
 * request type, and each bind sends a getBusinessSchoolListData request with page_size 3. A
 * non-empty result feeds both a FancyCoverFlow gallery and a nested RabbTheListItemAdapter list in
 * the same row. The articles field is shared by every row and is replaced by whichever non-empty
 * response arrives last. Each bind builds its nested adapter from that field before its own
 * request answers. Taps on nested articles go out as local broadcasts.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.LiveArticle;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.views.fancycoverflow.FancyCoverFlow;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class RabbTheListAdapter extends CommonAdapter<String> {

    /**
     * Holds the latest non-empty response from any row. A row bound later starts its nested list
     * from this value, which may belong to another board, until its own response replaces it.
     */
    private List<LiveArticle> articles = new ArrayList<>();


    public RabbTheListAdapter(Context context,int layoutId, List<String> data) {
        super(context,layoutId, data);
    }

    @Override
    protected void convert(ViewHolder viewHolder,String item, int position) {
        RecyclerView rl = viewHolder.getView(R.id.rl);
        FancyCoverFlow galleryFlow = (FancyCoverFlow) viewHolder.getView(R.id.main_gallery);
        int dp2px = galleryFlow.dp2px();
        galleryFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        TextView tvType = viewHolder.getView(R.id.tv_type);
        // A new map for each bind, so one row's request parameters never mix with another's.
        Map<String,Object> map = new HashMap<>();
        // The nested adapter is created on every bind from the list current at bind time, and
        // setDatas in onNext later swaps in this board's own articles.
        RabbTheListItemAdapter mAdapter = new RabbTheListItemAdapter(mContext, articles);
        rl.setLayoutManager(new LinearLayoutManager(mContext));
        rl.setAdapter(mAdapter);
        // A tapped article is sent as an in-app (local) broadcast with action
        // com.norlabex.fatrabbit.rabbthelist and extra "list". Because putExtra accepts it,
        // LiveArticle is Serializable or Parcelable.
        mAdapter.setOnItemClickListener((view, viewType, holder, position1, item1) -> {
            LiveArticle article = item1;
            Intent intent = new Intent("com.norlabex.fatrabbit.rabbthelist");
            intent.putExtra("list",article);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        });
        // Key "0" requests type "1" with the title 阅读榜, "1" requests type "2" with 热门榜, and "2"
        // requests type "3" with 收藏榜. Any other key sets no title and sends no request.
        if (item.equals("0")){
            tvType.setText("阅读榜");
            map.put("type","1");
            map.put("page_size","3");
            ApiClient.getApi().getBusinessSchoolListData(map)
                    .map(ApiClient::map)
                    .subscribe(new Subscriber<List<LiveArticle>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures are only logged, and the row keeps its title and the nested
                            // list it was bound with.
                            Log.e("asa", "onError: "+e.toString());
                        }

                        @Override
                        public void onNext(List<LiveArticle> datas) {
                            Log.e("asa", "onNext: "+datas.toString());
                            // A null or empty result leaves the gallery, the nested list and the
                            // shared articles field unchanged.
                            if (datas!=null && datas.size()>0){
                                articles = datas;
                                // The gallery adapter is built from the same list that the nested
                                // adapter receives, so both views show the same articles.
                                FancyCoverFlowSampleAdapter adapters = new FancyCoverFlowSampleAdapter(mContext,articles);

                                galleryFlow.setAdapter(adapters);
                                // The gallery starts on the second article, index 1, rather than
                                // the first, when the board has one.
                                galleryFlow.setSelection(articles.size() > 1 ? 1 : 0);
                                mAdapter.setDatas(articles);
                            }
                        }
                    });
        }
        // The checks are separate ifs, but the keys differ, so at most one request goes out per
        // bind.
        if (item.equals("1")){
            tvType.setText("热门榜");
            map.put("type","2");
            map.put("page_size","3");
            ApiClient.getApi().getBusinessSchoolListData(map)
                    .map(ApiClient::map)
                    .subscribe(new Subscriber<List<LiveArticle>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("asa", "onError: "+e.toString());
                        }

                        @Override
                        public void onNext(List<LiveArticle> datas) {
                            if (datas!=null && datas.size()>0){
                                articles = datas;

                                FancyCoverFlowSampleAdapter adapters = new FancyCoverFlowSampleAdapter(mContext,articles);
                                galleryFlow.setAdapter(adapters);
                                galleryFlow.setSelection(articles.size() > 1 ? 1 : 0);
                                mAdapter.setDatas(articles);
                            }
                        }
                    });
        }
        if (item.equals("2")){
            tvType.setText("收藏榜");
            map.put("type","3");
            map.put("page_size","3");
            ApiClient.getApi().getBusinessSchoolListData(map)
                    .map(ApiClient::map)
                    .subscribe(new Subscriber<List<LiveArticle>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("asa", "onError: "+e.toString());
                        }

                        @Override
                        public void onNext(List<LiveArticle> datas) {
                            if (datas!=null && datas.size()>0){
                                articles = datas;

                                FancyCoverFlowSampleAdapter adapters = new FancyCoverFlowSampleAdapter(mContext,articles);
                                galleryFlow.setAdapter(adapters);
                                galleryFlow.setSelection(articles.size() > 1 ? 1 : 0);
                                mAdapter.setDatas(articles);
                            }
                        }
                    });
        }

    }
}

/*
 * Lets the user pick a service city. The list comes from the session cache when it is non-empty;
 * otherwise it comes from the serviceCity request, whose non-null result is also written back to
 * the session. Choosing a city stores its id and name in the session and posts a MessageChoosCity
 * event. It then returns the City under "city" with RESULT_OK and closes. Pull-to-refresh always
 * fetches the list again from the server.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.City;
import com.norlabex.rabbit.model.MessageChoosCity;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换城市：开通服务的城市列表，选中后写入 Session、通知首页，并把 City 作为结果返回（"city"）
 */
public class SwitchCityActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.goodsListRlv)
    RecyclerView goodsListRlv;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    /**
     * Backing list shared with the adapter; it is refilled in place.
     */
    private final List<City> cities = new ArrayList<>();
    private CommonAdapter<City> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_recommand_goods;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("切换城市");
        adapter = new CommonAdapter<City>(mContext, R.layout.item_city, cities) {
            @Override
            protected void convert(ViewHolder holder, City item, int position) {
                holder.setText(R.id.nameTv, item.getName());
            }
        };
        adapter.setOnItemClickListener((parent, view, holder, position, item) -> choose(item));
        goodsListRlv.setLayoutManager(new LinearLayoutManager(mContext));
        goodsListRlv.setAdapter(adapter);
        mallSRL.setEnableLoadMore(false);
        mallSRL.setOnRefreshListener(refreshLayout -> getCities());
        // A non-empty cached list is shown with no request; a null or empty cache triggers
        // getCities instead.
        if (mSession.getCityList() != null && !mSession.getCityList().isEmpty()) {
            cities.addAll(mSession.getCityList());
            adapter.setDatas(cities);
        } else {
            getCities();
        }
    }

    private void getCities() {
        ApiClient.getApi().serviceCity()
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(list -> {
                    SmartRefreshLayoutUtils.onLoad(mallSRL);
                    // Cleared before adding so that a refresh replaces the list instead of
                    // duplicating it; the session cache is overwritten only when the result is
                    // non-null.
                    cities.clear();
                    if (list != null) {
                        cities.addAll(list);
                        mSession.setCityList(list);
                    }
                    adapter.setDatas(cities);
                    // A null or empty result shows the empty view; an error leaves both the list
                    // and the empty view unchanged.
                    emptyRl.setVisibility(cities.isEmpty() ? View.VISIBLE : View.GONE);
                }, throwable -> SmartRefreshLayoutUtils.onLoad(mallSRL));
    }

    private void choose(City city) {
        // The session is updated before the event is posted, so receivers that read the session
        // already see the new city.
        mSession.setCityId(city.getId());
        mSession.setCityName(city.getName());
        MessageChoosCity message = new MessageChoosCity();
        message.setCity_name(city.getName());
        EventBus.getDefault().post(message);
        // The result is set before finish so the calling screen receives it.
        setResult(RESULT_OK, new Intent().putExtra("city", city));
        finish();
    }

    @OnClick({R.id.backIV})
    public void onClick(View view) {
        if (view.getId() == R.id.backIV) {
            finish();
        }
    }
}

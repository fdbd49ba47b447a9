/*
 * Lets the user pick a location in three levels (province, then a single city entry, then county)
 * inside one RecyclerView, and stores the final choice. initData downloads the tree and flattens
 * it into parallel arrays, and initRecyclerView then shows the top level. selectTag records which
 * level the list shows and selectPosition records which top-level entry was chosen; both the item
 * click handler and the three tab clicks read and change them. Picking a county writes its id and
 * name to mSesson, posts a MessageChoosCity on the default EventBus and finishes the hosting
 * activity.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CityBean;
import com.norlabex.rabbit.model.MessageChoosCity;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.ChooseCountyAdapter;
import com.norlabex.rabbit.utils.Log;
import com.jianke.ui.widget.recyclerview.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * @desc 选择城市
 */
public class ChooseCountyFragment extends BaseFragment {

    @BindView(R.id.rv_choose_county)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_choose_province)
    TextView mProvinceTv;

    @BindView(R.id.tv_choose_city)
    TextView mCityTv;

    @BindView(R.id.tv_choose_county)
    TextView mCountyTv;

    /**
     * Entries currently shown; each level change clears this list and refills it from the arrays
     * before handing it to the adapter.
     */
    List<String> list = new ArrayList<>();

    //标记我点击的是哪一个text
    private int selectTag;
    private ChooseCountyAdapter mAdapter;

    //当前选择的条目，定位到哪个city数组
    private int selectPosition = 0;
    //保存市和县的Id，方便在最后保存的时候直接获取
    private List<String> cityIdList = new ArrayList<>();

    /**
     * Names of the top-level entries; empty until a download succeeds.
     */
    private String[] cityArrary = {};
    /**
     * countyArrary[i] and countyId[i] hold the names and ids of the children of cityArrary[i], at
     * matching indexes.
     */
    private String[][] countyArrary = {{}};
    private String[][] countyId = {{}};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_county;
    }

    public static ChooseCountyFragment newInstance() {
        return new ChooseCountyFragment();
    }

    @Override
    public void initViews(View mRoot, @Nullable Bundle savedInstanceState) {
        initTextState();
        initData();

    }


    private void initTextState() {
        // Starts at level 1 with the province tab highlighted, before any data has arrived.
        selectTag = 1;
        mProvinceTv.setTextColor(getResources().getColor(R.color.holo_orange_light));
    }

    private void initData() {
        ApiClient.getApi().getCityData().map(ApiClient::map).subscribe(new Subscriber<List<CityBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // If no load has succeeded yet, mAdapter stays null, so a tap on the province tab
                // calls initData again.
                Log.i("TAG", "onError: " + e);
                Toast.makeText(mActivity, "加载失败，请点击省份重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(List<CityBean> cityBeans) {
                // Rebuilds all three arrays from the response; for example, a first entry with two
                // children puts its name in cityArrary[0] and fills two-element countyArrary[0]
                // and countyId[0].
                cityArrary = new String[cityBeans.size()];
                countyArrary = new String[cityBeans.size()][];
                countyId = new String[cityBeans.size()][];
                for (int i = 0; i < cityArrary.length; i++) {
                    cityArrary[i] = cityBeans.get(i).getName();
                    countyArrary[i] = new String[cityBeans.get(i).getList().size()];
                    countyId[i] = new String[cityBeans.get(i).getList().size()];
                    for (int j = 0; j < cityBeans.get(i).getList().size(); j++) {
                        Log.i("TAG", "onNext: ******* " + cityBeans.get(i).getList().get(j).getName());
                        countyArrary[i][j] = cityBeans.get(i).getList().get(j).getName();
                        // Ids are kept as strings and parsed back with Integer.valueOf when a
                        // county is picked.
                        countyId[i][j] = String.valueOf(cityBeans.get(i).getList().get(j).getId());
                    }
                }
                // The adapter is created only after the arrays are filled, since level 1 is read
                // from cityArrary.
                initRecyclerView();
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        list.clear();
        list.addAll(Arrays.asList(cityArrary));
        mAdapter = new ChooseCountyAdapter(mActivity, R.layout.item_choose_county, list);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, View parent, RecyclerView.ViewHolder holder, int position, Object data) {
                switch (selectTag) {
                    case 1:
                        // Level 1 remembers the chosen top-level index and moves to level 2, which
                        // lists the single entry "市".
                        mProvinceTv.setText(list.get(position));
                        list.clear();
                        list.add("市");
                        selectTag = 2;
                        selectPosition = position;
                        mAdapter.setDatas(list);
                        // The orange colour marks the tab for the level now shown; the other two
                        // turn grey.
                        mProvinceTv.setTextColor(getResources().getColor(R.color.color_app_gray));
                        mCityTv.setTextColor(getResources().getColor(R.color.holo_orange_light));
                        mCountyTv.setTextColor(getResources().getColor(R.color.color_app_gray));
                        break;
                    case 2:
                        // At level 2 any tap loads the children of the entry picked at level 1,
                        // with their ids in cityIdList at the same positions so level 3 can look
                        // an id up by position.
                        mCityTv.setText(list.get(position));
                        list.clear();
                        cityIdList.clear();
                        list.addAll(Arrays.asList(countyArrary[selectPosition]));
                        cityIdList.addAll(Arrays.asList(countyId[selectPosition]));
                        selectTag = 3;
                        mAdapter.setDatas(list);
                        mProvinceTv.setTextColor(getResources().getColor(R.color.color_app_gray));
                        mCityTv.setTextColor(getResources().getColor(R.color.color_app_gray));
                        mCountyTv.setTextColor(getResources().getColor(R.color.holo_orange_light));
                        break;
                    case 3:
                        // Position indexes both list and cityIdList, which case 2 filled together.
                        mSesson.setCityId(Integer.valueOf(cityIdList.get(position)));
                        mSesson.setCityName(list.get(position));
                        MessageChoosCity messageChoosCity = new MessageChoosCity();
                        messageChoosCity.setCity_name(list.get(position));
                        // Subscribers on the default EventBus receive the chosen name before the
                        // activity closes.
                        EventBus.getDefault().post(messageChoosCity);
                        mActivity.finish();
                        break;
                    default:
                        break;

                }
            }
        });
    }

    @OnClick({R.id.tv_choose_province, R.id.tv_choose_city, R.id.tv_choose_county})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_choose_province:
                // A tab can only return to a level already reached. Once the data has arrived the
                // province tab always acts because selectTag is never below 1; before that it
                // requests the data again.
                if (mAdapter == null) {
                    initData();
                    return;
                }
                if (selectTag < 1)
                    return;
                selectTag = 1;
                list.clear();
                list.addAll(Arrays.asList(cityArrary));
                mAdapter.setDatas(list);
                mProvinceTv.setTextColor(getResources().getColor(R.color.holo_orange_light));
                mCityTv.setTextColor(getResources().getColor(R.color.color_app_gray));
                mCountyTv.setTextColor(getResources().getColor(R.color.color_app_gray));
                break;
            case R.id.tv_choose_city:
                // Going back to the city level is allowed only after it has been reached; choosing
                // its entry again rebuilds the county list from selectPosition.
                if (selectTag < 2)
                    return;
                selectTag = 2;
                list.clear();
                list.add("市");
                mAdapter.setDatas(list);
                mProvinceTv.setTextColor(getResources().getColor(R.color.color_app_gray));
                mCityTv.setTextColor(getResources().getColor(R.color.holo_orange_light));
                mCountyTv.setTextColor(getResources().getColor(R.color.color_app_gray));

                break;
            case R.id.tv_choose_county:
                // This tab acts only while level 3 is already shown, so selectPosition is
                // unchanged and cityIdList still matches the names reloaded here.
                if (selectTag < 3)
                    return;
                selectTag = 3;
                list.clear();
                list.addAll(Arrays.asList(countyArrary[selectPosition]));
                mAdapter.setDatas(list);
                mProvinceTv.setTextColor(getResources().getColor(R.color.color_app_gray));
                mCityTv.setTextColor(getResources().getColor(R.color.color_app_gray));
                mCountyTv.setTextColor(getResources().getColor(R.color.holo_orange_light));
                break;
            default:
                break;
        }
    }
  
}

/*
 * Loads a list of labels from the API and turns it into indicator tabs over a ViewPager, with one
 * child page per label. The load runs in initViews and again each time a MessageChoosCity event is
 * posted, because initViews registers the fragment on the default EventBus and onDestroyView
 * unregisters it. Each successful load rebuilds the adapter and the navigator from scratch.
 */
package com.norlabex.rabbit.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.MessageChoosCity;
import com.norlabex.rabbit.model.RequirementCate;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.FoundViewPagerAdapter;
import com.norlabex.rabbit.utils.MagicIndicatorUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class FoundFragment extends BaseFragment {

    @BindView(R.id.mi_found_fragment)
    MagicIndicator mIndicator;
    @BindView(R.id.vp_found_fragment_content)
    ViewPager mContentVp;

    public static FoundFragment newInstance() {
        FoundFragment fragment = new FoundFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the reload starts there whatever
     * thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseCityRefreshMainData(MessageChoosCity messageChoosCity) {
        getFoundTopLabelData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_found;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        getFoundTopLabelData();
    }

    private void getFoundTopLabelData() {
        // ApiClient::map converts each response into the List<RequirementCate> that onNext
        // receives.
        ApiClient.getApi().getFoundTopLabelData().map(ApiClient::map).subscribe(new Subscriber<List<RequirementCate>>() {
            @Override
            public void onCompleted() {

            }

            // A failed load is ignored, and tabs from any earlier load stay in place.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<RequirementCate> labelDataList) {
                initIndicator(labelDataList);
            }
        });
    }

    private void initIndicator(List<RequirementCate> labelDataList) {
        List<String> stringList = new ArrayList<>();
        // Titles are taken in list order from the same list that is handed to the adapter.
        for (int i = 0; i < labelDataList.size(); i++) {
            String name = labelDataList.get(i).getFind_name();
            stringList.add(name);
        }
        FoundViewPagerAdapter foundViewPagerAdapter = new FoundViewPagerAdapter(getChildFragmentManager());
        foundViewPagerAdapter.setData(labelDataList);
        // Keeps every page alive: with 4 labels the limit is 3, so all other pages stay loaded.
        // For 0 or 1 labels the value is below 1, and ViewPager raises it to 1.
        mContentVp.setOffscreenPageLimit(labelDataList.size() - 1);
        mContentVp.setAdapter(foundViewPagerAdapter);
        MagicIndicatorUtil magicIndicatorUtil = new MagicIndicatorUtil(mActivity);
        magicIndicatorUtil.setList(stringList)
                .setColor(Color.BLACK)
                .setWeight(1.0F)
                .setCommonNavigator(mIndicator, mContentVp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}

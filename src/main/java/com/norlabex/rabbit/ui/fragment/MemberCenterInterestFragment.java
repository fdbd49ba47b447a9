/*
 * Builds a fixed list of membership-benefit entries for one member level and shows it in a
 * vertical RecyclerView. newInstance stores the level in the arguments bundle under "level_value".
 * initViews then runs handelBundle to fill the list before initRv hands that list to a
 * MemberRightAdapter. Each entry is taken from three parallel arrays on MemberCenterActivity at
 * the same index: level 1 uses the first nine indices, and any other level uses the first ten.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BannerBean;
import com.norlabex.rabbit.model.MemberCenterRelevantBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.MemberCenterActivity;
import com.norlabex.rabbit.ui.adapter.MemberRightAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class MemberCenterInterestFragment extends BaseFragment {

    @BindView(R.id.rv_member_right)
    RecyclerView mMemberRightRv;

    /**
     * Built by handelBundle on every initViews call. It stays empty when the fragment has no
     * arguments, so the RecyclerView shows nothing.
     */
    private List<MemberCenterRelevantBean> list;

    /**
     * The level decides the entry count. For example, newInstance(1) gives nine entries and
     * newInstance(3) gives ten.
     */
    public static MemberCenterInterestFragment newInstance(int levelValue) {

        Bundle args = new Bundle();
        args.putInt("level_value", levelValue);
        MemberCenterInterestFragment fragment = new MemberCenterInterestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_member_center_right;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // The order matters: initRv passes list to the adapter, so list must be built first or the
        // adapter would get null on the first creation.
        handelBundle();
        initRv();
    }

    /**
     * 用来处理传递的参数，根据参数显示不同的数据
     */
    private void handelBundle() {
        // A fresh list on each call keeps a repeated initViews from appending the same entries
        // twice.
        list = new ArrayList<>();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The fallback of 1 applies only when the key is absent, because newInstance always
            // sets it.
            int levelValue = arguments.getInt("level_value", 1);
            // Any value other than 1, such as 0 or 2, takes the ten-entry branch. Each of the
            // three arrays therefore needs at least ten elements, or indexing throws
            // ArrayIndexOutOfBoundsException.
            if (levelValue == 1) {
                for (int i = 0; i < 9; i++) {
                    MemberCenterRelevantBean bean2 = new MemberCenterRelevantBean();
                    // The name, introduction and cover at index i together form one entry, so the
                    // three arrays must stay aligned.
                    bean2.setInterest_name(MemberCenterActivity.interestNames[i]);
                    bean2.setInterest_introduce(MemberCenterActivity.interestIntroduces[i]);
                    bean2.setInterest_cover(MemberCenterActivity.interestCovers[i]);
                    list.add(bean2);
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    MemberCenterRelevantBean bean2 = new MemberCenterRelevantBean();
                    bean2.setInterest_name(MemberCenterActivity.interestNames[i]);
                    bean2.setInterest_introduce(MemberCenterActivity.interestIntroduces[i]);
                    bean2.setInterest_cover(MemberCenterActivity.interestCovers[i]);
                    list.add(bean2);
                }
            }

        }
    }

    private void initRv() {
        // Each bean in the list built above is shown with the item_member_interest layout.
        MemberRightAdapter adapter = new MemberRightAdapter(R.layout.item_member_interest, list);
        // A default LinearLayoutManager lays the entries out vertically, one per row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mMemberRightRv.setLayoutManager(layoutManager);
        mMemberRightRv.setAdapter(adapter);
    }

    private void getBannerData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 0);
        ApiClient.getApi().getBannerData(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<BannerBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<BannerBean> bannerBeans) {
                        if (bannerBeans != null) {
                            int size = bannerBeans.size();
                        }
                    }
                });
    }

}

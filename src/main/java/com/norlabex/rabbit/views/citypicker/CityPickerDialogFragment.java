/*
 * Shows a city list in a RecyclerView built in code and stores the tapped city as the Session
 * default. onCreateView must run before onViewCreated, because showCities fills the adapter
 * created there. Cities come from Session when it holds any, otherwise from one servicecity
 * request whose answer is written back into Session, so later visits skip the request. A pick
 * turns the parent ViewPager to its next page if there is one, otherwise it finishes the activity.
 */
package com.norlabex.rabbit.views.citypicker;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlabex.rabbit.model.City;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.CityListAdapter;

import java.util.List;

import rx.Subscriber;

/**
 * Page listing the service cities (the Session copy, else servicecity). Picking one makes it the
 * default city and moves the hosting pager on to its next page, or closes the screen.
 */
public class CityPickerDialogFragment extends Fragment {

    private static final String ARG_ENABLE_ANIM = "cp_enable_anim";

    /**
     * Null until onCreateView runs, which is why showCities checks it before updating.
     */
    private CityListAdapter mAdapter;

    public static CityPickerDialogFragment newInstance(boolean enableAnim) {
        CityPickerDialogFragment fragment = new CityPickerDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_ENABLE_ANIM, enableAnim);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mAdapter = new CityListAdapter(inflater.getContext());
        mAdapter.setOnItemClickListener(this::onCityPicked);
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<City> cities = Session.getSession().getCityList();
        if (cities != null && !cities.isEmpty()) {
            showCities(cities);
            return;
        }
        // Reached only when Session has no cities. onError is empty, so a failed request leaves
        // the list blank with no message.
        ApiClient.getApi().servicecity()
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<City>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<City> list) {
                        // A null answer is ignored, so Session stays without cities and the next
                        // visit requests them again.
                        if (list != null) {
                            Session.getSession().setCityList(list);
                            showCities(list);
                        }
                    }
                });
    }

    private void showCities(List<City> cities) {
        if (mAdapter != null) {
            mAdapter.setData(cities);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void onCityPicked(City city) {
        Session.getSession().setDefaultCity(city);
        View view = getView();
        // The pager moves only when this fragment's view is a direct child of a ViewPager with a
        // later page. With three pages and page 1 current it turns to page 2; with page 2 current
        // it falls through and finishes the activity.
        if (view != null && view.getParent() instanceof ViewPager) {
            ViewPager pager = (ViewPager) view.getParent();
            if (pager.getAdapter() != null && pager.getCurrentItem() + 1 < pager.getAdapter().getCount()) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                return;
            }
        }
        // getActivity is null once the fragment is detached. Then the pick is still stored and
        // nothing else happens.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}

/*
 * Builds one EducationListFragment page for each CityBean, passing the city's id and the value 1.
 */
package com.norlabex.rabbit.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norlabex.rabbit.model.CityBean;
import com.norlabex.rabbit.ui.fragment.EducationListFragment;

import java.util.ArrayList;
import java.util.List;

public class EducationChanneVpAdapter extends FragmentPagerAdapter {
	/**
	 * This field is static, so every instance of this adapter shares one page list, and setData on
	 * any instance changes the pages of all of them.
	 */
	private static List<CityBean> list = new ArrayList<>();

	public void setData(List<CityBean> data) {
		list.clear();
		list.addAll(data);
		notifyDataSetChanged();
	}

	public EducationChanneVpAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		CityBean cityBean = list.get(position);
		return EducationListFragment.newInstance(cityBean.getId(), 1);
	}


	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}
}

/*
 * Shows a paged list of users for the user id passed in the launch intent, under the title passed
 * with it. initViews reads the extras, sets up the list and the pull-to-refresh layout, then loads
 * page 1. Refresh resets to page 1 and load-more moves to the next page; both call getFansData.
 * Each response either replaces (page 1) or extends the shared mList that the adapter shows, and
 * switches between the list and the empty-state view.
 */
package com.norlabex.rabbit.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.BaseActivity;
import com.norlabex.rabbit.utils.MyUiUtils;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.LongitudinalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 关注列表页面
 */
public class FollowListActivity extends BaseActivity
{

	@BindView(R.id.tv_title_name)
	TextView mTitleNameTv;
	@BindView(R.id.rv_follow_list)
	RecyclerView mFollowListRv;
	@BindView(R.id.srl_follow)
	SmartRefreshLayout mFollowListSrl;
	@BindView(R.id.el_follow_empty)
	EmptyDataLayoutWidget mEmptyLayout;

	private String userId;
	/**
	 * Page number sent with each request: reset to 1 by refresh, raised by load-more, and lowered
	 * again when a request fails, but never below 1.
	 */
	private int page = 1;
	private SearchUserAdapter mAdapter;
	/**
	 * Rows gathered across all loaded pages; cleared only when a page-1 response arrives, then
	 * handed whole to the adapter.
	 */
	private List<SearchUserBean> mList = new ArrayList<>();

	/**
	 * Starts this screen with the title and user id under the same extra keys that handleIntent
	 * reads back.
	 */
	public static void startFollowListActivity(Context mContext, String titleName, String userId)
	{
		Intent intent = new Intent(mContext,FollowListActivity.class);
		intent.putExtra("titleName",titleName);
		intent.putExtra("userId",userId);
		mContext.startActivity(intent);
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_follow_list;
	}

	@Override
	protected void initViews(Bundle savedInstanceState)
	{
		// handleIntent must run first so userId is set before getFansData sends it.
		// initRecyclerView must run before the first response so mAdapter exists when onNext uses
		// it.
		handleIntent();
		initRecyclerView();
		initRefreshLayout();
		getFansData();

		findViewById(R.id.iv_title_back_icon).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
	}

	/**
	 * 接收传递的数据
	 */
	private void handleIntent()
	{
		String titleName = getIntent().getStringExtra("titleName");
		userId = getIntent().getStringExtra("userId");
		mTitleNameTv.setText(titleName);
	}

	/**
	 * 初始化RecyclerView
	 */
	private void initRecyclerView()
	{
		mFollowListRv.setLayoutManager(new LinearLayoutManager(mContext));
		mFollowListRv.addItemDecoration(new LongitudinalItemDecoration(MyUiUtils.dp2px(15),MyUiUtils.dp2px(20),MyUiUtils.dp2px(15)));
		mAdapter = new SearchUserAdapter(mContext,R.layout.item_search_user,null,3);
		mFollowListRv.setAdapter(mAdapter);
	}

	/**
	 * 初始化下拉列表刷新功能
	 */
	private void initRefreshLayout()
	{
		mFollowListSrl.setOnRefreshListener(new OnRefreshListener()
		{
			@Override
			public void onRefresh(RefreshLayout refreshLayout)
			{
				page = 1;
				getFansData();
			}
		});

		mFollowListSrl.setOnLoadMoreListener(new OnLoadMoreListener()
		{
			@Override
			public void onLoadMore(RefreshLayout refreshLayout)
			{
				page += 1;
				getFansData();
			}
		});
	}

	/**
	 * 获取关注列表数据
	 */
	private void getFansData()
	{
		Map<String,Object> map = new HashMap<>();
		map.put("user_id",userId);
		map.put("page",page);
		ApiClient.getApi().getMyFollows(map)
				.map(ApiClient::map)
				.subscribe(new Subscriber<List<SearchUserBean>>()
				{
					@Override
					public void onCompleted()
					{
						SmartRefreshLayoutUtils.onLoad(mFollowListSrl);
					}

					@Override
					public void onError(Throwable e)
					{
						// Undoes the load-more step so the next attempt asks for the same page
						// again; e.g. a failed page 3 sets page back to 2, and the next load-more
						// asks for 3 again.
						if (page > 1)
						{
							page -= 1;
						}
						SmartRefreshLayoutUtils.onLoad(mFollowListSrl);
					}

					@Override
					public void onNext(List<SearchUserBean> result)
					{
						// A page-1 result replaces earlier rows, so a refresh does not append the
						// first page a second time.
						if (page == 1)
						{
							mList.clear();
						}
						if(result != null && result.size()>0){
							mList.addAll(result);
							mAdapter.setDatas(mList);
							mFollowListRv.setVisibility(View.VISIBLE);
							mEmptyLayout.setVisibility(View.GONE);
						}else{
							// An empty later page keeps the rows already shown; only an empty
							// first page switches to the empty view.
							if (page==1){
								mFollowListRv.setVisibility(View.GONE);
								mEmptyLayout.setVisibility(View.VISIBLE);
							}
						}
						// Load-more stays on only while the last response had rows; an empty or
						// null page turns it off until a response with rows arrives.
						mFollowListSrl.setEnableLoadMore(!(result == null || result.size() <= 0));
					}

				});
	}

}

/*
 * Shows one category's videos as a vertical, one-item-per-screen RecyclerView inside a
 * VideoDetailActivity page, playing the first attached child and loading details, likes, follows,
 * comments and shares for it. initViews reads the arguments and builds the list, either from a
 * "type" request or from the session's clicked list, and then pages further results in with
 * "cate_id" requests. Each page change calls playVideo, which rebinds item views, reads the bean
 * from the item's tag and calls getMovieInfo. getMovieInfo stores the reply in mMovieInfos, which
 * the share, header, like and follow handlers read. A global broadcast plays or pauses each
 * fragment by comparing its position with the activity's current page, and a local broadcast and
 * an EventBus string message trigger a follow toggle or a stop.
 */
package com.norlabex.rabbit.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import cn.jianke.api.utils.ShowMessage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener;
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;
import com.fadai.particlesmasher.ParticleSmasher;
import com.fadai.particlesmasher.SmashAnimator;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CollectBean;
import com.norlabex.rabbit.model.MovieCate;
import com.norlabex.rabbit.model.MovieInfo;
import com.norlabex.rabbit.model.MovieListBean;
import com.norlabex.rabbit.model.UserInfo;
import com.norlabex.rabbit.model.UserLogin;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.LoginActivity;
import com.norlabex.rabbit.ui.activity.ServiceDetailsActivity1;
import com.norlabex.rabbit.ui.activity.UserVideoInfoActivity;
import com.norlabex.rabbit.ui.activity.VideoDetailActivity;
import com.norlabex.rabbit.ui.adapter.VideoDetailAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.CommentBottomDialog;
import com.norlabex.rabbit.views.CommentBottomDialog1;
import com.norlabex.rabbit.views.ShareBottomDialog;
import com.norlabex.rabbit.views.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class VideoDetailFragment extends LazyBaseFragment
{
	@BindView( R.id.videoListRlv )
	RecyclerView		videoListRlv;
	/**
	 * Backing list handed to VideoDetailAdapter; fetched pages are appended to this same instance,
	 * so the adapter and the fetch callbacks share it.
	 */
	private List<MovieListBean> datas			= new ArrayList<>();
	private ViewPagerLayoutManager		viewPagerLayoutManager;
	private VideoDetailAdapter			videoDetailAdapter;
	@BindView( R.id.videoSRL )
	SmartRefreshLayout	videoSRL;
	/**
	 * Adapter index to scroll to once the list is built; it stays 0 unless this fragment is the
	 * activity's current page, in which case it comes from the session.
	 */
	private int			clickPosition;
	/**
	 * Page number sent with list requests; load-more increments it before fetching and a failed
	 * fetch undoes the increment.
	 */
	private int			page					= 1;
	/**
	 * Copied from the "tag" argument; 1 selects the "type" list request in initContentData, and
	 * any other value selects the session list plus "cate_id" paging.
	 */
	private int			FIAG_ONE				= 1;
	private MovieCate	movieCate;
	/**
	 * This fragment's index in the activity's pager, compared with getCurrentPage() to decide
	 * whether this fragment may play or seed from the session.
	 */
	private int			position;
	UserInfo			mUserInfo;

	/**
	 * Action for the global pager-change broadcast; every registered fragment receives it and
	 * decides for itself whether to restart or pause.
	 */
	public static final String ACTIOIN_PAGER_CHANGE_LISTENER = "com.norlabex.pagerchangelistener";
	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_video_detail;
	}

	// 视频列表的item控件
	private TextView	dianzanTv, commentTv, videoTitleTv, nameTv, goProvider, shareTv, providerTv;
	private RelativeLayout		rl_view;
	LinearLayout		ll_commentDialog;
	TextView			tv_comment;
	UserLogin			mUserLogin;
	private ImageView	dianzanIv, del, headerIv, providerIv;
	private ImageView	focustTv;
	private LinearLayout infoLl;

	/**
	 * Arguments are stored under "cate", "position" and "tag", the same keys handleIntent reads
	 * back.
	 */
	public static VideoDetailFragment newInstance( MovieCate cate,int position,int tag )
	{
		VideoDetailFragment mFragment = new VideoDetailFragment( );
		Bundle bundle = new Bundle( );
		bundle.putSerializable( "cate",cate );
		bundle.putInt( "position",position );
		bundle.putInt( "tag",tag );
		mFragment.setArguments( bundle );
		return mFragment;
	}

	@Override
	void lazyLoad()
	{

	}

	@Override
	public void initViews( View view, @Nullable Bundle savedInstanceState )
	{
		// Registered here and unregistered in onDetach; getDatas111 receives the posted strings on
		// the main thread.
		EventBus.getDefault().register(this);

		mUserLogin = mSesson.getUserLogin();

		showLoading( );
		// Must run before initContentData and the page check, because it fills position, FIAG_ONE
		// and movieCate, which both use.
		handleIntent( );

		initRefreshLayout( );
		initContentData( );
		initPagerChangeListener();


		// initContentData has already sent its first request with page still at its initial value
		// 1; this only sets the value later load-more calls start from.
		if( position != ((VideoDetailActivity)getActivity()).getCurrentPage())
		{
			page = 1;
			if( FIAG_ONE != 1 )
			{
				getDataFromServer( );
			}
		}
		else
		{
			// The current page continues paging from the session's saved page, so a saved page of
			// 3 makes the next load-more request page 4.
			page = mSesson.getLoadMorePage();
		}

		{
			// These lookups run on the fragment's root view, not on a list item; LocalReceiver and
			// submitFeedBack use these fields, while playVideo and onResume look up the same ids
			// on the current item.
			dianzanTv = (TextView) view.findViewById( R.id.dianzanTv );
			dianzanIv = (ImageView) view.findViewById( R.id.dianzanAnimIv );
			del = (ImageView) view.findViewById( R.id.del );
			commentTv = (TextView) view.findViewById( R.id.commentTv );
			videoTitleTv = (TextView) view.findViewById( R.id.videoTitleTv );
			headerIv = (ImageView) view.findViewById( R.id.headerIv );
			nameTv = (TextView) view.findViewById( R.id.nameTv );
			focustTv = (ImageView)view.findViewById( R.id.focusTv );
			infoLl = (LinearLayout) view.findViewById( R.id.infoLl );
			shareTv = (TextView) view.findViewById( R.id.shareTv );
			providerTv = view.findViewById( R.id.providerTv );
			providerIv = view.findViewById( R.id.providerIv );
			goProvider = view.findViewById( R.id.goProvider );
			rl_view = view.findViewById( R.id.rl_view );
			tv_comment = view.findViewById( R.id.tv_comment );
			ll_commentDialog = view.findViewById( R.id.ll_commentDialog );
		}
		// Registered only here and unregistered in onDestroy, so a receiver is live between those
		// two callbacks.
		localBroadcastManager = LocalBroadcastManager.getInstance( getContext());

		intentFilter = new IntentFilter();

		intentFilter.addAction( "com.changsha.yf.BroadcastReceiver" );

		localReceiver = new LocalReceiver();

		localBroadcastManager.registerReceiver( localReceiver,intentFilter );
	}

	private LocalBroadcastManager localBroadcastManager;

	private IntentFilter intentFilter;

	private LocalReceiver localReceiver;



	/**
	 * Runs a follow or unfollow through focusMovie with the root-view fields above, and only once
	 * getMovieInfo has filled mMovieInfos.
	 */
	private class LocalReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive( Context context,Intent intent )
		{
			if(mMovieInfos != null)
			{
				focusMovie( goProvider,rl_view,providerIv,providerTv,dianzanTv,movieListBean,commentTv,videoTitleTv,headerIv,nameTv,focustTv,infoLl,shareTv,mMovieInfos,dianzanIv );
			}
		}
	}

	private OnPagerSelectChangeListener onPagerSelectChangeListener;

	private void initPagerChangeListener()
	{
		onPagerSelectChangeListener = new OnPagerSelectChangeListener();
		// Registered on the Context rather than the local manager, so it hears system-wide
		// broadcasts of ACTIOIN_PAGER_CHANGE_LISTENER; onDetach unregisters it.
		getContext().registerReceiver( onPagerSelectChangeListener,new IntentFilter( ACTIOIN_PAGER_CHANGE_LISTENER ) );
	}

	/**
	 * Every fragment instance gets the same broadcast; only the one whose position equals the
	 * activity's current page restarts, and all the others pause.
	 */
	public class OnPagerSelectChangeListener extends BroadcastReceiver
	{
		@Override
		public void onReceive( Context context, Intent intent )
		{
			if( position == ((VideoDetailActivity)getActivity()).getCurrentPage())
			{
				restartPlay();
			}
			else
			{
				pauseVideo();
			}
		}
	}

	/**
	 * Fetches one page of the category by "cate_id" and the current page, appends non-empty
	 * results to datas and pushes them to the adapter.
	 */
	private void getDataFromServer()
	{
		movieCate.getId();

		Map<String,Object> map = new HashMap<>();
		map.put("cate_id",movieCate.getId());
		map.put( "page",page );
		ApiClient.getApi().getMovListData( map ).map( ApiClient::map).subscribe(
				new Subscriber<List<MovieListBean>>( )
				{
					@Override
					public void onCompleted( )
					{
						SmartRefreshLayoutUtils.onLoad( videoSRL);
					}

					@Override
					public void onError( Throwable e )
					{
						SmartRefreshLayoutUtils.onLoad( videoSRL);
						// Undoes the increment from the load-more listener: a failed page 2
						// returns page to 1, while a failed page 1 stays at 1.
						if( page > 1 )
						{
							page--;
						}
					}

					@Override
					public void onNext( List<MovieListBean> movieListBeen)
					{
						if( movieListBeen != null && movieListBeen.size( ) > 0 )
						{
							datas.addAll( movieListBeen );
							videoDetailAdapter.setDatas( datas );
						}
						// An empty or null page turns load-more off, so the footer stops
						// requesting past the last page.
						videoSRL.setEnableLoadMore( movieListBeen != null && movieListBeen.size( ) > 0);
					}
				} );
	}

	private void initRefreshLayout( )
	{
		videoSRL.setEnableRefresh( false );
		videoSRL.setEnableFooterTranslationContent( false );
		// Increment comes before the fetch, which is why onError in getDataFromServer decrements
		// on failure.
		videoSRL.setOnLoadMoreListener( refreshLayout ->
		{
			page++;
			getDataFromServer( );
		} );

		// A refresh restarts from page 1 and empties datas first, so results are not appended to
		// the old list.
		videoSRL.setOnRefreshListener( refreshLayout ->
		{
			page = 1;
			datas.clear( );
			getDataFromServer( );
		} );
	}

	/**
	 * Also reads the session user into mUserInfo, which getMovieInfo uses to choose the like icon
	 * and follow button state.
	 */
	private void handleIntent( )
	{
		position = getArguments().getInt( "position" );
		FIAG_ONE = getArguments().getInt( "tag" );
		movieCate = (MovieCate) getArguments().getSerializable( "cate" );

		mUserInfo = mSesson.getUserInfo();

	}

	private void initContentData( )
	{
		// In this branch the layout manager, adapter and page listener are created only inside
		// onNext, and only when the first response is non-empty; an empty first page leaves the
		// list without an adapter.
		if( FIAG_ONE == 1 )
		{
			// Only the current page takes the session's clicked index; other pages open at index
			// 0.
			if( position == ((VideoDetailActivity)getActivity()).getCurrentPage())
			{
				clickPosition = mSesson.getClickLitPos( );
			}

			int module_id = movieCate.getId();

			Map<String,Object> map = new HashMap<>();
			map.put("type",module_id);
			map.put( "page",page );
			ApiClient.getApi().movList( map ).map( ApiClient::map ).subscribe(
					new Subscriber<List<MovieListBean>>( )
					{
						@Override
						public void onCompleted( )
						{
							SmartRefreshLayoutUtils.onLoad( videoSRL );
						}

						@Override
						public void onError( Throwable e )
						{
							Log.e( "acv","onError: " + e.toString( ) );
						}

						@Override
						public void onNext( List<MovieListBean> movieListBeen)
						{
							// The reply is appended to datas before the adapter is built, so the
							// adapter starts with the full first page.
							if( movieListBeen != null && movieListBeen.size( ) > 0 )
							{
								datas.addAll( movieListBeen );
								viewPagerLayoutManager = new ViewPagerLayoutManager( getContext( ),OrientationHelper.VERTICAL );
								videoListRlv.setLayoutManager( viewPagerLayoutManager );

								videoDetailAdapter = new VideoDetailAdapter( getContext( ),R.layout.item_video_detail,datas );
								videoListRlv.setAdapter( videoDetailAdapter );

								// Opens at the clicked video; with a session index of 5 the list
								// starts on the sixth item.
								videoListRlv.scrollToPosition( clickPosition );

								viewPagerLayoutManager.setOnViewPagerListener( new OnViewPagerListener( )
								{
									@Override
									public void onInitComplete( )
									{
										playVideo( );
									}

									@Override
									public void onPageRelease( boolean isNext,int position )
									{
										// Child 0 is released when moving forward and child 1
										// otherwise, as attached children are counted from the
										// top.
										int index;
										if( isNext )
										{
											index = 0;
										}
										else
										{
											index = 1;
										}
										releaseVideo( index );
									}

									@Override
									public void onPageSelected( int position,boolean isBottom )
									{
										playVideo( );
									}
								} );
							}
							videoSRL.setEnableLoadMore( movieListBeen != null && movieListBeen.size( ) > 0 );
						}
					} );
		}
		else
		{

			// For the current page, datas is seeded from the session's clicked list; other pages
			// build an empty adapter that getDataFromServer fills later.
			if( position == ((VideoDetailActivity)getActivity()).getCurrentPage())
			{
				List<MovieListBean> movieListDatas = mSesson.getClickMovieListData();
				if(movieListDatas != null)
				{
					datas.addAll( movieListDatas );
				}
				clickPosition = mSesson.getClickLitPos( );
			}

			viewPagerLayoutManager = new ViewPagerLayoutManager( getContext( ),OrientationHelper.VERTICAL );
			videoListRlv.setLayoutManager( viewPagerLayoutManager );

			videoDetailAdapter = new VideoDetailAdapter( getContext( ),R.layout.item_video_detail,datas );
			videoListRlv.setAdapter( videoDetailAdapter );

			// Runs right after the adapter is set, because here datas is already filled from the
			// session rather than waiting for a network reply.
			videoListRlv.scrollToPosition( clickPosition );

			viewPagerLayoutManager.setOnViewPagerListener( new OnViewPagerListener( )
			{
				@Override
				public void onInitComplete( )
				{
					playVideo( );
				}

				@Override
				public void onPageRelease( boolean isNext,int position )
				{
					int index;
					if( isNext )
					{
						index = 0;
					}
					else
					{
						index = 1;
					}
					releaseVideo( index );
				}

				@Override
				public void onPageSelected( int position,boolean isBottom )
				{
					playVideo( );
				}
			} );
		}

	}

	/**
	 * Resumes the first attached child after a pager broadcast selects this fragment, fading out
	 * both the play icon and the thumbnail.
	 */
	private	void restartPlay( )
	{
		View itemView = videoListRlv.getChildAt( 0 );
		if( itemView == null )
		{
			return;
		}
		final VideoView videoView = itemView.findViewById( R.id.videoView );
		ImageView mImgPlay = itemView.findViewById( R.id.img_play );
		RelativeLayout rl_play = itemView.findViewById( R.id.rl_play );
		mImgPlay.animate( ).alpha( 0f )
				.start( );
		videoView.start( );
		ImageView mImageView = itemView.findViewById( R.id.img_thumb );
		mImageView.animate( ).alpha( 0f ).start( );
	}
	/**
	 * 释放位于index位置的视频
	 */
	private void releaseVideo( int index )
	{

		// The index is a child slot among attached views, not an adapter position; a missing child
		// is skipped.
		View itemView = videoListRlv.getChildAt( index );
		if( itemView == null )
		{
			return;
		}
		final VideoView videoView = itemView.findViewById( R.id.videoView );
		ImageView mImgPlay = itemView.findViewById( R.id.img_play );

		videoView.stopPlayback( );
		mImgPlay.animate( ).alpha( 0f )
				.start( );
	}

	/**
	 * 播放当前可见条目的视频
	 */
	private void playVideo( )
	{
		// Treats the first attached child as the current page and rebinds all of its handlers each
		// time a page is initialised or selected.
		View itemView = videoListRlv.getChildAt( 0 );
		final VideoView videoView = itemView.findViewById( R.id.videoView );
		final ImageView mImageView = itemView.findViewById( R.id.img_thumb );
		final ImageView mImgPlay = itemView.findViewById( R.id.img_play );
		RelativeLayout rl_play = itemView.findViewById( R.id.rl_play );


		// Off-screen fragments still bind handlers and load info but do not start playback.
		if( position == ((VideoDetailActivity)getActivity()).getCurrentPage())
		{
			videoView.start( );
		}

		// On the first info event the player switches to looping and the thumbnail fades out;
		// returning false leaves the event unhandled, so the MediaPlayer's own handling still
		// runs.
		videoView.setOnInfoListener( ( mediaPlayer, what, extra) ->
		{
			videoView.setBackgroundColor( Color.TRANSPARENT );
			mediaPlayer.setLooping( true ); //视频循环
			mImageView.animate( ).alpha( 0 )
					.start( ); //播放的时候Thumb渐变消失
			return false;
		} );

		mImgPlay.setOnClickListener( new View.OnClickListener( )
		{
			boolean isPlaying = true;

			@Override
			public void onClick( View v )
			{
				// The choice reads videoView.isPlaying(), so the toggle follows the player's real
				// state; pausing shows the play icon and resuming hides it.
				if( videoView.isPlaying( ) )
				{
					mImgPlay.animate( ).alpha( 1f )
							.start( );
					videoView.pause( );
					isPlaying = false;
				}
				else
				{
					mImgPlay.animate( ).alpha( 0f )
							.start( );
					videoView.start( );
					isPlaying = true;
				}
			}
		} );

		rl_play.setOnClickListener( new View.OnClickListener( )
		{
			boolean isPlaying = true;

			@Override
			public void onClick( View v )
			{
				if( videoView.isPlaying( ) )
				{
					mImgPlay.animate( ).alpha( 1f )
							.start( );
					videoView.pause( );
					isPlaying = false;
				}
				else
				{
					mImgPlay.animate( ).alpha( 0f )
							.start( );
					videoView.start( );
					isPlaying = true;
				}
			}
		} );


		// 绑定控件
		{
			// Same view ids as the root lookups in initViews, but resolved on the current item;
			// tv_comment and ll_commentDialog are fields and must point at this item before
			// getMovieInfo's reply uses them.
			TextView dianzanTv = (TextView) itemView.findViewById( R.id.dianzanTv );
			final ImageView dianzanIv = (ImageView) itemView.findViewById( R.id.dianzanAnimIv );
			ImageView del = (ImageView) itemView.findViewById( R.id.del );
			TextView commentTv = (TextView) itemView.findViewById( R.id.commentTv );
			TextView videoTitleTv = (TextView) itemView.findViewById( R.id.videoTitleTv );
			ImageView headerIv = (ImageView) itemView.findViewById( R.id.headerIv );
			TextView nameTv = (TextView) itemView.findViewById( R.id.nameTv );
			ImageView focustTv = (ImageView) itemView.findViewById( R.id.focusTv );
			LinearLayout infoLl = (LinearLayout) itemView.findViewById( R.id.infoLl );
			TextView shareTv = (TextView) itemView.findViewById( R.id.shareTv );
			TextView providerTv = itemView.findViewById( R.id.providerTv );
			ImageView providerIv = itemView.findViewById( R.id.providerIv );
			TextView goProvider = itemView.findViewById( R.id.goProvider );
			RelativeLayout rl_view = itemView.findViewById( R.id.rl_view );
			tv_comment = itemView.findViewById( R.id.tv_comment );
			ll_commentDialog = itemView.findViewById( R.id.ll_commentDialog );

			// The shared field is replaced with the current item's bean, which the like, follow
			// and share handlers read when tapped.
			movieListBean = (MovieListBean) itemView.getTag( );

			final ParticleSmasher smasher = new ParticleSmasher( getActivity( ) );
			del.setOnClickListener( new View.OnClickListener( )
			{
				@Override
				public void onClick( View v )
				{
					rl_view.setVisibility( View.GONE );
				}
			} );

			// Without a bean no info request is made, so mMovieInfos keeps whatever value an
			// earlier item left.
			if( movieListBean != null )
			{
				getMovieInfo( goProvider,rl_view,providerIv,providerTv,dianzanTv,movieListBean,commentTv,videoTitleTv,headerIv,nameTv,focustTv,infoLl,shareTv,dianzanIv );
			}



			// Follow and like taps go through helper listener classes that call back into the
			// static methods below with this fragment.
			focustTv.setOnClickListener( new VideoDetailFragmentFollowClick( this,goProvider,rl_view,providerIv,providerTv,dianzanTv,commentTv,videoTitleTv,headerIv,nameTv,focustTv,infoLl,shareTv,dianzanIv ) );
			shareTv.setOnClickListener( view ->
			{
				if( mMovieInfos == null )
				{
					return;
				}
				ShareBottomDialog shareBottomDialog = new ShareBottomDialog( mActivity,mMovieInfos.getUrl( ),mMovieInfos.getGroup_name( ),mMovieInfos.getName( ) );
				// After sharing, the dialog callback reports the share so the share count can be
				// refreshed from the server.
				shareBottomDialog.setSetData( new ShareBottomDialog.setData( )
				{
					@Override
					public void setData( )
					{
						submitFeedBack( movieListBean.getId( ) );
					}
				} );
				shareBottomDialog.show();
			} );

			headerIv.setOnClickListener( v->{
				if( mMovieInfos == null )
				{
					return;
				}
				// Stops the current video after opening the uploader's page, so it does not keep
				// playing behind that screen.
				UserVideoInfoActivity.startUserVideoInfoActivity( getContext(),mMovieInfos.getUid( ) );
				onStop( );
			} );

			if( movieListBean.getThumb_img( ) != null )
			{
				Glide.with( mActivity )
						.load( movieListBean.getThumb_img( ) )
						.into( mImageView );
			}

			// Like taps pass the smasher created above, which animates the heart icon when a like
			// is added.
			dianzanTv.setOnClickListener( new VideoDetailFragmentLikeClick( this,dianzanIv,dianzanTv,smasher,goProvider,rl_view,providerIv,providerTv,commentTv,videoTitleTv,headerIv,nameTv,focustTv,infoLl,shareTv ) );
		}
	}

	// Follow tap, through VideoDetailFragmentFollowClick.
	static void onPlayVideoClick( VideoDetailFragment fragment,TextView goProvider,RelativeLayout rl_view,ImageView providerIv,TextView providerTv,TextView dianzanTv,TextView commentTv,TextView videoTitleTv,ImageView headerIv,TextView nameTv,ImageView focustTv,LinearLayout infoLl,TextView shareTv,ImageView dianzanIv,View view )
	{
		// Ignored until getMovieInfo has filled mMovieInfos, since focusMovie needs the uploader
		// id and follow state.
		if( fragment.mMovieInfos == null )
		{
			return;
		}
		fragment.focusMovie( goProvider,rl_view,providerIv,providerTv,dianzanTv,fragment.movieListBean,commentTv,videoTitleTv,headerIv,nameTv,focustTv,infoLl,shareTv,fragment.mMovieInfos,dianzanIv );
	}

	// Like tap, through VideoDetailFragmentLikeClick.
	static void onPlayVideoSmashClick( VideoDetailFragment fragment,final ImageView dianzanIv,TextView dianzanTv,final ParticleSmasher smasher,TextView goProvider,RelativeLayout rl_view,ImageView providerIv,TextView providerTv,TextView commentTv,TextView videoTitleTv,ImageView headerIv,TextView nameTv,ImageView focustTv,LinearLayout infoLl,TextView shareTv,View v )
	{

				// Re-reads the session user at tap time, so logging in on another screen takes
				// effect without rebuilding the item.
				fragment.mUserInfo = fragment.mSesson.getUserInfo( );
				if(fragment.mUserInfo != null)
				{
					if( fragment.mMovieInfos == null )
					{
						return;
					}
					Map<String,Object> map = new HashMap<>();
					map.put("video_id",fragment.movieListBean.getId());

					ApiClient.getApi().setMovLikeData( map )
							.subscribe( new Subscriber<BaseResponse<String>>(){

								@Override
								public void onCompleted()
								{

								}

								@Override
								public void onError( Throwable e )
								{

								}

								@Override
								public void onNext( BaseResponse<String> CollectResponse )
								{
									// Success here is code 200, unlike focusMovie, which treats
									// code 0 as success.
									int code = CollectResponse.getCode();
									String msg = CollectResponse.getMsg();
									if(200 == code)
									{
										// Decides from the state before the request: previously
										// liked (1) shows the white icon and stores 0; otherwise
										// it shows red, plays the smash animation, re-shows the
										// icon and stores 1.
										if(fragment.mMovieInfos.getIs_like() == 1)
										{
											dianzanIv.setImageResource( R.mipmap.icon_dianzan_white );

											fragment.movieListBean.setIs_like( 0 );

											Drawable drawable = fragment.getResources().getDrawable( R.mipmap.icon_dianzan_white );
											dianzanTv.setCompoundDrawablesWithIntrinsicBounds( null,drawable,null,null );
										}
										else
										{
											dianzanIv.setImageResource( R.mipmap.icon_dianzan_red );
											smasher.with( dianzanIv )
													.addAnimatorListener( new SmashAnimator.OnAnimatorListener( )
													{
														@Override
														public void onAnimatorEnd( )
														{
															super.onAnimatorEnd( );
															smasher.reShowView( dianzanIv );
														}
													} )
													.start();

											fragment.movieListBean.setIs_like( 1 );

											Drawable drawable = fragment.getResources().getDrawable( R.mipmap.icon_dianzan_red );
											dianzanTv.setCompoundDrawablesWithIntrinsicBounds( null,drawable,null,null );
										}
										// Refetches the info so the like count and mMovieInfos
										// match the server after the toggle.
										fragment.getMovieInfo( goProvider,rl_view,providerIv,providerTv,dianzanTv,fragment.movieListBean,commentTv,videoTitleTv,headerIv,nameTv,focustTv,infoLl,shareTv,dianzanIv );
									}
									else
									{
										ShowMessage.showToast( fragment.getContext( ),msg );
									}
								}
							});
				}
				else
				{
					LoginActivity.startLoginActivity( fragment.mActivity );
				}
	}

	/**
	 * Requests details for one bean's id and fills the passed item views, the fields tv_comment
	 * and ll_commentDialog, and mMovieInfos; the reply arrives later, so the views must still
	 * belong to the same item.
	 */
	final void getMovieInfo( TextView goProvider,RelativeLayout rl_view,ImageView providerIv,TextView providerTv,TextView dianzanTv,MovieListBean movieListBean,TextView commentTv,TextView videoTitleTv,ImageView headerIv,TextView nameTv,ImageView focustTv,LinearLayout infoLl,TextView shareTv,ImageView dianzanIv )
	{
		Map<String,Object> map = new HashMap<>();
		map.put( "id",movieListBean.getId());
		ApiClient.getApi().getMovInfoData( map )
				.map( ApiClient::map)
				.subscribe( new Subscriber<MovieInfo>(){

					@Override
					public void onCompleted()
					{

					}

					@Override
					public void onError( Throwable e )
					{
						dismissLoading();
					}

					@Override
					public void onNext( MovieInfo movieInfo )
					{
						if(movieInfo != null)
						{
							dismissLoading();

							// Stored before the views are filled; share, header, follow and like
							// handlers all return early while this is null.
							mMovieInfos = movieInfo;
							int comment_total = movieInfo.getComment_total();
							int like_total = movieInfo.getLike_total();
							int is_like = movieInfo.getIs_like();
							// 评论总数、点赞数量、分享数量
							if( mUserInfo != null )
							{
								// The red or white icon follows is_like only for a session user;
								// with no user the icon is always white.
								Drawable drawable;
								if(is_like == 1)
								{
									drawable = getResources().getDrawable( R.mipmap.icon_dianzan_red );
								}
								else
								{
									drawable = getResources().getDrawable( R.mipmap.icon_dianzan_white );
								}

								if(is_like == 1)
								{
									dianzanIv.setImageResource( R.mipmap.icon_dianzan_red );
								}
								else
								{
									dianzanIv.setImageResource( R.mipmap.icon_dianzan_white );
								}
								dianzanTv.setCompoundDrawablesWithIntrinsicBounds( null,drawable,null,null );
							}
							else
							{
								dianzanIv.setImageResource( R.mipmap.icon_dianzan_white );

							}
							// Counts are written for every reply, whether or not a user is
							// present.
							dianzanTv.setText( String.valueOf( like_total) );
							commentTv.setText( String.valueOf( comment_total) );
							// Both comment entries check the session when tapped: this one
							// requires a session user and pauses the video before sending the user
							// to log in.
							commentTv.setOnClickListener( new View.OnClickListener( )
							{
								@Override
								public void onClick( View v )
								{
									// This handler checks the session user at click time, while
									// the row below checks the session login at click time.
									if( mSesson.getUserInfo( ) == null )
									{
										pauseVideo();
										LoginActivity.startLoginActivity( mActivity );
									}
									else
									{
										CommentBottomDialog commentBottomDialog = new CommentBottomDialog();
										commentBottomDialog.getCommentList( movieListBean.getId( ) );
										commentBottomDialog.show( getFragmentManager( ) );
									}

								}

								});
							// This entry opens the second comment dialog and requires a session
							// login rather than a user record.
							ll_commentDialog.setOnClickListener( v-> {

								if( mSesson.getUserLogin( ) != null )
								{
									CommentBottomDialog1 commentBottomDialog = new CommentBottomDialog1();
									commentBottomDialog.getCommentList( movieListBean.getId( ) );
									commentBottomDialog.show( getFragmentManager( ) );
								}
								else
								{
									LoginActivity.startLoginActivity( mActivity );
								}

							} );


							// The service panel is shown only when service_id is non-zero and
							// details are present; it opens that service's page when tapped.
							if( movieInfo.getService_id( ) != 0 )
							{
								rl_view.setVisibility( View.VISIBLE );

								if(movieInfo.getData( ) != null)
								{
									providerTv.setText( "" + movieInfo.getData().getTitle() );
									Glide.with( getContext( ).getApplicationContext( ) )
											.setDefaultRequestOptions( new RequestOptions( ).placeholder( R.mipmap.icon_head ).centerCrop( ) )
											.load( movieInfo.getData().getCover() )
											.into( providerIv );

									rl_view.setOnClickListener( view -> {
										ServiceDetailsActivity1.startServiceDetailActivity( mActivity, movieInfo.getService_id( ) );
									} );
								}
								else
								{
									rl_view.setVisibility( View.GONE );
								}
							}
							else
							{
								rl_view.setVisibility( View.GONE );
							}

							videoTitleTv.setText( String.valueOf( movieInfo.getName( )) );

							videoTitleTv.getText().length();
							infoLl.setVisibility( View.VISIBLE );
							Glide.with( getContext( ).getApplicationContext( ) )
									.setDefaultRequestOptions( new RequestOptions( ).placeholder( R.mipmap.icon_head ).centerCrop( ) )
									.load( movieInfo.getAvatar( ) )
									.into( headerIv );

							// A title of 45 or more characters shows the "more" label and is
							// capped at 3 lines; a 30-character title hides the label.
							if( videoTitleTv.getText( ).length( ) >= 45 )
							{
								tv_comment.setVisibility( View.VISIBLE );
								tv_comment.setText( "更多 >" );
								videoTitleTv.setMaxEms( 45 );
								videoTitleTv.setMaxLines( 3 );
							}
							else
							{
								tv_comment.setVisibility( View.GONE );
							}

							nameTv.setText( String.valueOf( "@" + movieInfo.getUserInfo().getName()) );
							shareTv.setText( movieInfo.getShare_total() );

							// Own videos never show the follow button; for others it shows only
							// when mov_u_like is not 1; with no user its visibility is left
							// unchanged.
							if( mUserInfo != null )
							{
								if( mUserInfo.getId( ) == movieInfo.getUid( ) )
								{
									focustTv.setVisibility( View.GONE );
								}
								else
								{
									focustTv.setVisibility( View.VISIBLE );
									if( movieInfo.getMov_u_like( ) == 1 )
									{
										//已关注
										focustTv.setVisibility( View.GONE );
									}
									else
									{
										//关注
										focustTv.setVisibility( View.VISIBLE );
									}
								}
							}
						}
					}
				});
	}

	/**
	 * Bean for the item most recently bound by playVideo; shared by the like, follow and share
	 * handlers.
	 */
	MovieListBean movieListBean;


	/**
	 * Latest details reply; replaced by every getMovieInfo call, including the refetch after a
	 * like or follow.
	 */
	MovieInfo mMovieInfos;

	/**
	 * Follows or unfollows the video's uploader depending on mov_u_like, or opens login when there
	 * is no session user.
	 */
	private void focusMovie( TextView goProvider,RelativeLayout rl_view,ImageView providerIv,TextView providerTv,TextView dianzanTv,MovieListBean movieListBean,TextView commentTv,TextView videoTitleTv,ImageView headerIv,TextView nameTv,ImageView focustTv,LinearLayout infoLl,TextView shareTv,MovieInfo movieInfo,ImageView dianzanIv )
	{
		mUserInfo = mSesson.getUserInfo( );

		if( mUserInfo == null )
		{
			LoginActivity.startLoginActivity( mActivity );
		}
		else
		{
			Map<String,Object> map = new HashMap<>();
			map.put( "mov_u_id",movieInfo.getUid( ) );

			// Already following (1) sends cancelCollect, any other value sends collect, both keyed
			// by the uploader id in "mov_u_id".
			if( movieInfo.getMov_u_like( ) == 1 )
			{
				ApiClient.getApi().cancelCollect( map )
						.subscribe( new Subscriber< CollectBean >( )
						{
							@Override
							public void onCompleted( )
							{
							}

							@Override
							public void onError( Throwable e )
							{
							}

							@Override
							public void onNext( CollectBean CollectResponse )
							{
								// On code 0 the local flag is flipped before refetching, so a
								// repeated tap before the refetch returns takes the opposite
								// branch.
								if( CollectResponse.getCode( ) == 0 )
								{

									ToastUtils.showText( mActivity,"取消成功" );
									movieInfo.setMov_u_like( 0 );
									getMovieInfo( goProvider,rl_view,providerIv,providerTv,dianzanTv,movieListBean,commentTv,videoTitleTv,headerIv,nameTv,focustTv,infoLl,shareTv,dianzanIv );
								}
								else
								{
									ToastUtils.showText( mActivity,CollectResponse.getMsg() );
								}
							}
						} );
			}
			else
			{
				ApiClient.getApi().collect( map )
						.subscribe( new Subscriber< CollectBean >( )
						{
							@Override
							public void onCompleted( )
							{
							}

							@Override
							public void onError( Throwable e )
							{
							}

							@Override
							public void onNext( CollectBean CollectResponse )
							{
								if( CollectResponse.getCode( ) == 0 )
								{
									ToastUtils.showText( mActivity,"关注成功" );
									movieInfo.setMov_u_like( 1 );
									getMovieInfo( goProvider,rl_view,providerIv,providerTv,dianzanTv,movieListBean,commentTv,videoTitleTv,headerIv,nameTv,focustTv,infoLl,shareTv,dianzanIv );
								}
								else
								{
									ToastUtils.showText( mActivity,CollectResponse.getMsg() );
								}
							}
						} );
			}
		}
	}


	/**
	 * Pausing shows the thumbnail over the frame (alpha 1) and hides the play icon.
	 */
	final void pauseVideo( )
	{
		View itemView = videoListRlv.getChildAt( 0 );
		if( itemView == null )
		{
			return;
		}
		final VideoView videoView = (VideoView) itemView.findViewById( R.id.videoView );
		ImageView mImgPlay = itemView.findViewById( R.id.img_play );
		mImgPlay.animate( ).alpha( 0f ).start( );
		videoView.pause();
		ImageView mImageView = itemView.findViewById( R.id.img_thumb );
		mImageView.animate( ).alpha( 1f ).start( );
	}


	/**
	 * Releases the EventBus and global pager registrations made in initViews; the local receiver
	 * is released separately in onDestroy.
	 */
	@Override
	public void onDetach() {
		super.onDetach();

		EventBus.getDefault().unregister(this);

		if( onPagerSelectChangeListener != null )
		{
			getContext().unregisterReceiver( onPagerSelectChangeListener );
		}

	}

	/**
	 * The EventBus subscription delivers string messages on the main thread; only the exact text
	 * checked here stops playback.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getDatas111( String message)
	{
		if(message.equals("vidaostop"))
		{
			onStop( );
		}
	}

	/**
	 * Suspends the first attached child's player; getDatas111 and the header tap also call this
	 * directly while the fragment stays visible.
	 */
	@Override
	public void onStop( )
	{
		super.onStop( );
		View itemView = videoListRlv.getChildAt( 0 );
		if( itemView == null )
		{
			return;
		}
		final VideoView videoView = (VideoView) itemView.findViewById( R.id.videoView );
		videoView.suspend();
	}

	/**
	 * Resumes the player and refetches info for the item, so counts and follow state changed
	 * elsewhere are shown on return.
	 */
	@Override
	public void onResume( )
	{
		super.onResume( );
		View itemView = videoListRlv.getChildAt( 0 );
		if( itemView == null )
		{
			return;
		}
		final VideoView videoView = (VideoView) itemView.findViewById( R.id.videoView );
		videoView.resume();

		ImageView mImageView = itemView.findViewById( R.id.img_thumb );
		mImageView.animate( ).alpha( 0 ).start( );

		// These lookups repeat playVideo's on the current item; tv_comment and ll_commentDialog
		// are reassigned because getMovieInfo writes to those fields.
		TextView dianzanTv = (TextView) itemView.findViewById( R.id.dianzanTv );
		TextView commentTv = (TextView) itemView.findViewById( R.id.commentTv );
		TextView videoTitleTv = (TextView) itemView.findViewById( R.id.videoTitleTv );
		ImageView headerIv = (ImageView) itemView.findViewById( R.id.headerIv );
		TextView nameTv = (TextView) itemView.findViewById( R.id.nameTv );
		ImageView focustTv = (ImageView) itemView.findViewById( R.id.focusTv );
		ImageView del = (ImageView) itemView.findViewById( R.id.del );

		ImageView dianzanIv = (ImageView) itemView.findViewById( R.id.dianzanAnimIv );


		LinearLayout infoLl = (LinearLayout) itemView.findViewById( R.id.infoLl );
		TextView shareTv = (TextView) itemView.findViewById( R.id.shareTv );
		TextView providerTv = itemView.findViewById( R.id.providerTv );
		ImageView providerIv = itemView.findViewById( R.id.providerIv );
		TextView goProvider = itemView.findViewById( R.id.goProvider );
		RelativeLayout rl_view = itemView.findViewById( R.id.rl_view );
		tv_comment = itemView.findViewById( R.id.tv_comment );
		ll_commentDialog = itemView.findViewById( R.id.ll_commentDialog );

		// Read from the item's tag into a local, so the shared movieListBean field is left as
		// playVideo set it.
		MovieListBean movieListBean = (MovieListBean) itemView.getTag( );

		getMovieInfo( goProvider,rl_view,providerIv,providerTv,dianzanTv,movieListBean,commentTv,videoTitleTv,headerIv,nameTv,focustTv,infoLl,shareTv,dianzanIv );
	}


	/**
	 * Reports a share for the given video id and writes the returned share total into the shareTv
	 * field found on the root view.
	 */
	final void submitFeedBack( int id )
	{
		// 提交数据到服务器里面去
		Map<String,Object> map = new HashMap<>();
		map.put( "id",id );
		// Errors show a toast; the success path reads getData() from the response without a null
		// check.
		ApiClient.getApi().getShareNumberData( map )
				.subscribe( response->{
					MovieInfo data = response.getData();
					shareTv.setText( data.getShare_total() );
				},throwable->
				{
					ShowMessage.showToast( mActivity,"绑定失败" );
				} );

	}



	/**
	 * Unregisters the local receiver registered in initViews.
	 */
	@Override
	public void onDestroy()
	{
		super.onDestroy();


		localBroadcastManager.unregisterReceiver( localReceiver );
	}
}

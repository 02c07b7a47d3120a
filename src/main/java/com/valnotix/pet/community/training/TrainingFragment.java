/*
 * One tab of training videos, shown in a RecyclerView with pull-to-refresh and load-more paging.
 * newInstance stores a type string. initLazyView, onRefresh and onLoadMoreRequested turn that type
 * into a GetVideoBean with type "1" for "clientvideo_1" and "2" otherwise, then ask the injected
 * presenter to load a page. The presenter answers through showVideos, which replaces the list, and
 * showMoreVideos, which appends to it. page and totalCount together decide when paging ends. A
 * videoplayer row that scrolls out of view while holding the current URL, and back presses the
 * player handles, both release playback.
 */
package com.valnotix.pet.community.training;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.di.ActivityModule;
import app.di.DaggerPetComponent;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JZUtils;
import cn.jzvd.JzvdMgr;

import com.amap.api.maps.LocationSource;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseFragment;
import com.valnotix.pet.util.JZVideoPlayerCustomize;
import com.valnotix.pet.widget.statusbar.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 训练tab
 */
public class TrainingFragment extends BaseFragment<TrainingPresenter> implements SwipeRefreshLayout.OnRefreshListener, TrainingContract.View2, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout layoutRefresh;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Bundle key shared by newInstance and initLazyView.
     */
    private static final String ARG_TYPE = "type";
    /**
     * 1-based page counter. Refresh and the initial load set it back to 1, and each load-more
     * request increments it.
     */
    private int page = 1;
    private TrainingVideoAdapter videoAdapter;

    private String type;

    /**
     * Taken from getCount on each response. onLoadMoreRequested compares page against it as the
     * last page number.
     */
    private int totalCount;
    private boolean viewCreated;

    /**
     * 创建fragment
     */
    public static TrainingFragment newInstance(String type) {

        // Written with putCharSequence and read back with getString. The value is a String, so
        // getString returns it.
        Bundle bundle = new Bundle();
        bundle.putCharSequence(ARG_TYPE, type);
        TrainingFragment fragment = new TrainingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_training;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        // Dagger injection fills presenter. initLazyView checks presenter for null before loading.
        DaggerPetComponent.builder().setComponent(activityModule).build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewCreated = true;
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        lazyLoad2();
    }

    private void lazyLoad2() {
        // Starts from a new VideoDetailBean's data, so the list holds nothing from the server
        // until showVideos runs.
        videoAdapter = new TrainingVideoAdapter(new VideoDetailBean().getData());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(videoAdapter);
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
			/**
			 * 缓冲区中的View被复用时回调
			 */
			@Override
			public void onChildViewAttachedToWindow(View view) {

			}

			/**
			 * 缓冲区中的View被移除时回调
			 */
			@Override
			public void onChildViewDetachedFromWindow(View view) {
				// Rows without a videoplayer view are skipped. Jzvd.releaseAllVideos() runs only when
				// the detached player matches JZMediaManager.getCurrentUrl() and
				// JzvdMgr.getCurrentJzvd() reports currentScreen other than 2.
				JZVideoPlayerCustomize jzVideoPlayerStandard = (JZVideoPlayerCustomize) view.findViewById(R.id.videoplayer);
				if (jzVideoPlayerStandard != null && jzVideoPlayerStandard.jzDataSource.containsTheUrl(cn.jzvd.JZMediaManager.getCurrentUrl())) {
					Jzvd jzvd = JzvdMgr.getCurrentJzvd();
					if (jzvd != null && jzvd.currentScreen != 2) {
						Jzvd.releaseAllVideos();
					}
				}
			}
		});
        // Scrolling near the list's end calls onLoadMoreRequested.
        videoAdapter.setOnLoadMoreListener(this, mRecyclerView);
        layoutRefresh.setOnRefreshListener(this);
    }


    @Override
    public void onPause() {
        super.onPause();

        // Leaving the fragment stops any playing video.
        Jzvd.releaseAllVideos();
    }


    @Override
    public void initLazyView() {

		// The first page is requested only when arguments exist and the presenter was injected.
		// Otherwise the list keeps its initial data.
		if (getArguments() != null) {
			page = 1;
			type = getArguments().getString(ARG_TYPE);


			if (presenter != null) {
				GetVideoBean getVideoBean = new GetVideoBean();
				getVideoBean.setPage(1);
				if (type.equals("clientvideo_1")) {
					getVideoBean.setType("1");
				} else {
					getVideoBean.setType("2");
				}
				presenter.loadVideos(page, getVideoBean);
			}
		}
    }

    @Override
    public void showVideos(VideoDetailBean videoDetailBean) {
		// A null response calls showContent and stops the refresh spinner. The adapter data stays as
		// it was.
		if (videoDetailBean == null) {
            showContent();
            layoutRefresh.setRefreshing(false);
        } else {
            // A response with an empty or null list calls hideLoading instead of showContent.
            // Either way, the list below is replaced and the spinner stops.
            if (videoDetailBean != null && videoDetailBean.getData() != null && videoDetailBean.getData().size() != 0) {
                //列表不为空
                showContent();
            } else {

                hideLoading();



            }
			// The count is stored before the data is replaced, so the next load-more checks
			// against the latest value.
			totalCount = videoDetailBean.getCount();
            videoAdapter.setNewData(videoDetailBean.getData());
            layoutRefresh.setRefreshing(false);

        }

    }

    @Override
    public void showMoreVideos(VideoDetailBean videoDetailBean) {
		// A null response ends paging. A non-null one appends its data and re-arms load-more.
		if (videoDetailBean == null) {
            videoAdapter.loadMoreEnd();
        } else {
			totalCount = videoDetailBean.getCount();
            videoAdapter.addData(videoDetailBean.getData());
            videoAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts at page 1, and showVideos then replaces the whole list.
        page = 1;
        GetVideoBean getVideoBean = new GetVideoBean();
        getVideoBean.setPage(page);
        if (type.equals("clientvideo_1")) {
            getVideoBean.setType("1");
        } else {
            getVideoBean.setType("2");
        }
        presenter.loadVideos(page, getVideoBean);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is incremented before the check. For example, with totalCount 3 and page at 3, page
        // becomes 4, 4 > 3 ends paging, and no request is sent.
        page++;
		if (page > totalCount) {
            videoAdapter.loadMoreEnd();
        } else {
            GetVideoBean getVideoBean = new GetVideoBean();
            getVideoBean.setPage(page);
            if (type.equals("clientvideo_1")) {
                getVideoBean.setType("1");
            } else {
                getVideoBean.setType("2");
            }
            presenter.loadVideos(page, getVideoBean);
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    @Override
    public boolean onBackPressedSupport() {
        // Returns true only when the player consumed back. Otherwise the base class's answer is
        // returned.
        boolean result = false;
        // Returns true to consume back while JZVideoPlayerCustomize.handleBackPress() holds, and also restores
        // the tab_bottom_select status bar.
        if (JZVideoPlayerCustomize.handleBackPress()) {
            Jzvd.releaseAllVideos();
            StatusBarUtils statusBarUtils = StatusBarUtils.with(JZUtils.scanForActivity(getActivity())).fitsSystemWindows(true).statusBarColor(R.color.tab_bottom_select).navigationBarColorInt(0xff000000);
            statusBarUtils.init();
            result = true;
        } else {
            result = super.onBackPressedSupport();
        }
        return result;
    }


}

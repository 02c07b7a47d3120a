/*
 * Shows a pet-care list whose first row is a header holding an auto-playing image banner and a
 * title line. bindView builds the adapter and the header, and building the header is what assigns
 * banner and currentTitle. initLazyView then fetches banners over HTTP directly and asks the
 * presenter for page 1; the presenter answers through showItems and appendItems. Pull-to-refresh
 * resets page to 1 and repeats both loads, while scrolling to the end asks for the next page until
 * page passes totalCount. onDestroyView unbinds the views and releases the banner, after which
 * late banner responses are dropped by showBanners.
 */
package com.valnotix.pet.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.amap.api.maps.LocationSource;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseFragment;
import com.valnotix.pet.community.maintenance.MaintenData;
import com.valnotix.pet.community.maintenance.MaintenDetailActivity;
import com.valnotix.pet.community.maintenance.MaintenanceContract;
import com.valnotix.pet.community.maintenance.MaintenanceItemBean;
import com.valnotix.pet.community.maintenance.MaintenanceListAdapter;
import com.valnotix.pet.community.maintenance.MaintenancePresenter;
import com.valnotix.pet.community.maintenance.TopViewPagerBean;
import com.valnotix.pet.mine.PetTypesBean;
import com.valnotix.pet.util.GlideImageLoader;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import app.di.ActivityModule;
import app.di.DaggerPetComponent;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;
import app.api.ApiService;

import retrofit2.Call;
import retrofit2.Response;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

//宠物养护
public class PetMaintenanceFragment extends BaseFragment<MaintenancePresenter> implements SwipeRefreshLayout.OnRefreshListener, MaintenanceContract.View2, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.txt_nodata)
    TextView txtNodata;
    @BindView(R.id.rl_attention_list)
    RecyclerView rlAttentionList;
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout layoutRefresh;
    Unbinder unbinder;

    private MaintenanceListAdapter adapter;
    /**
     * 1-based page number sent to the presenter; reset to 1 by initLazyView and onRefresh, raised
     * by onLoadMoreRequested.
     */
    private int page=1;
    /**
     * Count from the latest presenter result; onLoadMoreRequested stops paging once page exceeds
     * it.
     */
    private int totalCount;
    /**
     * Latest parsed banner response, kept after showBanners has used it.
     */
    private TopViewPagerBean bannerBean;
    private List<MaintenData> maintenDataList;

    @Override
    public void activate(final LocationSource.OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    public static PetMaintenanceFragment newInstance() {
        // Stops any playing video players before the new instance is built; the arguments Bundle
        // is empty.
        Jzvd.releaseAllVideos();
        Bundle args = new Bundle();
        PetMaintenanceFragment fragment = new PetMaintenanceFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_maintenance;
    }

    @Override
    public void setPresenter(ActivityModule mActivityModule) {
        // Dagger injection fills the presenter field used by initLazyView, onRefresh and
        // onLoadMoreRequested, so it has to run before those calls.
        DaggerPetComponent.builder()
                .setComponent(mActivityModule)
                .build()
                .inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // The list has to exist before initMultiStateView hands it to the adapter.
        maintenDataList = new ArrayList<>();
        initMultiStateView();
    }



    @Override
    public void initLazyView() {
        page=1;
        loadBanners();//轮播图

        PetTypesBean petTypesBean = new PetTypesBean();
        petTypesBean.setPage(page);
        // Page 1 goes to the presenter both as an argument and inside a PetTypesBean; the reply
        // arrives in showItems.
        presenter.loadMaintenance(page, petTypesBean);

        // banner is assigned only in createHeaderView, which is reached from bindView, so this
        // needs bindView to have run first. On each scroll step the title line is set to the
        // banner's current title.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (banner != null) {
                    currentTitle.setText(banner.getCurrentTitleName());
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder that onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 轮播图
     */
    Banner banner;
    TextView currentTitle;
    /**
     * Fetches the banners outside the presenter. A parsed body goes to showBanners, and a parse
     * result of null shows a toast instead. Errors and non-success responses are only logged.
     */
    private void loadBanners() {
        HttpClient.getService(ApiService.class).listPetCuringBroadcast().enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Reading the body can throw IOException, which is only printed, so the banner
                    // stays as it was.
                    String string = response.body().string();
                    bannerBean = JsonUtils.parseJson(string, TopViewPagerBean.class);
                    if (bannerBean == null) {
                        ToastUtils.showShort(R.string.json_empty);
                    } else {
                        showBanners(bannerBean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void handleError(Call<ResponseBody> call, Throwable t) {
                super.handleError(call, t);
                LogUtils.error("轮播图失败" + t.fillInStackTrace() + "---" + t.getMessage());
            }

            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.handleFailure(call, response);
                try {
                    // Reading errorBody() can also throw; the exception is caught and printed the
                    // same way.
                    LogUtils.error("轮播图结果"+response.message() + response.errorBody().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //设置轮播图
    private void showBanners(final TopViewPagerBean bean) {
        // These views are null after onDestroyView, because banner is nulled there and txtNodata
        // by unbind, so a response arriving late returns here without touching them.
        if (txtNodata == null || banner == null) {
            return;
        }
        // A null bean, null data or an empty list shows the no-data text instead of starting the
        // banner.
        if (bean == null || bean.getData() == null || bean.getData().size()==0) {
            txtNodata.setVisibility(View.VISIBLE);
        } else {
            txtNodata.setVisibility(View.GONE);
            List<String> imageUrls = new ArrayList<>();
            imageUrls.clear();
            List<String> titles = new ArrayList<>();
            titles.clear();
            // Builds parallel lists, so index i gives the image and title of the same item; with
            // three items, both lists hold three entries in response order.
            for (int i = 0; i < bean.getData().size(); i++) {
                imageUrls.add(bean.getData().get(i).getCoverUrl());
                titles.add(bean.getData().get(i).getTitle());
            }
            banner.setBannerStyle(8);
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(imageUrls);
            banner.setBannerAnimation(Transformer.DepthPage);
            banner.setBannerTitles(titles);
            banner.isAutoPlay(true);
            // Each slide stays 3000 ms before auto-play moves on.
            banner.setDelayTime(3000);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Intent intent = new Intent(getActivity(), MaintenDetailActivity.class);
                    // The click position indexes the same bean data the lists were built from, so
                    // the detail screen gets the item that was shown, passed as a Serializable
                    // extra under "data".
                    intent.putExtra("data", (Serializable) bean.getData().get(position));
                    ActivityUtils.startActivity(intent);
                }
            });
            banner.setIndicatorGravity(8);

            banner.start();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views. The banner is then released and nulled, so its
        // auto-play stops and showBanners ignores later responses.
        unbinder.unbind();
        if (banner != null) {
            banner.releaseBanner();
            banner = null;
        }
    }





    private void initMultiStateView() {
        // The adapter wraps the list made in bindView; later updates go through setNewData and
        // addData.
        adapter = new MaintenanceListAdapter(maintenDataList,getActivity());
        rlAttentionList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlAttentionList.setAdapter(adapter);
        // Removing existing headers first means only one banner header is present if this runs
        // again on the same adapter.
        adapter.removeAllHeaderView();
        //轮播图
        adapter.addHeaderView(createHeaderView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.getId();
            }
        }));
        layoutRefresh.setColorSchemeColors(android.graphics.Color.RED, android.graphics.Color.BLUE, android.graphics.Color.GREEN);
        layoutRefresh.setOnRefreshListener(this);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(this, rlAttentionList);
    }



    @Override
    public void onRefresh() {
        showEmpty();
            // Restarts from page 1, reloading the list through the presenter and the banners
            // through loadBanners.
            page = 1;
        PetTypesBean petTypesBean = new PetTypesBean();
        petTypesBean.setPage(page);
            presenter.loadMaintenance(page,petTypesBean);
        loadBanners();//轮播图
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the check. With totalCount 3 and page 3, page becomes 4; since 4 >
        // 3, loading ends, and page stays 4 until a refresh resets it.
        page++;
        if(page>totalCount){
            adapter.loadMoreEnd();
        }else{
            PetTypesBean petTypesBean = new PetTypesBean();
            petTypesBean.setPage(page);
            presenter.loadMaintenance(page, petTypesBean);
        }
    }

    @Override
    public void showItems(MaintenanceItemBean itemBean) {
        // A null result only stops the refresh spinner and leaves the current rows in place.
        if(null==itemBean){
            showContent();
            layoutRefresh.setRefreshing(false);
            return;
        }
        totalCount=itemBean.getCount();
        showEmpty();
        // setNewData replaces the rows, so a refresh drops any pages loaded earlier.
        adapter.setNewData(itemBean.getData());
        layoutRefresh.setRefreshing(false);
    }

    @Override
    public void appendItems(MaintenanceItemBean itemBean) {
        if(null==itemBean){
            // A null page ends paging, so the adapter stops asking for more.
            adapter.loadMoreEnd();
            return;
        }
        totalCount=itemBean.getCount();
        // Adds the page's rows after the existing ones; loadMoreComplete lets the adapter request
        // the next page on later scrolling.
        adapter.addData(itemBean.getData());
        adapter.loadMoreComplete();
    }


    public void setRefreshing(final boolean refreshing) {
        if (layoutRefresh != null) {
            // Posting defers the change to the view's message queue; the null check skips it once
            // the views are unbound.
            layoutRefresh.post(new Runnable() {
                @Override
                public void run() {
                    layoutRefresh.setRefreshing(refreshing);
                }
            });
        }
    }


    /**
     * 创建包含轮播图的列表头部
     *
     * @return HeaderView
     */
    private View createHeaderView(View.OnClickListener listener) {
        // Inflates with the list's parent for layout parameters but without attaching it, since
        // the adapter adds the view as a header.
        View view = getLayoutInflater().inflate(R.layout.mainten_head_layout, (ViewGroup) rlAttentionList.getParent(), false);
        banner = (Banner) view.findViewById(R.id.banner);
        currentTitle=(TextView) view.findViewById(R.id.txtCurrentTitle);
        return view;
    }
}

/*
 * Shows a pull-to-refresh, paged feed of posts for one of three tabs chosen by the flag argument
 * ("attention", "square" or "nearby"), with a header above the list that depends on the tab. Post
 * pages are requested through the injected presenter's loadPosts, which answers through showPosts
 * for a fresh page 1 and showMorePosts for later pages. The header's recommended users come from a
 * direct Retrofit call in requestFocusData. An AMap location client started in bindView keeps
 * city, latitude and longitude current, and the nearby tab holds its first load until a fix with a
 * city arrives, using the needNearbyLoad field to carry the request. Inline video players are
 * released on most reloads, on pause and when their row leaves the window, and EventBus events can
 * force a page-1 reload.
 */
package com.valnotix.pet.community.attention;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.ApiService;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JzvdMgr;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.DeviceActivity;
import com.valnotix.pet.R;
import com.valnotix.pet.ShopWebViewActivity;
import com.valnotix.pet.adopt.AdoptActivity;
import com.valnotix.pet.appointment.PetAppointmentActivity;
import com.valnotix.pet.base.BaseFragment;
import com.valnotix.pet.base.BaseFragmentPagerAdapter;
import com.valnotix.pet.community.ConsultationActivity;
import com.valnotix.pet.community.PetServiceActivity;
import com.valnotix.pet.community.attention.adapter.RecommendHeadAdapter;
import com.valnotix.pet.community.attention.adapter.RecommendListAdapter;
import com.valnotix.pet.community.attention.bean.AttenGetDataBean;
import com.valnotix.pet.community.attention.bean.BackPostBean;
import com.valnotix.pet.community.attention.bean.FocusBackBean;
import com.valnotix.pet.community.attention.bean.FocusBean;
import com.valnotix.pet.community.attention.bean.FocusData;
import com.valnotix.pet.community.attention.bean.RecommendListBean;
import com.valnotix.pet.community.dog.DogCertificateActivity;
import com.valnotix.pet.community.petmarket.PetMarketActivity;
import com.valnotix.pet.community.samecity.SameCityListActivity;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.health.PetHealthAskActivity;
import com.valnotix.pet.insurance.InsuranceActivity;
import com.valnotix.pet.location.UploadLocationBean;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.service.LocationBean;
import com.valnotix.pet.util.ClickUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.util.VideoPlayerCustomizeDetail;
import com.valnotix.pet.widget.FastScrollLinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import community.contract.PostListContract;

import de.greenrobot.event.ThreadMode;
import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import app.di.ActivityModule;
import app.di.DaggerPetComponent;

import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import community.presenter.PostListPresenter;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 关注页面
 */
public class AttentionFragment extends BaseFragment<PostListPresenter> implements SwipeRefreshLayout.OnRefreshListener, PostListContract.View2,
        AMapLocationListener, BaseFragmentPagerAdapter.LazyLoadable, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Bundle keys written by newInstance and read back in bindView. The flag value decides the
     * request type, background and header throughout. "attention", "square" and "nearby" are the
     * handled values; any other value loads nothing and adds no header.
     */
    private static final String TYPE_KEY = "type";//数据类型
    private static final String FLAG_KEY = "flag";//关注附近
    Unbinder unbinder5;
    @BindView(R.id.img_scanner)
    ImageView imgScanner;
    @BindView(R.id.layout_search)
    AutoLinearLayout layoutSearch;
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout layoutRefresh;
    @BindView(R.id.rl_attention_list)
    RecyclerView rlAttentionList;
    @BindView(R.id.root)
    AutoRelativeLayout root;
    private String type; //数据类型
    private String flag; //关注——附近
    private RecommendHeadAdapter headAdapter;
    private RecommendListAdapter listAdapter;
    private RecyclerView recommendRecyclerView;
    /**
     * Current 1-based page of the post feed. Every fresh load resets it to 1, onLoadMoreRequested
     * raises it, and showMorePosts lowers it again when a page comes back null.
     */
    private int page = 1;
    private List<BackPostBean> postList;//帖子列表
    /**
     * After a successful focus response this holds the whole recommended-user list. The header
     * grid shows at most its first four entries, while the "more" click on the attention header
     * passes on the whole list.
     */
    private List<FocusData> focusList = new ArrayList<>();//头部推荐关注的人
    private LoginBackBean loginInfo; //登录返回实体类
    /**
     * City used until the first successful fix replaces it. Nearby load-more, lazyLoad2 and the
     * same-city screen all send whatever value is here at the time.
     */
    private String city = "杭州市"; //定位城市
    /**
     * Filled as strings from each successful fix and empty until then, so screens opened before a
     * fix receive empty coordinates.
     */
    private String latitude = "", longitude = ""; //纬度，经度
    private boolean initialized;
    /**
     * Reloads on the nearby tab set this instead of requesting posts. onLocationChanged then
     * performs the page-1 load on the next fix that has a non-empty city, and clears the flag. As
     * a result, the repeating location updates cause one load per request.
     */
    private boolean needNearbyLoad = false;

    /**
     * Jzvd.releaseAllVideos() runs before the fragment exists. Both values are stored so they can be read back in
     * bindView.
     */
    public static AttentionFragment newInstance(String type, String flag) {
        Jzvd.releaseAllVideos();
        Bundle args = new Bundle();
        args.putCharSequence(TYPE_KEY, type);
        args.putCharSequence(FLAG_KEY, flag);
        AttentionFragment fragment = new AttentionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_a;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        // Dagger builds the component from the given module and injects this fragment's
        // dependencies.
        DaggerPetComponent.builder().setComponent(activityModule).build().inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        //页面刚初始化的时候开启定位 浏览信息
        initLocation();

        // Parses the login record stored under "login". Every request builder below reads
        // loginInfo.getData().getIdentifier(), so this record must parse before any load runs.
        loginInfo = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);

        type = getArguments().getString(TYPE_KEY);
        flag = getArguments().getString(FLAG_KEY);
        // Fresh lists are created on each bind. initMultiStateView hands postList to the list
        // adapter, so the lists must exist before that call.
        focusList = new ArrayList<>();
        postList = new ArrayList<>();

        initMultiStateView();
    }

    @Override
    public void initLazyView() {
        Jzvd.releaseAllVideos();

        // First load for the tab. Attention and square request page 1 at once with post type "1"
        // or "2". Nearby only sets needNearbyLoad, so its first page waits for a location fix that
        // carries a city.
        page = 1;
        AttenGetDataBean getDataBean = new AttenGetDataBean();
        getDataBean.setIdentifier(loginInfo.getData().getIdentifier());
        getDataBean.setPage(page);
        if (flag.equals("attention")) {
            getDataBean.setType("1");
            presenter.loadPosts(page, getDataBean);
            root.setBackgroundResource(R.color.f0f1f5);
        } else if (flag.equals("square")) {
            getDataBean.setType("2");
            presenter.loadPosts(page, getDataBean);
            root.setBackgroundResource(R.color.white);
        } else if (flag.equals("nearby")) {
            needNearbyLoad = true;
            root.setBackgroundResource(R.color.f0f1f5);
        }
        // Header users are requested for attention and square. For square, requestFocusData
        // returns without sending anything.
        if (flag.equals("attention")) {
            requestFocusData();
        } else if (flag.equals("square")) {
            requestFocusData();
        } else if (flag.equals("nearby")) {
            needNearbyLoad = true;
        }

    }


    /**
     * Posts the change to the refresh view's message queue so it runs after any pending layout.
     * The null check skips the call when the view is not bound.
     */
    public void setRefreshing(final boolean refreshing) {
        if (layoutRefresh != null) {
            layoutRefresh.post(new Runnable() {
                @Override
                public void run() {
                    layoutRefresh.setRefreshing(refreshing);
                }
            });
        }
    }

    private void initMultiStateView() {
        FastScrollLinearLayoutManager manager = new FastScrollLinearLayoutManager(getContext());
        rlAttentionList.setLayoutManager(manager);
        // The callback given to the adapter reloads page 1 and the header users the same way
        // onRefresh does, then releases the video players.
        listAdapter = new RecommendListAdapter(getActivity(), postList, loginInfo, () -> {
            page = 1;
            AttenGetDataBean getDataBean = new AttenGetDataBean();
            getDataBean.setIdentifier(loginInfo.getData().getIdentifier());
            getDataBean.setPage(page);
            if (flag.equals("attention")) {
                getDataBean.setType("1");
                presenter.loadPosts(page, getDataBean);
                requestFocusData();
            } else if (flag.equals("square")) {
                getDataBean.setType("2");
                presenter.loadPosts(page, getDataBean);
                requestFocusData();
            } else if (flag.equals("nearby")) {
                needNearbyLoad = true;
            }
            Jzvd.releaseAllVideos();
        });
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    // Reloads page 1 with this tab's type; nearby only re-arms needNearbyLoad.
                    case R.id.no_video_view:
                        ToastUtils.showShort("视频正在转码中,请稍后刷新...");
                        Jzvd.releaseAllVideos();
                        page = 1;
                        AttenGetDataBean getDataBean = new AttenGetDataBean();
                        getDataBean.setIdentifier(loginInfo.getData().getIdentifier());
                        getDataBean.setPage(page);
                        if (flag.equals("attention")) {
                            getDataBean.setType("1");
                            presenter.loadPosts(page, getDataBean);
                        } else if (flag.equals("square")) {
                            getDataBean.setType("2");
                            presenter.loadPosts(page, getDataBean);
                            root.setBackgroundResource(R.color.white);
                        } else if (flag.equals("nearby")) {
                            needNearbyLoad = true;
                        }
                        requestFocusData();
                        break;
                }
            }
        });
        rlAttentionList.setAdapter(listAdapter);
        // The listener removes itself first, so the count is taken once, from the first layout.
        // For example, if rows 0 to 2 are visible, visibleItemCount becomes 2 − 0 + 1 = 3.
        rlAttentionList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rlAttentionList.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) rlAttentionList.getLayoutManager();
                visibleItemCount = mLinearLayoutManager.findLastVisibleItemPosition() - mLinearLayoutManager.findFirstVisibleItemPosition() + 1; //初始屏幕中有几个条目
            }
        });
        rlAttentionList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Runs only for rows that hold a videoplayer. The checks on jzDataSource and currentScreen decide whether
                // Jzvd.releaseAllVideos() is called as the row leaves the window.
                VideoPlayerCustomizeDetail jzvdStd = view.findViewById(R.id.videoplayer);
                if (jzvdStd != null && jzvdStd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    Jzvd jzvd = JzvdMgr.getCurrentJzvd();
                    if (jzvd != null && jzvd.currentScreen != 2) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        rlAttentionList.setHasFixedSize(true);

        if ("attention".equals(flag)) {
            // Any earlier header is removed before the new one is added, so the list carries one
            // header for the tab.
            listAdapter.removeAllHeaderView();
            listAdapter.addHeaderView(createAttentionHeader(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.rl_attention_more:
                            Intent intent = new Intent(getActivity(), AttentionListActivity.class);
                            // The whole focusList is sent, which can hold more users than the four
                            // shown in the grid. It is cast to Serializable so the intent can
                            // carry it.
                            intent.putExtra("data", (Serializable) focusList);
                            ActivityUtils.startActivity(intent);

                            break;
                    }
                }
            })); // 推荐关注
        } else if ("square".equals(flag)) {
            listAdapter.removeAllHeaderView();
            // Each square tile opens its own screen and is told apart by its view id. The market
            // and service screens receive the current latitude and longitude strings, which are
            // empty before the first fix.
            listAdapter.addHeaderView(createSquareHeader(v -> {
                switch (v.getId()) {
                    case R.id.tv_conserve:
                        ActivityUtils.startActivity(getActivity(), ConsultationActivity.class);
                        break;
                    case R.id.tv_store:
                        Intent intent = new Intent(getActivity(), PetMarketActivity.class);
                        intent.putExtra("model", 0);
                        intent.putExtra("lat", latitude);
                        intent.putExtra("lng", longitude);
                        ActivityUtils.startActivity(intent);
                        break;
                    case R.id.txt_pet_market:
                        // When the package checked here is installed, the link is opened through
                        // presenter.openLink. Otherwise the shop page loads in
                        // ShopWebViewActivity.
                        if (ClickUtils.isAppInstalled(getActivity(), "com.taobao.taobao")) {
                            //打开淘宝宠物市场
                            presenter.openLink(getActivity(), "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=000000000");
                        } else {
                            Intent intent2 = new Intent(getActivity(), ShopWebViewActivity.class);
                            intent2.putExtra("web_url", "https://shop.example/pet-market ");
                            startActivity(intent2);
                        }
                        break;
                    case R.id.txt_pet_secure:
                        //宠物保险
                        ActivityUtils.startActivity(new Intent(getActivity(), InsuranceActivity.class));
                        break;
                    case R.id.txt_yuyue_service:
                        //宠物预约服务
                        ActivityUtils.startActivity(new Intent(getActivity(), PetAppointmentActivity.class));
                        break;
                    case R.id.txt_health_ask:
                        //宠物健康提问
                        ActivityUtils.startActivity(new Intent(getActivity(), PetHealthAskActivity.class));
                        break;
                    case R.id.txt_pet_service:
                        Intent intent1 = new Intent(getActivity(), PetServiceActivity.class);
                        intent1.putExtra("lat", latitude);
                        intent1.putExtra("lng", longitude);
                        ActivityUtils.startActivity(intent1);
                        break;
                    case R.id.txt_pet_lingyang:
                        //宠物领养
                        ActivityUtils.startActivity(new Intent(getActivity(), AdoptActivity.class));
                        break;
                    case R.id.txt_kx_feed:
                        //智能设备
                        ActivityUtils.startActivity(new Intent(getActivity(), DeviceActivity.class));
                        break;
                    case R.id.txt_dog_cert:
                        //宠犬证办理
                        ActivityUtils.startActivity(new Intent(getActivity(), DogCertificateActivity.class));
                        break;
                }
            }));//广场
        } else if ("nearby".equals(flag)) {
            listAdapter.removeAllHeaderView();
            // Nearby reuses the attention header layout. Its "more" area opens
            // SameCityListActivity with the located city and coordinates instead of the user list.
            listAdapter.addHeaderView(createAttentionHeader(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.rl_attention_more:
                            Intent intent = new Intent(getActivity(), SameCityListActivity.class);
                            //定位城市
                            intent.putExtra("city", city);
                            //当前经纬度
                            intent.putExtra("lat", latitude);
                            intent.putExtra("lng", longitude);
                            ActivityUtils.startActivity(intent);
                            break;
                    }
                }
            })); // 推荐附近
        }
        layoutRefresh.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        layoutRefresh.setOnRefreshListener(this);
        // Ties load-more to the list, so reaching its end calls onLoadMoreRequested.
        listAdapter.setOnLoadMoreListener(this, rlAttentionList);
    }

    /**
     * Number of rows on screen at the first layout, set once by the global layout listener. It is
     * zero until then. showPosts uses it to limit how far it smooth-scrolls.
     */
    private int visibleItemCount;

    private View createAttentionHeader(View.OnClickListener onClickListener) {
        // Inflated against the list's parent without attaching, so the header gets layout params
        // for that parent while the adapter adds it.
        View header = getLayoutInflater().inflate(R.layout.header_attandnearby_layout, (ViewGroup) rlAttentionList.getParent(), false);
        // The title text depends on the tab. The grid lays out recommended users four to a row
        // through headAdapter, which requestFocusData fills later.
        if ("nearby".equals(flag)) ((TextView) header.findViewById(R.id.txtType)).setText(R.string.fragment_recommend_nerby);
        else if ("attention".equals(flag)) ((TextView) header.findViewById(R.id.txtType)).setText(R.string.attention_tuijian);
        recommendRecyclerView = header.findViewById(R.id.rl_attention_recommend);
        AutoRelativeLayout recommendMore = header.findViewById(R.id.rl_attention_more);
        recommendMore.setOnClickListener(onClickListener);
        // headAdapter is created only here, so only the attention and nearby headers have one.
        // requestFocusData returns before touching it on square.
        headAdapter = new RecommendHeadAdapter(focusList);
        recommendRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recommendRecyclerView.setAdapter(headAdapter);

        return header;
    }

    private View createSquareHeader(View.OnClickListener onClickListener) {
        // All eleven tiles share the one listener passed in, which switches on the clicked view's
        // id.
        View header = getLayoutInflater().inflate(R.layout.header_square_layout, (ViewGroup) rlAttentionList.getParent(), false);
        TextView tvPet = header.findViewById(R.id.tv_pet);
        TextView tvConserve = header.findViewById(R.id.tv_conserve);
        TextView tvStore = header.findViewById(R.id.tv_store);
        TextView tvFeed = header.findViewById(R.id.txt_kx_feed);
        TextView tvSecure = header.findViewById(R.id.txt_pet_secure);
        TextView tvAdopt = header.findViewById(R.id.txt_pet_lingyang);
        TextView tvYuyue = header.findViewById(R.id.txt_yuyue_service);
        TextView txtHealthAsk = header.findViewById(R.id.txt_health_ask);
        TextView tvServer = header.findViewById(R.id.txt_pet_service);
        TextView txtDogCert = header.findViewById(R.id.txt_dog_cert);
        TextView tvPetMarket = header.findViewById(R.id.txt_pet_market);

        tvPet.setOnClickListener(onClickListener);
        tvConserve.setOnClickListener(onClickListener);
        tvStore.setOnClickListener(onClickListener);
        tvFeed.setOnClickListener(onClickListener);
        tvSecure.setOnClickListener(onClickListener);
        tvAdopt.setOnClickListener(onClickListener);
        tvYuyue.setOnClickListener(onClickListener);
        tvServer.setOnClickListener(onClickListener);
        txtDogCert.setOnClickListener(onClickListener);
        txtHealthAsk.setOnClickListener(onClickListener);
        tvPetMarket.setOnClickListener(onClickListener);
        return header;
    }

    /**
     * Pull-to-refresh restarts at page 1 and reloads the header users on attention and square. On
     * nearby it only re-arms needNearbyLoad, so the spinner keeps turning until a later fix with a
     * city leads to showPosts.
     */
    @Override
    public void onRefresh() {
        showEmpty();
        page = 1;
        AttenGetDataBean getDataBean = new AttenGetDataBean();
        getDataBean.setIdentifier(loginInfo.getData().getIdentifier());
        getDataBean.setPage(page);
        if (flag.equals("attention")) {
            getDataBean.setType("1");
            presenter.loadPosts(page, getDataBean);
            requestFocusData();
        } else if (flag.equals("square")) {
            getDataBean.setType("2");
            presenter.loadPosts(page, getDataBean);
            requestFocusData();
        } else if (flag.equals("nearby")) {
            needNearbyLoad = true;
        }
        Jzvd.releaseAllVideos();
    }

    /**
     * Page count taken from the last response's getPage(). onLoadMoreRequested reads it to decide
     * when the feed has ended; it is zero before any response.
     */
    private int totalPages;

    @Override
    public void onLoadMoreRequested() {
        // For example, with totalPages 3 and page 3 loaded, page becomes 4, which is greater than
        // 3, so the adapter is told the feed ended. Otherwise the next page is requested with the
        // tab's type. Nearby sends type "3" with the current city directly, because here the
        // request does not wait for a location fix.
        page++;
        if (page > totalPages) {
            listAdapter.loadMoreEnd();
        } else {
            AttenGetDataBean getDataBean = new AttenGetDataBean();
            getDataBean.setIdentifier(loginInfo.getData().getIdentifier());
            getDataBean.setPage(page);
            if (flag.equals("attention")) {
                getDataBean.setType("1");
            } else if (flag.equals("square")) {
                getDataBean.setType("2");
            } else if (flag.equals("nearby")) {
                getDataBean.setType("3");
                getDataBean.setLocation(city);
            }
            presenter.loadPosts(page, getDataBean);
        }
        Jzvd.releaseAllVideos();
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    @Override
    public void showPosts(RecommendListBean recommends) {
        // A null result only stops the spinner and calls showContent. Otherwise totalPages is
        // updated and page 1 replaces the adapter's contents.
        if (recommends == null) {//没有数据
            setRefreshing(false);
            showContent();
        } else {
            totalPages = recommends.getPage();
            showEmpty();
            Jzvd.releaseAllVideos();
            listAdapter.setNewData(recommends.getData());
            setRefreshing(false);
            // To keep the animation short, a list scrolled deep first jumps to visibleItemCount
            // without animation and is then smooth-scrolled to the top. For example, with
            // visibleItemCount 3 and row 20 first on screen, the list jumps to row 3 and animates
            // from there to row 0.
            if (((LinearLayoutManager) rlAttentionList.getLayoutManager()).findFirstVisibleItemPosition() > visibleItemCount) {
                rlAttentionList.scrollToPosition(visibleItemCount);
            }
            rlAttentionList.smoothScrollToPosition(0);
        }
    }

    @Override
    public void showMorePosts(RecommendListBean recommends) {
        if (recommends == null) {//没有数据
            // The failed page number is undone, so the next load-more asks for it again. For
            // example, if page 4 fails, page drops back to 3 and the retry raises it to 4 again.
            page--;
            listAdapter.loadMoreFail();
        } else {
            totalPages = recommends.getPage();
            // New rows are appended rather than replacing the list, and totalPages is refreshed
            // from each response.
            listAdapter.addData(recommends.getData());
            listAdapter.loadMoreComplete();
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();

    }

    //构造回调 接收定位信息
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    /**
     * The player is stopped with Jzvd.releaseAllVideos(), and the registration made in onStart is undone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client built in initLocation keeps delivering fixes until it is torn down here. The
        // listener is removed before the client is stopped and destroyed. The field is then
        // cleared, so a later initLocation would build a new client.
        if (locationClient != null) {
            // 停止定位，并且不会再进行定位
            locationClient.unRegisterLocationListener(this);
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
        Jzvd.releaseAllVideos();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recommendRecyclerView = null;
        listAdapter = null;
        recommendRecyclerView = null;
        postList = null;
        focusList = null;
        // Clears the ButterKnife field bindings made in onCreateView.
        unbinder5.unbind();
    }

    /**
     * Builds the header-user request for this tab. Attention sends type "1" with only the
     * identifier. Nearby sends type "2" with the current page and coordinates. Any other flag,
     * square included, returns before a request is made. The bean is sent to listUserFollow as a
     * Gson JSON body.
     */
    private void requestFocusData() {//请求关注或推荐数据
        FocusBean bean = new FocusBean();
        bean.setIdentifier(loginInfo.getData().getIdentifier());
        if (flag.equals("attention")) {
            bean.setType("1");
        } else if (flag.equals("nearby")) {
            bean.setPage(page);
            bean.setType("2");
            bean.setLatitude(latitude);
            bean.setLongitude(longitude);
        } else {
            return;
        }
        Gson gson = new Gson();
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, gson.toJson(bean));

        HttpClient.getService(ApiService.class).listUserFollow(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.handleFailure(call, response);
                try {
                    // Logs the HTTP status message followed by the error body text.
                    LogUtils.error("查询结果" + response.message() + response.errorBody().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                LogUtils.error("查询失败" + t.fillInStackTrace() + "---" + t.getMessage());
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // The body is parsed into FocusBackBean, and only a code of "200" updates
                    // anything. focusList takes the whole list, while the grid gets at most the
                    // first four entries. For example, with seven users, entries 0 to 3 go to
                    // headAdapter and all seven stay in focusList.
                    FocusBackBean focusBackBean = JsonUtils.parseJson(response.body().string(), FocusBackBean.class);
                    if (focusBackBean != null) {
                        if (focusBackBean.getCode().equals("200")) {
                            List<FocusData> focusData = focusBackBean.getData();
                            focusList = focusData;
                            if (focusData != null) {
                                if (focusData.size() > 4) {
                                    List<FocusData> listData = new ArrayList<>();
                                    listData.clear();
                                    for (int i = 0; i < focusData.size(); i++) {
                                        if (i < 4) {
                                            listData.add(focusData.get(i));
                                        }
                                    }
                                    headAdapter.setNewData(listData);
                                } else {
                                    headAdapter.setNewData(focusData);
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    int counter = 0;

    /**
     * Starts a repeating high-accuracy location stream that also resolves addresses, with a 1000
     * ms interval and this fragment as the receiver. The null check means a repeated call keeps
     * the running client.
     */
    private void initLocation() {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getActivity());
            locationClient.setLocationListener(this);// 设置定位监听
            locationOption = new AMapLocationClientOption();// 初始化AMapLocationClientOption对象
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            locationOption.setNeedAddress(true);// 设置定位参数
            locationOption.setOnceLocation(false);// 设置是否只定位一次
            locationOption.setWifiActiveScan(true); // 设置是否强制刷新WIFI
            locationOption.setMockEnable(false);// 设置是否允许模拟位置
            locationOption.setInterval(1000); // 设置定位间隔,单位毫秒
            // 给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
            // 启动定位
            locationClient.startLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 marks a successful fix. Any other code is only logged with its error
            // info.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                amapLocation.getAddress();//地址
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getStreet();//街道信息
                amapLocation.getStreetNum();//街道门牌号信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码

                String address = "定位地址：" + amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum();
                String locationTime = "定位时间：" + df.format(date);

                // Overwritten from every successful fix. The doubles become strings by
                // concatenation; for example, 30.25 becomes "30.25".
                city = amapLocation.getCity();
                latitude = amapLocation.getLatitude() + "";
                longitude = amapLocation.getLongitude() + "";

                // An upload starts on every fix until a response with code "200" sets
                // locationUploaded. Because fixes arrive about once a second, more than one upload
                // can be in flight before the first success.
                if (!locationUploaded)
                    uploadLocation(latitude, longitude, city); //上传位置信息
                // Performs the nearby page-1 load held by needNearbyLoad, only once the fix
                // carries a non-empty city. The flag is cleared before the request, so later fixes
                // do not reload until another refresh sets it. Header users are requested
                // alongside with the new coordinates.
                if (city != null && !city.equals("") && needNearbyLoad && flag.equals("nearby")) {
                    page = 1;
                    AttenGetDataBean getDataBean = new AttenGetDataBean();
                    getDataBean.setIdentifier(loginInfo.getData().getIdentifier());
                    getDataBean.setPage(page);
                    needNearbyLoad = false;
                    getDataBean.setType("3");
                    getDataBean.setLocation(city);
                    presenter.loadPosts(page, getDataBean);
                    requestFocusData();
                }

                StringBuffer sb = new StringBuffer();
                sb.append(amapLocation.getCountry() + "" + amapLocation.getProvince() + "" + amapLocation.getCity()
                        + amapLocation.getProvince() + "" + amapLocation.getDistrict() + "" + amapLocation.getStreet() + ""
                        + amapLocation.getStreetNum() + "" + "海拔高度：" + amapLocation.getAltitude() + "" + "定位来源：" + amapLocation.getLocationType() + ""
                        + "定位精度" + amapLocation.getAccuracy() + "城市编码" + amapLocation.getCityCode() + "地区编码" + amapLocation.getAdCode() + "");

                LocationBean locationBean = new LocationBean();
                locationBean.setAccuracy(amapLocation.getAccuracy());//位置精确度
                locationBean.setAddress(amapLocation.getAddress());//定位地址
                locationBean.setAltu(amapLocation.getAltitude() + "");//海拔高度
                locationBean.setLat(amapLocation.getLatitude());//纬度
                locationBean.setLng(amapLocation.getLongitude());//经度
                locationBean.setCountry(amapLocation.getCountry());
                locationBean.setProvince(amapLocation.getProvince());
                locationBean.setCity(amapLocation.getCity());
                locationBean.setDistrict(amapLocation.getDistrict());
                locationBean.setStreet(amapLocation.getStreet());
                locationBean.setStreetNum(amapLocation.getStreetNum());
                locationBean.setLocationType(amapLocation.getLocationType());
                locationBean.setLocationTime(df.format(date));
                locationBean.setAMapLocation(amapLocation);
            } else {
                //定位失败
                LogUtils.error("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void lazyLoad2() {
        // Unlike initLazyView, this clears both lists and requests page 1 for every tab at once.
        // Nearby is included with type "3" and whatever city is current, which is the default
        // until a fix arrives. requestFocusData then skips square by itself.
        focusList.clear();
        postList.clear();
        page = 1;
        AttenGetDataBean getDataBean = new AttenGetDataBean();
        getDataBean.setIdentifier(loginInfo.getData().getIdentifier());
        getDataBean.setPage(page);
        if (flag.equals("attention")) {
            getDataBean.setType("1");
        } else if (flag.equals("square")) {
            getDataBean.setType("2");
        } else if (flag.equals("nearby")) {
            getDataBean.setType("3");
            getDataBean.setLocation(city);
        }
        presenter.loadPosts(page, getDataBean);
        requestFocusData();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check means repeated onStart calls register only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the fragment is paused.
        Jzvd.releaseAllVideos();
    }

    /**
     * eventbus事件 刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updatePage(PostInfo postInfo) {
        // Events without a state are ignored. "update_tab" reloads only when its object is the
        // Integer 0, while "update_tab_sub" reloads unconditionally. Both follow the same per-tab
        // rules as onRefresh and then mark load-more as ended.
        if (postInfo.getState() == null) return;

        if (postInfo.getState().equals("update_tab")) {//刷新关注 广场 父页面
            if ((Integer) postInfo.getObj() == 0) {
                Jzvd.releaseAllVideos();
                page = 1;
                AttenGetDataBean getDataBean = new AttenGetDataBean();
                getDataBean.setIdentifier(loginInfo.getData().getIdentifier());
                getDataBean.setPage(page);
                if (flag.equals("attention")) {
                    getDataBean.setType("1");
                    presenter.loadPosts(page, getDataBean);
                    requestFocusData();
                } else if (flag.equals("square")) {
                    getDataBean.setType("2");
                    presenter.loadPosts(page, getDataBean);
                    requestFocusData();
                } else if (flag.equals("nearby")) {
                    needNearbyLoad = true;
                }
                listAdapter.loadMoreEnd();
            }
        } else if (postInfo.getState().equals("update_tab_sub")) {//刷新关注 广场 子页面
            Jzvd.releaseAllVideos();
            page = 1;
            AttenGetDataBean getDataBean = new AttenGetDataBean();
            getDataBean.setIdentifier(loginInfo.getData().getIdentifier());
            getDataBean.setPage(page);
            if (flag.equals("attention")) {
                getDataBean.setType("1");
                presenter.loadPosts(page, getDataBean);
                requestFocusData();
            } else if (flag.equals("square")) {
                getDataBean.setType("2");
                presenter.loadPosts(page, getDataBean);
                requestFocusData();
            } else if (flag.equals("nearby")) {
                needNearbyLoad = true;
            }
            listAdapter.loadMoreEnd();
        } else if (postInfo.getState().equals("release_video")) {
        }

    }

    /**
     * Becomes true only after an upload response with code "200". Until then, every successful fix
     * starts another upload.
     */
    private boolean locationUploaded = false;

    /**
     * 上传定位信息
     */
    private void uploadLocation(String latitude, String longitude, String location) {
        // Sends the identifier, coordinates and city as a JSON body to uploadUserLocation. The
        // coordinates are stored in SpUtils under "lat" and "lng" before the call, whatever its
        // outcome.
        UploadLocationBean uploadLocationBean = new UploadLocationBean();
        uploadLocationBean.setIdentifier(loginInfo.getData().getIdentifier());
        uploadLocationBean.setLatitude(latitude);
        uploadLocationBean.setLongitude(longitude);
        uploadLocationBean.setLocation(location);
        Gson gson = new Gson();
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, gson.toJson(uploadLocationBean));
        new SpUtils().commitString("lat", latitude + "");
        new SpUtils().commitString("lng", longitude + "");
        HttpClient.getService(ApiService.class).uploadUserLocation(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.handleFailure(call, response);
                // On an HTTP error the body is read and logged, with null logged if reading fails.
                // Any other exception while reading is printed rather than thrown.
                if (response != null) {
                    try {
                        String res;
                        try {
                            res = response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                            res = null;
                        }
                        LogUtils.error("上传位置信息" + res);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                LogUtils.error("上传位置信息失败" + t.fillInStackTrace() + "---" + t.getMessage());
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response != null) {
                    try {
                        String res = response.body().string();
                        LogUtils.error("上传位置信息信息结果" + res);
                        BaseBean baseBean = JsonUtils.parseJson(res, BaseBean.class);
                        // Only a parsed BaseBean with code "200" stops further uploads; other
                        // codes leave the flag false.
                        if (baseBean != null && baseBean.getCode().equals("200")) {
                            locationUploaded = true;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view first. ButterKnife then binds the @BindView fields to it,
        // and the returned Unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder5 = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.img_scanner)
    public void onClick() {

    }

}

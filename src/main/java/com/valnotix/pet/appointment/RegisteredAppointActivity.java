/*
 * Shows a searchable, paged list of pet hospitals with three dropdown popups that narrow it by
 * city, sort order and filter type. Each change to the search box, city, sort or filter resets
 * page to 1 and calls requestHospitals, which builds a HealListParam from the current widget state
 * and passes it to the presenter. The presenter reports back through showPetHospital, which
 * replaces the list, and showPetHospitalDetail, which appends to it. A location service started at
 * setup posts LocationBean events over EventBus; the first one can pick the city. A separate area
 * request fills the province and city lists of the district popup.
 */
package com.valnotix.pet.appointment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.ActivityModule;
import app.di.DaggerPetComponent;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.community.petlove.adapter.CityAdapter;
import com.valnotix.pet.community.petlove.adapter.ProvinceAdapter;
import com.valnotix.pet.community.petlove.bean.DistrictBean;
import com.valnotix.pet.health.HealListParam;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.service.LocationBean;
import com.valnotix.pet.service.MapService;
import com.valnotix.pet.util.ClickUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.CustomPopWindow;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.ThreadMode;
import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import app.network.HttpClient;
import app.network.BaseRetrofitCallback;

import app.api.ApiService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the presenter's view, the swipe-refresh listener and the adapter's load-more listener,
 * so all three callbacks feed the same page and totalPages state.
 */
public class RegisteredAppointActivity extends BaseActivity<PetHospitalListPresenter> implements SwipeRefreshLayout.OnRefreshListener, PetHospitalListContract.PetHospitalListView, BaseQuickAdapter.RequestLoadMoreListener {

    private DistrictBean districtBean;

    private RadioButton filterHospitalRadio;
    private RadioButton filterRecommendRadio;
    private RadioGroup filterRadioGroup;
    private RadioButton filterAllRadio;

    private RadioGroup sortRadioGroup;

    private HospitalListAdapter hospitalAdapter;

    /**
     * Right-hand check marks for the popup radio buttons. Their bounds are set in bindView because
     * setCompoundDrawables draws a drawable with the bounds it already has.
     */
    private Drawable selectedIcon;
    private Drawable unselectedIcon;

    private RecyclerView cityRecycler;
    private RecyclerView provinceRecycler;

    private ProvinceAdapter provinceAdapter;

    private CityAdapter cityAdapter;

    /**
     * City picked from the district popup or by the first location event; empty means the whole
     * country. Requests read the txtLocation label, not this field.
     */
    private String selectedCity;

    /**
     * Started in bindView and stopped in onDestroy, which null-checks it in case it was never set.
     */
    private Intent locationServiceIntent;

    private LoginBackBean loginInfo;

    /**
     * Page count from the last list response, checked by onLoadMoreRequested to stop paging. It is
     * 0 until the first response arrives.
     */
    private int totalPages;

    private RadioButton sortSmartRadio;
    private RadioButton sortDistanceRadio;
    private RadioButton sortRatingRadio;

    /**
     * Only the first location event, if no city was picked yet, picks the city and reloads. Later
     * events just refresh location, so a fix never overrides a city the user chose.
     */
    boolean isFirstLocation = true;

    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.top_left_img)
    ImageView topLeftImg;
    @BindView(R.id.img_scanner)
    ImageView imgScanner;
    @BindView(R.id.toolbar_txt)
    TextView toolbarTxt;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolbar_txt_right)
    TextView toolbarTxtRight;
    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;
    @BindView(R.id.layout_input)                      //输入框
            AutoLinearLayout layoutInput;

    @BindView(R.id.et_input)
    EditText etInput;

    @BindView(R.id.chose_drop_root)
    AutoLinearLayout choseDropRoot;//需要遮盖在下方的容器控件

    @BindView(R.id.layout_location)
    AutoLinearLayout layoutLocation;
    @BindView(R.id.imgLocation)
    ImageView imgLocation;

    @BindView(R.id.layout_all)
    AutoLinearLayout layoutAll;
    @BindView(R.id.imgAll)
    ImageView imgAll;

    @BindView(R.id.layout_sx)
    AutoLinearLayout layoutSx;
    @BindView(R.id.imgSx)
    ImageView imgSx;

    @BindView(R.id.layout_txt)
    AutoLinearLayout layoutTxt;

    @BindView(R.id.layout_search)
    AutoLinearLayout layoutSearch;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout layoutRefresh;

    //获取控件
    @BindView(R.id.txtAll)
            TextView txtAll;

    @BindView(R.id.txtLocation)
            TextView txtLocation;
    @BindView(R.id.txtSx)
    TextView txtSx;

    private List<DistrictBean.DisData> provinces = new ArrayList<>();
    private List<DistrictBean.DisData.Citys> cities = new ArrayList<>();

    private View districtPopView;
    private View sortPopView;
    private View filterPopView;

    /**
     * A new window is built on every show. The dismiss calls in the init methods go through these
     * fields, so they close the window shown most recently.
     */
    private CustomPopWindow districtPopWindow;
    private CustomPopWindow sortPopWindow;
    private CustomPopWindow filterPopWindow;

    /**
     * City from the latest location event, overwritten on every event even after the user has
     * picked a city.
     */
    private String location = "";

    //全部排序  3种状态    1 智能推荐   2 距离最近  3 评价最高
    private int sortType = 1;
    //筛选排序 3种类型
    //全部:无参数
    //官方推荐:推荐type=1
    //关注的医院:收藏的type=4
    private int filterType = 1;
    /**
     * One-based page to request next; every change of search, city, sort or filter sets it back to
     * 1 so the list starts over.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pet_health_ask;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        DaggerPetComponent.builder().setComponent(activityModule).build().inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText("找医院");
        topLeftImg.setImageResource(R.drawable.image_topbar_back);

        toolbarBack.setOnClickListener(v -> finish());
        imgScanner.setVisibility(View.GONE);
        layoutTxt.setVisibility(View.GONE);

        layoutInput.setVisibility(View.VISIBLE);


        // Parsed before initRecyclerView and before any request, since both read the login
        // identifier.
        loginInfo = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
        locationServiceIntent = new Intent(this, MapService.class);
        unselectedIcon = getResources().getDrawable(R.drawable.un_select);
        // Bounds come from the drawable's minimum size, so the marks keep their natural size when
        // set with setCompoundDrawables.
        unselectedIcon.setBounds(0, 0, unselectedIcon.getMinimumWidth(), unselectedIcon.getMinimumHeight());
        selectedIcon = getResources().getDrawable(R.drawable.select);
        selectedIcon.setBounds(0, 0, selectedIcon.getMinimumWidth(), selectedIcon.getMinimumHeight());

        initRecyclerView();
        startService(locationServiceIntent);

        // Creates provinceAdapter and cityAdapter, which the area response in bindPresenter later
        // fills with data.
        initMultiStateView();
        initSortPopup();
        initFilterPopup();

        etInput.setOnEditorActionListener((v, actionId, event) -> {
            // Acts on the key down of the Enter key, or when the action comes with a null event,
            // as from the soft keyboard's search key. Returning false leaves the editor's default
            // handling in place.
            if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH)
                    && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                //搜索功能在此处理
                page = 1;
                requestHospitals();
                ClickUtils.hideSoftKeyboard(this);
            }
            return false;
        });

    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void initData() {
        // Only starts the asynchronous area request for the district popup; the first hospital
        // request below does not wait for it to finish.
        bindPresenter();

        try {
            // Blocks the calling thread for 100 ms before the first list request; an interrupt is
            // only printed.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        page = 1;
        requestHospitals();
    }

    /**
     * Each of the three tab headers opens its own popup; the popup's radios then change the
     * matching state and reload the list.
     */
    @OnClick({R.id.layout_location, R.id.layout_all, R.id.layout_sx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_location:
                showDistrictPopup();
                break;

            case R.id.layout_all:
                showSortPopup();
                break;
            case R.id.layout_sx:
                showFilterPopup();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields of this activity to the views of its content.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != locationServiceIntent)
            stopService(locationServiceIntent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check keeps a second onStart from registering twice; together with onStop, location
        // events arrive only while the activity is started.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because it can write to txtLocation and start a request.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getLocationInfo(LocationBean locationBean) {
        if (null != locationBean) {
            // Recorded on every event, whether or not it becomes the selected city.
            location = locationBean.getCity();
            if (isFirstLocation) {
                selectedCity = location;
                isFirstLocation = false;
                txtLocation.setText(this.selectedCity);
                page = 1;
                requestHospitals();
            }
            locationBean.getLat();
            locationBean.getLng();
        }

    }

    private void bindPresenter() {
        // The body arrives as raw JSON and is parsed here into a DistrictBean; its data list backs
        // the province list.
        HttpClient.getService(ApiService.class).listArea().enqueue(new BaseRetrofitCallback<ResponseBody>() {

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The body stream can be read only once, so the string is kept and parsed from
                    // that copy. An IOException leaves both popup lists as they were.
                    String json = response.body().string();
                    districtBean = JsonUtils.parseJson(json, DistrictBean.class);
                    provinces = districtBean.getData();
                    provinceAdapter.setNewData(provinces);
                    // With at least one province, the city list is preset to the first province's
                    // cities; an empty province list leaves the city list unchanged.
                    if (provinces.size() > 0) {
                        cityAdapter.setNewData(provinces.get(0).getCitys());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.handleFailure(call, response);
                try {
                    // On an error response the status message and error body are logged; the read
                    // can throw, which is printed.
                    LogUtils.error("查询区域结果" + response.message() + response.errorBody().string());

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                // Network failures such as no connection land here and are only logged.
                LogUtils.error("查询区域失败" + t.fillInStackTrace() + "---" + t.getMessage());
            }
        });
    }

    /**
     * Builds the district popup once. Province taps swap the city list, and city or "all" taps set
     * the location and reload the list.
     */
    private void initMultiStateView() {
        //初始化省市弹窗
        districtPopView = LayoutInflater.from(this).inflate(R.layout.districts_pop, null);
        // Sets the label to "全国". requestHospitals sends this label text as the location, and
        // isFirstLocation is cleared so a later fix cannot replace the choice.
        districtPopView.findViewById(R.id.all_city).setOnClickListener(v -> {
            selectedCity = "";
            isFirstLocation = false;
            districtPopWindow.dissmiss();
            txtLocation.setText("全国");
            page = 1;
            requestHospitals();
        });
        // A tap on this part of the popup only dismisses it, without changing the city.
        districtPopView.findViewById(R.id.v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                districtPopWindow.dissmiss();
            }
        });
        provinceRecycler = (RecyclerView) districtPopView.findViewById(R.id.listviewProvince);
        provinceRecycler.setLayoutManager(new LinearLayoutManager(this));
        cityRecycler = (RecyclerView) districtPopView.findViewById(R.id.listviewCity);
        cityRecycler.setLayoutManager(new LinearLayoutManager(this));
        provinceAdapter = new ProvinceAdapter(this, provinces, new ProvinceAdapter.OnProvinceSelectListener() {
            @Override
            public void onProvinceSelected(DistrictBean.DisData province) {
                // The city list is replaced by the tapped province's cities and any earlier city
                // selection is cleared; the list is not reloaded until a city is tapped.
                cities = new ArrayList<>();
                cities = province.getCitys();
                cityAdapter.setNewData(cities);
                cityAdapter.clearSelection();
            }
        });
        // A tapped city becomes both selectedCity and the label, and the list reloads from page 1.
        // Clearing isFirstLocation keeps a later location event from overriding the choice.
        cityAdapter = new CityAdapter(this, cities, selectCity -> {
            selectedCity = selectCity;
            isFirstLocation = false;
            districtPopWindow.dissmiss();
            txtLocation.setText(this.selectedCity);
            page = 1;
            requestHospitals();
        });
        provinceRecycler.setAdapter(provinceAdapter);
        cityRecycler.setAdapter(cityAdapter);
    }

    /**
     * Builds the sort popup once. Each radio maps to sortType 1 (smart), 2 (distance) or 3
     * (rating), and choosing one reloads from page 1.
     */
    private void initSortPopup() {
        sortPopView = LayoutInflater.from(this).inflate(R.layout.dialog_chose_doc_all, null);
        sortPopView.findViewById(R.id.root_all).setOnClickListener(v -> {
            sortPopWindow.dissmiss();
        });
        sortRadioGroup = (RadioGroup) sortPopView.findViewById(R.id.radio_root);
        sortSmartRadio = (RadioButton) sortPopView.findViewById(R.id.radio_zn);
        sortDistanceRadio = (RadioButton) sortPopView.findViewById(R.id.radio_zj);
        sortRatingRadio = (RadioButton) sortPopView.findViewById(R.id.radio_zg);
        sortSmartRadio.setOnClickListener(v -> {
            sortType = 1;
            sortPopWindow.dissmiss();
            page = 1;
            requestHospitals();
        });
        sortDistanceRadio.setOnClickListener(v -> {
            sortType = 2;
            sortPopWindow.dissmiss();
            page = 1;
            requestHospitals();
        });
        sortRatingRadio.setOnClickListener(v -> {
            sortType = 3;
            sortPopWindow.dissmiss();
            page = 1;
            requestHospitals();
        });
        // Also updates the txtAll label to the chosen order's name, which showSortPopup reads
        // later to decide the check marks.
        sortRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (sortSmartRadio.getId() == checkedId) {
                    txtAll.setText("智能推荐");
                    sortType = 1;
                } else if (sortDistanceRadio.getId() == checkedId) {
                    txtAll.setText("距离最近");
                    sortType = 2;
                } else if (sortRatingRadio.getId() == checkedId) {
                    txtAll.setText("评价最高");
                    sortType = 3;
                }
                page = 1;
                requestHospitals();
                sortPopWindow.dissmiss();
            }
        });

    }

    /**
     * Builds the filter popup. Its radios set filterType to 0 (all), 1 (recommended) or 4
     * (followed hospitals) before the reload.
     */
    private void initFilterPopup() {
        filterPopView = LayoutInflater.from(this).inflate(R.layout.dialog_chose_hos_select, null);
        filterPopView.findViewById(R.id.root_select).setOnClickListener(v -> {
            filterPopWindow.dissmiss();
        });
        filterAllRadio = (RadioButton) filterPopView.findViewById(R.id.radio_select_all);
        filterRadioGroup = (RadioGroup) filterPopView.findViewById(R.id.radio_root_select);
        filterRecommendRadio = (RadioButton) filterPopView.findViewById(R.id.radio_select_recommend);
        filterHospitalRadio = (RadioButton) filterPopView.findViewById(R.id.radio_select_hos);

        filterAllRadio.setOnClickListener(v -> {
            filterPopWindow.dissmiss();
            filterType = 0;
            page = 1;
            requestHospitals();
        });
        filterRecommendRadio.setOnClickListener(v -> {
            filterPopWindow.dissmiss();
            filterType = 1;
            page = 1;
            requestHospitals();
        });
        filterHospitalRadio.setOnClickListener(v -> {
            filterPopWindow.dissmiss();
            filterType = 4;
            page = 1;
            requestHospitals();
        });
        // Copies the checked radio's own text into txtSx. requestHospitals and showFilterPopup
        // both read that label back.
        filterRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (filterAllRadio.getId() == checkedId) {
                txtSx.setText(filterAllRadio.getText().toString());
            } else if (filterRecommendRadio.getId() == checkedId) {
                txtSx.setText(filterRecommendRadio.getText().toString());
            } else if (filterHospitalRadio.getId() == checkedId) {
                txtSx.setText(filterHospitalRadio.getText().toString());
            }
            // The request goes out from the radio's click listener, once filterType is set.
            filterPopWindow.dissmiss();
        });
    }


    /**
     * Opens the district popup under the location tab and highlights that tab, showing it bold and
     * black while the other two show normal weight in text66.
     */
    private void showDistrictPopup() {
        districtPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(districtPopView)
                .size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(layoutLocation, -10, 0);
        txtAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        txtLocation.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        txtSx.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));


        txtAll.setTextColor((getResources().getColor(R.color.text66)));
        txtLocation.setTextColor(Color.BLACK);
        txtSx.setTextColor((getResources().getColor(R.color.text66)));


    }

    /**
     * Opens the sort popup and marks the current sortType, then highlights the sort tab in the
     * same way.
     */
    private void showSortPopup() {
        sortPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(sortPopView)
                .size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(choseDropRoot, -10, 0);
        // The combined-sort label with sortType 1 clears all three marks; types 2 and 3 mark their
        // own radio. Any other state leaves the marks as they were.
        if (txtAll.getText().toString().contains("综合排序") && sortType == 1) {
            sortSmartRadio.setCompoundDrawables(null, null, unselectedIcon, null);
            sortDistanceRadio.setCompoundDrawables(null, null, unselectedIcon, null);
            sortRatingRadio.setCompoundDrawables(null, null, unselectedIcon, null);
        }
        if (sortType == 2) {
            sortSmartRadio.setCompoundDrawables(null, null, unselectedIcon, null);
            sortDistanceRadio.setCompoundDrawables(null, null, selectedIcon, null);
            sortRatingRadio.setCompoundDrawables(null, null, unselectedIcon, null);
        }
        if (sortType == 3) {
            sortSmartRadio.setCompoundDrawables(null, null, unselectedIcon, null);
            sortDistanceRadio.setCompoundDrawables(null, null, unselectedIcon, null);
            sortRatingRadio.setCompoundDrawables(null, null, selectedIcon, null);
        }
        txtAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        txtSx.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        txtLocation.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        txtSx.setTextColor((getResources().getColor(R.color.text66)));
        txtAll.setTextColor(Color.BLACK);
        txtLocation.setTextColor((getResources().getColor(R.color.text66)));

    }

    /**
     * Opens the filter popup anchored to txtSx and marks the radio that matches the label text,
     * then highlights the filter tab.
     */
    private void showFilterPopup() {
        filterPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(filterPopView)
                .size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(txtSx, -10, 0);
        // An empty label or one that still reads "筛选" counts as no filter chosen, so "all" is
        // marked. Otherwise the label text decides, for example "官方推荐" marks the recommended
        // radio.
        if (TextUtils.isEmpty(txtSx.getText()) || txtSx.getText().toString().contains("筛选")) {
            filterAllRadio.setCompoundDrawables(null, null, selectedIcon, null);
            filterRecommendRadio.setCompoundDrawables(null, null, unselectedIcon, null);
            filterHospitalRadio.setCompoundDrawables(null, null, unselectedIcon, null);
        } else {
            if (txtSx.getText().toString().contains("全部")) {
                filterAllRadio.setCompoundDrawables(null, null, selectedIcon, null);
                filterRecommendRadio.setCompoundDrawables(null, null, unselectedIcon, null);
                filterHospitalRadio.setCompoundDrawables(null, null, unselectedIcon, null);
            } else if (txtSx.getText().toString().contains("官方推荐")) {
                filterAllRadio.setCompoundDrawables(null, null, unselectedIcon, null);
                filterRecommendRadio.setCompoundDrawables(null, null, selectedIcon, null);
                filterHospitalRadio.setCompoundDrawables(null, null, unselectedIcon, null);
            } else if (txtSx.getText().toString().contains("关注的医院")) {
                filterAllRadio.setCompoundDrawables(null, null, unselectedIcon, null);
                filterRecommendRadio.setCompoundDrawables(null, null, unselectedIcon, null);
                filterHospitalRadio.setCompoundDrawables(null, null, selectedIcon, null);
            }
        }
        txtAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        txtSx.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        txtLocation.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        txtAll.setTextColor((getResources().getColor(R.color.text66)));
        txtSx.setTextColor(Color.BLACK);
        txtLocation.setTextColor((getResources().getColor(R.color.text66)));

    }

    /**
     * Sets up the hospital list with pull-to-refresh and load-more, both reporting back to this
     * activity.
     */
    private void initRecyclerView() {
        hospitalAdapter = new HospitalListAdapter(this, loginInfo.getData().getIdentifier());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(hospitalAdapter);
        layoutRefresh.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        layoutRefresh.setOnRefreshListener(this);
        hospitalAdapter.setOnLoadMoreListener(this, recyclerView);
        // Turns off load-more while the items do not fill the visible page, so a short list does
        // not request page 2.
        hospitalAdapter.disableLoadMoreIfNotFullPage(recyclerView);

    }

    /**
     * Reads the state from the widgets and fields at call time, so callers must set page and the
     * filter state before calling it.
     */
    private void requestHospitals() {
        HealListParam healParam = new HealListParam();
        // An empty search box sends an empty keyword instead of leaving the keyword unset.
        if (!TextUtils.isEmpty(etInput.getText().toString()))
            healParam.setKeyword(etInput.getText().toString());
        else
            healParam.setKeyword("");

        healParam.setUserId(loginInfo.getData().getIdentifier());
        healParam.setPage(page);
        // The location sent is whatever txtLocation shows, such as a city name or "全国", not
        // selectedCity.
        healParam.setLocation(txtLocation.getText().toString());
        // While the label still says "筛选" the type is empty, whatever filterType holds. Otherwise
        // filterType 0 becomes "" and any other value its digits; for example, 4 becomes "4".
        if (txtSx.getText().toString().contains("筛选"))
            healParam.setType("");
        else
            healParam.setType((filterType == 0 ? "" : filterType) + "");
        healParam.setSortType(sortType);
        // The result comes back through showPetHospital or showPetHospitalDetail.
        presenter.requestPetHospitalList(healParam);

    }

    /**
     * A pull on the list always restarts from page 1 with the current search, city, sort and
     * filter.
     */
    @Override
    public void onRefresh() {
        showEmpty();
        page = 1;
        requestHospitals();
    }

    @Override

    public void onLoadMoreRequested() {
        // The page is advanced before the check, so it stays advanced even when paging ends. For
        // example, with totalPages 3 and page 3, page becomes 4, which exceeds 3, so loadMoreEnd
        // is called and nothing is requested.
        page++;
        if (page > totalPages && page != 1) {
            hospitalAdapter.loadMoreEnd();
        } else {
            requestHospitals();
        }

    }

    /**
     * Stops the refresh spinner first, then on a non-null result replaces the whole list with this
     * page's items and stores the page count from the response.
     */
    @Override
    public void showPetHospital(PetHospitalBean petHospitalBean) {
        showRefreshing(false);
        if (null != petHospitalBean) {
            showEmpty();
            totalPages = petHospitalBean.getPage();
            hospitalAdapter.setNewData(petHospitalBean.getData());
            hospitalAdapter.notifyDataSetChanged();
        } else {
            showContent();
        }
    }

    /**
     * Appends a further page of items and ends the load-more state. A null result marks the load
     * as failed so the adapter offers a retry instead.
     */
    @Override
    public void showPetHospitalDetail(PetHospitalBean petHospitalBean) {
        if (null == petHospitalBean) {
            hospitalAdapter.loadMoreFail();
        } else {
            totalPages = petHospitalBean.getPage();
            hospitalAdapter.addData(petHospitalBean.getData());
            hospitalAdapter.loadMoreComplete();
        }
    }

    /**
     * Posted to the refresh layout, so the spinner changes on that view's message queue rather
     * than at once. It does nothing if the layout was never bound.
     */
    public void showRefreshing(final boolean isRefreshing) {
        if (layoutRefresh != null) {
            layoutRefresh.post(new Runnable() {
                @Override
                public void run() {
                    layoutRefresh.setRefreshing(isRefreshing);
                }
            });
        }
    }
}

/*
 * Shows a searchable, paged list of doctors for health consultation, with three drop-down panels
 * above it for area, sort order and doctor-type filter. Every user change resets currentPage to 1
 * and calls loadDoctors. Such changes are a search key, an area pick, a sort or filter choice, the
 * first location fix or a pull-to-refresh. loadDoctors reads the current state from the widgets
 * and fields and hands a HealListParam to the presenter, while load-more bumps currentPage
 * instead. The area panel is filled by a separate listArea request, and the city arrives as
 * LocationBean events on EventBus while the activity is started. Fresh results land in showHealth
 * and later pages are appended in showHealthDetail.
 */
package com.valnotix.pet.health;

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
 * 健康咨询
 */
public class PetHealthAskActivity extends BaseActivity<HealthListPresenter> implements SwipeRefreshLayout.OnRefreshListener, HealthListContract.View2, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Radio group holding the three sort buttons of the sort panel; its checked-change listener
     * sets the sort label in txtAll and sortType.
     */
    private RadioGroup doctorTypeGroup;
    private RadioButton sortSmartButton;
    private RadioButton sortDistanceButton;
    private RadioButton sortRatingButton;
    private RadioButton filterAllButton;
    private RadioButton filterChiefButton;
    private RadioButton filterAttendingButton;
    private RadioButton filterVetButton;
    private RadioButton filterAssistantButton;
    private RadioButton filterFollowedButton;
    private RadioGroup filterTypeGroup;
    private LoginBackBean loginBean;
    /**
     * Page count taken from the last response's getPage(). It stays 0 until a response arrives, so
     * a load-more before then ends at once: currentPage becomes 2, and 2 > 0.
     */
    private int totalPages;
    private DoctorListAdapter doctorAdapter;
    /**
     * Both icons get explicit bounds in bindView because setCompoundDrawables draws a drawable at
     * its own bounds; without them the icon would have zero size.
     */
    private Drawable unselectedIcon;
    private Drawable selectedIcon;
    private DistrictBean districtBean;

    @BindView(R.id.chose_drop_root)
    AutoLinearLayout choseDropRoot;

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.imgAll)
    ImageView imgAll;
    @BindView(R.id.imgLocation)
    ImageView imgLocation;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_scanner)
    ImageView imgScanner;
    @BindView(R.id.imgSx)
    ImageView imgSx;
    private RecyclerView provinceRecyclerView;
    private RecyclerView cityRecyclerView;
    @BindView(R.id.layout_all)
    AutoLinearLayout layoutAll;
    @BindView(R.id.layout_input)
    AutoLinearLayout layoutInput;
    @BindView(R.id.layout_location)
    AutoLinearLayout layoutLocation;
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout layoutRefresh;
    @BindView(R.id.layout_search)
    AutoLinearLayout layoutSearch;
    @BindView(R.id.layout_sx)
    AutoLinearLayout layoutSx;
    @BindView(R.id.layout_txt)
    AutoLinearLayout layoutTxt;
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    /**
     * City from the first location fix or from the area panel, or empty for nationwide;
     * loadDoctors sends txtLocation's text, not this field.
     */
    private String selectedCity;

    private Intent mapServiceIntent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private View locationPopupView;
    private View sortPopupView;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView toolbarTxt;
    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;
    @BindView(R.id.toolbar_txt_right)
    TextView toolbarTxtRight;
    @BindView(R.id.top_left_img)
    ImageView topLeftImg;
    @BindView(R.id.txtAll)
    TextView txtAll;
    @BindView(R.id.txtLocation)
    TextView txtLocation;
    @BindView(R.id.txtSx)
    TextView txtSx;
    private View filterPopupView;
    private CustomPopWindow locationPopup;
    private CustomPopWindow sortPopup;
    private CustomPopWindow filterPopup;
    /**
     * Replaced as a whole by the listArea response and pushed into the province adapter with
     * setNewData.
     */
    private List<DistrictBean.DisData> districtList = new ArrayList<>();
    private List<DistrictBean.DisData.Citys> cityList = new ArrayList<>();
    /**
     * City name of the latest location fix, updated on every event even after the shown area stops
     * following it.
     */
    private String locationText = "";
    /**
     * 1, 2 or 3 for the first, second and third sort button; sent unchanged as the sort type and
     * read by showSortPopup to mark the selected icon.
     */
    private int sortType = 1;
    /**
     * 0 for the all button and 1 to 5 for the other five in order. loadDoctors uses it only to
     * send an empty type when it is 0; otherwise it sends txtSx's text. Its starting 1 has no
     * effect while txtSx still contains 筛选, because that check runs first.
     */
    private int filterType = 1;
    /**
     * One-based page number for the next request; reset to 1 by every search, area, sort, filter
     * or refresh change.
     */
    private int currentPage = 1;
    private List<HealthBean.DataBean> doctorList = new ArrayList<>();

    @Override
    public void showLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pet_health_ask;
    }

    @Override
    public void setPresenter(ActivityModule mActivityModule) {
        DaggerPetComponent.builder().setComponent(mActivityModule).build().inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText("健康咨询");
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(v -> finish());
        imgScanner.setVisibility(View.GONE);
        layoutTxt.setVisibility(View.GONE);
        layoutInput.setVisibility(View.VISIBLE);
        SpUtils sp = new SpUtils();
        // loginBean must parse to a bean with data, since initRecyclerView and every loadDoctors
        // call dereference loginBean.getData(); that is why it is read before initRecyclerView.
        loginBean = JsonUtils.parseJson(sp.getString2("login"), LoginBackBean.class);

        //未选中图标
        unselectedIcon = getResources().getDrawable(R.drawable.un_select);
        unselectedIcon.setBounds(0, 0, unselectedIcon.getMinimumWidth(), unselectedIcon.getMinimumHeight());
        //已选中图标
        selectedIcon = getResources().getDrawable(R.drawable.select);
        selectedIcon.setBounds(0, 0, selectedIcon.getMinimumWidth(), selectedIcon.getMinimumHeight());
        mapServiceIntent = new Intent(this, MapService.class);
        // The recycler and the three panels are built here, before any tab can be tapped or any
        // area response can fill the panel adapters.
        initRecyclerView();
        //启动定位服务
        startService(mapServiceIntent);
        initMultiStateView();
        initSortPopup();
        initFilterPopup();
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            // Searches on the key down of the Enter key, or when the action comes with a null
            // event, as from the soft keyboard's search key. Returning false leaves the
            // default editor handling in place.
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    currentPage = 1;
                    loadDoctors();
                    ClickUtils.hideKeyboard(PetHealthAskActivity.this);
                }
            }
            return false;
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Empties doctorList when the activity comes back from being stopped; no reload starts
        // here, so the list fills again only on the next load.
        doctorList.clear();
    }

    @Override
    public void initLazyView() {
        // Enqueues the area list request first; the 100 ms sleep then blocks the calling thread
        // before page 1 is requested.
        bindPresenter();
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        currentPage = 1;
        loadDoctors();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks up the @BindView ids in the activity's content view and wires the
        // @OnClick handler, so it has to run after the layout is in place.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location service started in bindView is stopped here, so it does not outlive the
        // screen.
        if (mapServiceIntent != null) {
            stopService(mapServiceIntent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, hence the checks on both
        // register and unregister.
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

    boolean firstLocation = true;

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getLocationInfo(LocationBean locationInfo) {
        // A null event is ignored; any other event updates locationText.
        if (locationInfo != null) {
            locationText = locationInfo.getCity();
            // Only the first fix, if no area was picked yet, sets the city and reloads. Picking an
            // area in the district popup also clears firstLocation, so no fix overwrites the pick.
            if (firstLocation) {
                selectedCity = locationText;

                firstLocation = false;
                txtLocation.setText(selectedCity);
                currentPage = 1;
                loadDoctors();
            }
            locationInfo.getLat();
            locationInfo.getLng();
        }
    }

    /**
     * 查询区域列表
     */
    private void bindPresenter() {
        // Fetches the area tree with listArea and fills both columns of the area panel: all
        // provinces, and the cities of the first province so the city column is not blank before a
        // province is tapped. It needs provinceAdapter and cityAdapter to exist already, and
        // failures are only logged.
        HttpClient.getService(ApiService.class)
                .listArea().enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleFailure(Call<ResponseBody> apiCall, Response<ResponseBody> apiResponse) {
                super.handleFailure(apiCall, apiResponse);
                try {
                    // errorBody().string() reads the error body and can throw IOException, which
                    // is only printed.
                    LogUtils.error("查询区域结果" + apiResponse.message() + apiResponse.errorBody().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                LogUtils.error("查询区域失败" + t.fillInStackTrace() + "---" + t.getMessage());
            }

            @Override
            public void handleSuccess(Call<ResponseBody> apiCall, Response<ResponseBody> apiResponse) {
                try {
                    // The body is read once as a string; a read error is printed and leaves the
                    // panel as it was.
                    String json = apiResponse.body().string();
                    districtBean = JsonUtils.parseJson(json, DistrictBean.class);
                    districtList = districtBean.getData();
                    provinceAdapter.setNewData(districtList);
                    // An empty area list leaves the city column with its previous data.
                    if (districtList.size() > 0) {
                        cityAdapter.setNewData(districtList.get(0).getCitys());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 初始化地区弹框
     */
    private void initMultiStateView() {

        //弹窗定义
        locationPopupView = LayoutInflater.from(this).inflate(R.layout.districts_pop, null);
        // The nationwide choice clears selectedCity and firstLocation, so a later fix no longer
        // changes the area. It shows 全国 in txtLocation, and since loadDoctors sends txtLocation's
        // text, the request carries 全国 as its location.
        locationPopupView.findViewById(R.id.all_city)
                .setOnClickListener(view -> {
                    selectedCity = "";
                    firstLocation = false;
                    locationPopup.dissmiss();
                    txtLocation.setText("全国");
                    currentPage = 1;
                    loadDoctors();
                });
        // Tapping this view only closes the panel; no area or list change follows.
        locationPopupView.findViewById(R.id.v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationPopup.dissmiss();
            }
        });
        provinceRecyclerView = ((RecyclerView) locationPopupView.findViewById(R.id.listviewProvince));
        provinceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        cityRecyclerView = ((RecyclerView) locationPopupView.findViewById(R.id.listviewCity));
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //省的监听
        provinceAdapter = new ProvinceAdapter(this, districtList, new ProvinceAdapter.OnProvinceSelectListener() {
            @Override
            public void onProvinceSelected(DistrictBean.DisData province) {
                // Tapping a province swaps the city column to that province's cities and clears
                // any earlier city highlight. No reload happens until a city is tapped.
                cityList = new ArrayList<>();
                cityList = province.getCitys();
                cityAdapter.setNewData(cityList);
                cityAdapter.clearSelection();
            }
        });
        //城市监听
        cityAdapter = new CityAdapter(this, cityList, city -> {
            // A city pick fixes the area: clearing firstLocation stops later location fixes from
            // replacing it. The city shown in txtLocation is what loadDoctors sends.
            selectedCity = city;
            firstLocation = false;
            locationPopup.dissmiss();
            txtLocation.setText(selectedCity);
            currentPage = 1;
            loadDoctors();
        });
        provinceRecyclerView.setAdapter(provinceAdapter);
        cityRecyclerView.setAdapter(cityAdapter);
    }

    /**
     * 初始化排序弹框
     */
    private void initSortPopup() {
        //排序
        sortPopupView = LayoutInflater.from(this).inflate(R.layout.dialog_chose_doc_all, null);
        // A tap on the panel's root view closes it without changing the sort.
        sortPopupView.findViewById(R.id.root_all).setOnClickListener(view -> sortPopup.dissmiss());
        doctorTypeGroup = (RadioGroup) sortPopupView.findViewById(R.id.radio_root);
        sortSmartButton = (RadioButton) sortPopupView.findViewById(R.id.radio_zn);
        sortDistanceButton = (RadioButton) sortPopupView.findViewById(R.id.radio_zj);
        sortRatingButton = (RadioButton) sortPopupView.findViewById(R.id.radio_zg);
        // Each sort button sets sortType directly, closes the panel and reloads page 1; the label
        // in txtAll is set by the group listener below.
        sortSmartButton.setOnClickListener(view -> {
            sortType = 1;
            sortPopup.dissmiss();
            currentPage = 1;
            loadDoctors();
        });
        sortDistanceButton.setOnClickListener(view -> {
            sortType = 2;
            sortPopup.dissmiss();
            currentPage = 1;
            loadDoctors();
        });
        sortRatingButton.setOnClickListener(view -> {
            sortType = 3;
            sortPopup.dissmiss();
            currentPage = 1;
            loadDoctors();
        });
        // Runs when the checked button changes. It sets txtAll to the chosen order's label and
        // sets sortType, then reloads page 1. An id outside the three leaves both unchanged but
        // still reloads.
        doctorTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                if (sortSmartButton.getId() == checkId) {
                    txtAll.setText("智能推荐");
                    sortType = 1;
                } else if (sortDistanceButton.getId() == checkId) {
                    txtAll.setText("距离最近");
                    sortType = 2;
                } else if (sortRatingButton.getId() == checkId) {
                    txtAll.setText("评价最高");
                    sortType = 3;
                }
                currentPage = 1;
                loadDoctors();
                sortPopup.dissmiss();
            }
        });
    }

    /**
     * 初始化筛选弹框
     */
    private void initFilterPopup() {
        filterPopupView = LayoutInflater.from(this).inflate(R.layout.dialog_chose_doc_select, null);
        // A tap on the panel's root view closes it without changing the filter.
        filterPopupView.findViewById(R.id.root_select).setOnClickListener(view -> filterPopup.dissmiss());
        filterAllButton = (RadioButton) filterPopupView.findViewById(R.id.radio_select_all);
        filterTypeGroup = (RadioGroup) filterPopupView.findViewById(R.id.radio_root_select);
        filterChiefButton = (RadioButton) filterPopupView.findViewById(R.id.radio_select_zzys);
        filterAttendingButton = (RadioButton) filterPopupView.findViewById(R.id.radio_select_zrys);
        filterVetButton = (RadioButton) filterPopupView.findViewById(R.id.radio_select_zysys);
        filterAssistantButton = (RadioButton) filterPopupView.findViewById(R.id.radio_select_zyzlsys);
        filterFollowedButton = (RadioButton) filterPopupView.findViewById(R.id.radio_select_gzys);
        // The six filter buttons map to filterType 0 to 5 in the order they are declared, each
        // closing the panel and reloading page 1.
        filterAllButton.setOnClickListener(view -> {
            filterType = 0;
            filterPopup.dissmiss();
            currentPage = 1;
            loadDoctors();
        });
        filterChiefButton.setOnClickListener(view -> {
            filterType = 1;
            filterPopup.dissmiss();
            currentPage = 1;
            loadDoctors();
        });
        filterAttendingButton.setOnClickListener(view -> {
            filterType = 2;
            filterPopup.dissmiss();
            currentPage = 1;
            loadDoctors();
        });
        filterVetButton.setOnClickListener(view -> {
            filterType = 3;
            filterPopup.dissmiss();
            currentPage = 1;
            loadDoctors();
        });
        filterAssistantButton.setOnClickListener(view -> {
            filterType = 4;
            filterPopup.dissmiss();
            currentPage = 1;
            loadDoctors();
        });
        filterFollowedButton.setOnClickListener(view -> {
            filterType = 5;
            filterPopup.dissmiss();
            currentPage = 1;
            loadDoctors();
        });
        // Copies the checked button's own text into txtSx. That text is what loadDoctors sends as
        // the type and what showFilterPopup matches to mark the icon.
        filterTypeGroup.setOnCheckedChangeListener((group, checkId) -> {
            if (filterAllButton.getId() == checkId) {
                txtSx.setText(filterAllButton.getText().toString());
                filterType = 0;
            } else if (filterChiefButton.getId() == checkId) {
                txtSx.setText(filterChiefButton.getText().toString());
                filterType = 1;
            } else if (filterAttendingButton.getId() == checkId) {
                txtSx.setText(filterAttendingButton.getText().toString());
                filterType = 2;
            } else if (filterVetButton.getId() == checkId) {
                txtSx.setText(filterVetButton.getText().toString());
                filterType = 3;
            } else if (filterAssistantButton.getId() == checkId) {
                txtSx.setText(filterAssistantButton.getText().toString());
                filterType = 4;
            } else if (filterFollowedButton.getId() == checkId) {
                txtSx.setText(filterFollowedButton.getText().toString());
                filterType = 5;
            }
            currentPage = 1;
            loadDoctors();
            filterPopup.dissmiss();
        });
    }

    private void showLocationPopup() {
        // A new popup is built around the same prebuilt view on each open and stored in the field,
        // so the panel's dismiss handlers always close the latest one. -1 and -2 are Android's
        // MATCH_PARENT and WRAP_CONTENT values.
        locationPopup = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(locationPopupView)
                .size(-1, -2)
                .create()
                .showAsDropDown(layoutLocation, -10, 0);
        // The open tab's label turns bold black and the other two go back to normal weight in the
        // text66 colour; showSortPopup and showFilterPopup do the same for their tabs.
        txtLocation.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        txtSx.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        txtAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        txtSx.setTextColor(getResources().getColor(R.color.text66));
        txtLocation.setTextColor(Color.BLACK);
        txtAll.setTextColor(getResources().getColor(R.color.text66));
    }


    @OnClick({R.id.layout_all, R.id.layout_location, R.id.layout_sx})
    public void onClick(View view) {
        // Routes each of the three tab layouts to its own panel; other ids do nothing.
        switch (view.getId()) {
            case R.id.layout_all:
                showSortPopup();
                break;
            case R.id.layout_location:
                showLocationPopup();
                break;
            case R.id.layout_sx:
                showFilterPopup();
                break;
        }
    }

    private void showSortPopup() {
        // Unlike the other two panels, this one drops down from choseDropRoot rather than from its
        // own tab.
        sortPopup = new CustomPopWindow.PopupWindowBuilder(this).setView(sortPopupView).size(-1, -2).create().showAsDropDown(choseDropRoot, -10, 0);
        // Icons follow sortType: 2 or 3 marks that button. For 1 the icons are cleared only while
        // txtAll still contains 综合排序. After the smart order is picked, txtAll reads 智能推荐, so this
        // check fails and the icons keep their state from the previous open.
        if (txtAll.getText().toString().contains("综合排序")) {
            //默认排序，距离最近，评价最高 改变状态后变重置默认
            if (sortType == 1) {
                sortSmartButton.setCompoundDrawables(null, null, unselectedIcon, null);
                sortDistanceButton.setCompoundDrawables(null, null, unselectedIcon, null);
                sortRatingButton.setCompoundDrawables(null, null, unselectedIcon, null);
            }
        }
        //默认排序，距离最近，评价最高 改变状态后变重置默认
        if (sortType == 2) {
            sortSmartButton.setCompoundDrawables(null, null, unselectedIcon, null);
            sortDistanceButton.setCompoundDrawables(null, null, selectedIcon, null);
            sortRatingButton.setCompoundDrawables(null, null, unselectedIcon, null);
        }
        //默认排序，距离最近，评价最高 改变状态后变重置默认
        if (sortType == 3) {
            sortSmartButton.setCompoundDrawables(null, null, unselectedIcon, null);
            sortDistanceButton.setCompoundDrawables(null, null, unselectedIcon, null);
            sortRatingButton.setCompoundDrawables(null, null, selectedIcon, null);
        }
        txtAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        txtSx.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        txtLocation.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        txtSx.setTextColor(getResources().getColor(R.color.text66));
        txtAll.setTextColor(Color.BLACK);
        txtLocation.setTextColor(getResources().getColor(R.color.text66));
    }

    private void showFilterPopup() {
        // Icon state comes from txtSx's text, not from filterType, and the phrases are tested in
        // this order. An empty label or one containing 筛选 means nothing was picked, and a label
        // matching none of the phrases leaves the icons as they were.
        filterPopup = new CustomPopWindow.PopupWindowBuilder(this).setView(filterPopupView).size(-1, -2).create().showAsDropDown(txtSx, -10, 0);
        if (TextUtils.isEmpty(txtSx.getText()) || txtSx.getText().toString().contains("筛选")) {
            //说明没点击过
            filterAllButton.setCompoundDrawables(null, null, unselectedIcon, null);
            filterChiefButton.setCompoundDrawables(null, null, unselectedIcon, null);
            filterAttendingButton.setCompoundDrawables(null, null, unselectedIcon, null);
            filterVetButton.setCompoundDrawables(null, null, unselectedIcon, null);
            filterAssistantButton.setCompoundDrawables(null, null, unselectedIcon, null);
            filterFollowedButton.setCompoundDrawables(null, null, unselectedIcon, null);

        } else if (txtSx.getText().toString().contains("全部")) {
            filterAllButton.setCompoundDrawables(null, null, selectedIcon, null);
            filterChiefButton.setCompoundDrawables(null, null, unselectedIcon, null);
            filterAttendingButton.setCompoundDrawables(null, null, unselectedIcon, null);
            filterVetButton.setCompoundDrawables(null, null, unselectedIcon, null);
            filterAssistantButton.setCompoundDrawables(null, null, unselectedIcon, null);
            filterFollowedButton.setCompoundDrawables(null, null, unselectedIcon, null);
        } else if (txtSx.getText().toString().contains("主治医师")) {
            filterAllButton.setCompoundDrawables(null, null, unselectedIcon, null);
            filterChiefButton.setCompoundDrawables(null, null, selectedIcon, null);
            filterAttendingButton.setCompoundDrawables(null, null, unselectedIcon, null);
            filterVetButton.setCompoundDrawables(null, null, unselectedIcon, null);
            filterAssistantButton.setCompoundDrawables(null, null, unselectedIcon, null);
            filterFollowedButton.setCompoundDrawables(null, null, unselectedIcon, null);

        } else if (txtSx.getText().toString().contains("主任医师")) {
            filterAllButton.setCompoundDrawables(null, null, unselectedIcon, null);
            filterChiefButton.setCompoundDrawables(null, null, unselectedIcon, null);
            filterAttendingButton.setCompoundDrawables(null, null, selectedIcon, null);
            filterVetButton.setCompoundDrawables(null, null, unselectedIcon, null);
            filterAssistantButton.setCompoundDrawables(null, null, unselectedIcon, null);
            filterFollowedButton.setCompoundDrawables(null, null, unselectedIcon, null);
        } else if (txtSx.getText().toString().contains("执业兽医师")) {
            filterAllButton.setCompoundDrawables(null, null, unselectedIcon, null);
            filterChiefButton.setCompoundDrawables(null, null, unselectedIcon, null);
            filterAttendingButton.setCompoundDrawables(null, null, unselectedIcon, null);
            filterVetButton.setCompoundDrawables(null, null, selectedIcon, null);
            filterAssistantButton.setCompoundDrawables(null, null, unselectedIcon, null);
            filterFollowedButton.setCompoundDrawables(null, null, unselectedIcon, null);
        } else if (txtSx.getText().toString().contains("执业助理兽医师")) {
            filterAllButton.setCompoundDrawables(null, null, unselectedIcon, null);
            filterChiefButton.setCompoundDrawables(null, null, unselectedIcon, null);
            filterAttendingButton.setCompoundDrawables(null, null, unselectedIcon, null);
            filterVetButton.setCompoundDrawables(null, null, unselectedIcon, null);
            filterAssistantButton.setCompoundDrawables(null, null, selectedIcon, null);
            filterFollowedButton.setCompoundDrawables(null, null, unselectedIcon, null);
        } else if (txtSx.getText().toString().contains("关注的医师")) {
            filterAllButton.setCompoundDrawables(null, null, unselectedIcon, null);
            filterChiefButton.setCompoundDrawables(null, null, unselectedIcon, null);
            filterAttendingButton.setCompoundDrawables(null, null, unselectedIcon, null);
            filterVetButton.setCompoundDrawables(null, null, unselectedIcon, null);
            filterAssistantButton.setCompoundDrawables(null, null, unselectedIcon, null);
            filterFollowedButton.setCompoundDrawables(null, null, selectedIcon, null);
        }
        txtSx.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        txtAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        txtLocation.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        txtAll.setTextColor(getResources().getColor(R.color.text66));
        txtSx.setTextColor(Color.BLACK);
        txtLocation.setTextColor(getResources().getColor(R.color.text66));
    }

    //初始化列表
    private void initRecyclerView() {
        // The adapter receives the logged-in user's identifier, so loginBean must already be
        // parsed.
        doctorAdapter = new DoctorListAdapter(this, doctorList, loginBean.getData().getIdentifier());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(doctorAdapter);//设置RecyclerView的适配器
        layoutRefresh.setColorSchemeColors(android.graphics.Color.RED, android.graphics.Color.BLUE, android.graphics.Color.GREEN);
        layoutRefresh.setOnRefreshListener(this);
        // Load-more calls onLoadMoreRequested while the user scrolls this RecyclerView.
        doctorAdapter.setOnLoadMoreListener(this, recyclerView);
        // Keeps load-more from firing for a list that does not fill the RecyclerView.
        doctorAdapter.disableLoadMoreIfNotFullPage(recyclerView);
    }

    //获取医生列表
    private void loadDoctors() {
        // Builds the request from the current UI state. It takes the search keyword (empty when
        // the box is blank), the user id, currentPage, the location exactly as shown, the filter
        // label and sortType. Example: area 全国, filter still reading 筛选, sort 2 and page 1 send
        // location 全国, an empty type and sortType 2.
        HealListParam healListParam = new HealListParam();
        if (!TextUtils.isEmpty(etInput.getText().toString())) {
            healListParam.setKeyword(etInput.getText().toString());
        } else {
            healListParam.setKeyword("");
        }
        healListParam.setUserId(loginBean.getData().getIdentifier());
        healListParam.setPage(currentPage);
        healListParam.setLocation(txtLocation.getText().toString());
        if (txtSx.getText().toString().contains("筛选")) {
            healListParam.setType("");
        } else {
            // With filterType 0 the type is empty; otherwise it is the label itself, so a label of
            // 主任医师 is sent as type 主任医师.
            healListParam.setType(filterType == 0 ? "" : "" + txtSx.getText().toString());
        }
        healListParam.setSortType(sortType);
        presenter.loadList(healListParam);
    }


    @Override
    public void onRefresh() {
        // A pull-to-refresh always goes back to page 1 with the current search, area, sort and
        // filter.
        showEmpty();
        currentPage = 1;
        loadDoctors();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before the check. With totalPages 3 and currentPage 3,
        // currentPage becomes 4, 4 > 3, and the adapter is told no more data exists; with
        // currentPage 2 it becomes 3 and page 3 is requested.
        currentPage++;
        if (currentPage > totalPages && currentPage != 1) {
            doctorAdapter.loadMoreEnd();
        } else {
            loadDoctors();
        }
    }


    /**
     * Handles a fresh first page: it stops the refresh spinner, stores getPage() as the page
     * count, and replaces the adapter's data with the new items.
     */
    @Override
    public void showHealth(HealthBean healthBean) {
        setRefreshing(false);
        if (healthBean != null) {//第一页
            showEmpty();
            totalPages = healthBean.getPage();
            doctorAdapter.setNewData(healthBean.getData());
            doctorAdapter.notifyDataSetChanged();
        } else {
            showContent();
        }
    }

    @Override
    public void showHealthDetail(HealthBean healthBean) {
        //后面的页数
        if (healthBean == null) {
            doctorAdapter.loadMoreFail();
        } else {
            totalPages = healthBean.getPage();
            doctorAdapter.addData(healthBean.getData());
            doctorAdapter.loadMoreComplete();
        }
    }

    /**
     * The change is posted to the layout's message queue, so it runs on the UI thread after
     * pending work. Before binding, layoutRefresh is null and the call does nothing.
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
}

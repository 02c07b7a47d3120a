/*
 * Lists pet shops in a pull-to-refresh, load-more list that can be narrowed by a search box, an
 * area picker, a sort menu and a filter menu. Each control updates shared state (the location
 * label, sortType, filterType, the filter label and page) and then calls requestShops.
 * requestShops copies that state into a HealListParam and hands it to the presenter, which answers
 * through showPetShops for a fresh list and showRefreshedPetShops for an appended page. A location
 * service started in bindView posts LocationBean events; they arrive only while the activity is
 * started, and the first one can pick the city. Area data comes from a separate listArea call that
 * fills the area popup's adapters, so initDistrictPopup must have created them before that
 * response arrives.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.ActivityModule;
import app.di.DaggerPetComponent;

import com.valnotix.pet.R;
import com.valnotix.pet.appointment.mvp.ServicePetShopContract;
import com.valnotix.pet.appointment.mvp.PetShopListPresenter;
import com.valnotix.pet.appointment.petservice.ServicePetShopList;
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

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import de.greenrobot.event.ThreadMode;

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
 * Acts as the contract's view, the list's refresh listener and its load-more listener, so this one
 * instance receives both the user's gestures and the presenter's results.
 */
public class ServiceAppointActivity extends BaseActivity<PetShopListPresenter> implements SwipeRefreshLayout.OnRefreshListener,ServicePetShopContract.View2, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.top_left_img)
    ImageView topLeftImg;

    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;

    @BindView(R.id.toolbar_txt_right)
    TextView toolbarTxtRight;

    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout layoutRefresh;

    @BindView(R.id.toolbar_txt)
    TextView toolbarTxt;

    @BindView(R.id.img_right)
    ImageView imgRight;

    @BindView(R.id.img_scanner)
    ImageView imgScanner;

    @BindView(R.id.layout_txt)
    AutoLinearLayout layoutTxt;

    @BindView(R.id.layout_input)
    AutoLinearLayout layoutInput;

    @BindView(R.id.et_input)
    EditText etInput;

    @BindView(R.id.layout_search)
    AutoLinearLayout layoutSearch;

    @BindView(R.id.txtLocation)
    TextView txtLocation;
    @BindView(R.id.imgLocation)
    ImageView imgLocation;
    @BindView(R.id.layout_location)
    AutoLinearLayout layoutLocation;
    /**
     * The two lists in the area popup: all provinces, and the cities of the province picked last.
     */
    private RecyclerView provinceRecycler, cityRecycler;
    /**
     * Each popup view is inflated once in bindView and reused by every CustomPopWindow the show
     * methods build, so the radio state inside it persists between openings.
     */
    private View districtPopupView,sortPopupView;
    private DistrictBean districtBean;
    /**
     * Built anew each time its popup is shown. The handlers that dismiss it can only fire from
     * inside a shown popup, so the field is already set when they run.
     */
    private CustomPopWindow districtPopup;
    private CustomPopWindow sortPopup;
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    /**
     * Replaced as a whole by the list from the listArea response, and the province adapter then
     * gets the new list through setNewData.
     */
    private List<DistrictBean.DisData> provinces = new ArrayList<>();
    private List<DistrictBean.DisData.Citys> cities = new ArrayList<>();
    /**
     * currentCity follows each location fix, and selectedCity holds the chosen area, where an
     * empty string means nationwide. Requests send the location label, not these fields.
     */
    private String currentCity="",selectedCity;
    private RadioGroup sortRadioGroup;
    private RadioButton radioSmart, radioNearest, radioRating,radioSelectAll,radioSelectRecommend,radioSelectXs,radioSelectXx,radioSelectGz;
    private RadioGroup radioGroupSelect;
    /**
     * filterType takes 0 to 4 from the five filter buttons in order, with 0 for the all button. It
     * is sent only when the filter label names a specific filter.
     */
    private int sortType = 1, filterType=0;//1智能排序 2距离最近 3评价最高
    @BindView(R.id.txtAll)
    TextView txtAll;
    /**
     * Check marks drawn at the right-hand end of the sort and filter buttons to show which option
     * is current.
     */
    private Drawable unselectedIcon,selectedIcon;
    @BindView(R.id.chose_drop_root)
    AutoLinearLayout choseDropRoot;
    @BindView(R.id.txtSx)
    TextView txtSx;


    private View filterPopupView;
    private CustomPopWindow filterPopup;
    @BindView(R.id.layout_all)
    AutoLinearLayout layoutAll;
    @BindView(R.id.imgAll)
    ImageView imgAll;
    @BindView(R.id.layout_sx)
    AutoLinearLayout layoutSx;
    @BindView(R.id.imgSx)
    ImageView imgSx;
    /**
     * Page number sent with every request. requestShops asks for the first page, except for
     * load-more, which advances it and asks for that page.
     */
    private int page=1;
    /**
     * Holds getPage() from the last result, and load-more ends once page passes it. It stays 0
     * until the first result arrives.
     */
    private int totalPage;
    private ServiceShopListAdapter adapter;
    private LoginBackBean loginBackBean;
    /**
     * Kept so that onDestroy stops the same service that bindView started.
     */
    private Intent mapServiceIntent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appoint_service;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        DaggerPetComponent.builder().setComponent(activityModule).build().inject(this);
    }

    @Override
    public void bindView(View contentView, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText("宠店");
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(v -> ServiceAppointActivity.this.finish());
        imgScanner.setVisibility(View.GONE);
        layoutTxt.setVisibility(View.GONE);
        layoutInput.setVisibility(View.VISIBLE);
        // Parsed before initRecyclerView because the adapter and every request need the login's
        // identifier.
        loginBackBean = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
        mapServiceIntent = new Intent(this, MapService.class);

        unselectedIcon = getResources().getDrawable(R.drawable.un_select);
        // setCompoundDrawables draws nothing for a drawable whose bounds are empty, so each icon
        // is given its minimum size here, once.
        unselectedIcon.setBounds(0, 0, unselectedIcon.getMinimumWidth(),unselectedIcon.getMinimumHeight());
        selectedIcon = getResources().getDrawable(R.drawable.select);
        selectedIcon.setBounds(0, 0, selectedIcon.getMinimumWidth(),selectedIcon.getMinimumHeight());

        //初始化列表
        initRecyclerView();


        // The service's fixes reach getLocationInfo through EventBus once onStart has registered
        // this activity.
        startService(mapServiceIntent);

        // All three popup views are built now, so their adapters and radio buttons exist before
        // any area data or click reaches them.
        initDistrictPopup();
        initSortPopup();
        initFilterPopup();
        // Searches on the key down of the Enter key, or when the action comes with a null event,
        // as from the soft keyboard's search key. Returning false lets the editor carry on with
        // its default handling.
        etInput.setOnEditorActionListener((textView, i, keyEvent) -> {
            if ((i == EditorInfo.IME_ACTION_UNSPECIFIED ||
                    i == EditorInfo.IME_ACTION_SEARCH) && (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                requestShops();

                ClickUtils.hideSoftInput(ServiceAppointActivity.this);
            }
            return false;
        });
    }

    @Override
    public void initData() {
        loadDistricts();
        // The district list loads asynchronously. This sleep blocks the calling thread for 100 ms
        // but does not wait for that response, which is handled in its own callback.
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // This first request sends whatever the location label holds at this point.
        // getLocationInfo requests again when the first fix arrives, unless an area was picked
        // before then.
        requestShops();

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the bound views up in the activity's content, so it has to run after
        // the layout is set.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the location service started in bindView, so it does not outlive the screen.
        super.onDestroy();
        if(mapServiceIntent != null){
            stopService(mapServiceIntent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering here means fixes that arrive while the activity is stopped are not
        // delivered to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread so it can touch views. Every fix updates currentCity, but only the
     * first one, if no area was picked yet, replaces the selected city and reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getLocationInfo(LocationBean locationBean) {
        if(locationBean!=null) {
            currentCity = locationBean.getCity();
            if(firstLocation){//第一次定位设置城市
                selectedCity = currentCity;
                firstLocation = false;
                // The label is set before requestShops because the request reads the location from
                // this label.
                txtLocation.setText((selectedCity));
                page = 1;
                requestShops();
            }

            locationBean.getLat();
            locationBean.getLng();
        }
    }

    private void loadDistricts(){
        // Fetches the area tree. On success the province list gets every province and the city
        // list shows the first province's cities. Failures are only logged, so the popup keeps
        // whatever lists it already had.
        HttpClient.getService(ApiService.class)
                .listArea()
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.handleFailure(call, response);
                        try {
                            // errorBody().string() reads the error body and can throw IOException,
                            // which is caught below.
                            LogUtils.error("查询区域结果"+response.message()+response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        super.onFailure(call, t);
                        LogUtils.error("查询区域失败"+t.fillInStackTrace() +"---"+t.getMessage());

                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String result = response.body().string();
                            districtBean = JsonUtils.parseJson(result, DistrictBean.class);
                            // The provinces field now points at the server's list. The adapter was
                            // built with the earlier list, so setNewData passes the new one along.
                            provinces = districtBean.getData();
                            provinceAdapter.setNewData(provinces);
                            // With an empty province list the city list keeps its previous
                            // contents.
                            if(provinces.size()>0){
                                cityAdapter.setNewData(provinces.get(0).getCitys());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Set to false after the first location event or the user's first area choice, so no fix
     * changes a selection the user made.
     */
    boolean firstLocation = true;
    private void initDistrictPopup(){
        districtPopupView = LayoutInflater.from(this).inflate(R.layout.districts_pop, null);
        districtPopupView.findViewById(R.id.all_city).setOnClickListener(v -> {
            // The label is set before requestShops, which sends "全国" as the location, because it
            // reads the label and not selectedCity.
            selectedCity = "";
            firstLocation = false;
            districtPopup.dissmiss();
            txtLocation.setText("全国");
            requestShops();
        });
        // Tapping this view closes the popup without changing the area or requesting anything.
        districtPopupView.findViewById(R.id.v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                districtPopup.dissmiss();
            }
        });
        provinceRecycler = districtPopupView.findViewById(R.id.listviewProvince);
        provinceRecycler.setLayoutManager(new LinearLayoutManager(this));
        cityRecycler = districtPopupView.findViewById(R.id.listviewCity);
        cityRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Picking a province only swaps the city list and clears its selection. Nothing is
        // requested until a city is picked.
        provinceAdapter = new ProvinceAdapter(this, provinces, new ProvinceAdapter.OnProvinceSelectListener() {
            @Override
            public void onProvinceSelected(DistrictBean.DisData data) {
                cities = new ArrayList<>();
                cities = data.getCitys();
                cityAdapter.setNewData(cities);
                cityAdapter.clearSelection();
            }
        });
        // Picking a city works like the first location fix: it sets the area, keeps later fixes
        // from overriding it and reloads the list with that city in the label.
        cityAdapter = new CityAdapter(this, cities, city -> {
            selectedCity = city;
            firstLocation = false;
            districtPopup.dissmiss();
            txtLocation.setText((selectedCity));
            requestShops();
        });
        provinceRecycler.setAdapter(provinceAdapter);
        cityRecycler.setAdapter(cityAdapter);
    }

    private void initSortPopup() {
        sortPopupView = LayoutInflater.from(this).inflate(R.layout.dialog_chose_doc_all, null);
        // Tapping this root view closes the sort popup and leaves sortType as it was.
        sortPopupView.findViewById(R.id.root_all).setOnClickListener(v -> {
            sortPopup.dissmiss();
        });
        sortRadioGroup = sortPopupView.findViewById(R.id.radio_root);
        radioSmart = sortPopupView.findViewById(R.id.radio_zn);
        radioNearest = sortPopupView.findViewById(R.id.radio_zj);
        radioRating = sortPopupView.findViewById(R.id.radio_zg);
        // Click listeners handle a tap on the button that is already checked. A checked
        // RadioButton does not toggle, so the group's checked-change listener stays silent, and
        // only this listener sets sortType and reloads.
        radioSmart.setOnClickListener(view -> {
            sortType = 1;
            sortPopup.dissmiss();
            requestShops();
        });
        radioNearest.setOnClickListener(view -> {
            sortType = 2;
            sortPopup.dissmiss();
            requestShops();
        });
        radioRating.setOnClickListener(view -> {
            sortType = 3;
            sortPopup.dissmiss();
            requestShops();
        });

        // Fires when a different button becomes checked, and sets the tab label and sortType.
        // CompoundButton toggles before it runs the click listener, so this listener runs before
        // the clicked button's own one.
        sortRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (radioSmart.getId() == i) {
                    txtAll.setText("智能推荐");
                    sortType = 1;
                } else if (radioNearest.getId() == i) {
                    txtAll.setText("距离最近");
                    sortType = 2;

                } else if (radioRating.getId() == i) {
                    txtAll.setText("评价最高");
                    sortType = 3;
                }
                requestShops();
                sortPopup.dissmiss();
            }
        });
    }

    private void initFilterPopup() {
        filterPopupView = LayoutInflater.from(this).inflate(R.layout.dialog_chose_shop_select, null);
        // Tapping this root view closes the filter popup and leaves filterType as it was.
        filterPopupView.findViewById(R.id.root_select).setOnClickListener(v -> {
            filterPopup.dissmiss();
        });
        radioSelectAll=filterPopupView.findViewById(R.id.radio_select_all);
        radioGroupSelect=filterPopupView.findViewById(R.id.radio_root_select);
        radioSelectRecommend=filterPopupView.findViewById(R.id.radio_select_recommend);
        radioSelectXs=filterPopupView.findViewById(R.id.radio_select_xs);
        radioSelectXx=filterPopupView.findViewById(R.id.radio_select_xx);
        radioSelectGz=filterPopupView.findViewById(R.id.radio_select_gz);
        // Clicking a button that is not yet checked first fires the group's checked-change
        // listener, which puts the button's text into txtSx. This listener then sets filterType
        // and requests, and requestShops reads that new label to decide whether to send a type.
        radioSelectAll.setOnClickListener(view -> {
            filterPopup.dissmiss();
            filterType = 0;
            requestShops();
        });
        radioSelectRecommend.setOnClickListener(view -> {
            filterPopup.dissmiss();
            filterType = 1;
            requestShops();
        });
        radioSelectXs.setOnClickListener(view -> {
            filterPopup.dissmiss();
            filterType = 2;
            requestShops();
        });
        radioSelectXx.setOnClickListener(view -> {
            filterPopup.dissmiss();
            filterType = 3;
            requestShops();
        });
        radioSelectGz.setOnClickListener(view -> {
            filterPopup.dissmiss();
            filterType = 4;
            requestShops();
        });
        // Copies the checked button's own text into the filter label. showFilterPopup and
        // requestShops later both go by this label text.
        radioGroupSelect.setOnCheckedChangeListener((radioGroup, i) -> {
            if (radioSelectAll.getId() == i) {
                txtSx.setText(radioSelectAll.getText().toString());
            } else if (radioSelectRecommend.getId() == i) {
                txtSx.setText(radioSelectRecommend.getText().toString());
            } else if (radioSelectXs.getId() == i) {
                txtSx.setText(radioSelectXs.getText().toString());
            } else if (radioSelectXx.getId() == i) {
                txtSx.setText(radioSelectXx.getText().toString());
            } else if (radioSelectGz.getId() == i) {
                txtSx.setText(radioSelectGz.getText().toString());
            }
            // The request goes out from the radio's click listener, once filterType is set.
            filterPopup.dissmiss();

        });
    }

    private void showDistrictPopup(){
        // Each call wraps the same inflated view in a new popup. -1 and -2 are the values of the
        // MATCH_PARENT and WRAP_CONTENT constants.
        districtPopup = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(districtPopupView)
                .size(-1, -2)
                .create()
                .showAsDropDown(layoutLocation, -10, 0);
        // The label of the open tab turns bold and black, and the other two tab labels go to
        // normal weight in the text66 color.
        txtLocation.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        txtSx.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        txtAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        txtAll.setTextColor(getResources().getColor(R.color.text66));
        txtLocation.setTextColor(Color.BLACK);
        txtSx.setTextColor(getResources().getColor(R.color.text66));
    }

    /**
     * ButterKnife routes the three tab layouts here, and each one opens its own popup.
     */
    @OnClick({R.id.layout_all, R.id.layout_location, R.id.layout_sx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_all:
                showSortPopup();
                break;
            case R.id.layout_location:
                showDistrictPopup();
                break;
            case R.id.layout_sx:
                showFilterPopup();
                break;
            default:
                break;
        }
    }

    private void showSortPopup() {
        sortPopup = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(sortPopupView)
                .size(-1, -2)
                .create().showAsDropDown(choseDropRoot, -10, 0);
        // The icons follow sortType: 2 or 3 marks that button alone. For 1, all three icons are
        // cleared only while the label still reads 综合排序. If the label shows anything else, they
        // keep the icons from the last opening.
        if(txtAll.getText().toString().contains("综合排序") && sortType == 1) {
            radioSmart.setCompoundDrawables(null, null, unselectedIcon, null);
            radioNearest.setCompoundDrawables(null, null, unselectedIcon, null);
            radioRating.setCompoundDrawables(null, null, unselectedIcon, null);
        }
        if(sortType == 2){
            radioSmart.setCompoundDrawables(null, null, unselectedIcon, null);
            radioNearest.setCompoundDrawables(null, null, selectedIcon, null);
            radioRating.setCompoundDrawables(null, null, unselectedIcon, null);
        }
        if(sortType == 3){
            radioSmart.setCompoundDrawables(null, null, unselectedIcon, null);
            radioNearest.setCompoundDrawables(null, null, unselectedIcon, null);
            radioRating.setCompoundDrawables(null, null, selectedIcon, null);
        }
        txtAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        txtSx.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        txtLocation.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        txtSx.setTextColor(getResources().getColor(R.color.text66));
        txtAll.setTextColor(Color.BLACK);
        txtLocation.setTextColor(getResources().getColor(R.color.text66));
    }


    private void showFilterPopup() {
        filterPopup = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(filterPopupView)
                .size(-1, -2)
                .create().showAsDropDown(txtSx, -10, 0);
        // The mark follows the filter label text. It is matched with contains and checked in
        // order, so the first match wins. An empty label, or the 筛选 placeholder, marks the all
        // button just as 全部 does.
        if (TextUtils.isEmpty(txtSx.getText()) || txtSx.getText().toString().contains("筛选")) {
            radioSelectAll.setCompoundDrawables(null, null, selectedIcon, null);
            radioSelectRecommend.setCompoundDrawables(null, null, unselectedIcon, null);
            radioSelectXs.setCompoundDrawables(null, null, unselectedIcon, null);
            radioSelectXx.setCompoundDrawables(null, null, unselectedIcon, null);
            radioSelectGz.setCompoundDrawables(null, null, unselectedIcon, null);
        }
        else if (txtSx.getText().toString().contains("全部")){
            radioSelectAll.setCompoundDrawables(null, null, selectedIcon, null);
            radioSelectRecommend.setCompoundDrawables(null, null, unselectedIcon, null);
            radioSelectXs.setCompoundDrawables(null, null, unselectedIcon, null);
            radioSelectXx.setCompoundDrawables(null, null, unselectedIcon, null);
            radioSelectGz.setCompoundDrawables(null, null, unselectedIcon, null);

        }
        else if (txtSx.getText().toString().contains("官方推荐")){
            radioSelectAll.setCompoundDrawables(null, null, unselectedIcon, null);
            radioSelectRecommend.setCompoundDrawables(null, null, selectedIcon, null);
            radioSelectXs.setCompoundDrawables(null, null, unselectedIcon, null);
            radioSelectXx.setCompoundDrawables(null, null, unselectedIcon, null);
            radioSelectGz.setCompoundDrawables(null, null, unselectedIcon, null);
        }
        else if (txtSx.getText().toString().contains("线上支付")){
            radioSelectAll.setCompoundDrawables(null, null, unselectedIcon, null);
            radioSelectRecommend.setCompoundDrawables(null, null, unselectedIcon, null);
            radioSelectXs.setCompoundDrawables(null, null, selectedIcon, null);
            radioSelectXx.setCompoundDrawables(null, null, unselectedIcon, null);
            radioSelectGz.setCompoundDrawables(null, null, unselectedIcon, null);
        }
        else if (txtSx.getText().toString().contains("线下支付")){
            radioSelectAll.setCompoundDrawables(null, null, unselectedIcon, null);
            radioSelectRecommend.setCompoundDrawables(null, null, unselectedIcon, null);
            radioSelectXs.setCompoundDrawables(null, null, unselectedIcon, null);
            radioSelectXx.setCompoundDrawables(null, null, selectedIcon, null);
            radioSelectGz.setCompoundDrawables(null, null, unselectedIcon, null);
        }
        else if (txtSx.getText().toString().contains("关注的宠店")){
            radioSelectAll.setCompoundDrawables(null, null, unselectedIcon, null);
            radioSelectRecommend.setCompoundDrawables(null, null, unselectedIcon, null);
            radioSelectXs.setCompoundDrawables(null, null, unselectedIcon, null);
            radioSelectXx.setCompoundDrawables(null, null, unselectedIcon, null);
            radioSelectGz.setCompoundDrawables(null, null, selectedIcon, null);
        }
        txtSx.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        txtAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        txtLocation.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        txtAll.setTextColor(getResources().getColor(R.color.text66));
        txtSx.setTextColor(Color.BLACK);
        txtLocation.setTextColor(getResources().getColor(R.color.text66));
    }



    private void initRecyclerView(){
        // Needs loginBackBean, which bindView parses before it calls this method.
        adapter =new ServiceShopListAdapter(this,loginBackBean.getData().getIdentifier());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        layoutRefresh.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        layoutRefresh.setOnRefreshListener(this);
        // Load-more calls onLoadMoreRequested as the list nears its end, and
        // disableLoadMoreIfNotFullPage turns that off when the rows do not fill the view.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.disableLoadMoreIfNotFullPage(recyclerView);
    }

    private void requestShops(){
        // While the adapter is loading more, the request is load-more's and keeps its page.
        if (!adapter.isLoading()) {
            page = 1;
        }
        HealListParam param = new HealListParam();
        // Empty input sends an empty keyword rather than leaving the keyword unset.
        if(!TextUtils.isEmpty(etInput.getText().toString())){
            param.setKeyword(etInput.getText().toString());
        }else {
            param.setKeyword("");
        }
        param.setUserId(loginBackBean.getData().getIdentifier());
        param.setPage(page);
        // The location is the label's text, so it can be a city name from a fix or from the list,
        // or 全国 for nationwide.
        param.setLocation(txtLocation.getText().toString());
        String filter = txtSx.getText().toString();
        // The type is sent empty while the label is the 筛选 placeholder or 全部. Otherwise filterType
        // goes as text, so filterType 3 gives "3".
        if(filter.contains("筛选") ||filter.contains("全部")){
            param.setType("");
        }else{
            param.setType(filterType+"");
        }
        param.setSortType(sortType);
        // The presenter's answer comes back through showPetShops or showRefreshedPetShops.
        presenter.loadPetShops(param);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1, and the spinner it starts is turned off in showPetShops.
        showEmpty();
        page = 1;
        requestShops();
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with totalPage 3 and page at 3, page becomes 4, which is over 3, so the adapter
        // shows its end state and no request goes out. With page at 2, page becomes 3 and that
        // page is loaded.
        page ++;
        if (page > totalPage && page != 1){
            adapter.loadMoreEnd();
        }else {
            requestShops();
        }
    }

    @Override
    public void showPetShops(ServicePetShopList list) {
        // A fresh result ends the pull-to-refresh spinner whether or not it carries data.
        setRefreshing(false);
        if(list!=null){
            showEmpty();
            // A non-null list replaces every row and resets totalPage. A null list leaves the rows
            // as they were.
            totalPage = list.getPage();
            adapter.setNewData(list.getData());
            adapter.notifyDataSetChanged();
        }else{
            showContent();
        }
    }

    @Override
    public void showRefreshedPetShops(ServicePetShopList list) {
        // A null load-more result puts the adapter's load-more footer in its failed state.
        // Otherwise the rows are appended, totalPage is updated and the adapter can ask for the
        // next page.
        if (list == null){
            adapter.loadMoreFail();
        }else{
            totalPage = list.getPage();
            adapter.addData(list.getData());
            adapter.loadMoreComplete();
        }
    }

    public void setRefreshing(final boolean refreshing) {
        if (layoutRefresh != null) {
            // Posting to the view's queue makes the change on the UI thread after pending work.
            // The null check covers a call made before the views are bound.
            layoutRefresh.post(() -> layoutRefresh.setRefreshing(refreshing));
        }
    }
}

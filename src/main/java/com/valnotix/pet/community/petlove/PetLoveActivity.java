/*
 * Shows a paged, pull-to-refresh list of pet community posts for one section, picked by the flag
 * extra, and narrows it with area, pet kind, sex and sort filters kept in fields. onCreate binds
 * the views, starts MapService and builds the reusable area popup. bindView sets the title and the
 * add button and fetches the province and city list. initLazyView reads the stored login
 * identifier, sets up the list and category adapters, requests the first page and asks the
 * presenter for pet kinds. Every filter choice stores its value and calls loadPetList(0), which
 * posts all current filters as JSON and replaces the list, while load-more calls loadPetList(1) to
 * append a page.
 */
package com.valnotix.pet.community.petlove;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.ActivityModule;
import app.di.DaggerPetComponent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.community.petlove.adapter.CityAdapter;
import com.valnotix.pet.community.petlove.adapter.PetCategoryAdapter;
import com.valnotix.pet.community.petlove.adapter.PetLoveAdapter;
import com.valnotix.pet.community.petlove.adapter.ProvinceAdapter;
import com.valnotix.pet.community.petlove.bean.BackDataPetLove;
import com.valnotix.pet.community.petlove.bean.DistrictBean;
import com.valnotix.pet.community.petlove.bean.GetDetailBean;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.mine.PetTypesBean;
import com.valnotix.pet.mine.apibean.PetsCategory;
import com.valnotix.pet.service.LocationBean;
import com.valnotix.pet.service.MapService;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.CustomPopWindow;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.api.ApiService;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import com.google.gson.Gson;

import pet.contract.PetKindContract;
import pet.presenter.PetKindPresenterImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as the refresh listener, the adapter's load-more listener and the presenter's view, so
 * pull-to-refresh, scrolling to the end and pet-kind results all lead into the methods below.
 */
public class PetLoveActivity extends BaseActivity<PetKindPresenterImpl> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, PetKindContract.PetKindView {
    /**
     * ButterKnife.bind in onCreate fills these bound views, so each of them is null before that
     * call.
     */
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout mToolbarBack;
    @BindView(R.id.top_left_img)
    ImageView mTopLeftImg;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.layout_area)
    LinearLayout mLayoutArea;
    @BindView(R.id.txtArea)
    TextView mTxtArea;
    @BindView(R.id.imgArea)
    ImageView mImgArea;
    @BindView(R.id.layout_category)
    LinearLayout mLayoutCategory;
    @BindView(R.id.txtCategory)
    TextView mTxtCategory;
    @BindView(R.id.imgCategory)
    ImageView mImgCategory;
    @BindView(R.id.layout_sex)
    LinearLayout mLayoutSex;
    @BindView(R.id.txtSex)
    TextView mTxtSex;
    @BindView(R.id.imgSex)
    ImageView mImgSex;
    @BindView(R.id.layoutSort)
    LinearLayout mLayoutSort;
    @BindView(R.id.txtSort)
    TextView mTxtSort;
    @BindView(R.id.imgSort)
    ImageView mImgSort;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * setRefreshing checks this layout for null before posting to it.
     */
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout mLayoutRefresh;
    /**
     * Next page for load-more. loadPetList(0) resets it to 1 and onLoadMoreRequested advances it.
     */
    private int pageIndex = 1;
    /**
     * Created in initMultiStateView before the first loadPetList call; the request callbacks and
     * onLoadMoreRequested use it, so no page may be requested before that method has run.
     */
    private PetLoveAdapter petLoveAdapter;
    /**
     * Passed to the list adapter as its starting data; the adapter's update listener clears it
     * before reloading page 1, and onDestroy sets it to null.
     */
    private List<BackDataPetLove.DataList> dataList = new ArrayList<>();
    /**
     * Click counter for the sort tab: an odd value draws the tab open, an even value draws it
     * closed, and the sort popup's dismiss listener resets it to 0.
     */
    private int sortClickCount = 0;
    /**
     * Same parity scheme as sortClickCount, reset to 0 when the area popup is dismissed.
     */
    private int areaClickCount;
    /**
     * Last parsed area response; after parsing, only its data list is used.
     */
    private DistrictBean districtBean;
    /**
     * Province list shown by provinceAdapter; the area response replaces it and onDestroy sets it
     * to null.
     */
    private List<DistrictBean.DisData> districts = new ArrayList<>();
    private RecyclerView provinceView;
    /**
     * Inflated once in initDistrictView and handed to each new area popup, so the province and
     * city lists and their highlights carry over from one opening to the next.
     */
    private View districtView;
    private RecyclerView cityView;
    /**
     * Built in initDistrictView; the area response fills it, and a province click loads that
     * province's cities into cityAdapter.
     */
    private ProvinceAdapter provinceAdapter;
    /**
     * Built in initDistrictView; it shows one province's cities, and picking a city sets the area
     * filter.
     */
    private CityAdapter cityAdapter;
    /**
     * Cities of the province picked last; each province selection replaces it.
     */
    private List<DistrictBean.DisData.Citys> cities = new ArrayList<>();
    /**
     * City name from the latest location fix; it reaches the area filter only through the first
     * fix, while autoLocate is still true.
     */
    private String city = "";
    private List<DistrictBean.DisData.Citys> cityList = new ArrayList<>();
    /**
     * Section selector read from the launching intent: 0, 1 or 2 chooses the title, the type
     * passed to the add screen and the type sent with each request; it is -1 when the extra is
     * missing.
     */
    private int flag = -1;
    /**
     * Coordinates from the latest location fix. They stay 0 until a fix arrives, and loadPetList
     * sends an empty string for any value not above 0.
     */
    private double latitude;
    private double longitude;
    /**
     * Same parity scheme as sortClickCount, reset to 0 when the category popup is dismissed.
     */
    private int categoryClickCount;
    /**
     * Pet kinds for the category popup; showPetKinds puts an all-kinds entry with an empty id at
     * index 0.
     */
    private List<PetsCategory.PetData> categories = new ArrayList<>();
    private PetCategoryAdapter categoryAdapter;
    /**
     * Rebuilt on every click on the category tab; the category adapter's listener dismisses
     * whichever popup is current when a row is chosen.
     */
    private CustomPopWindow categoryPopup;
    private RecyclerView typeRecyclerView;
    /**
     * Area filter sent as the request's location. It is empty after the all-areas row is chosen,
     * and otherwise holds a city name from the first location fix or from the city list.
     */
    private String location = "";
    /**
     * Same parity scheme as sortClickCount, reset to 0 when the sex popup is dismissed.
     */
    private int sexClickCount;
    private CustomPopWindow sexPopup;
    private CustomPopWindow sortPopup;
    private CustomPopWindow areaPopup;
    /**
     * Sort filter sent with each request: empty, "1" or "2", set by the rows of the sort popup.
     */
    private String sortType = "";
    /**
     * Sex filter sent with each request: empty or "1" to "5", set by the six rows of the sex
     * popup.
     */
    private String sexType = "";
    /**
     * Pet kind id sent as userPetKindId. It is null until a category is picked, and the all-kinds
     * entry sets it to an empty string.
     */
    private String petKindId;
    /**
     * Page count from the last successful response. Before any success it is 0, so a load-more
     * request ends at once: pageIndex becomes 2, and 2 > 0.
     */
    private int totalPages;
    /**
     * Identifier from the stored login JSON. It stays null when no login parses, and is then
     * passed as null to the adapter and the requests.
     */
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pet_love;
    }

    /**
     * 配置部分
     *
     * @param activityModule
     */

    @Override
    public void setPresenter(ActivityModule activityModule) {
        // Builds the Dagger component from the activity module and injects this activity's
        // members.
        DaggerPetComponent.builder().setComponent(activityModule).build().inject(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // An intent without the extra gives -1, which leaves the title as the layout sets it and
        // makes the add button send no type.
        flag = getIntent().getIntExtra("flag", -1);
        mTopLeftImg.setImageResource(R.drawable.back_white);
        mToolbarBack.setOnClickListener(view1 -> finish());
        mToolbarTxt.setVisibility(View.VISIBLE);
        mToolbarTxt.setText("");
        setDrawable2(mToolbarTxt, 2, R.drawable.add_white);
        // Opens AddPetLoveActivity with type "1", "2" or "3" to match the section, the same codes
        // that loadPetList sends as the request type.
        mToolbarTxt.setOnClickListener(view12 -> {
            Intent intent = new Intent(PetLoveActivity.this, AddPetLoveActivity.class);
            if (flag == 0) {
                intent.putExtra("type", "1");
            } else if (flag == 1) {
                intent.putExtra("type", "2");
            } else if (flag == 2) {
                intent.putExtra("type", "3");
            }
            ActivityUtils.startActivity(intent);
        });
        // Each known section gets its own title; any other flag leaves the toolbar title
        // untouched.
        if (flag == 0) {
            mToolbarTitle.setText("宠物情缘");
        } else if (flag == 1) {
            mToolbarTitle.setText("萌宠领养");
        } else if (flag == 2) {
            mToolbarTitle.setText("寻宠启示");
        }
        // 查询地址
        bindPresenter();
    }

    /**
     * Fetches the province and city list once. On success it parses the body, shows the provinces
     * and preloads the first province's cities, so the city column already has entries when the
     * popup first opens. Failures are only logged. The callbacks use provinceAdapter and
     * cityAdapter, which initDistrictView creates in onCreate, so those adapters must exist by the
     * time the response arrives.
     */
    private void bindPresenter() {
        HttpClient.getService(ApiService.class).listArea().enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.handleFailure(call, response);
                try {
                    // The error body is read as a string only for the log message; reading it can
                    // throw IOException, which is printed.
                    LogUtils.error("查询区域结果" + response.message() + response.errorBody().string());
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
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // An OkHttp response body can be read only once, so its text is kept in a
                    // local before parsing.
                    String body = response.body().string();
                    districtBean = JsonUtils.parseJson(body, DistrictBean.class);
                    districts = districtBean.getData();
                    provinceAdapter.setNewData(districts);
                    // With an empty province list, no cities are preloaded.
                    if (districts.size() > 0) {
                        cityAdapter.setNewData(districts.get(0).getCitys());
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * True until the first location fix or the user's first area choice. getLocationInfo then
     * copies the city into the area filter once, so later fixes never overwrite a user's choice.
     */
    boolean autoLocate = true;

    @Override
    public void initLazyView() {
        // 获取主人信息
        SpUtils util = new SpUtils();
        // Login data is stored as JSON text; when parsing yields null, userId stays null.
        String loginInfo = util.getString2("login");
        LoginBackBean loginBackBean = JsonUtils.parseJson(loginInfo, LoginBackBean.class);
        if (loginBackBean != null) {
            userId = loginBackBean.getData().getIdentifier();
        }
        // Must run before the pet-kind request, because it creates categoryAdapter, the adapter
        // that showPetKinds fills.
        initMultiStateView();

        // 宠物种类
        PetTypesBean petTypesBean = new PetTypesBean();
        petTypesBean.setIdentifier(userId);
        // The kinds come back through showPetKinds, this activity's PetKindView callback.
        presenter.loadPetKinds(petTypesBean);
    }

    /**
     * Creates the list adapter with the user id and section flag, connects pull-to-refresh and
     * load-more to this activity, builds the category adapter whose selection reloads page 1, and
     * then requests the first page.
     */
    private void initMultiStateView() {
        petLoveAdapter = new PetLoveAdapter(this, dataList, userId, new PetLoveAdapter.UpdateListener() {
            @Override
            public void onUpdated() {
                // An update reported by the adapter empties the backing list and reloads page 1
                // with the current filters.
                dataList.clear();
                loadPetList(0);
            }
        }, flag);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(petLoveAdapter);
        mLayoutRefresh.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        mLayoutRefresh.setOnRefreshListener(this);
        // BaseQuickAdapter calls onLoadMoreRequested when the list is scrolled to its end.
        petLoveAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // 宠物种类
        categoryAdapter = new PetCategoryAdapter(this, categories, new PetCategoryAdapter.CategorySelectListener() {
            @Override
            public void onCategorySelected(PetsCategory.PetData data) {
                // A kind choice stores its id, reloads page 1, clears the row highlight, closes
                // the popup and relabels the tab. categoryPopup is set because the rows can only
                // be reached inside that popup.
                petKindId = data.getPetKindId();
                loadPetList(0);
                categoryAdapter.clearSelection();
                categoryPopup.dissmiss();
                mTxtCategory.setText(data.getPetKindName());
            }
        });
        // First page with the filters as they are now; unless a fix has already arrived, the
        // coordinates are still 0 and go out empty.
        loadPetList(0);
    }

    private Intent serviceIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; every later view access depends on this call.
        ButterKnife.bind(this);
        setStatusBarColor2(R.color.tab_bottom_select);


        // The service is started here and stopped in onDestroy; location updates are received
        // separately in getLocationInfo.
        serviceIntent = new Intent(this, MapService.class);
        startService(serviceIntent);
        // Builds the area popup content and its two adapters once, before the area response can
        // fill them.
        initDistrictView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checking first keeps a repeated onStart from registering this subscriber a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Once unregistered, location events are no longer delivered while the screen is stopped;
        // the last coordinates stay in the fields.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Requests one page using the current filters. loadType 0 always asks for page 1, resets
     * pageIndex and replaces the list. Any other value asks for pageIndex and appends the result.
     */
    private void loadPetList(int loadType) {
        GetDetailBean getDetailBean = new GetDetailBean();
        // Resetting pageIndex here means the next load-more asks for page 2.
        if (loadType == 0) {
            pageIndex = 1;
            getDetailBean.setPage(1);
        } else {
            getDetailBean.setPage(pageIndex);
        }
        getDetailBean.setIdentifier(userId);

        // Example: latitude 0 before any fix is sent as "", 31.2 is sent as "31.2", and a negative
        // value is also sent as "".
        getDetailBean.setLatitude(latitude > 0 ? "" + latitude : "");
        getDetailBean.setLongitude(longitude > 0 ? "" + longitude : "");
        getDetailBean.setLocation(location);
        getDetailBean.setSex(sexType);
        getDetailBean.setSort(sortType);
        // Any flag other than 0 or 1, including the -1 default, requests type "3".
        if (flag == 0) {
            // 情缘
            getDetailBean.setType("1");
        } else if (flag == 1) {
            // 领养
            getDetailBean.setType("2");
        } else {
            getDetailBean.setType("3");
        }
        // Gson leaves null fields out by default, so a null petKindId is not sent at all.
        getDetailBean.setUserPetKindId(petKindId);


        // The request object is serialized with a new Gson instance and posted as an
        // application/json body.
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"),
                        new Gson().toJson(getDetailBean));
        HttpClient.getService(ApiService.class).listPetCommunion(body)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {

                    @Override
                    public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.handleFailure(call, response);
                        try {
                            LogUtils.error("查询结果" + response.message() + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // An HTTP error stops the spinner or steps the page back, depending on
                        // loadType.
                        onLoadFailed(loadType);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        super.onFailure(call, t);
                        LogUtils.error("查询失败" + t.fillInStackTrace() + "---" + t.getMessage());
                        onLoadFailed(loadType);
                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String body = response.body().string();
                            LogUtils.error("查询的结果" + body);
                            BackDataPetLove backDataPetLove = JsonUtils.parseJson(body, BackDataPetLove.class);
                            if (backDataPetLove != null) {
                                // Only the code "200" counts as success. totalPages is refreshed
                                // from each successful page, so onLoadMoreRequested knows where
                                // the list ends.
                                if (backDataPetLove.getCode().equals("200")) {
                                    totalPages = backDataPetLove.getPage();
                                    if (loadType == 0) {
                                        // A fresh load replaces the adapter data and stops the
                                        // refresh spinner; an appended page finishes the load-more
                                        // footer instead.
                                        petLoveAdapter.setNewData(backDataPetLove.getData());
                                        setRefreshing(false);
                                    } else {
                                        petLoveAdapter.addData(backDataPetLove.getData());
                                        petLoveAdapter.loadMoreComplete();
                                    }
                                } else {
                                    onLoadFailed(loadType);
                                }
                            } else {
                                // A body that does not parse is handled as in onLoadFailed, and
                                // the screen is also switched to its content state.
                                showContent();
                                if (loadType == 0) {
                                    setRefreshing(false);
                                    showContent();
                                } else {
                                    // Steps back the page that onLoadMoreRequested advanced, so
                                    // the retry asks for the same page.
                                    pageIndex = pageIndex - 1;
                                    petLoveAdapter.loadMoreFail();
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A failed read of the body is rolled back in the same way as a
                            // network failure.
                            onLoadFailed(loadType);
                        }
                    }
                });
    }

    /**
     * Rolls back a failed request. A fresh load only stops the spinner, while a failed load-more
     * moves pageIndex back one step. Example: page 3 is requested and fails, pageIndex returns to
     * 2, and the next onLoadMoreRequested asks for page 3 again.
     */
    private void onLoadFailed(int loadType) {
        if (loadType == 0) {
            setRefreshing(false);
        } else {
            pageIndex = pageIndex - 1;
            petLoveAdapter.loadMoreFail();
        }
    }

    @OnClick(value = {R.id.layout_area, R.id.layout_category, R.id.layout_sex, R.id.layoutSort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_area:
                toggleFilter(0);
                break;
            case R.id.layout_category:
                toggleFilter(1);
                break;
            case R.id.layout_sex:
                toggleFilter(2);
                break;
            case R.id.layoutSort:
                toggleFilter(3);
                break;
        }
    }

    /**
     * Flips the clicked tab's arrow and text color by the parity of its click counter, then always
     * opens a new popup for that tab. Example: the first click raises the count to 1, which is
     * odd, so the arrow points up and the text is highlighted; dismissing the popup resets the
     * count to 0, so the next click is odd again.
     */
    private void toggleFilter(int type) {
        switch (type) {
            case 0:
                areaClickCount = areaClickCount + 1;
                if (areaClickCount % 2 != 0) {
                    mImgArea.setImageResource(R.drawable.pull_up);
                    mTxtArea.setTextColor(getResources().getColor(R.color.tab_bottom_select));
                } else {
                    mImgArea.setImageResource(R.drawable.pull_down);
                    mTxtArea.setTextColor(getResources().getColor(R.color.text66));
                }
                showAreaPopup();
                break;
            case 1:
                categoryClickCount = categoryClickCount + 1;
                if (categoryClickCount % 2 != 0) {
                    mImgCategory.setImageResource(R.drawable.pull_up);
                    mTxtCategory.setTextColor(getResources().getColor(R.color.tab_bottom_select));
                } else {
                    mImgCategory.setImageResource(R.drawable.pull_down);
                    mTxtCategory.setTextColor(getResources().getColor(R.color.text66));
                }
                showCategoryPopup();
                break;
            case 2:
                sexClickCount = sexClickCount + 1;
                if (sexClickCount % 2 != 0) {
                    mImgSex.setImageResource(R.drawable.pull_up);
                    mTxtSex.setTextColor(getResources().getColor(R.color.tab_bottom_select));
                } else {
                    mImgSex.setImageResource(R.drawable.pull_down);
                    mTxtSex.setTextColor(getResources().getColor(R.color.text66));
                }
                showSexPopup();
                break;
            case 3:
                sortClickCount = sortClickCount + 1;
                if (sortClickCount % 2 != 0) {
                    mImgSort.setImageResource(R.drawable.pull_up);
                    mTxtSort.setTextColor(getResources().getColor(R.color.tab_bottom_select));
                } else {
                    mImgSort.setImageResource(R.drawable.pull_down);
                    mTxtSort.setTextColor(getResources().getColor(R.color.text66));
                }
                showSortPopup();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service started in onCreate is stopped only when that intent exists.
        if (serviceIntent != null) {
            stopService(serviceIntent);
        }
        dataList = null;
        districtBean = null;
        cities = null;
        districts = null;
    }

    /**
     * Inflates the area popup content once and wires it. The all-areas row clears location, the
     * view with id v only closes the popup, a province row swaps in that province's cities, and a
     * city row sets location. Both area choices turn autoLocate off, so a later location fix
     * cannot overwrite them, and both reload page 1.
     */
    private void initDistrictView() {

        districtView = LayoutInflater.from(this).inflate(R.layout.districts_pop, null);
        districtView.findViewById(R.id.all_city).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing location sends an empty area filter, and the tab shows the nationwide
                // label.
                location = "";
                autoLocate = false;
                loadPetList(0);
                areaPopup.dissmiss();
                mTxtArea.setText("全国");

            }
        });
        districtView.findViewById(R.id.v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                areaPopup.dissmiss();
            }
        });
        provinceView = (RecyclerView) districtView.findViewById(R.id.listviewProvince);
        provinceView.setLayoutManager(new LinearLayoutManager(this));
        cityView = (RecyclerView) districtView.findViewById(R.id.listviewCity);
        cityView.setLayoutManager(new LinearLayoutManager(this));

        provinceAdapter = new ProvinceAdapter(this, districts, new ProvinceAdapter.OnProvinceSelectListener() {
            @Override
            public void onProvinceSelected(DistrictBean.DisData data) {
                // Shows the chosen province's cities and clears the previous city highlight; no
                // request is made until a city is picked.
                cities = new ArrayList<>();
                cities = data.getCitys();
                cityAdapter.setNewData(cities);
                cityAdapter.clearSelection();
            }
        });
        cityAdapter = new CityAdapter(this, cities, new CityAdapter.CitySelectListener() {
            @Override
            public void onCitySelected(String cityName) {
                // The chosen city name becomes both the request's location and the tab label.
                location = cityName;
                autoLocate = false;
                loadPetList(0);
                areaPopup.dissmiss();
                mTxtArea.setText(location);

            }
        });
        provinceView.setAdapter(provinceAdapter);
        cityView.setAdapter(cityAdapter);
    }

    /**
     * Runs on the main thread, so the fields it writes are the same ones loadPetList reads on that
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getLocationInfo(LocationBean locationBean) {
        if (locationBean != null) {
            // Only the first fix, if no area was chosen yet, sets the area filter, and it does not reload the list. The next
            // load uses the new value. Every fix updates the coordinates.
            city = locationBean.getCity();
            if (autoLocate) {
                location = city;
                autoLocate = false;
            }
            latitude = locationBean.getLat();
            longitude = locationBean.getLng();
        }
    }

    /**
     * Wraps the shared districtView in a new popup on every opening; dismissing it resets the area
     * arrow, the color and the click count.
     */
    private void showAreaPopup() {
        areaPopup = new CustomPopWindow.PopupWindowBuilder(this).setView(districtView)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)//显示大小
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mImgArea.setImageResource(R.drawable.pull_down);
                        mTxtArea.setTextColor(getResources().getColor(R.color.text66));
                        areaClickCount = 0;
                    }
                })
                .create().showAsDropDown(mLayoutArea, -10, 0);
    }

    /**
     * Inflates a fresh sort layout on each opening, so the row highlights start from the layout's
     * defaults rather than from the last choice. Like the category and sex popups, it drops down
     * under the area tab, shifted 10 pixels to the left.
     */
    private void showSortPopup() {
        View sortView = LayoutInflater.from(this).inflate(R.layout.sort_pop, null);
        initSortView(sortView);
        sortPopup = new CustomPopWindow.PopupWindowBuilder(this).setView(sortView)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)//显示大小
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mImgSort.setImageResource(R.drawable.pull_down);
                        mTxtSort.setTextColor(getResources().getColor(R.color.text66));
                        sortClickCount = 0;
                    }
                })
                .create().showAsDropDown(mLayoutArea, -10, 0);
    }

    /**
     * Builds a new layout each time but reuses categoryAdapter, so the kinds already loaded by
     * showPetKinds appear without a new request.
     */
    private void showCategoryPopup() {
        View typeView = LayoutInflater.from(this).inflate(R.layout.type_pop, null);
        initTypeView(typeView);
        categoryPopup = new CustomPopWindow.PopupWindowBuilder(this).setView(typeView)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)//显示大小
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        categoryClickCount = 0;
                        mImgCategory.setImageResource(R.drawable.pull_down);
                        mTxtCategory.setTextColor(getResources().getColor(R.color.text66));
                    }
                })
                .create().showAsDropDown(mLayoutArea, -10, 0);
    }

    /**
     * Inflates a fresh sex layout on each opening, so the row highlights start from the layout's
     * defaults; dismissing resets the tab's arrow, color and count.
     */
    private void showSexPopup() {
        View sexView = LayoutInflater.from(this).inflate(R.layout.sex_pop, null);
        initSexView(sexView);

        sexPopup = new CustomPopWindow.PopupWindowBuilder(this).setView(sexView)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)//显示大小
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mImgSex.setImageResource(R.drawable.pull_down);
                        mTxtSex.setTextColor(getResources().getColor(R.color.text66));
                        sexClickCount = 0;
                    }
                })
                .create().showAsDropDown(mLayoutArea, -10, 0);
    }

    /**
     * Tapping the view with id v closes the popup without changing the filter; the shared
     * categoryAdapter is attached to this popup's new list.
     */
    private void initTypeView(View typeView) {
        typeView.findViewById(R.id.v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                categoryPopup.dissmiss();
            }
        });
        typeRecyclerView = (RecyclerView) typeView.findViewById(R.id.typeListView);
        typeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        typeRecyclerView.setAdapter(categoryAdapter);
    }

    /**
     * Each row highlights itself, greys the other rows, sets sortType, reloads page 1 and closes
     * the popup.
     */
    private void initSortView(View sortView) {
        sortView.findViewById(R.id.v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortPopup.dissmiss();
            }
        });
        TextView txtNew = (TextView) sortView.findViewById(R.id.txtNew);
        TextView txtAll = (TextView) sortView.findViewById(R.id.txtAll);
        TextView txtLast = (TextView) sortView.findViewById(R.id.txtLast);

        ImageView imgNew = (ImageView) sortView.findViewById(R.id.imgNew);
        ImageView imgAll = (ImageView) sortView.findViewById(R.id.imgAll);
        ImageView imgLast = (ImageView) sortView.findViewById(R.id.imgLast);

        LinearLayout layoutNew = (LinearLayout) sortView.findViewById(R.id.layout_new);
        LinearLayout layoutAll = (LinearLayout) sortView.findViewById(R.id.layout_all);
        LinearLayout layoutLast = (LinearLayout) sortView.findViewById(R.id.layout_last);
        // Highlights the all row, greys both of the others and sends an empty sortType.
        layoutAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtAll.setTextColor(getResources().getColor(R.color.tab_bottom_select));
                txtLast.setTextColor(getResources().getColor(R.color.text66));
                txtNew.setTextColor(getResources().getColor(R.color.text66));
                imgAll.setImageResource(R.drawable.select);
                imgNew.setImageResource(R.drawable.un_select);
                imgLast.setImageResource(R.drawable.un_select);
                layoutAll.setBackgroundColor(Color.WHITE);
                layoutNew.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                layoutLast.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                sortType = "";
                loadPetList(0);
                sortPopup.dissmiss();
                mTxtSort.setText(R.string.all);
            }
        });
        // The newest and last rows restyle only each other and leave the all row as it was.
        layoutNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtNew.setTextColor(getResources().getColor(R.color.tab_bottom_select));
                txtLast.setTextColor(getResources().getColor(R.color.text66));
                imgNew.setImageResource(R.drawable.select);
                imgLast.setImageResource(R.drawable.un_select);
                layoutNew.setBackgroundColor(Color.WHITE);
                layoutLast.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                // Sort code "1" is sent for this row.
                sortType = "1";
                loadPetList(0);
                sortPopup.dissmiss();
                mTxtSort.setText(R.string.new_);
            }
        });
        layoutLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtLast.setTextColor(getResources().getColor(R.color.tab_bottom_select));
                txtNew.setTextColor(getResources().getColor(R.color.text66));
                imgLast.setImageResource(R.drawable.select);
                imgNew.setImageResource(R.drawable.un_select);
                layoutLast.setBackgroundColor(Color.WHITE);
                layoutNew.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                // Sort code "2" is sent for this row.
                sortType = "2";
                loadPetList(0);
                sortPopup.dissmiss();
                mTxtSort.setText(R.string.last);
            }
        });
    }

    /**
     * Wires six rows. Each click highlights its own row, greys the other five, sets sexType to ""
     * or one of "1" to "5", reloads page 1, closes the popup and relabels the sex tab. Tapping the
     * view with id v only closes the popup.
     */
    private void initSexView(View sexView) {
        sexView.findViewById(R.id.v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sexPopup.dissmiss();
            }
        });

        TextView txtNoLimit = (TextView) sexView.findViewById(R.id.txtNolimit);
        TextView txtGg = (TextView) sexView.findViewById(R.id.txtGg);
        TextView txtGgNo = (TextView) sexView.findViewById(R.id.txtGgNo);
        TextView txtMm = (TextView) sexView.findViewById(R.id.txtMm);
        TextView txtMmNo = (TextView) sexView.findViewById(R.id.txtMmNo);
        TextView txtUnknow = (TextView) sexView.findViewById(R.id.txtUnknow);

        ImageView imgNoLimit = (ImageView) sexView.findViewById(R.id.imgNolimit);
        ImageView imgGg = (ImageView) sexView.findViewById(R.id.imgGg);
        ImageView imgGgNo = (ImageView) sexView.findViewById(R.id.imgGgNo);
        ImageView imgMm = (ImageView) sexView.findViewById(R.id.imgMm);
        ImageView imgMmNo = (ImageView) sexView.findViewById(R.id.imgMmNo);
        ImageView imgUnknow = (ImageView) sexView.findViewById(R.id.imgUnkonw);

        LinearLayout layoutNoLimit = (LinearLayout) sexView.findViewById(R.id.layout_no_limit);
        LinearLayout layoutGg = (LinearLayout) sexView.findViewById(R.id.layout_gg);
        LinearLayout layoutGgNo = (LinearLayout) sexView.findViewById(R.id.layout_gg_no);
        LinearLayout layoutMm = (LinearLayout) sexView.findViewById(R.id.layout_mm);
        LinearLayout layoutMmNo = (LinearLayout) sexView.findViewById(R.id.layout_mmNo);
        LinearLayout layoutUnknow = (LinearLayout) sexView.findViewById(R.id.layout_unknow);

        layoutNoLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtMm.setTextColor(getResources().getColor(R.color.text66));
                txtNoLimit.setTextColor(getResources().getColor(R.color.tab_bottom_select));
                txtGg.setTextColor(getResources().getColor(R.color.text66));
                txtUnknow.setTextColor(getResources().getColor(R.color.text66));
                txtGgNo.setTextColor(getResources().getColor(R.color.text66));
                txtMmNo.setTextColor(getResources().getColor(R.color.text66));

                imgMm.setImageResource(R.drawable.un_select);
                imgNoLimit.setImageResource(R.drawable.select);
                imgMmNo.setImageResource(R.drawable.un_select);
                imgGg.setImageResource(R.drawable.un_select);
                imgGgNo.setImageResource(R.drawable.un_select);
                imgUnknow.setImageResource(R.drawable.un_select);

                layoutNoLimit.setBackgroundColor(Color.WHITE);
                layoutGg.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                layoutUnknow.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                layoutGgNo.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                layoutMmNo.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                layoutMm.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                // The no-limit row sends an empty sex filter; the other rows, in order, send "1",
                // "2", "3", "4" and "5".
                sexType = "";
                loadPetList(0);
                sexPopup.dissmiss();
                mTxtSex.setText(R.string.all);
            }
        });

        layoutGg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtMm.setTextColor(getResources().getColor(R.color.text66));
                txtGg.setTextColor(getResources().getColor(R.color.tab_bottom_select));
                txtUnknow.setTextColor(getResources().getColor(R.color.text66));
                txtNoLimit.setTextColor(getResources().getColor(R.color.text66));
                txtGgNo.setTextColor(getResources().getColor(R.color.text66));
                txtMmNo.setTextColor(getResources().getColor(R.color.text66));


                imgMm.setImageResource(R.drawable.un_select);
                imgGg.setImageResource(R.drawable.select);
                imgMmNo.setImageResource(R.drawable.un_select);
                imgUnknow.setImageResource(R.drawable.un_select);
                imgGgNo.setImageResource(R.drawable.un_select);
                imgNoLimit.setImageResource(R.drawable.un_select);

                layoutGg.setBackgroundColor(Color.WHITE);
                layoutUnknow.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                layoutNoLimit.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                layoutGgNo.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                layoutMmNo.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                layoutMm.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                sexType = "1";
                loadPetList(0);
                sexPopup.dissmiss();
                mTxtSex.setText(R.string.gg);
            }
        });
        layoutMm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtUnknow.setTextColor(getResources().getColor(R.color.text66));
                txtMm.setTextColor(getResources().getColor(R.color.tab_bottom_select));
                txtGg.setTextColor(getResources().getColor(R.color.text66));
                txtNoLimit.setTextColor(getResources().getColor(R.color.text66));
                txtGgNo.setTextColor(getResources().getColor(R.color.text66));
                txtMmNo.setTextColor(getResources().getColor(R.color.text66));

                imgUnknow.setImageResource(R.drawable.un_select);
                imgMm.setImageResource(R.drawable.select);
                imgMmNo.setImageResource(R.drawable.un_select);
                imgGg.setImageResource(R.drawable.un_select);
                imgGgNo.setImageResource(R.drawable.un_select);
                imgNoLimit.setImageResource(R.drawable.un_select);


                layoutMm.setBackgroundColor(Color.WHITE);
                layoutGg.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                layoutNoLimit.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                layoutGgNo.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                layoutMmNo.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                layoutUnknow.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                sexType = "2";
                loadPetList(0);
                sexPopup.dissmiss();
                mTxtSex.setText(R.string.mm);
            }
        });
        layoutGgNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtMm.setTextColor(getResources().getColor(R.color.text66));
                txtGgNo.setTextColor(getResources().getColor(R.color.tab_bottom_select));
                txtGg.setTextColor(getResources().getColor(R.color.text66));
                txtNoLimit.setTextColor(getResources().getColor(R.color.text66));
                txtUnknow.setTextColor(getResources().getColor(R.color.text66));
                txtMmNo.setTextColor(getResources().getColor(R.color.text66));


                imgMm.setImageResource(R.drawable.un_select);
                imgGgNo.setImageResource(R.drawable.select);
                imgMmNo.setImageResource(R.drawable.un_select);
                imgGg.setImageResource(R.drawable.un_select);
                imgUnknow.setImageResource(R.drawable.un_select);
                imgNoLimit.setImageResource(R.drawable.un_select);


                layoutGgNo.setBackgroundColor(Color.WHITE);
                layoutGg.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                layoutNoLimit.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                layoutMmNo.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                layoutMm.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                layoutUnknow.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                sexType = "3";
                loadPetList(0);
                sexPopup.dissmiss();
                mTxtSex.setText(R.string.gg_no);
            }
        });
        layoutMmNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtMm.setTextColor(getResources().getColor(R.color.text66));
                txtMmNo.setTextColor(getResources().getColor(R.color.tab_bottom_select));
                txtGg.setTextColor(getResources().getColor(R.color.text66));
                txtNoLimit.setTextColor(getResources().getColor(R.color.text66));
                txtGgNo.setTextColor(getResources().getColor(R.color.text66));
                txtUnknow.setTextColor(getResources().getColor(R.color.text66));


                imgMm.setImageResource(R.drawable.un_select);
                imgMmNo.setImageResource(R.drawable.select);
                imgUnknow.setImageResource(R.drawable.un_select);
                imgGg.setImageResource(R.drawable.un_select);
                imgGgNo.setImageResource(R.drawable.un_select);
                imgNoLimit.setImageResource(R.drawable.un_select);


                layoutMmNo.setBackgroundColor(Color.WHITE);
                layoutGg.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                layoutNoLimit.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                layoutGgNo.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                layoutUnknow.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                layoutMm.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                sexType = "4";
                loadPetList(0);
                sexPopup.dissmiss();
                mTxtSex.setText(R.string.mm_no);
            }
        });
        layoutUnknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtMm.setTextColor(getResources().getColor(R.color.text66));
                txtUnknow.setTextColor(getResources().getColor(R.color.tab_bottom_select));
                txtGg.setTextColor(getResources().getColor(R.color.text66));
                txtNoLimit.setTextColor(getResources().getColor(R.color.text66));
                txtGgNo.setTextColor(getResources().getColor(R.color.text66));
                txtMmNo.setTextColor(getResources().getColor(R.color.text66));

                imgMm.setImageResource(R.drawable.un_select);
                imgUnknow.setImageResource(R.drawable.select);
                imgMmNo.setImageResource(R.drawable.un_select);
                imgGg.setImageResource(R.drawable.un_select);
                imgGgNo.setImageResource(R.drawable.un_select);
                imgNoLimit.setImageResource(R.drawable.un_select);


                layoutUnknow.setBackgroundColor(Color.WHITE);
                layoutGg.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                layoutNoLimit.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                layoutGgNo.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                layoutMmNo.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                layoutMm.setBackgroundColor(getResources().getColor(R.color.bg_f0f1f5));
                sexType = "5";
                loadPetList(0);
                sexPopup.dissmiss();
                mTxtSex.setText(R.string.unknow);
            }
        });
    }

    /**
     * Fills the category popup from the presenter's result. An all-kinds entry with an empty id is
     * inserted at index 0 of the returned list, so choosing it sends an empty userPetKindId. A
     * null result shows a toast, and the adapter keeps its previous data.
     */
    @Override
    public void showPetKinds(PetsCategory petsCategory) {
        if (petsCategory != null) {
            showEmpty();
            categories = petsCategory.getData();

            PetsCategory.PetData petData = new PetsCategory.PetData();
            petData.setPetKindId("");
            petData.setPetKindName("全部");
            categories.add(0, petData);
            categoryAdapter.setNewData(categories);
            categoryAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort("宠物种类数据初始化失败");
            showContent();
        }
    }

    /**
     * Pull-to-refresh uses the same page-1 path as a filter change; the request callbacks stop the
     * spinner.
     */
    @Override
    public void onRefresh() {
        showEmpty();
        pageIndex = 1;
        loadPetList(0);
    }

    /**
     * Advances the page first, then either ends load-more or fetches. Example: with totalPages 3
     * and pageIndex 3, the page becomes 4, and 4 > 3, so the footer shows the end; with pageIndex
     * 2, it becomes 3 and page 3 is requested. A failed fetch moves pageIndex back in
     * onLoadFailed.
     */
    @Override
    public void onLoadMoreRequested() {
        pageIndex = pageIndex + 1;
        if (pageIndex > totalPages && pageIndex != 1) {
            petLoveAdapter.loadMoreEnd();
        } else {
            loadPetList(1);
        }
    }

    /**
     * Posts the change to the refresh layout's message queue, so it runs once that queue reaches
     * it; when the layout is null, nothing happens.
     */
    public void setRefreshing(boolean isRefreshing) {
        if (mLayoutRefresh != null) {
            mLayoutRefresh.post(new Runnable() {
                @Override
                public void run() {
                    mLayoutRefresh.setRefreshing(isRefreshing);
                }
            });
        }
    }
}

/*
 * Shows the signed-in user's appointments as a list with pull-to-refresh, paged load-more and a
 * drop-down service filter. bindView reads the stored login record and builds the adapters, and
 * initLazyView then needs both. Filter options come from a direct Retrofit call into
 * dropDownAdapter. Appointment pages go through the presenter and come back through the View2
 * callbacks, where the first page replaces the list and later pages are appended. The text shown
 * in txtSelect is the current filter, and pageIndex and page track paging.
 */
package com.valnotix.pet.appointment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.ActivityModule;
import app.di.DaggerPetComponent;

import com.valnotix.pet.R;
import com.valnotix.pet.appointment.mvp.MyDoctorBack;
import com.valnotix.pet.appointment.mvp.MyMarketAppointContract;
import com.valnotix.pet.appointment.mvp.MyMarketAppointList;
import com.valnotix.pet.appointment.mvp.MyMarketAppointPresenter;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.health.HealListParam;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.CustomPopWindow;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.network.HttpClient;
import app.network.BaseRetrofitCallback;
import app.api.ApiService;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as its own refresh listener, presenter view and load-more listener for the list adapter.
 */
public class MyMarketPointListActivity extends BaseActivity<MyMarketAppointPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, MyMarketAppointContract.View2,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.top_left_img)
    ImageView topLeftImg;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView toolbarTxt;
    @BindView(R.id.toolbar_txt_right)
    TextView toolbarTxtRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout layoutRefresh;
    @BindView(R.id.imgSelect)
    ImageView imgSelect;
    @BindView(R.id.txtSelect)
    TextView txtSelect;
    @BindView(R.id.layout_select)
    AutoLinearLayout layoutSelect;
    @BindView(R.id.chose_drop_root)
    AutoLinearLayout choseDropRoot;

    //下拉弹窗-----
    private RecyclerView choseRecyclerView;
    /**
     * Inflated once and reused by each showPopup call.
     */
    private View popContentView;
    private ServiceDropDownAdapter dropDownAdapter;
    /**
     * Assigned only in showPopup; the dismiss calls from the popup's root view and from the
     * drop-down callback can only run after it has been shown.
     */
    private CustomPopWindow popWindow;

    private int shopId;

    private final String tag = "MyMarketPointListActivity";
    /**
     * The 1-based page that loadData asks for next; it is reset to 1 whenever the list is rebuilt
     * from the start.
     */
    private int pageIndex = 1;
    /**
     * Total page count from the latest response, used as the upper bound in onLoadMoreRequested.
     */
    private int page;

    private PetMarketAppointGhListAdapter adapter;
    private LoginBackBean loginBack;

    @Override
    public void showLoading() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_market_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds through MyMarketPointListActivity_ViewBinding, using the window decor view as its
        // root.
        ButterKnife.bind(this);
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        DaggerPetComponent.builder()
                .setComponent(activityModule).build().inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.white);

        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText("我的预约");
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(v -> finish());

        // Every later getData() call depends on this record, which is parsed from the JSON stored
        // under "login".
        loginBack = JsonUtils.parseJson(new SpUtils().getString("login"), LoginBackBean.class);

        shopId = loginBack.getData().getShop();

        initMultiStateView();

        initAdapters();
    }

    @Override
    public void initLazyView() {
        // Reloads the filter options and the first page; the list adapter's callback and the
        // update event also use this.
        requestAppointList();
        // Reset before loadData so the request asks for page 1 even if load-more had moved the
        // index ahead.
        pageIndex = 1;
        loadData();
    }

    private void initMultiStateView() {
        // Inflated without a parent; the popup builder in showPopup sets its size instead.
        popContentView = LayoutInflater.from(this).inflate(R.layout.dialog_chose_order, null);
        choseRecyclerView = (RecyclerView) popContentView.findViewById(R.id.recyclerview_chose);
        // A tap on the popup's root area closes it.
        popContentView.findViewById(R.id.root_all).setOnClickListener(v -> popWindow.dissmiss());
    }

    private void requestAppointList() {
        HealListParam healListParam = new HealListParam();
        healListParam.setUserId(loginBack.getData().getIdentifier());
        // HTML escaping is turned off, so characters such as < and & go into the JSON body as they
        // are.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(healListParam));
        HttpClient.getService(ApiService.class)
                .listHospitalDoctors(body)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        super.onFailure(call, t);
                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // The whole body is read into one string; a read failure lands in the
                            // IOException handler and leaves the options as they were.
                            String json = response.body().string();
                            LogUtils.error("json--" + json);
                            MyDoctorBack myDoctorBack = JsonUtils.parseJson(json, MyDoctorBack.class);
                            // The drop-down options are replaced only when the response parses and
                            // its code is "200".
                            if (myDoctorBack != null && myDoctorBack.getCode().equals("200")) {
                                dropDownAdapter.setNewData(myDoctorBack.getData());
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @OnClick({R.id.layout_select})
    public void onClick() {
        showPopup();
    }

    //各种适配器
    private void initAdapters() {
        // Choosing a service writes its name into txtSelect, which loadData reads as the filter,
        // then resets to page 1, closes the popup and reloads.
        dropDownAdapter = new ServiceDropDownAdapter(this, loginBack.getData().getIdentifier(), data -> {
            txtSelect.setText(data);
            pageIndex = 1;
            popWindow.dissmiss();
            loadData();
        });
        choseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        choseRecyclerView.setAdapter(dropDownAdapter);

        // The list adapter's callback reruns initLazyView, refreshing both the filter options and
        // the list.
        adapter = new PetMarketAppointGhListAdapter(this, loginBack.getData().getIdentifier(), loginBack,
                () -> initLazyView());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        layoutRefresh.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        layoutRefresh.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        // Stops load-more from firing when the first page does not fill the RecyclerView.
        adapter.disableLoadMoreIfNotFullPage(recyclerView);
    }

    private void showPopup() {
        // A new popup is built each time, placed under choseDropRoot and moved 10 px left, with
        // the shared content view.
        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(popContentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(choseDropRoot, -10, 0);
        // Bold black text marks the filter as opened.
        txtSelect.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        txtSelect.setTextColor(Color.BLACK);
    }

    private void loadData() {
        HealListParam param = new HealListParam();
        param.setUserId("" + loginBack.getData().getIdentifier());
        // An empty label, or one containing 筛选, sends an empty service name; any other label, such
        // as a chosen service, is sent as is.
        param.setServiceName(TextUtils.isEmpty(txtSelect.getText().toString()) || txtSelect.getText().toString().contains("筛选") ? "" : txtSelect.getText().toString());
        LogUtils.error(tag, "shop---" + loginBack.getData().getShop());
        param.setType("11");
        LogUtils.error(tag, "type---" + param.getType());
        param.setPage(pageIndex);

        // The presenter's answer comes back through showMyMarketAppointments or
        // showRefreshedMyMarketAppointments.
        presenter.loadMyMarketAppointments(param);
    }

    public void setRefreshing(boolean isRefresh) {
        if (layoutRefresh != null) {
            // Posted to the layout's queue, so the change waits its turn on the main thread and
            // runs even when this is called from elsewhere.
            layoutRefresh.post(new Runnable() {
                @Override
                public void run() {
                    layoutRefresh.setRefreshing(isRefresh);
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // The pull gesture shows the empty state first, then requests page 1.
        showEmpty();
        pageIndex = 1;
        loadData();
    }

    @Override
    public void showMyMarketAppointments(MyMarketAppointList myAppointList) {
        // The refresh spinner stops whichever way the result turned out.
        setRefreshing(false);
        if (myAppointList != null) {
            showEmpty();
            // The page count stored here limits later load-more requests.
            page = myAppointList.getPage();
            // Replaces the whole list with the first page instead of appending.
            adapter.setNewData(myAppointList.getData());
            adapter.notifyDataSetChanged();

        } else {
            showContent();
        }
    }

    @Override
    public void showRefreshedMyMarketAppointments(MyMarketAppointList petHealthList) {
        if (petHealthList == null) {
            // A null page marks load-more as failed, so the adapter can offer a retry, while the
            // rows already shown stay in place.
            adapter.loadMoreFail();
        } else {
            page = petHealthList.getPage();
            // A later page is appended below the rows already shown.
            adapter.addData(petHealthList.getData());
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The index moves forward before the check. For example, with page 3 and pageIndex 3, it
        // becomes 4, which is greater than 3, so load-more ends; the index stays at 4 until a
        // reset.
        pageIndex++;
        if (pageIndex > page && pageIndex != 1) {
            adapter.loadMoreEnd();
        } else {
            loadData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, so the check stops a second registration. Unregistering
        // happens only in onDestroy, so events still arrive while the activity is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateData(PostInfo event) {
        // Only the "update_appoint" state with error code 1 starts a full reload; a null state is
        // skipped before equals is reached.
        if (event.getState() != null && event.getState().equals("update_appoint") &&
                event.getErrCode() == 1) {
            initLazyView();
        }
    }
}

/*
 * Lists the logged-in user's appointments a page at a time in a RecyclerView that supports
 * pull-to-refresh and load-more, with a drop-down that filters by service name. initLazyView
 * fetches the service names for the drop-down and then requests page 1. requestPointList builds
 * the query from the login data, the current filter label and currentPage, and hands it to the
 * presenter. The presenter answers through showAppointments, which replaces the list, or
 * showRefreshedAppointments, which appends to it. The refresh, filter, load-more and result
 * callbacks all share currentPage and totalPages, and an "update_appoint" EventBus message or the
 * list adapter's callback reloads everything.
 */
package com.valnotix.pet.appointment;

import android.app.ActionBar;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.ActivityModule;
import app.di.DaggerPetComponent;
import app.api.ApiService;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import com.valnotix.pet.R;
import com.valnotix.pet.appointment.mvp.MyDoctorBack;
import com.valnotix.pet.appointment.mvp.PetAppointBean;
import com.valnotix.pet.appointment.mvp.PetAppointListContract;
import com.valnotix.pet.appointment.mvp.PetAppointListPresenter;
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

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class MyServiceMarketPointListActivity extends BaseActivity<PetAppointListPresenter> implements SwipeRefreshLayout.OnRefreshListener, PetAppointListContract.View2, BaseQuickAdapter.RequestLoadMoreListener {
    private LoginBackBean loginBean;
    private final String TAG = "MyMarketPointListActivity";

    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.imgSelect)
    ImageView imgSelect;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txtSelect)
    TextView txtSelect;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout layoutRefresh;
    @BindView(R.id.chose_drop_root)
    AutoLinearLayout choseDropRoot;

    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.layout_select)
    AutoLinearLayout layoutSelect;


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView toolbarTxt;
    @BindView(R.id.toolbar_txt_right)
    TextView toolbarTxtRight;
    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;
    @BindView(R.id.top_left_img)
    ImageView topLeftImg;

    /**
     * Copied from the login data in bindView; requestPointList reads the value again itself.
     */
    private int shop;

    private PetMarketAppointServiceListAdapter adapter;
    /**
     * Fills the filter pop-up; its selection callback sets the filter label and reloads page 1.
     */
    private ServiceDropDownAdapter dropDownAdapter;

    /**
     * Created anew by each showChooseDropDown call and null until the drop-down is first opened.
     */
    private CustomPopWindow popWindow;

    /**
     * Inflated once and reused as the content of every pop-up.
     */
    private View chooseView;
    private RecyclerView chooseRecyclerView;

    @Override
    public void showLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_market_list;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        // Builds the Dagger component from the supplied module and injects this activity's fields.
        DaggerPetComponent.builder()
                .setComponent(activityModule)
                .build()
                .inject(this);
    }

    @Override
    public void bindView(View mRootView, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText("我的预约");
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(view -> finish());
        // Parsed from the JSON stored under "login"; requests later read the user id and shop from
        // it.
        loginBean = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
        shop = loginBean.getData().getShop();
        // Must run before initAdapters, which attaches the drop-down adapter to the
        // chooseRecyclerView created here; swapping the two calls would throw a
        // NullPointerException.
        initMultiStateView();
        initAdapters();
    }

    /**
     * One-based page sent with the next request; refresh, a filter change and initLazyView reset
     * it to 1, and load-more raises it.
     */
    private int currentPage = 1;

    @Override
    public void initLazyView() {
        loadServiceList();
        // Reset before requestPointList, which sends currentPage as the page number.
        currentPage = 1;
        requestPointList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initMultiStateView() {
        chooseView = LayoutInflater.from(this).inflate(R.layout.dialog_chose_order, null);
        chooseRecyclerView = (RecyclerView) chooseView.findViewById(R.id.recyclerview_chose);
        // Tapping the pop-up's outer area closes it; this view is visible only inside a shown
        // pop-up, so popWindow is set by then.
        chooseView.findViewById(R.id.root_all).setOnClickListener(view -> {
            popWindow.dissmiss();
        });
    }

    private void loadServiceList() {
        HealListParam param = new HealListParam();
        param.setUserId(loginBean.getData().getIdentifier());
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.disableHtmlEscaping().create();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(param));
        HttpClient.getService(ApiService.class)
                .listServiceNames()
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
                            // The body can be read only once, so the string is kept for both
                            // logging and parsing.
                            String resData = response.body().string();
                            LogUtils.error("json--" + resData);
                            MyDoctorBack back = JsonUtils.parseJson(resData, MyDoctorBack.class);
                            // Only a parsed response whose code is "200" replaces the drop-down
                            // items; anything else leaves them as they were.
                            if (back != null&&back.getCode().equals("200")) {
                                dropDownAdapter.setNewData(back.getData());
                            }

                        } catch (IOException e) {
                            // An unreadable body is only printed, and the drop-down keeps its old
                            // items.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @OnClick({R.id.layout_select})
    public void onClick() {
        showChooseDropDown();
    }

    private void initAdapters() {
        dropDownAdapter = new ServiceDropDownAdapter(MyServiceMarketPointListActivity.this, loginBean.getData().getIdentifier(), s -> {
            txtSelect.setText(s);
            // A new filter starts again from page 1.
            currentPage=1;
            popWindow.dissmiss();
            requestPointList();
        });
        chooseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        chooseRecyclerView.setAdapter(dropDownAdapter);


        // The list adapter's callback reruns initLazyView, reloading the service names and page 1.
        adapter = new PetMarketAppointServiceListAdapter(MyServiceMarketPointListActivity.this, loginBean.getData().getIdentifier(), loginBean, () -> initLazyView());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        layoutRefresh.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        layoutRefresh.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        // Keeps load-more from firing while the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage(recyclerView);
    }


    private void showChooseDropDown() {
        // Each open wraps the shared chooseView in a new full-width pop-up, shown just below
        // choseDropRoot and shifted 10 px left.
        popWindow = new CustomPopWindow.PopupWindowBuilder(MyServiceMarketPointListActivity.this)
                .setView(chooseView)
                .size(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(choseDropRoot, -10, 0);
        // The filter label turns bold black once the drop-down has been opened.
        txtSelect.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        txtSelect.setTextColor(Color.BLACK);
    }

    private void requestPointList() {
        HealListParam param = new HealListParam();
        param.setUserId("" + loginBean.getData().getIdentifier());
        // The label becomes the service-name filter only when it is non-empty and does not contain
        // the placeholder text 筛选; otherwise an empty name is sent.
        param.setServiceName(!TextUtils.isEmpty(txtSelect.getText().toString()) && !txtSelect.getText().toString().contains("筛选") ? txtSelect.getText().toString() : "");
        int shop = loginBean.getData().getShop();
        LogUtils.error(TAG, "shop---" + shop);
        // Shop 1 or 5 queries type "9"; any other shop value, for example 3, queries type "8".
        if (shop == 1 || shop == 5) {
            param.setType("9");
        } else {
            param.setType("8");
        }
        LogUtils.error(TAG, "type---" + param.getType());
        param.setPage(currentPage);
        presenter.loadAppointments(param);
    }

    public void setRefreshing(boolean refreshing) {
        if (layoutRefresh != null) {
            // Posting runs the change on the UI thread through the layout's message queue, even
            // when called from elsewhere.
            layoutRefresh.post(new Runnable() {
                @Override
                public void run() {
                    layoutRefresh.setRefreshing(refreshing);
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        showEmpty();
        currentPage = 1;
        requestPointList();
    }

    /**
     * Total page count from the last response; it is 0 until a response arrives, and
     * onLoadMoreRequested reads it.
     */
    private int totalPages;
    @Override
    public void showAppointments(PetAppointBean bean) {
        // Stops the pull-to-refresh spinner whether or not data arrived.
        setRefreshing(false);
        if (bean != null) {
            showEmpty();
            totalPages=bean.getPage();
            // Replaces the list with this page's items instead of appending them.
            adapter.setNewData(bean.getData());
            adapter.notifyDataSetChanged();
        } else {
            showContent();
        }
    }

    @Override
    public void showRefreshedAppointments(PetAppointBean bean) {
        if (bean == null) {
            // A null page puts the adapter into its load-more failure state.
            adapter.loadMoreFail();
        } else {
            totalPages=bean.getPage();
            // Appends the page below the existing items and ends the load-more spinner.
            adapter.addData(bean.getData());
            adapter.loadMoreComplete();
        }
    }
    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before the check, so it names the page about to be fetched.
        // With totalPages 3 and currentPage 3, it becomes 4, 4 > 3, and loading ends; from
        // currentPage 2 it becomes 3, and page 3 is requested.
        currentPage++;
        if(currentPage>totalPages&&currentPage!=1){
            adapter.loadMoreEnd();
        }else{
            requestPointList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice when onStart runs again after the activity returns to
        // the foreground; EventBus rejects a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering on destroy stops events from reaching a finished activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateData(PostInfo postInfo) {
        // Only an "update_appoint" message with errCode 1 triggers a reload; other PostInfo
        // states, such as "update_tab_sub", are ignored here.
        if (postInfo.getState() != null && postInfo.getState().equals("update_appoint") && postInfo.getErrCode() == 1) {
            initLazyView();
        }
    }
}

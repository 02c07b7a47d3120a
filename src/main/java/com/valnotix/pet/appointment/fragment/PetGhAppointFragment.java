/*
 * Shows a paged, pull-to-refresh list of the logged-in user's appointments, filtered by a service
 * name picked from a drop-down. bindView reads the stored login, builds the drop-down and list
 * adapters, and fetches the names that fill the drop-down. initLazyView, a drop-down pick, a pull
 * to refresh and an "update_appoint" event all reset pageNo to 1 and call requestAppointList,
 * which sends the user id, the chosen name, type "10" and the page to the presenter.
 * showAppointments replaces the list and showRefreshedAppointments appends to it; each stores the
 * reply's page as the bound that onLoadMoreRequested checks.
 */
package com.valnotix.pet.appointment.fragment;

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
import butterknife.Unbinder;

import app.di.ActivityModule;
import app.di.DaggerPetComponent;

import com.amap.api.maps.LocationSource;
import com.valnotix.pet.R;
import com.valnotix.pet.appointment.PetAppointGhListAdapter;
import com.valnotix.pet.appointment.ServiceDropDownAdapter;
import com.valnotix.pet.appointment.ServiceNameBack;
import com.valnotix.pet.appointment.mvp.PetAppointBean;
import com.valnotix.pet.appointment.mvp.PetAppointContract;
import com.valnotix.pet.appointment.mvp.PetAppointPresenter;
import com.valnotix.pet.base.BaseFragment;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.health.HealListParam;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.CustomPopWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoLinearLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.ThreadMode;

import app.api.ApiService;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class PetGhAppointFragment
        extends BaseFragment<PetAppointPresenter>
        implements SwipeRefreshLayout.OnRefreshListener,
        PetAppointContract.View2,
        BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.txtSelect)
    TextView txtSelect;
    @BindView(R.id.imgSelect)
    ImageView imgSelect;
    @BindView(R.id.layout_select)
    AutoLinearLayout layoutSelect;
    @BindView(R.id.chose_drop_root)
    AutoLinearLayout choseDropRoot;

    private String keyword = "";
    private RecyclerView dropRecyclerView;
    private int selectedIndex = 0;
    private ServiceDropDownAdapter dropAdapter;
    private PetAppointGhListAdapter ghListAdapter;

    /**
     * Login record parsed in bindView from the stored "login" JSON; its identifier is given to
     * both adapters and to every request.
     */
    private LoginBackBean loginBack;
    private View dropView;
    /**
     * Replaced by a new popup on each showDropDown; the drop-down callback and the backdrop click
     * dismiss whichever popup is current.
     */
    private CustomPopWindow popWindow;

    private final String tag = "PetGhAppointFragment";
    /**
     * Page sent with the next request: reset to 1 before every full reload and advanced by
     * onLoadMoreRequested.
     */
    private int pageNo = 1;
    /**
     * Page value of the latest reply, used as the upper bound for load-more.
     */
    private int currentPage;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout layoutRefresh;
    @BindView(R.id.rl_rootview)
    AutoLinearLayout rlRootview;


    public PetGhAppointFragment() {
    }

    /**
     * Attaches an empty argument bundle, so getArguments() is non-null for this fragment.
     */
    public static PetGhAppointFragment newInstance() {
        Bundle args = new Bundle();
        PetGhAppointFragment fragment = new PetGhAppointFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_appoint_list;
    }

    /**
     * Builds the Dagger component from the activity module and injects this fragment through it.
     */
    @Override
    public void setPresenter(ActivityModule activityModule) {
        DaggerPetComponent.builder()
                .setComponent(activityModule)
                .build()
                .inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor3(R.color.white);
        // Parsed first because initAdapters reads the identifier from this record.
        this.loginBack = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
        // initDropView must come before initAdapters, which sets an adapter on the
        // dropRecyclerView it creates. initAdapters must come before initMultiStateView, whose
        // reply is written into dropAdapter.
        initDropView();
        initAdapters();
        initMultiStateView();
    }

    /**
     * Fetches the service names for the drop-down. Failures and errors go to the base callback. On
     * success the body is read as text and parsed, and it reaches dropAdapter only when the parsed
     * code equals "200"; otherwise the drop-down keeps its current data.
     */
    private void initMultiStateView() {
        ApiService service = HttpClient.getService(ApiService.class);
        service.listHospitalServiceNames().enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.handleFailure(call, response);
            }

            @Override
            public void handleError(Call<ResponseBody> call, Throwable throwable) {
                super.handleError(call, throwable);
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The body stream is read once here; an IOException is printed and the
                    // drop-down stays unchanged.
                    String string = response.body().string();
                    LogUtils.error("json--" + string);
                    ServiceNameBack serviceNameBack = JsonUtils.parseJson(string, ServiceNameBack.class);
                    if (serviceNameBack == null || !serviceNameBack.getCode().equals("200")) {
                        return;
                    }
                    dropAdapter.setNewData(serviceNameBack.getData());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stores false and -100 under the two preference keys named after the drop-down adapter, then
     * reloads from page 1. The list adapter's callback and the update event also come through
     * here.
     */
    @Override
    public void initLazyView() {
        //设置为false
        new SpUtils().saveBoolean("ServiceDropDownAdapter", false);
        new SpUtils().saveInt("ServiceDropDownAdapter_int", -100);

        pageNo = 1;
        this.requestAppointList();
    }

    @OnClick(R.id.layout_select)
    public void onClick() {
        showDropDown();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        setStatusBarColor3(R.color.white);
    }

    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has built the view, so the @BindView fields are set
        // only once this line has run.
        unbinder2 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound view field to null, which is why setRefreshing checks
        // layoutRefresh before using it.
        unbinder2.unbind();
    }

    private void initAdapters() {

        // Picking a name puts it in txtSelect, which requestAppointList reads as the filter. The
        // pick then restarts at page 1, closes the popup and requests the list.
        dropAdapter = new ServiceDropDownAdapter(getActivity(), loginBack.getData().getIdentifier(), serviceName -> {
            txtSelect.setText(serviceName);
            pageNo = 1;
            popWindow.dissmiss();
            requestAppointList();
        });
        dropRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        dropRecyclerView.setAdapter(dropAdapter);

        // The list adapter's callback reloads through initLazyView, so it also starts again from
        // page 1.
        ghListAdapter = new PetAppointGhListAdapter(getActivity(), loginBack.getData().getIdentifier(), loginBack,
                () ->{
                    initLazyView();
                });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(ghListAdapter);
        layoutRefresh.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        layoutRefresh.setOnRefreshListener(this);
        ghListAdapter.setOnLoadMoreListener(this, recyclerView);
        // Keeps the load-more footer from firing when the first page does not fill the list.
        ghListAdapter.disableLoadMoreIfNotFullPage(recyclerView);

    }

    private void showDropDown() {

        // A new popup holding dropView is built on every click and shown against choseDropRoot;
        // the label is then set to bold black.
        popWindow = new CustomPopWindow.PopupWindowBuilder(getActivity()).setView(dropView).size(-1, -2).create()
                .showAsDropDown(choseDropRoot, -10, 0);
        txtSelect.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        txtSelect.setTextColor(Color.BLACK);

    }

    private void initDropView() {

        // Inflated with no parent, so the view is attached only when a popup shows it.
        dropView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_chose_order, null);
        dropRecyclerView = (RecyclerView) dropView.findViewById(R.id.recyclerview_chose);
        // Tapping root_all dismisses the current popup.
        dropView.findViewById(R.id.root_all).setOnClickListener(v -> {
            popWindow.dissmiss();
        });

    }

    /**
     * Builds the request from current state: the user id as text, the service name, fixed type
     * "10" and pageNo. The label counts as the filter only when it is non-empty and does not
     * contain the literal checked below. Otherwise an empty service name is sent.
     */
    private void requestAppointList() {
        HealListParam param = new HealListParam();
        param.setUserId("" + loginBack.getData().getIdentifier());
        param.setServiceName(!TextUtils.isEmpty(txtSelect.getText().toString()) && !txtSelect.getText().toString().contains("筛选") ? txtSelect.getText().toString() : "");
        // The shop value is only logged; type stays "10" whatever it is.
        int type = loginBack.getData().getShop();
        com.valnotix.pet.util.LogUtils.e(tag, "shop---" + type);
        param.setType("10");
        com.valnotix.pet.util.LogUtils.e(tag, "type---" + param.getType());
        param.setPage(pageNo);
        presenter.loadAppointments(param);
    }

    /**
     * Posts the change to the layout so it runs on the UI thread. Nothing is posted once unbind
     * has cleared layoutRefresh.
     */
    public void setRefreshing(final boolean state) {
        if (layoutRefresh != null) {
            layoutRefresh.post(new Runnable() {
                @Override
                public void run() {
                    layoutRefresh.setRefreshing(state);
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        showEmpty();
        pageNo = 1;
        requestAppointList();
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    /**
     * Replaces the whole list with the reply's data and records its page as the load-more bound.
     * The refresh spinner is stopped whichever branch runs.
     */
    @Override
    public void showAppointments(PetAppointBean appointBeans) {
        setRefreshing(false);
        if (appointBeans != null) {
            showEmpty();
            currentPage = appointBeans.getPage();
            ghListAdapter.setNewData(appointBeans.getData());
            ghListAdapter.notifyDataSetChanged();
        } else {
            this.showContent();
        }
    }

    /**
     * Handles a load-more reply. A null reply marks the footer as failed; otherwise the data is
     * appended and the footer is reset for the next request.
     */
    @Override
    public void showRefreshedAppointments(PetAppointBean appointBeans) {
        if (appointBeans == null) {
            ghListAdapter.loadMoreFail();
        } else {
            currentPage = appointBeans.getPage();
            ghListAdapter.addData(appointBeans.getData());
            ghListAdapter.loadMoreComplete();
        }
    }

    /**
     * Each call advances pageNo and requests that page while it is within currentPage. With
     * currentPage 3, pages 2 and 3 are requested, and once pageNo passes 3 the end footer shows.
     */
    @Override
    public void onLoadMoreRequested() {
        pageNo++;
        // currentPage is taken from the latest reply, so the bound moves with each response rather
        // than staying fixed.
        if (pageNo <= currentPage || pageNo == 1) {
            requestAppointList();
        } else {
            ghListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment starts, so the check prevents a second registration.
        // Unregistering waits until onDestroy, so events still arrive while the fragment is
        // stopped.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. It ignores events with a null state, and reloads from page 1 only
     * for state "update_appoint" with error code 1.
     */
    @de.greenrobot.event.Subscribe(threadMode = ThreadMode.MainThread)
    public void updateData(PostInfo postInfo) {
        if (postInfo.getState() != null) {
            if (postInfo.getState().equals("update_appoint")) {
                if (postInfo.getErrCode() == 1) {
                    initLazyView();
                }
            }
        }
    }
}

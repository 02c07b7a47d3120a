/*
 * A paged list of curing articles with pull-to-refresh and load-more. initLazyView and onRefresh
 * start again from page 1. onLoadMoreRequested raises page and asks for the next page until page
 * passes totalCount. The presenter answers through showItems, which replaces the list, and
 * appendItems, which adds to it. Both store the server count into totalCount, and that value
 * decides when load-more ends.
 */
package com.valnotix.pet.community.maintenance;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.di.ActivityModule;
import app.di.DaggerPetComponent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.mine.PetTypesBean;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

/**
 * 宠物养护: paged list of curing articles; a row opens MaintenDetailActivity (see
 * MaintenanceListAdapter). Pull down reloads from page 1.
 */
public class MaintenanceActivity extends BaseActivity<MaintenancePresenter> implements MaintenanceContract.View2,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rl_attention_list)
    RecyclerView rlAttentionList;
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout layoutRefresh;
    @BindView(R.id.txt_nodata)
    TextView txtNodata;
    @BindView(R.id.top_left_img)
    ImageView mTopLeftImg;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.toolbar_txt_more)
    TextView mToolbarTxtMore;
    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;

    private MaintenanceListAdapter adapter;
    /**
     * The last page asked for; it starts at 1, is reset to 1 by initLazyView and is moved only by
     * onLoadMoreRequested and the failure path of appendItems.
     */
    private int page = 1;
    /**
     * The server's count, compared against page as a page total (as in PetMaintenanceFragment).
     */
    private int totalCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_maintenance;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        DaggerPetComponent.builder().setComponent(activityModule).build().inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.tab_bottom_select);
        mTopLeftImg.setImageResource(R.drawable.back_white);
        mToolbarBack.setOnClickListener(v -> finish());
        mToolbarTitle.setText(R.string.maintenance_title);

        // The adapter starts on an empty list; showItems fills it later with setNewData.
        adapter = new MaintenanceListAdapter(new ArrayList<>(), this);
        rlAttentionList.setLayoutManager(new LinearLayoutManager(this));
        rlAttentionList.setAdapter(adapter);
        layoutRefresh.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        layoutRefresh.setOnRefreshListener(this);
        // Attaching the load-more listener with the RecyclerView lets the adapter ask for more
        // when the user reaches the end of the list.
        adapter.setOnLoadMoreListener(this, rlAttentionList);
    }

    @Override
    public void initLazyView() {
        // Page 1 is requested again here, so a refresh always restarts paging no matter how far
        // load-more went.
        page = 1;
        PetTypesBean petTypesBean = new PetTypesBean();
        petTypesBean.setPage(page);
        presenter.loadMaintenance(page, petTypesBean);
    }

    @Override
    public void onRefresh() {
        // The current content is cleared before the new first page is asked for.
        showEmpty();
        initLazyView();
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the check. With totalCount 3 and page 3, page becomes 4, 4 > 3
        // holds, and loadMoreEnd stops further loading. page is not stepped back on that path.
        page++;
        if (page > totalCount) {
            adapter.loadMoreEnd();
        } else {
            PetTypesBean petTypesBean = new PetTypesBean();
            petTypesBean.setPage(page);
            presenter.loadMaintenance(page, petTypesBean);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showItems(MaintenanceItemBean itemBean) {
        // The refresh spinner is stopped whether or not data came back.
        setRefreshing(false);
        // A null answer shows the content area and keeps the old list and totalCount.
        if (itemBean == null) {
            showContent();
            return;
        }
        // totalCount is taken again from every answer, so the load-more limit follows the latest
        // server count.
        totalCount = itemBean.getCount();
        // setNewData replaces the whole list rather than adding to it.
        adapter.setNewData(itemBean.getData());
        // The empty-state text shows for both a null list and an empty one.
        txtNodata.setVisibility(itemBean.getData() == null || itemBean.getData().size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void appendItems(MaintenanceItemBean itemBean) {
        if (itemBean == null) {
            // page is stepped back by one, so after a failed load-more the next
            // onLoadMoreRequested asks for the same page again.
            page--;
            adapter.loadMoreFail();
            return;
        }
        totalCount = itemBean.getCount();
        // New rows are added after the existing ones, and loadMoreComplete then lets the adapter
        // ask again.
        adapter.addData(itemBean.getData());
        adapter.loadMoreComplete();
    }

    public void setRefreshing(final boolean refreshing) {
        // The check covers the view not being bound. post queues the change on the view's message
        // queue rather than running it at once.
        if (layoutRefresh != null)
            layoutRefresh.post(() -> layoutRefresh.setRefreshing(refreshing));
    }
}

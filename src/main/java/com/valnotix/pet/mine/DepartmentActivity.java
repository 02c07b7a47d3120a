/*
 * Shows a list of departments the user can tick and hands the ticked ones back to the screen that
 * opened it. bindView sets up the toolbar and the adapter and reads an earlier choice from the
 * "data" extra. initLazyView then asks the presenter to load departments, and the result comes
 * back through showDepartments. That callback ticks each department whose service id matches an
 * earlier choice and seeds the selected list; after that, every tap in the adapter rebuilds the
 * selected list. The commit button returns the selected list under the same "data" key with result
 * code 280 and closes the screen.
 */
package com.valnotix.pet.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.ActivityModule;
import app.di.DaggerPetComponent;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.mine.apibean.Department;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

import pet.contract.DepartmentContract;

import pet.presenter.DepartmentPresenterImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DepartmentActivity extends BaseActivity<DepartmentPresenterImpl> implements DepartmentContract.DepartmentView {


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
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private DepartmentAdapter adapter;
    /**
     * Departments chosen before, passed in by the caller; when this is null or empty, no item
     * starts ticked.
     */
    private List<Department.DataBean> preselected;
    /**
     * Holds the items with status 1. The adapter callback replaces this list after every tap, so
     * it mirrors the adapter data instead of piling up entries.
     */
    private List<Department.DataBean> selected = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_department;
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
        toolbarTitle.setText("科室选择");
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(view1 -> finish());
        // The adapter must exist before initLazyView starts loading, because showDepartments hands
        // its result to adapter.setNewData.
        initMultiStateView();
        // Unchecked cast of the extra; it stays null when the caller passed nothing.
        preselected = (List<Department.DataBean>) this.getIntent().getSerializableExtra("data");
    }

    @Override
    public void initLazyView() {
        presenter.loadDepartments();

    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showDepartments(Department department) {
        // A null response counts as a failed request: a toast is shown and the screen closes, so
        // an empty list is never left on screen.
        if (department == null) {
            ToastUtils.showShort("请求数据出错");
            finish();
        } else if (department.getCode().equals("200")) {
            // Every loaded item is compared with every earlier choice by service id. With 10
            // loaded and 2 chosen, that is 20 comparisons. Each match gets status 1 so the adapter
            // draws it ticked, and the contains check stops an item matching two entries from
            // being added twice.
            if (preselected != null && preselected.size() > 0) {
                for (int i = 0; i < department.getData().size(); i++) {
                    for (int j = 0; j < preselected.size(); j++) {
                        if (department.getData().get(i).getServiceId() == preselected.get(j).getServiceId()) {
                            department.getData().get(i).setStatus(1);
                            if (!selected.contains(department.getData().get(i))) {
                                selected.add(department.getData().get(i));
                            }
                        }
                    }

                }
            }
            // Statuses are set before the data reaches the adapter, so the first draw already
            // shows the earlier choices.
            adapter.setNewData(department.getData());
        } else {
            // Any code other than "200" shows the server's message and closes the screen.
            ToastUtils.showShort(department.getMessage());
            finish();
        }
    }

    private void initMultiStateView() {
        // Runs after each toggle. It builds a fresh list from every item whose status is 1, so a
        // row that was unticked drops out.
        adapter = new DepartmentAdapter(() -> {
            List<Department.DataBean> data = adapter.getData();
            selected = new ArrayList<>();
            for (Department.DataBean dataBean : data) {
                if (dataBean.getStatus() == 1) {
                    if (!selected.contains(dataBean)) {
                        selected.add(dataBean);
                    }
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.btn_commit)
    public void onClick() {
        // With nothing ticked, a toast is shown and the screen stays open.
        if (selected == null || selected.size() == 0) {
            ToastUtils.showShort("请选择科室");

        } else {
            Intent intent = new Intent();
            // The cast holds because selected is always an ArrayList, which is Serializable.
            intent.putExtra("data", (Serializable) selected);
            setResult(280, intent);
            finish();
        }
    }
}

/*
 * Shows the service categories as an editable list and hands the edited list back to the caller.
 * The list comes from the "data" intent extra when it is non-empty; otherwise TaskListPresenter
 * fetches it and delivers it through showTaskList. Dagger injects the presenter in setPresenter.
 * bindView must run before initLazyView, because bindView creates the adapter that both
 * initLazyView and showTaskList fill. The adapters write edits straight into the list's items, so
 * the commit button returns those same items under "data_list" with result code 134.
 */
package com.valnotix.pet.mine.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.di.ActivityModule;
import app.di.DaggerPetComponent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.Serializable;
import java.util.List;

/**
 * 主营业务
 */
public class MainTaskActivity extends BaseActivity<TaskListPresenter> implements TaskContract.TaskView {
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
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Created in bindPresenter. The commit button, initLazyView and showTaskList all assume it
     * already exists.
     */
    private MainTaskListAdapter adapter;
    /**
     * Null when the launching intent carried no "data" extra, which makes initLazyView load from
     * the server instead.
     */
    private List<TaskBeanBack.DataBean> taskList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_task;
    }

    @Override
    public void setPresenter(ActivityModule appComponent) {
        DaggerPetComponent.builder()
                .setComponent(appComponent)
                .build()
                .inject(MainTaskActivity.this);
    }

    @Override
    public void bindView(View view, Bundle bundle) {
        setStatusBarColor2(R.color.white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText("主营业务");
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(v -> finish());

        // Unchecked cast: whatever Serializable sits under "data" is taken as the task list.
        taskList = (List<TaskBeanBack.DataBean>) getIntent().getSerializableExtra("data");

        bindPresenter();

        // adapter.getData() is the list the row watchers have been editing, so the result carries
        // the typed-in minutes, prices and discounts. The cast assumes the adapter's list is
        // Serializable.
        btnCommit.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("data_list", (Serializable) adapter.getData());
            setResult(134, intent);
            finish();
        });
    }

    @Override
    public void initLazyView() {
        // An empty extra is treated like a missing one, so a caller passing an empty list still
        // triggers a server load.
        if (taskList == null || taskList.size() == 0) {
            presenter.loadData();
            LogUtils.error("getData");
        } else {
            adapter.setNewData(taskList);
        }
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
    public void showTaskList(TaskBeanBack taskBeanBack) {
        // Only code "200" fills the list. Any other code shows the server message and closes the
        // screen. Null, which the presenter sends on failure, shows a fixed error toast and closes
        // the screen too.
        if (taskBeanBack != null) {
            if (taskBeanBack.getCode().equals("200")) {
                adapter.setNewData(taskBeanBack.getData());
            } else {
                ToastUtils.showShort(taskBeanBack.getMessage());
                finish();
            }
        } else {
            ToastUtils.showShort("请求服务项目数据失败");
            finish();
        }
    }


    private void bindPresenter() {

        adapter = new MainTaskListAdapter(this);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);

        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //得到当前界面，最后一个子类缩影值
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The position is looked up only when scrolling stops. GridLayoutManager is
                    // tested before LinearLayoutManager because it is a subclass of it, though
                    // both branches call the same method.
                    RecyclerView.LayoutManager layoutManage = recyclerView.getLayoutManager();
                    int lastVisiableItemPosition = 0;
                    //通过LayoutManager找到当前显示的最后的item的position
                    if (layoutManage instanceof GridLayoutManager) {
                        lastVisiableItemPosition = ((GridLayoutManager) layoutManage).findLastVisibleItemPosition();
                    } else if (layoutManage instanceof LinearLayoutManager) {
                        lastVisiableItemPosition = ((LinearLayoutManager) layoutManage).findLastVisibleItemPosition();
                    } else if (layoutManage instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManage;
                        //交错布局给出一组位置，取其中的最大值
                        int[] lastpositions = new int[staggeredGridLayoutManager.getSpanCount()];
                        ((StaggeredGridLayoutManager) layoutManage).findLastVisibleItemPositions(lastpositions);
                        // Each span reports its own last visible item, e.g. spans [7, 9] give 9.
                        lastVisiableItemPosition = findMax(lastpositions);
                    }
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });

    }

    /**
     * Returns the largest entry by a linear scan seeded with the first element, so an empty array
     * throws ArrayIndexOutOfBoundsException. For example, [3, 7, 5] gives 7.
     */
    private int findMax(int[] lastpositions) {
        int max = lastpositions[0];
        for (int value : lastpositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

}

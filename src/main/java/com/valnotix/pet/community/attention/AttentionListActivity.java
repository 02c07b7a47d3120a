/*
 * Shows a list of users passed in through the Intent, titled either as related users or as
 * recommended follows. initData reads the logged-in user from saved preferences and the list and
 * mode from extras, styles a white toolbar and picks the title. It then calls bindPresenter, which
 * wraps the list in an AttentionListAdapter keyed by the user's identifier. setPresenter is empty,
 * so no presenter is injected, and this screen requests nothing itself.
 */
package com.valnotix.pet.community.attention;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.di.ActivityModule;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.community.attention.adapter.AttentionListAdapter;
import com.valnotix.pet.community.attention.bean.FocusData;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class AttentionListActivity extends BaseActivity {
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
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private LoginBackBean loginBean;

    private int page = 1;
    private List<FocusData> focusList = new ArrayList<>();
    private AttentionListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_attention_list;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which stay null until this runs and are used by initData.
        ButterKnife.bind(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // The stored "login" JSON is parsed into LoginBackBean; bindPresenter later reads its data
        // identifier to build the adapter.
        loginBean = JsonUtils.parseJson(new SpUtils().getString2("login"),LoginBackBean.class);
        // The "data" extra is cast to a List of FocusData; a missing extra leaves null here, which
        // bindPresenter replaces.
        focusList= (List<FocusData>) getIntent().getSerializableExtra("data");
        // This local shadows the int field page. Any non-empty "page" extra, such as "1" or "x",
        // selects the related-users title, while null or "" selects recommended follows.
        String page=getIntent().getStringExtra("page");
        setStatusBarColor2(R.color.white);
        mTopLeftImg.setImageResource(R.drawable.image_topbar_back);
        mToolbarBack.setOnClickListener(view -> finish());
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbarTitle.setTextColor(Color.BLACK);
        //判断是推荐关注还是相关用户
        if(page!=null&&!page.equals("")){
            mToolbarTitle.setText("相关用户");
        }else {
            mToolbarTitle.setText("推荐关注");
        }
        bindPresenter();

    }

    private void bindPresenter() {
        // Replacing a missing list means the adapter always receives a list, and an absent extra
        // simply shows no rows.
        if (focusList == null) {
            focusList = new ArrayList<>();
        }
        adapter = new AttentionListAdapter(AttentionListActivity.this, focusList,loginBean.getData().getIdentifier());
        recyclerview.setLayoutManager(new LinearLayoutManager(AttentionListActivity.this));
        recyclerview.setAdapter(adapter);
    }


    @Override
    public void initListener() {

    }

}

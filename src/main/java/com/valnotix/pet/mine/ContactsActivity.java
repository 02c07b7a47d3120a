/*
 * Shows the phone contacts handed over by the caller in a plain list, with an invite action on
 * each row. bindView styles a white toolbar and reads the contact list from the "data" extra.
 * initLazyView then creates the adapter and fills it, so bindView must run first. No presenter is
 * injected, and this screen reads nothing from the device itself.
 */
package com.valnotix.pet.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.di.ActivityModule;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.util.PhoneDto;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @ describe 手机通讯录好友
 */

public class ContactsActivity extends BaseActivity {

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


    /**
     * Replaced in bindView by the "data" extra, which becomes null when the extra is absent.
     */
    private List<PhoneDto> contacts = new ArrayList<>();

    private ContactsListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contacts;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {

        setStatusBarColor2(R.color.white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextColor(0xFF000000);
        toolbarTitle.setText("通讯录好友");
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(v -> {
            finish();
        });

        Intent intent = getIntent();
        // The caller must put a serializable List of PhoneDto under "data". Because generics are
        // erased, the cast checks only for a List, and a wrong element type fails later when a row
        // is bound.
        contacts = (List<PhoneDto>) intent.getSerializableExtra("data");

    }

    @Override
    public void initLazyView() {

        // The adapter is created here, not in bindView, so it exists only from this point on.
        bindPresenter();

        adapter.setNewData(contacts);
    }


    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void bindPresenter() {
        adapter = new ContactsListAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
    }


}

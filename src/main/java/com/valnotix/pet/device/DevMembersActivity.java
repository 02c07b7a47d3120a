/*
 * Lists the members bound to one device, which is identified by the "mac" intent extra.
 * initLazyView styles the toolbar, builds the list adapter, then asks the injected presenter for
 * the members. The reply comes back through showDevMembers, which fills the adapter. The logged-in
 * user's identifier, read from the stored "login" JSON, is handed to the adapter.
 */
package com.valnotix.pet.device;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.device.adapter.MembersListAdapter;
import com.valnotix.pet.device.bean.DevMembersData;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

import app.pet.contract.AlreadyBindContract;
import app.di.ActivityModule;
import app.di.DaggerPetComponent;
import app.presenter.DevMembersPresenter;

public class DevMembersActivity extends BaseActivity<DevMembersPresenter> implements AlreadyBindContract.Presenter {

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
    private String mac;
    private MembersListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dev_members_list;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        // Dagger fills the presenter field here, and initLazyView calls presenter, so injection
        // has to happen first.
        DaggerPetComponent.builder().setComponent(activityModule).build().inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initLazyView() {
        // This must run before bindPresenter, which reads the user identifier from this bean.
        loginBean = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
        mac = getIntent().getStringExtra("mac");

        setStatusBarColor2(R.color.white);
        mTopLeftImg.setImageResource(R.drawable.image_topbar_back);
        mToolbarBack.setOnClickListener(view -> finish());
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbarTitle.setTextColor(Color.BLACK);
        mToolbarTitle.setText(getString(R.string.binded_members));

        // The adapter is created before the request is sent, so showDevMembers has an adapter to
        // fill when the reply arrives.
        bindPresenter();
        DevMembersData devMembersData = new DevMembersData();
        // Only the mac is set on the request; the same bean type also carries the reply into
        // showDevMembers.
        devMembersData.setMac(mac);
        presenter.requestDevMembers(devMembersData);
    }

    private void bindPresenter() {
        // Besides the rows, the adapter receives the current user's identifier.
        adapter = new MembersListAdapter(this, loginBean.getData().getIdentifier());
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
    }


    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * A null reply is ignored. For any code other than "200" the server message appears as a
     * toast, but the list is still replaced with getData, so the rows are swapped on failure too.
     */
    @Override
    public void showDevMembers(DevMembersData data) {
        if (data != null) {
            if (!data.getCode().equals("200")) {
                ToastUtils.showShort(data.getMessage());
            }
            adapter.setNewData(data.getData());
        }
    }
}

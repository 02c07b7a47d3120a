/*
 * Lists pet categories for the logged-in user and returns the chosen sub-category to the caller.
 * initLazyView reads the "page" extra and the stored login identifier, builds the adapter through
 * bindPresenter, then asks the injected presenter to load kinds. The presenter answers through
 * showPetKinds, which swaps the adapter's data. Tapping a row in PetCategoryAdapter opens a
 * sub-category screen with request code 97, and onActivityResult passes its "pet" and "id" extras
 * back with a result code chosen by the page extra.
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
import app.di.DaggerPetComponent;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.mine.apibean.PetsCategory;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

import pet.contract.PetKindContract;
import pet.presenter.PetKindPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class PetCategoryActivity extends BaseActivity<PetKindPresenterImpl> implements PetKindContract.PetKindView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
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

    /**
     * Starts empty so the adapter can be built before any data arrives; showPetKinds replaces this
     * reference rather than adding to the list.
     */
    private List<PetsCategory.PetData> categories = new ArrayList<>();
    private PetCategoryAdapter adapter;
    /**
     * Stays null when no parsable login JSON is stored, and is then sent to the presenter as null.
     */
    private String identifier;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chose_categorypet;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        // Injection fills the presenter that initLazyView later calls, so this has to run before
        // any loading starts.
        DaggerPetComponent.builder()
                .setComponent(activityModule)
                .build()
                .inject(this);
    }

    @Override
    public void showPetKinds(PetsCategory petsCategory) {
        // A non-null response has its list handed to the adapter; a null one leaves the current
        // rows in place and only shows a short toast.
        if (petsCategory != null) {
            showEmpty();
            categories = petsCategory.getData();
            adapter.setNewData(categories);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort("数据初始化失败");
            showContent();
        }
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor(R.color.tab_bottom_select);
        mTopLeftImg.setImageResource(R.drawable.back_white);
        mToolbarBack.setOnClickListener(v -> finish());
        mToolbarTitle.setText(getResources().getString(R.string.chose_type));
        showError();
    }

    @Override
    public void initLazyView() {
        // Decides the result code in onActivityResult: "pet_love_publish" gives 105, and null or
        // empty gives 89.
        page=getIntent().getStringExtra("page");
        SpUtils info = new SpUtils();
        String loginjson = info.getString("login");
        LoginBackBean loginBackBean = JsonUtils.parseJson(loginjson, LoginBackBean.class);
        if (null != loginBackBean) {
            // Assumes that parsed login data always carries a non-null data object.
            identifier = loginBackBean.getData().getIdentifier();
        }
        // Must come before the load call, because showPetKinds writes to the adapter that this
        // creates.
        bindPresenter();
        PetTypesBean petTypesBean = new PetTypesBean();
        petTypesBean.setIdentifier(identifier);
        presenter.loadPetKinds(petTypesBean);
    }

    @Override
    public void showLoading() {
        // Loading is triggered by re-running the full setup, so each call re-reads the login,
        // rebuilds the adapter and requests the kinds again.
        initLazyView();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void bindPresenter() {
        adapter = new PetCategoryAdapter(categories, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    private String page;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                // Matches the request code that PetCategoryAdapter uses when it opens
                // SubCategoryActivity.
                case 97:
                    String pet = data.getStringExtra("pet");
                    String id = data.getStringExtra("id");
                    if (pet != null && id != null) {
                        // Example: page "pet_love_publish" returns code 105, and an absent or ""
                        // page returns 89. Any other page value returns nothing and keeps this
                        // screen open.
                        if (page!=null&&!page.equals("")) {
                            if (page.equals("pet_love_publish")) {
                                Intent intent = new Intent();
                                intent.putExtra("pet", pet);
                                intent.putExtra("id", id);
                                setResult(105, intent);
                                finish();
                            }
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("pet", pet);
                            intent.putExtra("id", id);
                            setResult(89, intent);
                            finish();
                        }
                    }
                    break;
            }
        }
    }


}

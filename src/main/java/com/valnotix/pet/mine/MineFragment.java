/*
 * Drives the "mine" tab. On the first lazy load it reads the saved login JSON, then asks the
 * server for the user's profile and pet list and fills the header counters and a four-column pet
 * grid. Clicks on header areas and menu entries open other activities; the merchant entries first
 * ask the server for an application status and route on the returned code. Activities started for
 * a result come back through onActivityResult, which queries the pets or the profile again, and
 * while resumed the fragment also takes PostInfo events from EventBus. Every request except the
 * merchant status check sends accessId, which stays empty until initLazyView or lazyLoad2 sets it.
 */
package com.valnotix.pet.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.amap.api.maps.LocationSource;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.ShopWebViewActivity;
import com.valnotix.pet.appointment.MyMarketPointListActivity;
import com.valnotix.pet.appointment.MyPointListActivity;
import com.valnotix.pet.appointment.MyServiceMarketPointListActivity;
import com.valnotix.pet.base.BaseFragment;
import com.valnotix.pet.base.BaseFragmentPagerAdapter;
import com.valnotix.pet.community.ImageBrowseActivity;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.mine.apibean.QueryPetBack;
import com.valnotix.pet.mine.apibean.QueryUserBean;
import com.valnotix.pet.mine.apibean.SignBackBean;
import com.valnotix.pet.mine.pethospital.MyPetHospitalActivity;
import com.valnotix.pet.mine.petshop.MyPetShopActivity;
import com.valnotix.pet.util.ClickUtils;
import com.valnotix.pet.util.DelayUtils;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.ScreenUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.statusbar.StatusBarUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.di.ActivityModule;
import app.api.ApiService;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;
import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import com.bumptech.glide.request.transition.Transition;

import com.timmy.tdialog.listener.OnViewClickListener;
import com.timmy.tdialog.listener.OnBindViewListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads its data through the LazyLoadable callbacks (initLazyView, lazyLoad2) rather than on
 * creation. The empty activate/deactivate overrides fill in location callbacks declared by a
 * supertype; this tab does nothing with location.
 */
public class MineFragment extends BaseFragment implements BaseFragmentPagerAdapter.LazyLoadable {
    @BindView(R.id.img_main_page)
    ImageView imgMainPage;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.rl_holder)
    AutoRelativeLayout rlHolder;
    @BindView(R.id.iv_signed)
    ImageView ivSigned;
    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.imgSex)
    ImageView mImgSex;
    @BindView(R.id.tv_publish_num)
    TextView tvPublishNum;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.tv_collection_num)
    TextView tvCollectionNum;
    @BindView(R.id.layout_star)
    AutoLinearLayout mLayoutStar;
    @BindView(R.id.layout_publish)
    AutoLinearLayout mLayoutPublish;
    @BindView(R.id.layout_collect)
    AutoLinearLayout mLayoutCollect;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_name_range)
    AutoLinearLayout llNameRange;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.layout_edit_src)
    AutoLinearLayout layoutEditSrc;
    @BindView(R.id.btn_sign)
    ImageView btnSign;
    @BindView(R.id.txt_setting)
    TextView txtSetting;
    @BindView(R.id.txt_sjrz)
    TextView txtSjrz;
    @BindView(R.id.txt_yyrz)
    TextView txtYyrz;
    @BindView(R.id.txt_wssj)
    TextView txtWssj;
    @BindView(R.id.txt_wddp)
    TextView txtWddp;
    @BindView(R.id.txt_wdyy)
    TextView txtWdyy;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout mToolbarBack;
    @BindView(R.id.top_left_img)
    ImageView mTopLeftImg;
    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;
    @BindView(R.id.txt_myscore)
    TextView txtMyscore;
    @BindView(R.id.txt_mymoney)
    TextView txtMymoney;
    @BindView(R.id.txt_myappoint)
    TextView txtMyappoint;
    @BindView(R.id.txt_dingdan)
    TextView txtDingdan;
    @BindView(R.id.txt_gwc)
    TextView txtGwc;
    @BindView(R.id.txt_ysrz)
    TextView txtYsrz;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are usable only
     * between those two calls.
     */
    Unbinder binder;
    @BindView(R.id.txtRank)
    TextView mTxtRank;
    @BindView(R.id.tf)
    TextView mTf;
    @BindView(R.id.tz)
    TextView mTz;
    @BindView(R.id.ts)
    TextView mTs;
    /**
     * Adapter for the pet grid. It starts on the empty pets list, gets its data from loadPets and
     * owns the add-pet footer.
     */
    private MyPetAdapter petAdapter;
    /**
     * Last profile response parsed by loadAvatar. It is overwritten on every profile refresh,
     * including failed parses, which leave it null.
     */
    private QueryUserBean userInfo;
    private boolean pending;
    /**
     * Parsed from the "login" preference in bindView and null-checked before the lazy loads read
     * the identifier from it. The click handlers for appointments and merchant entries read it
     * without a check.
     */
    private LoginBackBean loginBean;
    /**
     * Backing list for the grid. loadPets replaces the reference with the server's list rather
     * than refilling the same list object.
     */
    private List<QueryPetBack.Pets> pets = new ArrayList<>();
    /**
     * User identifier sent in requests and extras. It stays empty until a lazy load copies it from
     * loginBean, so requests made before that carry an empty identifier.
     */
    private String accessId = "";
    /**
     * Kept as a field so the delayed dismiss in showSignDialog can reach the dialog it just
     * showed.
     */
    TDialog signDialog = null;

    @Override
    public int getLayoutId() {
        // Layout inflated by the base fragment for this tab.
        return R.layout.fragment_tab_mine;
    }

    @Override
    public void setPresenter(ActivityModule module) {
    }

    /**
     * Factory that attaches an empty argument bundle. No arguments are read back anywhere in this
     * class.
     */
    public static MineFragment bindPresenter() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Sets a white status bar and toolbar, hides the title, and turns the two toolbar icons
        // into a QR-code shortcut on the left and an add-friend shortcut on the right.
        setStatusBarColor3(R.color.white);
        mToolbar.setBackgroundColor(Color.WHITE);
        mToolbarTitle.setText(R.string.tab_mine);
        mToolbarTitle.setVisibility(View.INVISIBLE);
        mTopLeftImg.setVisibility(View.VISIBLE);
        mTopLeftImg.setImageResource(R.drawable.my_qrcode);
        mTopLeftImg.setOnClickListener(v -> ActivityUtils.startActivity(getActivity(), MyCodeActivity.class));
        mToolbarTxt.setText("");
        mToolbarTxt.setVisibility(View.GONE);
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(R.drawable.my_add);
        imgRight.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), AddFriendsActivity.class);
            ActivityUtils.startActivity(intent);
        });

        // The stored login JSON is parsed here only once per view creation, so a later change to
        // that preference is not seen until the view is built again.
        SpUtils spUtils = new SpUtils();
        String login = spUtils.getString2("login");
        loginBean = JsonUtils.parseJson(login, LoginBackBean.class);
        // The grid and its footer are built here, before any data arrives; the lazy loads then
        // fill it through loadPets.
        setupPetList();

    }

    /**
     * Despite its name, this opens the personal page with request code 103; when that screen
     * returns, onActivityResult reloads the profile through loadAvatar(null).
     */
    private void initMultiStateView() {
        Intent intent = new Intent(getActivity(), PersonalPageActivity.class);
        intent.putExtra("accessId",accessId);
        startActivityForResult(intent, 103);
    }

    @Override
    public void initLazyView() {
        // Copies the identifier into accessId before any request runs. It then shows the stored
        // avatar and fetches the profile in one call, because loadAvatar does both.
        if (loginBean != null) {
            accessId = loginBean.getData().getIdentifier();
            if (loginBean.getData() != null) {
                loadAvatar(loginBean.getData().getHeadImageUrl());
            }
        }
        // Mode 0 only replaces the grid data and leaves the footer as setupPetList built it.
        loadPets(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, so views are not used after
        // this.
        binder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 宠物列表
     */
    private void setupPetList() {
        // Stops any video player still running before the grid is rebuilt.
        Jzvd.releaseAllVideos();
        petAdapter = new MyPetAdapter(pets);
        // Four columns, with vertical scrolling turned off. With nested scrolling also off, the
        // grid shows all of its rows and the surrounding layout does the scrolling.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                //禁止网格自身纵向滚动
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(petAdapter);
        // Tapping a pet opens the pet screen in edit mode, passing the pet and the "delete" extra.
        // The 0x45 result code makes onActivityResult reload the pets in mode 1.
        petAdapter.setOnItemClickListener((adapter, view, position) -> {
            QueryPetBack.Pets pets = (QueryPetBack.Pets) adapter.getData().get(position);
            //修改
            Intent intent = new Intent(getActivity(), PetAddActivity.class);
            intent.putExtra("delete", "delete");
            intent.putExtra("data", pets);
            startActivityForResult(intent, 0x45);
        });
        // Clears any old footer first, so the grid never shows two add buttons.
        petAdapter.removeAllFooterView();
        // The footer's add button opens the pet screen with code 0x31. Once the list already holds
        // 8 or more pets it also drops the footer, so 8 is the cap the add button enforces.
        petAdapter.addFooterView(createFooterView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PetAddActivity.class);
                startActivityForResult(intent, 0x31);
                if (petAdapter.getData().size() >= 8) {
                    petAdapter.removeAllFooterView();
                }
            }
        }), LinearLayout.LayoutParams.MATCH_PARENT, 0);
        // Lays the footer out in the grid flow next to the pet cells.
        petAdapter.setFooterViewAsFlow(true);
    }

    /**
     * Inflates the add-pet footer with the grid's parent only as the layout-params source (not
     * attached). The listener goes on the inner add image, not on the whole footer.
     */
    private View createFooterView(View.OnClickListener listener) {
        View footerView
                = getLayoutInflater().inflate(R.layout.footer_petadd_layout, (ViewGroup) recyclerView.getParent(), false);
        ImageView ivAdd = footerView.findViewById(R.id.iv_add);
        ivAdd.setOnClickListener(listener);
        return footerView;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Applies the white status bar again each time this tab becomes visible.
        setStatusBarColor3(R.color.white);
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    /**
     * One handler for every clickable entry. The annotation lists the targets as raw resource ids,
     * the switch matches them by R.id name, and an id that no case matches does nothing.
     */
    @OnClick({2131821695, 2131821712, 2131821697, 2131821699, 2131821702, 2131821704, 2131821698, 2131821703,
            2131821701, 2131821700, 2131821503, 2131821696, 2131821705, 2131821706, 2131821707, 2131821708, 2131821714,
            2131821713, 2131821715, 2131821716, 2131821717, 2131821718, 2131821709, 2131821710, 2131821711})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Merchant entries map to type codes: txt_sjrz 0, txt_wssj 1, txt_yyrz 2, txt_wdyy 3,
            // txt_ysrz 4.
            case R.id.txt_ysrz://宠物医生入驻
                submitMerchantApply(4);
                break;
            case R.id.img_main_page:   //个人页跳转
                initMultiStateView();
                break;
            // The liked-posts block, its label and its counter all open the same list with state
            // "zan". The publish and collect groups below follow the same three-view pattern.
            case R.id.layout_star://赞的部分跳转
            case R.id.tz:
            case R.id.tv_zan_num:
                Intent intent = new Intent(getActivity(), MyPublishActivity.class);
                intent.putExtra("state", "zan");
                intent.putExtra("accessId", accessId);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.layout_publish://发布的部分跳转
            case R.id.tf:
            case R.id.tv_publish_num:
                Intent publish = new Intent(getActivity(), MyPublishActivity.class);
                publish.putExtra("state", "publish");
                publish.putExtra("accessId", accessId);
                ActivityUtils.startActivity(publish);
                break;
            case R.id.layout_collect://收藏的部分跳转
            case R.id.ts:
            case R.id.tv_collection_num:
                Intent collect = new Intent(getActivity(), MyPublishActivity.class);
                collect.putExtra("state", "collect");
                collect.putExtra("accessId", accessId);
                ActivityUtils.startActivity(collect);
                break;
            case R.id.layout_edit_src://编辑资料
                openProfileEditor();
                break;
            case R.id.btn_sign://签到
                signIn();
                break;
            case R.id.txt_myscore://我的积分
                Intent myscore = new Intent(getActivity(), MyScoreActivity.class);
                ActivityUtils.startActivity(myscore);
                break;
            case R.id.txt_mymoney: //我的钱包
                Intent mywallet = new Intent(getActivity(), MyWalletActivity.class);
                ActivityUtils.startActivity(mywallet);
                break;
            case R.id.txt_myappoint://我的预约
                // Chooses the appointment list from the shop code in the login data. 1 opens the
                // service-market list; 4, 5 or 6 open the market list; any other value, e.g. 0,
                // opens the plain list.
                int shop = loginBean.getData().getShop();
                if (shop==4||shop==5||shop==6||shop==1) {
                    if (shop==1){
                        ActivityUtils.startActivity(getActivity(), MyServiceMarketPointListActivity.class);
                    }else {
                        ActivityUtils.startActivity(getActivity(), MyMarketPointListActivity.class);
                    }
                } else {
                    ActivityUtils.startActivity(getActivity(), MyPointListActivity.class);
                }

                break;
            case R.id.txt_dingdan://进入淘宝店铺
                // If the shop app is installed (found by package name), the store opens through
                // its custom-scheme URI; otherwise the store page loads in the in-app web view.
                if (ClickUtils.isAppInstalled(getActivity(), "com.taobao.taobao")) {
                    openUri(getActivity(), "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=000000000");
                } else {
                    Intent intent1 = new Intent(getActivity(), ShopWebViewActivity.class);
                    intent1.putExtra("web_url", "https://m.tb.cn/h.Example?sm=000000 ");
                    startActivity(intent1);
                }
                break;
            case R.id.txt_gwc://进入淘宝店铺
                // Same routing as txt_dingdan: the installed shop app or the in-app web view.
                if (ClickUtils.isAppInstalled(getActivity(), "com.taobao.taobao")) {
                    openUri(getActivity(), "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=000000000");
                } else {
                    Intent intent1 = new Intent(getActivity(), ShopWebViewActivity.class);
                    intent1.putExtra("web_url", "https://m.tb.cn/h.Example?sm=000000 ");
                    startActivity(intent1);
                }
                break;
            case R.id.txt_setting:
                Intent setting = new Intent(getActivity(), SettingsActivity.class);
                ActivityUtils.startActivity(setting);
                break;
            case R.id.txt_sjrz:
                submitMerchantApply(0);
                break;
            case R.id.txt_yyrz:
                submitMerchantApply(2);
                break;
            case R.id.txt_wssj:
                submitMerchantApply(1);
                break;
            case R.id.txt_wddp:
                // This entry only shows a toast and sends no request.
                ToastUtils.showShort("您还没有入驻您的宠店哦");
                break;
            case R.id.txt_wdyy:
                submitMerchantApply(3);
                break;

        }
    }

    /**
     * Opens any URI with a VIEW intent. A failure such as no app handling the scheme is caught and
     * printed, so the tap just does nothing.
     */
    public void openUri(Activity context, String uri) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(uri);
            intent.setData(content_url);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 商家入驻提交资料审核状态
     */
    private void submitMerchantApply(final int type) {
        // Asks the server for the user's application status for the given type: 0 and 1 use the
        // shop check, 2 and 3 the hospital check, 4 the doctor check. handleSuccess then opens
        // that type's screen.
        PetTypesBean bean = new PetTypesBean();
        // Uses the login identifier directly instead of accessId; the empty-string concatenation
        // turns it into a String.
        bean.setUserId("" + loginBean.getData().getIdentifier());
        MediaType type1 = MediaType.parse("application/json");
        // Serialises the bean to JSON and sends it as an application/json body, the same way as
        // the other requests in this class.
        RequestBody body1 = RequestBody.create(type1, new Gson().toJson(bean));
        Call<ResponseBody> call = null;
        switch (type) {
            case 0://宠物商城
            case 1://宠物店
                call = HttpClient.getService(ApiService.class)
                        .checkPetShopStatus(body1);
                break;
            case 3://宠物医院
            case 2://宠物诊所
                call = HttpClient.getService(ApiService.class)
                        .checkHospitalPetShopStatus(body1);
                break;
            case 4://宠物医生
                call = HttpClient.getService(ApiService.class)
                        .checkDoctorStatus(body1);
                break;
        }

        // The response handling lives in handleSuccess; the overridden onResponse and onFailure
        // only defer to the base callback.
        call.enqueue(new BaseRetrofitCallback<ResponseBody>() {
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
                    // The body can be read only once, so the string is kept and used for logging
                    // and parsing.
                    String result = response.body().string();
                    LogUtils.error("商家入驻提交资料审核状态--" + result);
                    BaseBean baseBean = JsonUtils.parseJson(result, BaseBean.class);
                    // Codes "200" and "499" lead to the same screen for each type; for example
                    // type 3 with either code opens MyPetHospitalActivity. Any other code shows
                    // the server message.
                    if (baseBean.getCode().equals("200")) {
                        if (type == 0) {
                            ActivityUtils.startActivity(new Intent(getActivity(), MarketInActivity.class));
                        } else if (type == 1) {
                            ActivityUtils.startActivity(getActivity(), MyPetShopActivity.class);
                        } else if (type == 2) {
                            ActivityUtils.startActivity(new Intent(getActivity(), HospitalInActivity.class));
                        } else if (type == 3) {
                            ActivityUtils.startActivity(new Intent(getActivity(), MyPetHospitalActivity.class));
                        } else if (type == 4) {
                            ActivityUtils.startActivity(new Intent(getActivity(), DoctorInActivity.class));
                        }
                    } else if (baseBean.getCode().equals("499")) {
                        if (type == 0) {
                            ActivityUtils.startActivity(new Intent(getActivity(), MarketInActivity.class));
                        } else if (type == 1) {
                            ActivityUtils.startActivity(getActivity(), MyPetShopActivity.class);
                        } else if (type == 2) {
                            ActivityUtils.startActivity(new Intent(getActivity(), HospitalInActivity.class));
                        } else if (type == 3) {
                            ActivityUtils.startActivity(new Intent(getActivity(), MyPetHospitalActivity.class));
                        } else if (type == 4) {
                            ActivityUtils.startActivity(new Intent(getActivity(), DoctorInActivity.class));
                        }
                    } else {
                        ToastUtils.showShort(baseBean.getMessage());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 签到
     */
    private void signIn() {
        // Signs the user in for the day with accessId. A successful result is shown in a
        // short-lived dialog; anything else shows the server message as a toast.
        PetTypesBean bean = new PetTypesBean();
        bean.setIdentifier(accessId);
        MediaType type1 = MediaType.parse("application/json");
        RequestBody body1 = RequestBody.create(type1, new Gson().toJson(bean));
        HttpClient.getService(ApiService.class)
                .signIn(body1).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                LogUtils.error("签到" + response.message() + "\t" + response.code());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                LogUtils.error("失败" + t.fillInStackTrace() + "---" + t.getMessage());
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtils.error("签到" + result);
                    SignBackBean backBean = JsonUtils.parseJson(result, SignBackBean.class);
                    if (backBean != null) {
                        // Success needs both code "200" and a message equal to the app's success
                        // string; a 200 with another message is shown as a toast.
                        if (backBean.getCode().equals("200") && backBean.getMessage().equals(getString(R.string.success))) {
                            SignBackBean.SignData data = backBean.getData();
                            showSignDialog(data);
                        } else {
                            ToastUtils.showShort(backBean.getMessage());
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 签到弹出框
     */
    private void showSignDialog(SignBackBean.SignData data) {
        // Builds an undimmed dialog two-thirds of the screen wide and a quarter of it tall. On a
        // 1080x1920 screen that is 720x480.
        signDialog = new TDialog.Builder(getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.sign_dialog_layout)
                .setWidth(ScreenUtils.getScreenWidth(getActivity()) * 2 / 3)//dialog宽度
                .setHeight(ScreenUtils.getScreenHeight(getActivity()) * 1 / 4)
                .setGravity(Gravity.CENTER)
                .setTag("Dialog")
                .setDimAmount(0.0f)
                .setCancelable(true)
                .setCancelableOutside(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {

                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        data.getExperience();
                        String grade = data.getGrade();
                        String isUpgrade = data.getIsUpgrade();
                        String score = data.getScore();
                        String msg = data.getMsg();
                        TextView txtSignCount = viewHolder.getView(R.id.txtSignCount);
                        TextView txtExperience = viewHolder.getView(R.id.txtExperience);
                        TextView txtSignState = viewHolder.getView(R.id.txtSignState);
                        txtSignCount.setText(grade);
                        txtExperience.setText("+ " + score);
                        // An "Y" upgrade flag shows a level-up line with the new grade; otherwise
                        // the server message is shown. Either way the grade and "+ score" fill the
                        // other two labels.
                        if (isUpgrade.equals("Y")) {
                            txtSignState.setText("恭喜升级到第" + grade + "级啦");
                        } else {
                            txtSignState.setText(msg);
                        }
                    }
                })
                .addOnClickListener(new int[]{R.id.txtExperience})//id
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {

                    }
                })
                .create();
        // Shows the dialog, then dismisses it after 1000 ms, so the sign-in result stays up for
        // about a second unless the user closes it sooner.
        signDialog.show();
        DelayUtils.delay(1000L, new DelayUtils.Callback() {
            @Override
            public void onDelay(long time) {
                if (signDialog != null) {
                    // The dismiss is posted through MyApp.runOnMainThread, so the dialog is
                    // touched on the main thread whatever thread the delay calls back on.
                    MyApp.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            signDialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on the request code only. resultCode is not checked, so a cancelled child
        // screen still triggers the reload.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0x31://petadd
                // 0x31 comes back from adding a pet and reloads in mode 2; 0x45 comes back from
                // editing a pet and reloads in mode 1. Both modes rebuild the footer.
                getView().requestLayout();//刷新view
                loadPets(0x2);
                break;
            case 0x45://petdelete
                getView().requestLayout();//刷新view
                loadPets(1);
                break;
            case 103:
                // Passing null skips setting an avatar image and only fetches the profile again.
                loadAvatar(null);
                break;
        }
    }

    /**
     * 查询宠物
     */
    private void loadPets(final int what) {
        // Fetches the pet list with accessId as both identifier and userId. Mode 0 only replaces
        // the data; modes 1 and 2 also rebuild the footer, which is dropped at 8 or more pets and
        // re-added below 8.
        PetTypesBean bean = new PetTypesBean();
        bean.setIdentifier(accessId);
        bean.setUserId(accessId);
        MediaType type = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(type, new Gson().toJson(bean));
        HttpClient.getService(ApiService.class)
                .listPetFiltered(body)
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
                            String result = response.body().string();
                            QueryPetBack back = JsonUtils.parseJson(result, QueryPetBack.class);
                            if (back != null) {
                                if (back.getCode().equals("200") && back.getMessage().equals(getString(R.string.success))) {
                                    if (what == 0) {
                                        // Empties the old list, which the adapter may still hold,
                                        // then takes the server's list as the new backing list.
                                        pets.clear();
                                        pets = back.getData();
                                        petAdapter.setNewData(pets);

                                    } else if (what == 1 || what == 2) {
                                        pets.clear();
                                        pets = back.getData();
                                        petAdapter.setNewData(pets);
                                        // For example, 8 pets leave the grid without an add
                                        // button, while 7 get a fresh footer wired like the one in
                                        // setupPetList.
                                        if (pets.size() >= 8) {
                                            petAdapter.removeAllFooterView();
                                        } else {
                                            petAdapter.removeAllFooterView();
                                            petAdapter.addFooterView(createFooterView(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(getActivity(), PetAddActivity.class);
                                                    startActivityForResult(intent, 0x31);
                                                    if (petAdapter.getData().size() >= 8) {
                                                        petAdapter.removeAllFooterView();
                                                    }
                                                }
                                            }), LinearLayout.LayoutParams.MATCH_PARENT, 0);
                                            petAdapter.setFooterViewAsFlow(true);
                                        }
                                    }
                                    // With 4 or more pets (at least one full row) the grid scrolls
                                    // to the top; with fewer it scrolls toward the end, where the
                                    // footer is counted in getItemCount.
                                    if (pets.size() >= 4) {
                                        recyclerView.smoothScrollToPosition(0);
                                    } else {
                                        recyclerView.smoothScrollToPosition(petAdapter.getItemCount());
                                    }
                                } else {
                                    // A reply that parses but is not a success shows its code and
                                    // message; a reply that cannot be parsed shows a fixed error
                                    // string instead.
                                    ToastUtils.showShort(back.getCode() + "\t" + back.getMessage());
                                }
                            } else {
                                ToastUtils.showShort(R.string.err_msg1);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 加载用户头像
     */
    private void loadAvatar(String imgUrl) {
        //加载根据返回的头像加载
        //加载头像
        if (imgUrl != null) {
            // A URL containing "http" loads through GlideUtils into the avatar. Any other
            // non-empty value is treated as a local file path, and null or empty skips the image
            // step.
            if (imgUrl.contains("http")) {
                GlideUtils.loadImage(MyApp.getContext(), imgUrl, new DrawableImageViewTarget(ivAvatar) {
                    @Override
                    public void onResourceReady(Drawable resource, @Nullable Transition transition) {
                        onDrawableReady(resource, transition);
                    }

                    public void onDrawableReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        ivAvatar.setImageDrawable(resource);
                    }
                });
            } else {
                if (!imgUrl.equals("")) {
                    Glide.with(MyApp.getContext()).load(new File(imgUrl)).into(ivAvatar);
                }
            }
        }


        // The profile is always fetched whatever imgUrl was, so this method also refreshes the
        // name, counters, sex icon and rank.
        PetTypesBean bean = new PetTypesBean();
        bean.setIdentifier(accessId);
        bean.setUserId(accessId);
        MediaType type = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(type, new Gson().toJson(bean));
        HttpClient.getService(ApiService.class)
                .getMyInfo(body)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.onResponse(call, response);

                        LogUtils.error("查询我的信息" + String.valueOf(response.body()));

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        super.onFailure(call, t);
                        LogUtils.error("我的信息失败" + t.fillInStackTrace() + "---" + t.getMessage());
                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String result = response.body().string();
                            userInfo = JsonUtils.parseJson(result, QueryUserBean.class);
                            if (userInfo != null) {
                                // Needs both the success message and code "200"; otherwise the
                                // toast shows the code and message.
                                if (userInfo.getMessage().equals(getString(R.string.success))
                                        && userInfo.getCode().equals("200")) {
                                    //加载个人信息
                                    showEmpty();
                                    QueryUserBean.UserData user = userInfo.getData();
                                    if (user != null) {
                                        // The avatar is replaced only for a non-empty http URL.
                                        // That same case also makes the avatar open a full-screen
                                        // browser with the single image.
                                        if (user.getHeadImageUrl() != null && !user.getHeadImageUrl().equals("")) {
                                            if (user.getHeadImageUrl().contains("http")) {
                                                GlideUtils.loadImage(activity, user.getHeadImageUrl(), new DrawableImageViewTarget(ivAvatar) {
                                                    @Override
                                                    public void onResourceReady(Drawable resource, @Nullable Transition transition) {
                                                        onDrawableReady(resource, transition);
                                                    }

                                                    public void onDrawableReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                        super.onResourceReady(resource, transition);
                                                        ivAvatar.setImageDrawable(resource);
                                                    }
                                                });
                                                //头像放大
                                                ivAvatar.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        String[] strings = new String[1];
                                                        strings[0] = user.getHeadImageUrl();
                                                        ImageBrowseActivity.start(getActivity(), strings, 0);
                                                    }
                                                });
                                            }
                                        }
                                        tvName.setText(user.getNickname());
                                        tvId.setText("ID:" + user.getIdentifier());
                                        // Counters are concatenated with an empty string so
                                        // setText gets text and not an int that would be read as a
                                        // resource id.
                                        tvPublishNum.setText(user.getPostNum() + "");
                                        tvCollectionNum.setText(user.getCollectNum() + "");
                                        tvZanNum.setText(user.getFavorNum() + "");
                                        // A sex value of "0" selects the woman icon; any other
                                        // value selects the man icon.
                                        mImgSex.setImageResource(user.getSex().equals("0")
                                                ? R.drawable.woman_main : R.drawable.man_main);
                                        mTxtRank.setText(user.getGrade());
                                    }
                                } else {
                                    ToastUtils.showShort(userInfo.getCode() + "\t" + userInfo.getMessage());
                                }
                            } else {
                                ToastUtils.showShort(R.string.err_msg4);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void lazyLoad2() {
        // Same steps as initLazyView: set accessId, show the stored avatar and load the profile,
        // then load the pets in mode 0.
        if (loginBean != null) {
            accessId = loginBean.getData().getIdentifier();
            if (loginBean.getData() != null) {
                loadAvatar(loginBean.getData().getHeadImageUrl());
            }
        }
        loadPets(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check keeps a repeated onResume from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Events are received only between onResume and onPause. Posts made while another screen
        // covers this one are not delivered here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updatePage(PostInfo info) {
        // Every PostInfo first stops video playback. "update_tab" does nothing further, and
        // "update_personal_info" reloads the profile without changing the avatar first.
        Jzvd.releaseAllVideos();
        if (info.getState() != null) {
            if (info.getState().equals("update_tab")) {
                int position = (int) info.getObj();
                Jzvd.releaseAllVideos();
            } else if (info.getState().equals("update_personal_info")) {
                loadAvatar(null);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated views to the view the base class creates; binder holds the binding
        // until onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected int getTopPadding() {
        // On API 19 and above the top padding is the status bar height, so content starts below
        // the status bar; older versions use the base class value.
        return Build.VERSION.SDK_INT >= 19
                ? StatusBarUtils.getStatusBarHeight(getActivity())
                : super.getTopPadding();
    }

    /**
     * 编辑资料
     */
    private void openProfileEditor() {
        // Fetches a fresh profile before editing, so the editor gets the current server data
        // rather than the cached userInfo.
        PetTypesBean bean = new PetTypesBean();
        bean.setIdentifier(accessId);
        bean.setUserId(accessId);
        MediaType type = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(type, new Gson().toJson(bean));
        HttpClient.getService(ApiService.class)
                .getMyInfo(body)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.onResponse(call, response);
                        LogUtils.error("查询我的信息" + String.valueOf(response.body()));
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        super.onFailure(call, t);
                        LogUtils.error("我的信息失败" + t.fillInStackTrace() + "---" + t.getMessage());
                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String result = response.body().string();
                            LogUtils.error("查询我的信息结果" + result);
                            QueryUserBean bean = JsonUtils.parseJson(result, QueryUserBean.class);
                            if (bean != null) {
                                if (bean.getMessage().equals(getString(R.string.success))
                                        && bean.getCode().equals("200")) {
                                    // Passes the whole parsed profile with state 1 and a
                                    // "MineFragment" flag. The 0x57 result code has no case in
                                    // onActivityResult, so nothing reloads when the editor
                                    // returns.
                                    Intent intent = new Intent(getActivity(), PersonalSrcEditActivity.class);
                                    intent.putExtra("state", 1);
                                    intent.putExtra("data", bean);
                                    intent.putExtra("flag","MineFragment");
                                    startActivityForResult(intent, 0x57);
                                } else {
                                    ToastUtils.showShort(bean.getCode() + "\t" + bean.getMessage());
                                }
                            } else {
                                ToastUtils.showShort(R.string.err_msg4);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}

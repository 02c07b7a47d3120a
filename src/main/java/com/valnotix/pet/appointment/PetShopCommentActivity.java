/*
 * Collects a customer's review of a pet-shop appointment and posts it to the server as JSON.
 * bindView reads the stored login record and the intent extras, and initLazyView fills the shop
 * logo and project name from that appointment data. Clicks on fifteen star images, a state label
 * and the submit button all go through onViewClicked. Each star click flips one per-star 0/1 flag
 * and recomputes the score for its row of five. On submit, bindPresenter sends the order, user,
 * shop, text, state and three scores, and the screen closes only when the server answers with code
 * "200".
 */
package com.valnotix.pet.appointment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.appointment.mvp.ReportParams;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.DrawableUtil;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zhy.autolayout.AutoRelativeLayout;

import app.api.ApiService;
import app.di.ActivityModule;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 宠物店提交评论
 */

public class PetShopCommentActivity extends BaseActivity {

    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.txt_state)
    TextView txtState;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView toolbarTxt;
    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;
    @BindView(R.id.toolbar_txt_right)
    TextView toolbarTxtRight;
    @BindView(R.id.top_left_img)
    ImageView topLeftImg;
    /**
     * The fifteen stars form three rows of five: imgstar1-5 are the effect score, imgstar6-10 the
     * environment score and imgstar11-15 the service score, as the cases in onViewClicked map
     * them.
     */
    @BindView(R.id.imgstar1)
    ImageView imgstar1;
    @BindView(R.id.imgstar2)
    ImageView imgstar2;
    @BindView(R.id.imgstar3)
    ImageView imgstar3;
    @BindView(R.id.imgstar4)
    ImageView imgstar4;
    @BindView(R.id.imgstar5)
    ImageView imgstar5;
    @BindView(R.id.imgstar6)
    ImageView imgstar6;
    @BindView(R.id.imgstar7)
    ImageView imgstar7;
    @BindView(R.id.imgstar8)
    ImageView imgstar8;
    @BindView(R.id.imgstar9)
    ImageView imgstar9;
    @BindView(R.id.imgstar10)
    ImageView imgstar10;
    @BindView(R.id.imgstar11)
    ImageView imgstar11;
    @BindView(R.id.imgstar12)
    ImageView imgstar12;
    @BindView(R.id.imgstar13)
    ImageView imgstar13;
    @BindView(R.id.imgstar14)
    ImageView imgstar14;
    @BindView(R.id.imgstar15)
    ImageView imgstar15;
    /**
     * Order id from the "orderId" intent extra; it is sent unchanged as the review's order id.
     */
    private String orderId;
    /**
     * Appointment detail passed as the serializable "data" extra; initLazyView and bindPresenter
     * read it without a null check, so the launching screen must supply it.
     */
    private AppointDetailBack.DataBean appointDetail;
    /**
     * Parsed from the JSON stored under the "login" key; bindPresenter takes the user identifier
     * from its data part.
     */
    private LoginBackBean loginInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pet_shop_comment;
    }

    /**
     * No presenter is created; the review request is built and sent directly in bindPresenter.
     */
    @Override
    public void setPresenter(ActivityModule activityComponent) {

    }

    /**
     * Reads the login record and intent extras into fields that initLazyView and bindPresenter
     * rely on, and sets up the toolbar.
     */
    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.white);

        // The login JSON is read from preferences each time the screen opens, so the user id used
        // for submission reflects the latest saved login.
        String loginStr = new SpUtils().getString2("login");
        loginInfo = JsonUtils.parseJson(loginStr, LoginBackBean.class);


        // Gives the shared toolbar a white background with a black title, and uses the back-arrow
        // image for its left icon.
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText("评价");
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        // Tapping the toolbar's back area closes the screen without submitting anything.
        toolbarBack.setOnClickListener(
                v -> finish()
        );


        // The cast assumes the "data" extra holds an AppointDetailBack.DataBean; any other
        // serializable type would throw ClassCastException here.
        appointDetail = (AppointDetailBack.DataBean) getIntent()
                .getSerializableExtra("data");  //宠物店详情
        orderId = getIntent().getStringExtra("orderId"); //订单id

    }

    /**
     * Fills the header from appointDetail, so it depends on bindView having stored that field
     * first.
     */
    @Override
    public void initLazyView() {

        String imgUrl = appointDetail.getShopImg();

        // The logo is loaded only when the URL is non-null and contains "http"; otherwise imgLogo
        // keeps whatever image the layout gives it.
        if (imgUrl != null && imgUrl.contains("http")) {
            // Glide loads through a target bound to imgLogo, using the application context rather
            // than the activity.
            GlideUtils.loadImage(MyApp.getContext(), imgUrl,
                    new DrawableImageViewTarget(imgLogo) {
                        @Override
                        public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);

                            imgLogo.setImageDrawable(resource);
                        }
                    });
        }

        // Concatenating with an empty string turns the project name into text, so a null name
        // shows as the word "null".
        txtName.setText("" + appointDetail.getProjectName());

        // Resets the state flag to 0 without changing txtState's drawable; the label keeps the
        // drawable the layout assigns until it is first tapped.
        agreeState = 0;// 默认选中
    }

    /**
     * Left empty, so no loading indicator is shown while the review is being submitted.
     */
    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field and the @OnClick handler to this activity's views once
        // super.onCreate has run; until then the view fields are null.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all fifteen stars, the submit button and the state label, telling them
     * apart by view id.
     */
    @OnClick({
            R.id.imgstar1, R.id.imgstar2,
            R.id.imgstar3, R.id.imgstar4,
            R.id.imgstar5, R.id.imgstar6,
            R.id.imgstar7, R.id.imgstar8,
            R.id.imgstar9, R.id.imgstar10,
            R.id.imgstar11, R.id.imgstar12,
            R.id.imgstar13, R.id.imgstar14,
            R.id.imgstar15,
            R.id.btn_commit, R.id.txt_state
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Submission sends whatever the scores and text currently are; a row with no stars
            // selected is sent as "0".
            case R.id.btn_commit:
                bindPresenter();
                break;
            // Flips agreeState between 0 and 1, then picks the drawable from the new value: 0
            // shows the select drawable and 1 the un_select drawable. The value is sent as the
            // review type.
            case R.id.txt_state:
                if (agreeState == 0) {
                    agreeState = 1;
                } else {
                    agreeState = 0;
                }

                if (agreeState == 0) {
                    txtState.setCompoundDrawables(DrawableUtil.getDrawable(txtState , R.drawable.select),null,null,null);
                }else {
                    txtState.setCompoundDrawables(DrawableUtil.getDrawable(txtState ,R.drawable.un_select),null,null,null);

                }

                break;
            // Each star passes its position within its own row (1 to 5), not its global index; for
            // example imgstar7 passes 2 to the environment row.
            case R.id.imgstar1:
                //效果评分
                toggleOverallStar(1);
                break;
            case R.id.imgstar2:
                //效果评分
                toggleOverallStar(2);
                break;
            case R.id.imgstar3:
                //效果评分
                toggleOverallStar(3);
                break;
            case R.id.imgstar4:
                //效果评分
                toggleOverallStar(4);
                break;
            case R.id.imgstar5:
                //效果评分
                toggleOverallStar(5);
                break;
            // Stars six to ten drive the environment row, so their positions restart at 1.
            case R.id.imgstar6:
                //环境评分
                toggleEnvironmentStar(1);
                break;
            case R.id.imgstar7:
                //环境评分
                toggleEnvironmentStar(2);
                break;
            case R.id.imgstar8:
                //环境评分
                toggleEnvironmentStar(3);
                break;
            case R.id.imgstar9:
                //环境评分
                toggleEnvironmentStar(4);
                break;
            case R.id.imgstar10:
                //环境评分
                toggleEnvironmentStar(5);
                break;
            // Stars eleven to fifteen drive the service row, with positions 1 to 5 again.
            case R.id.imgstar11:
                //服务评分
                toggleServiceStar(1);
                break;
            case R.id.imgstar12:
                //服务评分
                toggleServiceStar(2);
                break;
            case R.id.imgstar13:
                //服务评分
                toggleServiceStar(3);
                break;
            case R.id.imgstar14:
                //服务评分
                toggleServiceStar(4);
                break;
            case R.id.imgstar15:
                //服务评分
                toggleServiceStar(5);
                break;

            default:

                break;
        }
    }

    //评价提交


    private void bindPresenter() {

        // Scores are sent as decimal strings, for example "3", while agreeState is passed to
        // setType as the int 0 or 1.
        ReportParams params = new ReportParams();
        params.setOrderId(orderId);
        // Throws if the stored login JSON was missing or had no data section, since loginInfo and
        // its data are used without checks.
        params.setUserId(loginInfo.getData().getIdentifier()); // 用户id
        params.setReason(etContent.getText().toString());  // 评价内容
        params.setType(agreeState);
        // Appending an empty string turns the shop id into its text form for the request.
        params.setShopId(appointDetail.getShopId()+"");  // 商店id
        params.setXiaoguo(overallScore + "");
        params.setHuanjing(environmentScore + "");
        params.setFuwu(serviceScore + "");


        Gson gson = new GsonBuilder().disableHtmlEscaping().create();

        // The body is sent as raw JSON with an application/json media type rather than as form
        // fields.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"),
                gson.toJson(params)
        );

        // enqueue runs the call asynchronously; the callbacks below report the outcome, so this
        // method returns before any answer arrives.
        HttpClient.getService(ApiService.class)
                .reportPetShop(body)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    // Only delegates to the base callback; the screen stays open and nothing extra
                    // is shown here.
                    @Override
                    public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.handleFailure(call, response);
                    }

                    // Transport failures are likewise left to the base callback, so the user can
                    // try submitting again.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        super.onFailure(call, t);
                    }

                    // Reads the raw body, logs it, and parses it into BaseBean to decide between
                    // closing and staying.
                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // An OkHttp response body can be read only once, so the string is kept
                            // in res and reused for logging and parsing.
                            String res = response.body().string();
                            LogUtils.error("评价结果--" + res);
                            BaseBean baseBean = JsonUtils.parseJson(res, BaseBean.class);

                            // The code is compared as the string "200"; on a match the server
                            // message is toasted and the activity finishes.
                            if (baseBean.getCode().equals("200")) {
                                ToastUtils.showShort(baseBean.getMessage());
                                finish();

                            } else {
                                // Any other code shows the server's message and keeps the screen
                                // open, so the text and stars stay as entered.
                                ToastUtils.showShort(baseBean.getMessage());
                            }
                        } catch (IOException e) {
                            // A read error is only printed; no toast appears and the screen stays
                            // open.
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * One 0/1 flag per effect star; each click flips just its own flag, and the effect score is
     * the sum of the five flags.
     */
    private int overallStar1Selected;
    private int overallStar2Selected;
    private int overallStar3Selected;
    private int overallStar4Selected;
    private int overallStar5Selected = 0;

    /**
     * Same per-star 0/1 flags for the environment row, summed into environmentScore.
     */
    private int environmentStar1Selected;
    private int environmentStar2Selected;
    private int environmentStar3Selected;
    private int environmentStar4Selected;
    private int environmentStar5Selected = 0;

    /**
     * Same per-star 0/1 flags for the service row, summed into serviceScore.
     */
    private int serviceStar1Selected;
    private int serviceStar2Selected;
    private int serviceStar3Selected;
    private int serviceStar4Selected;
    private int serviceStar5Selected = 0;

    /**
     * The state flag: 0 or 1, flipped by tapping txtState and sent as the review type.
     */
    private int agreeState = 0;
    /**
     * Each score counts how many flags in its row are set, so it always lies between 0 and 5.
     */
    private int overallScore = 0;
    private int environmentScore = 0;

    private int serviceScore = 0;


    /**
     * 效果评分toggle
     *
     * @param which 选择的序号
     */
    private void toggleOverallStar(int which) {

        // 切换选中状态
        switch (which) {
            // Flips only the flag for the tapped star. For example, tapping star 3 and then star 5
            // sets two flags and gives a score of 2.
            case 1:
                if (overallStar1Selected == 0) {
                    overallStar1Selected = 1;

                } else {
                    overallStar1Selected = 0;
                }
                break;
            case 2:
                if (overallStar2Selected == 0) {
                    overallStar2Selected = 1;

                } else {
                    overallStar2Selected = 0;
                }
                break;
            case 3:
                if (overallStar3Selected == 0) {
                    overallStar3Selected = 1;

                } else {
                    overallStar3Selected = 0;
                }
                break;
            case 4:
                if (overallStar4Selected == 0) {
                    overallStar4Selected = 1;

                } else {
                    overallStar4Selected = 0;
                }
                break;
            case 5:
                if (overallStar5Selected == 0) {
                    overallStar5Selected = 1;

                } else {
                    overallStar5Selected = 0;
                }
                break;

            // A position outside 1 to 5 changes no flag, but the score is still recomputed and the
            // row redrawn from the current flags.
            default:

                break;
        }


        // 读取选中总数
        overallScore = overallStar1Selected + overallStar2Selected + overallStar3Selected
                + overallStar4Selected + overallStar5Selected;

        // Colours the first overallScore stars red and the rest gray, no matter which stars are
        // flagged. In the star 3 and star 5 example, the score is 2, so stars one and two turn
        // red. Tapping star 3 again clears its flag, drops the score to 1 and leaves only star one
        // red.
        switch (overallScore) {
            case 0:
                imgstar1.setImageResource(R.drawable.star_gray_comment);
                imgstar2.setImageResource(R.drawable.star_gray_comment);
                imgstar3.setImageResource(R.drawable.star_gray_comment);
                imgstar4.setImageResource(R.drawable.star_gray_comment);
                imgstar5.setImageResource(R.drawable.star_gray_comment);
                break;
            case 1:
                imgstar1.setImageResource(R.drawable.star_red_comment);
                imgstar2.setImageResource(R.drawable.star_gray_comment);
                imgstar3.setImageResource(R.drawable.star_gray_comment);
                imgstar4.setImageResource(R.drawable.star_gray_comment);
                imgstar5.setImageResource(R.drawable.star_gray_comment);
                break;
            case 2:
                imgstar1.setImageResource(R.drawable.star_red_comment);
                imgstar2.setImageResource(R.drawable.star_red_comment);
                imgstar3.setImageResource(R.drawable.star_gray_comment);
                imgstar4.setImageResource(R.drawable.star_gray_comment);
                imgstar5.setImageResource(R.drawable.star_gray_comment);
                break;
            case 3:
                imgstar1.setImageResource(R.drawable.star_red_comment);
                imgstar2.setImageResource(R.drawable.star_red_comment);
                imgstar3.setImageResource(R.drawable.star_red_comment);
                imgstar4.setImageResource(R.drawable.star_gray_comment);
                imgstar5.setImageResource(R.drawable.star_gray_comment);
                break;
            case 4:
                imgstar1.setImageResource(R.drawable.star_red_comment);
                imgstar2.setImageResource(R.drawable.star_red_comment);
                imgstar3.setImageResource(R.drawable.star_red_comment);
                imgstar4.setImageResource(R.drawable.star_red_comment);
                imgstar5.setImageResource(R.drawable.star_gray_comment);
                break;
            case 5:
                imgstar1.setImageResource(R.drawable.star_red_comment);
                imgstar2.setImageResource(R.drawable.star_red_comment);
                imgstar3.setImageResource(R.drawable.star_red_comment);
                imgstar4.setImageResource(R.drawable.star_red_comment);
                imgstar5.setImageResource(R.drawable.star_red_comment);
                break;

            // Cannot be reached, because the sum of five 0/1 flags is always between 0 and 5.
            default:

                break;
        }


    }

    /**
     * 环境评分toggle
     *
     * @param which 选择的序号
     */
    private void toggleEnvironmentStar(int which) {


        // 切换选中状态
        switch (which) {
            // Same toggle as the effect row but on the environment flags. For example, tapping
            // positions 1, 2 and 4 gives an environment score of 3.
            case 1:
                if (environmentStar1Selected == 0) {
                    environmentStar1Selected = 1;

                } else {
                    environmentStar1Selected = 0;
                }
                break;
            case 2:
                if (environmentStar2Selected == 0) {
                    environmentStar2Selected = 1;

                } else {
                    environmentStar2Selected = 0;
                }
                break;
            case 3:
                if (environmentStar3Selected == 0) {
                    environmentStar3Selected = 1;

                } else {
                    environmentStar3Selected = 0;
                }
                break;
            case 4:
                if (environmentStar4Selected == 0) {
                    environmentStar4Selected = 1;

                } else {
                    environmentStar4Selected = 0;
                }
                break;
            case 5:
                if (environmentStar5Selected == 0) {
                    environmentStar5Selected = 1;

                } else {
                    environmentStar5Selected = 0;
                }
                break;

            // A position outside 1 to 5 leaves the environment flags unchanged before the recount.
            default:

                break;
        }


        // 读取选中总数
        environmentScore = environmentStar1Selected + environmentStar2Selected + environmentStar3Selected
                + environmentStar4Selected + environmentStar5Selected;
        // Redraws imgstar6-10 by count: with a score of 3, stars six to eight turn red and nine
        // and ten stay gray.
        switch (environmentScore) {
            case 0:
                imgstar6.setImageResource(R.drawable.star_gray_comment);
                imgstar7.setImageResource(R.drawable.star_gray_comment);
                imgstar8.setImageResource(R.drawable.star_gray_comment);
                imgstar9.setImageResource(R.drawable.star_gray_comment);
                imgstar10.setImageResource(R.drawable.star_gray_comment);
                break;
            case 1:
                imgstar6.setImageResource(R.drawable.star_red_comment);
                imgstar7.setImageResource(R.drawable.star_gray_comment);
                imgstar8.setImageResource(R.drawable.star_gray_comment);
                imgstar9.setImageResource(R.drawable.star_gray_comment);
                imgstar10.setImageResource(R.drawable.star_gray_comment);
                break;
            case 2:
                imgstar6.setImageResource(R.drawable.star_red_comment);
                imgstar7.setImageResource(R.drawable.star_red_comment);
                imgstar8.setImageResource(R.drawable.star_gray_comment);
                imgstar9.setImageResource(R.drawable.star_gray_comment);
                imgstar10.setImageResource(R.drawable.star_gray_comment);
                break;
            case 3:
                imgstar6.setImageResource(R.drawable.star_red_comment);
                imgstar7.setImageResource(R.drawable.star_red_comment);
                imgstar8.setImageResource(R.drawable.star_red_comment);
                imgstar9.setImageResource(R.drawable.star_gray_comment);
                imgstar10.setImageResource(R.drawable.star_gray_comment);
                break;
            case 4:
                imgstar6.setImageResource(R.drawable.star_red_comment);
                imgstar7.setImageResource(R.drawable.star_red_comment);
                imgstar8.setImageResource(R.drawable.star_red_comment);
                imgstar9.setImageResource(R.drawable.star_red_comment);
                imgstar10.setImageResource(R.drawable.star_gray_comment);
                break;
            case 5:
                imgstar6.setImageResource(R.drawable.star_red_comment);
                imgstar7.setImageResource(R.drawable.star_red_comment);
                imgstar8.setImageResource(R.drawable.star_red_comment);
                imgstar9.setImageResource(R.drawable.star_red_comment);
                imgstar10.setImageResource(R.drawable.star_red_comment);
                break;

            default:

                break;
        }


    }

    /**
     * 服务评分toggle
     *
     * @param which 选择的序号
     */
    private void toggleServiceStar(int which) {


        // 切换选中状态
        switch (which) {
            // Same toggle on the service flags. Tapping a position twice returns it to 0, so the
            // score drops back by one.
            case 1:
                if (serviceStar1Selected == 0) {
                    serviceStar1Selected = 1;

                } else {
                    serviceStar1Selected = 0;
                }
                break;
            case 2:
                if (serviceStar2Selected == 0) {
                    serviceStar2Selected = 1;

                } else {
                    serviceStar2Selected = 0;
                }
                break;
            case 3:
                if (serviceStar3Selected == 0) {
                    serviceStar3Selected = 1;

                } else {
                    serviceStar3Selected = 0;
                }
                break;
            case 4:
                if (serviceStar4Selected == 0) {
                    serviceStar4Selected = 1;

                } else {
                    serviceStar4Selected = 0;
                }
                break;
            case 5:
                if (serviceStar5Selected == 0) {
                    serviceStar5Selected = 1;

                } else {
                    serviceStar5Selected = 0;
                }
                break;

            // A position outside 1 to 5 leaves the service flags unchanged before the recount.
            default:

                break;
        }


        // 读取选中总数
        serviceScore = serviceStar1Selected + serviceStar2Selected + serviceStar3Selected
                + serviceStar4Selected + serviceStar5Selected;
        // Redraws imgstar11-15 by count, filling from imgstar11. A score of 5 turns all five red,
        // and 0 turns all five gray.
        switch (serviceScore) {
            case 0:
                imgstar11.setImageResource(R.drawable.star_gray_comment);
                imgstar12.setImageResource(R.drawable.star_gray_comment);
                imgstar13.setImageResource(R.drawable.star_gray_comment);
                imgstar14.setImageResource(R.drawable.star_gray_comment);
                imgstar15.setImageResource(R.drawable.star_gray_comment);
                break;
            case 1:
                imgstar11.setImageResource(R.drawable.star_red_comment);
                imgstar12.setImageResource(R.drawable.star_gray_comment);
                imgstar13.setImageResource(R.drawable.star_gray_comment);
                imgstar14.setImageResource(R.drawable.star_gray_comment);
                imgstar15.setImageResource(R.drawable.star_gray_comment);
                break;
            case 2:
                imgstar11.setImageResource(R.drawable.star_red_comment);
                imgstar12.setImageResource(R.drawable.star_red_comment);
                imgstar13.setImageResource(R.drawable.star_gray_comment);
                imgstar14.setImageResource(R.drawable.star_gray_comment);
                imgstar15.setImageResource(R.drawable.star_gray_comment);
                break;
            case 3:
                imgstar11.setImageResource(R.drawable.star_red_comment);
                imgstar12.setImageResource(R.drawable.star_red_comment);
                imgstar13.setImageResource(R.drawable.star_red_comment);
                imgstar14.setImageResource(R.drawable.star_gray_comment);
                imgstar15.setImageResource(R.drawable.star_gray_comment);
                break;
            case 4:
                imgstar11.setImageResource(R.drawable.star_red_comment);
                imgstar12.setImageResource(R.drawable.star_red_comment);
                imgstar13.setImageResource(R.drawable.star_red_comment);
                imgstar14.setImageResource(R.drawable.star_red_comment);
                imgstar15.setImageResource(R.drawable.star_gray_comment);
                break;
            case 5:
                imgstar11.setImageResource(R.drawable.star_red_comment);
                imgstar12.setImageResource(R.drawable.star_red_comment);
                imgstar13.setImageResource(R.drawable.star_red_comment);
                imgstar14.setImageResource(R.drawable.star_red_comment);
                imgstar15.setImageResource(R.drawable.star_red_comment);
                break;

            default:

                break;
        }


    }
}

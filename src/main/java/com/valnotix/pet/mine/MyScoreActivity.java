/*
 * Shows the signed-in user's points and task progress. bindView reads the stored login record into
 * loginInfo, and initLazyView sends that user's identifier to the injected presenter through
 * loadPoints. The result comes back through showPoints, which writes the total, a "(done/target)"
 * label for each task and a finished or to-do icon for each task. Pulling the SwipeRefreshLayout
 * calls onRefresh, which reruns the same load, and every non-null response stops the spinner.
 * Tapping a task icon closes the screen, and four of the icons also post a PostInfo event with
 * state "update_post".
 */
package com.valnotix.pet.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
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
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.mine.apibean.MyScoreBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;

import pet.contract.PointContract;

import pet.presenter.MyScorePresenter;

/**
 * Acts as the presenter's PointView and as its own refresh listener, so both the pull gesture and
 * the load result are handled in this class.
 */
public class MyScoreActivity extends BaseActivity<MyScorePresenter> implements SwipeRefreshLayout.OnRefreshListener, PointContract.PointView {

    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.txt_score)
    TextView txtScore;
    @BindView(R.id.img_do_sign)
    ImageView imgDoSign;
    @BindView(R.id.img_do_source)
    ImageView imgDoSource;
    @BindView(R.id.img_do_add_pet)
    ImageView imgDoAddPet;
    @BindView(R.id.img_do_call_friend)
    ImageView imgDoCallFriend;
    @BindView(R.id.img_do_post_video)
    ImageView imgDoPostVideo;
    @BindView(R.id.img_do_comment)
    ImageView imgDoComment;
    @BindView(R.id.img_do_love)
    ImageView imgDoLove;
    @BindView(R.id.img_do_share)
    ImageView imgDoShare;
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout layoutRefresh;
    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;
    @BindView(R.id.toolbar_txt)
    TextView toolbarTxt;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.top_left_img)
    ImageView topLeftImg;
    /**
     * Parsed from the "login" preference in bindView; initLazyView reads its data identifier, so
     * bindView has to run before any load.
     */
    private LoginBackBean loginInfo;
    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.txt2)
    TextView txt2;
    @BindView(R.id.txt_complete_source)
    TextView txtCompleteSource;
    @BindView(R.id.txt_add_pet)
    TextView txtAddPet;
    @BindView(R.id.txt_yqhy)
    TextView txtYqhy;
    @BindView(R.id.txt_post)
    TextView txtPost;
    @BindView(R.id.txt_comment)
    TextView txtComment;
    @BindView(R.id.txt_dz)
    TextView txtDz;
    @BindView(R.id.txt_share)
    TextView txtShare;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mys_score;
    }

    @Override
    public void setPresenter(ActivityModule module) {
        // Builds the Dagger component for this activity and injects into it, which supplies the
        // presenter used by initLazyView.
        DaggerPetComponent.builder().setComponent(module).build().inject(this);

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.white);

        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText("我的积分");
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(view1 -> finish());

        // Reads the login JSON saved under "login" and parses it into a LoginBackBean.
        loginInfo = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
        // The spinner cycles through three colors, and registering this activity as the listener
        // routes pull gestures to onRefresh.
        layoutRefresh.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        layoutRefresh.setOnRefreshListener(this);

    }

    @Override
    public void initLazyView() {

        // The request carries only the user identifier taken from loginInfo.
        PetTypesBean typesBean = new PetTypesBean();
        typesBean.setUserId(loginInfo.getData().getIdentifier());
        presenter.loadPoints(typesBean);
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through MyScoreActivity_ViewBinding
        // once the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // Switches the page state with showEmpty and then issues the same load as the first
        // display.
        showEmpty();
        initLazyView();
    }

    @Override
    public void showPoints(MyScoreBean pointsBean) {
        // With a null response only the page state changes and the spinner is stopped.
        if (pointsBean == null) {
            showContent();
            setRefreshing(false);
        } else {
            // Only code "200" fills the page. Any other code leaves every view as it was and shows
            // the response message as a short toast.
            if (pointsBean.getCode().equals("200")) {
                showEmpty();
                MyScoreBean.DataBean data = pointsBean.getData();
                txtScore.setText(data.getTotalPonit());
                String singCount = data.getSingCount();
                // A null or "0" sign count shows qqd; anything else, such as "2", shows yqd.
                if (singCount != null && !singCount.equals("0")) {
                    imgDoSign.setImageResource(R.drawable.yqd);
                } else {
                    imgDoSign.setImageResource(R.drawable.qqd);
                }

                // userData is compared as a number: 0 shows do_complete and any other value shows
                // has_finish, with a label such as "完善资料(1/1)".
                txtCompleteSource.setText("完善资料" + "(" + data.getUserData() + "/" + "1" + ")");
                if (data.getUserData() == 0) {
                    imgDoSource.setImageResource(R.drawable.do_complete);
                } else
                    imgDoSource.setImageResource(R.drawable.has_finish);
                txtAddPet.setText("首次添加宠物" + "(" + data.getPetPoint() + "/" + "1" + ")");
                // An empty, null or "0" pet point counts as not done.
                if (TextUtils.isEmpty(data.getPetPoint()) || data.getPetPoint().equals("0")) {
                    imgDoAddPet.setImageResource(R.drawable.do_complete);
                } else {
                    imgDoAddPet.setImageResource(R.drawable.has_finish);
                }

                // The label shows the raw string, so "25" gives "邀请好友(25/20)".
                txtYqhy.setText("邀请好友" + "(" + data.getShareCount() + "/" + "20" + ")");
                try {
                    // The target is 20, so "25" gives has_finish and "7" or an empty value gives
                    // do_complete. A non-numeric string such as "abc" throws
                    // NumberFormatException, which is caught, so the icon stays as it was.
                    if (!TextUtils.isEmpty(data.getShareCount()) && Integer.parseInt(data.getShareCount()) >= 20) {
                        imgDoCallFriend.setImageResource(R.drawable.has_finish);
                    } else {
                        imgDoCallFriend.setImageResource(R.drawable.do_complete);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                txtPost.setText("发照片/视频" + "(" + data.getPostCount() + "/" + "3" + ")");
                try {
                    // Same pattern with a target of 3 posts; for example "3" gives has_finish.
                    if (!TextUtils.isEmpty(data.getPostCount()) && Integer.parseInt(data.getPostCount()) >= 3) {
                        imgDoPostVideo.setImageResource(R.drawable.has_finish);
                    } else {
                        imgDoPostVideo.setImageResource(R.drawable.do_complete);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                txtComment.setText("评论" + "(" + data.getReplyCount() + "/" + "15" + ")");
                try {
                    // The target is 15 replies, parsed and handled like the blocks above.
                    if (!TextUtils.isEmpty(data.getReplyCount()) && Integer.parseInt(data.getReplyCount()) >= 15) {
                        imgDoComment.setImageResource(R.drawable.has_finish);
                    } else {
                        imgDoComment.setImageResource(R.drawable.do_complete);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                txtDz.setText("点赞" + "(" + data.getFavorCount() + "/" + "10" + ")");
                try {
                    // The target is 10 likes; if the value cannot be parsed, the icon stays
                    // unchanged.
                    if (!TextUtils.isEmpty(data.getFavorCount()) && Integer.parseInt(data.getFavorCount()) >= 10) {
                        imgDoLove.setImageResource(R.drawable.has_finish);
                    } else {
                        imgDoLove.setImageResource(R.drawable.do_complete);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                txtShare.setText("分享奖励" + "(" + data.getPostShareCount() + "/" + "5" + ")");
                try {


                    // postShareCount is compared as a number, so 4 gives do_complete and 5 or more
                    // gives has_finish.
                    if (data.getPostShareCount() < 5) {
                        imgDoShare.setImageResource(R.drawable.do_complete);
                    } else {
                        imgDoShare.setImageResource(R.drawable.has_finish);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {

                hideLoading();
                ToastUtils.showShort(pointsBean.getMessage());
            }
            // Runs for both "200" and other codes, so the spinner stops after any non-null
            // response.
            setRefreshing(false);
        }
    }

    public void setRefreshing(boolean refreshing) {
        // The null check covers calls made after the bindings are cleared, when layoutRefresh
        // becomes null. Posting defers the change to the view's message queue.
        if (layoutRefresh != null)
            layoutRefresh.post(() -> layoutRefresh.setRefreshing(refreshing));
    }

    @OnClick({R.id.img_do_sign, R.id.img_do_source, R.id.img_do_add_pet, R.id.img_do_call_friend, R.id.img_do_post_video, R.id.img_do_comment, R.id.img_do_love, R.id.img_do_share})
    public void onClick(View view) {
        // Built on every click, but only the last four cases post it.
        PostInfo postInfo = new PostInfo();
        postInfo.setState("update_post");
        switch (view.getId()) {

            // Every case closes this screen first; the first four cases do nothing else.
            case R.id.img_do_sign:
                //完成签到
                finish();
                break;
            case R.id.img_do_source:
                //完善个人资料
                finish();
                break;
            case R.id.img_do_add_pet:
                //添加宠物
                finish();
                break;
            case R.id.img_do_call_friend:
            //呼朋唤友
            finish();
                break;
            case R.id.img_do_post_video:
            //发照片
            finish();
            // Posted to the default EventBus right after finish, so subscribers elsewhere receive
            // "update_post" as this activity closes.
            EventBus.getDefault().post(postInfo);
                break;
            case R.id.img_do_comment:
            //评论
            finish();
            EventBus.getDefault().post(postInfo);
            break;
            case R.id.img_do_love:
                finish();
                EventBus.getDefault().post(postInfo);
                break;
            case R.id.img_do_share:
                finish();
                EventBus.getDefault().post(postInfo);
                break;
            default:
                break;
        }
    }
}

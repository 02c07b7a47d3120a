/*
 * Shows one pet post with a header above its comment list, and lets the signed-in user comment,
 * reply, rate, delete, report and share. Intent extras and a stored login record supply the post
 * and the ids, and the presenter's replyComment loads comments, which come back through showReply
 * and appendReply. Row actions arrive as PostInfo events on EventBus; these set commentMode and
 * selectedComment or selectedReply before opening the CommentDialogFragment, and onCommentSubmit
 * reads that same state to build its request. A layout listener watches the soft keyboard so it
 * can close the dialog and drop a scroll placeholder row. Each write is a JSON body sent through
 * the ApiService, and most successful writes reload the list.
 */
package com.valnotix.pet.community.petlove;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.di.ActivityModule;
import app.di.DaggerPetComponent;

import app.comment.contract.CommentContract;
import app.comment.presenter.CommentPresenterImpl;
import app.api.ApiService;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.comment.CommentHelper;
import com.valnotix.pet.comment.model.CommentBean;
import com.valnotix.pet.comment.model.ReplyCommentBean;
import com.valnotix.pet.comment.model.ReportPostBack;
import com.valnotix.pet.comment.model.ShareBean;
import com.valnotix.pet.community.petlove.adapter.PetCommentAdapter;
import com.valnotix.pet.community.petlove.bean.BackDataPetLove;
import com.valnotix.pet.community.petlove.bean.PetCommentBean;
import com.valnotix.pet.community.petlove.bean.UpdatePetBean;
import com.valnotix.pet.community.post.mentions.text.parser.HtmlTextParser;
import com.valnotix.pet.community.post.mentions.text.parser.MentionTagHandler;
import com.valnotix.pet.community.post.mentions.text.parser.TagBean;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.mine.PersonalPageActivity;
import com.valnotix.pet.service.LocationBean;
import com.valnotix.pet.service.MapService;
import com.valnotix.pet.util.GlideImageLoader;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.util.TextHelper;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.commentview.CommentDialogFragment;
import com.valnotix.pet.widget.mentions.text.MentionTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The screen is its own refresh, load-more, comment-submit and comment-view listener, so the
 * adapter, the swipe layout, the dialog and the presenter all call back into methods of this
 * class.
 */
public class PetLoveCommentActivity extends BaseActivity<CommentPresenterImpl> implements SwipeRefreshLayout.OnRefreshListener, CommentDialogFragment.OnCommentSubmitListener, BaseQuickAdapter.RequestLoadMoreListener, CommentContract.CommentView {
    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout mToolbarBack;
    @BindView(R.id.top_left_img)
    ImageView mTopLeftImg;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.toolbar_txt_more)
    TextView mToolbarTxtMore;
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout mLayoutRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private Banner banner;
    /**
     * The post passed in as the "item" extra. The header reads it, updateFavorLevel writes its
     * favor level, and when it is null or has an empty userId, initLazyView builds no list at all.
     */
    private BackDataPetLove.DataList petData;
    //转换数据
    private List<CommentBean.Comments> comments = new ArrayList();
    private PetCommentAdapter commentAdapter;
    /**
     * Identifier of the signed-in user. It decides delete versus report, blocks replies to
     * oneself, and is sent as the identifier on most write requests.
     */
    private String loginIdentifier;
    private String postUserId;

    private CommentDialogFragment commentDialog;
    /** Set once a layout pass finds the soft keyboard up, so only its going down closes the dialog. */
    private boolean keyboardShown = false;
    /**
     * The "userId" extra, used as the identifier by initLazyView, onRefresh and reportPost, while
     * the other requests use loginIdentifier.
     */
    private String userId;
    //评论模式	0评论楼主 1回复楼层 2评论楼层
    private int commentMode = 0;
    /**
     * The reply row that was tapped, set by "reply" and "goto" events; mode 1 takes the target
     * user id from it.
     */
    private CommentBean.Comments.ReplyList selectedReply;
    private String postId;
    /**
     * The header's comment-count label; tapping it opens the dialog in mode 0.
     */
    private TextView commentCountText;
    /**
     * The comment row that was tapped; modes 1 and 2 both take postReplyId from it.
     */
    private CommentBean.Comments selectedComment;
    /**
     * Kept so that onDestroy stops the same service that bindView started.
     */
    private Intent mapServiceIntent;
    /**
     * Stays null until the first LocationBean event, and is sent unchanged as the location of
     * every comment request.
     */
    private String city;
    /**
     * From the "flag" extra, default 0; createHeaderView maps 0, 1 and 2 to three header texts.
     */
    private int state;//状态

    //是否在等待权限后分享
    private boolean pendingShare = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_layout;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        // Builds the Dagger component from the given module and injects this activity, which fills
        // the presenter used by initLazyView, onRefresh and the reloads after writes.
        DaggerPetComponent.builder()
                .setComponent(activityModule)
                .build()
                .inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart can run many times over the activity's life, and registering twice is an error
        // in EventBus, so the check guards it; unregistering waits until onDestroy, so events
        // still arrive while the activity is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Stops the MapService that bindView started and releases the banner's auto-play, if the
        // header ever built one.
        if (mapServiceIntent != null) {
            stopService(mapServiceIntent);
        }
        if (banner != null) {
            banner.releaseBanner();
        }
    }

    @Override
    public void bindView(View mRootView, Bundle savedInstanceState) {

        // Parses the JSON stored under "login" and keeps its identifier; every later ownership
        // check compares against this value.
        loginIdentifier = JsonUtils.<LoginBackBean>parseJson(new SpUtils().getString2("login"), LoginBackBean.class).getData().getIdentifier();
        petData = (BackDataPetLove.DataList) getIntent().getSerializableExtra("item");
        userId = getIntent().getStringExtra("userId");
        // The "flag" extra defaults to 0, so a missing extra shows the first state text.
        state = getIntent().getIntExtra("flag", 0);
        postUserId = getIntent().getStringExtra("postUserId");
        postId = getIntent().getStringExtra("postId");


        setStatusBarColor2(R.color.tab_bottom_select);
        mToolbarTitle.setText(getString(R.string.detail));
        mTopLeftImg.setImageResource(R.drawable.back_white);
        mToolbarBack.setOnClickListener(v -> {
            finish();
        });
        mToolbarTxt.setText("");
        setDrawable2(mToolbarTxt, 2, R.drawable.more);
        setDrawable2(mToolbarTxtMore, 2, R.drawable.share);
        mToolbarTxt.setVisibility(View.VISIBLE);
        mToolbarTxtMore.setVisibility(View.VISIBLE);
        //删除或举报帖子
        mToolbarTxt.setOnClickListener(v -> {
            // The post owner sees a delete prompt and anyone else a report prompt. In both dialogs
            // the positive button does nothing and the negative button runs the action.
            if (postUserId.equals(loginIdentifier)) {
                new AlertDialog.Builder(this)
                        .setTitle("提示！")
                        .setMessage("是否删除该帖子？")
                        .setPositiveButton("否", (dialog, which) ->
                        {

                        }).setNegativeButton("是", (dialog, which) -> {
                    deletePost();
                }).create().show();
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("提示！")
                        .setMessage("是否举报该帖子？")
                        .setPositiveButton("否", (dialog, which) ->
                        {

                        }).setNegativeButton("是", (dialog, which) -> {
                    reportPost();
                }).create().show();
            }
        });
        //分享
        mToolbarTxtMore.setOnClickListener(v -> {
            // Set before permissions are requested so that onRequestPermissionsResult knows a
            // share is waiting.
            pendingShare = true;
            //动态权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code 123 is the one onRequestPermissionsResult matches; below Android M
                // no runtime request exists and the share opens at once.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP,
                        Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS}, 123);
            } else {
                shareDetail();
            }
        });
        // The service is expected to post LocationBean events, which getLocationInfo turns into
        // the city for comment requests.
        mapServiceIntent = new Intent(this, MapService.class);
        startService(mapServiceIntent);
        // Runs on every layout pass of the window, including the resizes when the keyboard opens
        // and closes; onKeyboardHidden does the measuring on each pass.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onKeyboardHidden();
            }
        });
    }

    //删除帖子
    private void deletePost() {
        // The delete body carries the signed-in identifier and the postId extra as the communion
        // id.
        ReplyCommentBean replyCommentBean = new ReplyCommentBean();
        replyCommentBean.setIdentifier(loginIdentifier);
        replyCommentBean.setUserPetCommunionId(postId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), (new Gson()).toJson(replyCommentBean));
        HttpClient.getService(ApiService.class)
                .deletePetCommunion(requestBody)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.handleFailure(call, response);
                        // An error reply is only logged; its body is read as a string, and a read
                        // failure leaves s null and logs that.
                        if (response != null) {
                            try {
                                String s = null;
                                try {
                                    s = response.body().string();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                LogUtils.error("删除帖子" + s);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        super.onFailure(call, t);
                        LogUtils.error("删除帖子" + t.fillInStackTrace() + "---" + t.getMessage());
                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        //成功信息
                        if (response != null) {
                            try {
                                String s = response.body().string();
                                LogUtils.error("删除帖子证结果" + s);
                                // Any reply that parses closes the screen, whatever its code; only
                                // an unparseable reply keeps the screen open and shows a toast.
                                ReportPostBack backPost = JsonUtils.parseJson(s, ReportPostBack.class);
                                if (backPost == null) {
                                    ToastUtils.showShort(R.string.report_empty_json);
                                } else {
                                    finish();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
    }

    //举报帖子
    private void reportPost() {
        // A report is sent with the userId extra as identifier, the postId extra and type "2".
        ReplyCommentBean replyCommentBean = new ReplyCommentBean();
        replyCommentBean.setIdentifier(userId);
        replyCommentBean.setPostId(postId);
        replyCommentBean.setType("2");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), (new Gson()).toJson(replyCommentBean));
        HttpClient.getService(ApiService.class)
                .reportPost(requestBody)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.handleFailure(call, response);
                        if (response != null) {
                            try {
                                String s = null;
                                try {
                                    s = response.body().string();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                LogUtils.error("举报帖子" + s);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        super.onFailure(call, t);
                        LogUtils.error("举报帖子" + t.fillInStackTrace() + "---" + t.getMessage());
                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        //成功信息
                        if (response != null) {
                            try {
                                String s = response.body().string();
                                LogUtils.error("举报帖子证结果" + s);
                                // The server's own message is shown to the user; an unparseable
                                // reply shows a fixed string.
                                ReportPostBack backPost = JsonUtils.parseJson(s, ReportPostBack.class);
                                if (backPost == null) {
                                    ToastUtils.showShort(R.string.report_empty_json);
                                } else {
                                    ToastUtils.showShort(backPost.getMessage());
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 加载评论
     */
    @Override
    public void initLazyView() {

        // A post without a usable userId skips everything, so no adapter or list is built and
        // later calls that use commentAdapter will find it unset.
        if (petData == null || petData.getUserId() == null || petData.getUserId().equals("")) {//跳转过来
        } else {
            setupRecyclerView();
            PetCommentBean petCommentBean = new PetCommentBean();
            petCommentBean.setUserPetCommunionId(postId);
            petCommentBean.setIdentifier(userId);
            // Loads the comment list through the presenter; the result comes back as showReply, or
            // as showError when the presenter passes null.
            presenter.replyComment(petCommentBean);
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, such as the toolbar views, the swipe layout and the recycler
        // view, from the activity's layout.
        ButterKnife.bind(this);
    }

    /**
     * 回复
     */
    @Override
    public void showReply(CommentBean bean) {
        // A null bean means the load failed: the spinner stops and the error view is shown instead
        // of the list.
        if (bean == null) {
            setRefreshing(false);
            showError();
        } else {
            showContent();
            List<CommentBean.Comments> comments = bean.getData();
            // Every server item is marked type 1 so the adapter can tell real comments from the
            // type 2 scroll placeholder that showCommentDialog adds.
            for (int i = 0; i < comments.size(); ++i) {
                comments.get(i).setItemType(1);
            }
            // Replaces the whole list, which also drops any placeholder row left from an earlier
            // dialog.
            commentAdapter.setNewData(comments);
            setRefreshing(false);
        }
    }

    public void setRefreshing(final boolean refreshing) {
        if (mLayoutRefresh != null)
            mLayoutRefresh.post(new Runnable() {
                @Override
                public void run() {
                    mLayoutRefresh.setRefreshing(refreshing);

                }
            });
    }

    @Override
    public void appendReply(CommentBean bean) {
        // Load-more state ends first; a null bean then switches it to the failed state, and a page
        // of items is marked type 1 and appended.
        commentAdapter.loadMoreComplete();
        if (bean == null) {
            commentAdapter.loadMoreFail();
        } else {
            List<CommentBean.Comments> comments = bean.getData();
            for (int i = 0; i < comments.size(); ++i) {
                comments.get(i).setItemType(1);
            }
            commentAdapter.addData(comments);
            commentAdapter.loadMoreComplete();
        }
    }

    private void setupRecyclerView() {
        // The adapter gets the poster's and the viewer's ids, which it needs to decide per row
        // what the viewer may do.
        commentAdapter = new PetCommentAdapter(this, comments, postUserId, loginIdentifier);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(commentAdapter);
        // Clearing headers first means a second setup cannot stack two headers above the list.
        commentAdapter.removeAllHeaderView();
        commentAdapter.addHeaderView(createHeaderView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_commentnum:
                        commentMode = 0;
                        // Commenting on the post uses position 0 and the header as the anchor, so
                        // showCommentDialog scrolls the header's bottom up to the input box.
                        showCommentDialog(0, commentAdapter.getHeaderLayout(), getResources().getString(R.string.post_comment));
                        break;
                }
            }
        }));
        mLayoutRefresh.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        mLayoutRefresh.setOnRefreshListener(this);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With no children the top counts as 0, so refresh stays enabled. If the first
                // child's top is at -40 after a scroll down, swipe refresh is disabled until it
                // returns to 0 or more.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                        0 : recyclerView.getChildAt(0).getTop();
                mLayoutRefresh.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    public void showReplyInput(View foldLabel, CommentBean.Comments comment) {
        // CommentHelper shows the inline reply input; once it reports a post, the whole adapter
        // redraws. inputComment passes a null comment.
        CommentHelper.showReplyInput(this, mRecyclerView, foldLabel, comment, new CommentHelper.CommentPostedCallback() {
            @Override
            public void onPosted() {
                commentAdapter.notifyDataSetChanged();
            }
        }, loginIdentifier);
    }

    public void inputComment(View sender) {
        showReplyInput(sender, null);
    }

    /**
     * 创建头部
     */
    private View createHeaderView(View.OnClickListener clickListener) {
        // Inflating with the list's parent gives the header correct layout params, and passing
        // false leaves attaching to the adapter.
        View headView = getLayoutInflater()
                .inflate(R.layout.commen_pet_header_layout, (ViewGroup) mRecyclerView.getParent(), false);

        commentCountText = (TextView) headView.findViewById(R.id.tv_commentnum);
        commentCountText.setOnClickListener(clickListener);

        //状态
        TextView txtPetState = headView.findViewById(R.id.txtPetState);
        // Any other state value keeps whatever text the layout declares.
        if (state == 0) {
            txtPetState.setText(R.string.state1);
        } else if (state == 1) {
            txtPetState.setText(R.string.state2);
        } else if (state == 2) {
            txtPetState.setText(R.string.state3);
        }


        if (petData != null) {
            //性别
            ImageView sex = (ImageView) headView.findViewById(R.id.iv_sex);
            //爱心
            ImageView imgHeart1 = (ImageView) headView.findViewById(R.id.imgHeart1);
            ImageView imgHeart2 = (ImageView) headView.findViewById(R.id.imgHeart2);
            ImageView imgHeart3 = (ImageView) headView.findViewById(R.id.imgHeart3);

            // The favor level string is the count of red hearts from the left, so "2" shows red,
            // red, gray; any other string keeps the layout's images.
            if (petData.getFavorLevel().equals("0")) {//0等级
                imgHeart1.setImageResource(R.drawable.heart_gray);
                imgHeart2.setImageResource(R.drawable.heart_gray);
                imgHeart3.setImageResource(R.drawable.heart_gray);
            } else if (petData.getFavorLevel().equals("1")) {//1等级
                imgHeart1.setImageResource(R.drawable.heart_red);
                imgHeart2.setImageResource(R.drawable.heart_gray);
                imgHeart3.setImageResource(R.drawable.heart_gray);
            } else if (petData.getFavorLevel().equals("2")) {//2等级
                imgHeart1.setImageResource(R.drawable.heart_red);
                imgHeart2.setImageResource(R.drawable.heart_red);
                imgHeart3.setImageResource(R.drawable.heart_gray);
            } else if (petData.getFavorLevel().equals("3")) {//3等级
                imgHeart1.setImageResource(R.drawable.heart_red);
                imgHeart2.setImageResource(R.drawable.heart_red);
                imgHeart3.setImageResource(R.drawable.heart_red);
            }

            //增加点击事件
            imgHeart1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateFavorLevel(imgHeart1, imgHeart2, imgHeart3, petData, 1);

                }
            });
            imgHeart2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateFavorLevel(imgHeart1, imgHeart2, imgHeart3, petData, 2);
                }
            });
            imgHeart3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateFavorLevel(imgHeart1, imgHeart2, imgHeart3, petData, 3);
                }
            });


            //标题
            TextView tvTitle = (TextView) headView.findViewById(R.id.tv_title);
            // A petSex that contains "MM" gets the first text color on red_shape; null or any
            // other value gets the second color on blue_shape.
            if (petData.getPetSex() != null && petData.getPetSex().contains("MM")) {
                tvTitle.setTextColor(Color.parseColor("#ea767e"));
                tvTitle.setBackgroundResource(R.drawable.red_shape);
            } else {
                tvTitle.setTextColor(Color.parseColor("#26b6eb"));
                tvTitle.setBackgroundResource(R.drawable.blue_shape);
            }

            //品种
            tvTitle.setText(petData.getPetKind());

            ((TextView) headView.findViewById(R.id.tv_name)).setText(petData.getNickname());
            ((TextView) headView.findViewById(R.id.tv_distance)).setText(petData.getDistance() + "米");
            ((TextView) headView.findViewById(R.id.tv_age)).setText(petData.getPetAge());
            ((TextView) headView.findViewById(R.id.tv_time)).setText(petData.getTime());
            ((TextView) headView.findViewById(R.id.tv_rank)).setText(petData.getGrade());
            ((TextView) headView.findViewById(R.id.tv_address)).setText(petData.getLocation());
            MentionTextView mentionTextView = (MentionTextView) headView.findViewById(R.id.tv_describe);
            // Tapping a mention opens that user's personal page with the tag id as "accessId"; a
            // tag without a usable id shows a toast instead.
            HtmlTextParser htmlTextParser = new HtmlTextParser(new MentionTagHandler.OnTagClickListener() {
                @Override
                public void onTagClick(TagBean tagBean) {
                    if (tagBean.getId() == null || tagBean.getId().equals("") || tagBean.getId().equals("user.getIdentifier()")) {
                        ToastUtils.showShort(R.string.no_user);
                    } else {
                        Intent intent = new Intent(PetLoveCommentActivity.this, PersonalPageActivity.class);
                        intent.putExtra("accessId", tagBean.getId());
                        ActivityUtils.startActivity(intent);
                    }
                }
            });

            // Clickable spans only get taps when the text view has a link movement method, so
            // mentions would be dead without this line.
            mentionTextView.setMovementMethod(new LinkMovementMethod());
            mentionTextView.setParserConverter(htmlTextParser);
            // The remark first gets a space inserted before URLs, then goes through the mention
            // parser set just above.
            mentionTextView.setText(TextHelper.addSpaceBeforeUrl(petData.getRemark()));


            //设置性别图片
            ImageView imgsex = (ImageView) headView.findViewById(R.id.iv_sex);
            // Only "女" shows the woman image, as in the list; every other value shows the man image.
            if (petData.getSex().equals("女")) {
                imgsex.setImageResource(R.drawable.woman_detail);
            } else {
                imgsex.setImageResource(R.drawable.man_detail);
            }

            // Final so the Glide target below can set the drawable on it.
            final CircleImageView headImage = (CircleImageView) headView.findViewById(R.id.iv_image_logo);

            //设置头像
            if (petData.getHeadImageUrl() == null || petData.getHeadImageUrl().equals("")) {

            } else {
                // An empty or null URL skips loading and leaves the layout's default avatar in
                // place.
                GlideUtils.loadImage(this, petData.getHeadImageUrl(), new com.bumptech.glide.request.target.DrawableImageViewTarget(headImage) {

                    @Override
                    public void onResourceReady(Drawable drawable, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> imageTransition) {
                        super.onResourceReady(drawable, imageTransition);
                        headImage.setImageDrawable(drawable);
                    }
                });
            }

            //图片加载banner

            banner = headView.findViewById(R.id.banner);
            ViewPager viewPager = headView.findViewById(R.id.viewpager);

            // The banner is shown only when the post has at least one image; otherwise it is
            // hidden so it takes no space.
            if (petData.getImages().size() > 0) {
                banner.setVisibility(View.VISIBLE);
                setupBanner(petData);
            } else {

                banner.setVisibility(View.GONE);
            }


        }

        return headView;

    }

    private void setupBanner(BackDataPetLove.DataList dataList) {
        // Returns early on a null post, null images or an empty image list, which leaves the
        // banner unconfigured.
        if (dataList == null || dataList.getImages() == null || dataList.getImages().size() == 0) {
            return;
        }

        List<String> stringList = new ArrayList<>();
        stringList.clear();
        // Collects each image's source string in order; the banner pages through them in that
        // order.
        for (int i = 0; i < dataList.getImages().size(); i++) {
            stringList.add(dataList.getImages().get(i).getImageSrc());
        }
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(stringList);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(8);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * 升级等级
     */
    private void updateFavorLevel(ImageView imgHeart1, ImageView imgHeart2, ImageView imgHeart3, BackDataPetLove.DataList position, int i) {

        //等级变更
        UpdatePetBean updatePetBean = new UpdatePetBean();

        //0, 1 ,2, 3

        switch (position.getFavorLevel()) {
            // The new level depends on the current level and the heart tapped. From "0", heart n
            // sets n. From "1", heart 1 sets 0, heart 2 sets 2 and heart 3 sets 3. From "2", heart
            // 1 or 2 sets 1 and heart 3 sets 3. From "3", hearts 1, 2 and 3 set 0, 1 and 2. Each
            // branch repaints all three hearts to match.
            case "0":
                if (i == 1) {//3点亮1个
                    updatePetBean.setLevel("1");
                    imgHeart1.setImageResource(R.drawable.heart_red);
                    imgHeart2.setImageResource(R.drawable.heart_gray);
                    imgHeart3.setImageResource(R.drawable.heart_gray);
                } else if (i == 2) {//3点亮2个
                    updatePetBean.setLevel("2");

                    imgHeart1.setImageResource(R.drawable.heart_red);
                    imgHeart2.setImageResource(R.drawable.heart_red);
                    imgHeart3.setImageResource(R.drawable.heart_gray);

                } else if (i == 3) {//3点亮3个
                    updatePetBean.setLevel("3");

                    imgHeart1.setImageResource(R.drawable.heart_red);
                    imgHeart2.setImageResource(R.drawable.heart_red);
                    imgHeart3.setImageResource(R.drawable.heart_red);

                }
                break;
            case "1":
                if (i == 1) {//3点亮0个
                    updatePetBean.setLevel("0");
                    imgHeart1.setImageResource(R.drawable.heart_gray);
                    imgHeart2.setImageResource(R.drawable.heart_gray);
                    imgHeart3.setImageResource(R.drawable.heart_gray);
                } else if (i == 2) {//3点亮2个
                    updatePetBean.setLevel("2");

                    imgHeart1.setImageResource(R.drawable.heart_red);
                    imgHeart2.setImageResource(R.drawable.heart_red);
                    imgHeart3.setImageResource(R.drawable.heart_gray);
                } else if (i == 3) {//3点亮3个
                    updatePetBean.setLevel("3");

                    imgHeart1.setImageResource(R.drawable.heart_red);
                    imgHeart2.setImageResource(R.drawable.heart_red);
                    imgHeart3.setImageResource(R.drawable.heart_red);
                }
                break;
            // Example: at level "2" (red, red, gray), tapping the second heart sets "1" and
            // repaints red, gray, gray.
            case "2":
                if (i == 1) {//1
                    updatePetBean.setLevel("1");

                    imgHeart1.setImageResource(R.drawable.heart_red);
                    imgHeart2.setImageResource(R.drawable.heart_gray);
                    imgHeart3.setImageResource(R.drawable.heart_gray);
                } else if (i == 2) {//1
                    updatePetBean.setLevel("1");

                    imgHeart1.setImageResource(R.drawable.heart_red);
                    imgHeart2.setImageResource(R.drawable.heart_gray);
                    imgHeart3.setImageResource(R.drawable.heart_gray);

                } else if (i == 3) {//3
                    updatePetBean.setLevel("3");

                    imgHeart1.setImageResource(R.drawable.heart_red);
                    imgHeart2.setImageResource(R.drawable.heart_red);
                    imgHeart3.setImageResource(R.drawable.heart_red);

                }
                break;
            // From level "3" every tap lowers the level: tapping the third heart gives "2", the
            // second gives "1" and the first gives "0".
            case "3":
                if (i == 1) {//0
                    updatePetBean.setLevel("0");

                    imgHeart1.setImageResource(R.drawable.heart_gray);
                    imgHeart2.setImageResource(R.drawable.heart_gray);
                    imgHeart3.setImageResource(R.drawable.heart_gray);
                } else if (i == 2) {//1
                    updatePetBean.setLevel("1");

                    imgHeart1.setImageResource(R.drawable.heart_red);
                    imgHeart2.setImageResource(R.drawable.heart_gray);
                    imgHeart3.setImageResource(R.drawable.heart_gray);
                } else if (i == 3) {//2
                    updatePetBean.setLevel("2");

                    imgHeart1.setImageResource(R.drawable.heart_red);
                    imgHeart2.setImageResource(R.drawable.heart_red);
                    imgHeart3.setImageResource(R.drawable.heart_gray);
                }
                break;
        }

        // The local post takes the new level before the request is sent, and no reply restores it,
        // so the next tap is computed from this level even when the server call fails.
        petData.setFavorLevel(updatePetBean.getLevel());
        //请求修改等级
        updatePetBean.setIdentifier(loginIdentifier);
        // The rating is sent for the post's own communion id, taken from the item rather than from
        // the postId extra.
        updatePetBean.setUserPetCommunionId(position.getCommunionId());

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), (new Gson()).toJson(updatePetBean));
        HttpClient.getService(ApiService.class)
                .favorPetCommunion(requestBody)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.handleFailure(call, response);
                        try {
                            LogUtils.error("返回结果" + response.message() + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        super.onFailure(call, t);
                        LogUtils.error("返回结果失败" + t.fillInStackTrace() + "---" + t.getMessage());
                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String s = response.body().string();
                            LogUtils.error("返回的结果" + s);
                            BaseBean baseBean = JsonUtils.parseJson(s, BaseBean.class);
                            // The server's answer is only logged; neither branch changes the
                            // hearts or the stored level.
                            if (baseBean.getCode().equals("200")) {

                            } else {
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Same request as initLazyView, with the userId extra as identifier; showReply or
        // showError stops the spinner afterward.
        PetCommentBean petCommentBean = new PetCommentBean();
        petCommentBean.setUserPetCommunionId(postId);
        petCommentBean.setIdentifier(userId);
        presenter.replyComment(petCommentBean);

    }

    @Override
    public void onLoadMoreRequested() {
        // Only ends the load-more state; no next page is requested, so the list holds just what
        // replyComment returns.
        commentAdapter.loadMoreComplete();

    }

    /**
     * 显示回复框
     */
    private void showCommentDialog(final int position, View anchorView, String hint) {
        // An empty hint falls back to a fixed reply-to-poster text.
        if (TextUtils.isEmpty(hint)) {
            hint = "回复楼主";
        }

        // Any dialog still shown under the same tag is removed in the same transaction, so only
        // one input dialog exists at a time.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("InputDialogFragment");
        if (prev != null) {
            ft.remove(prev);
        }

        // The field now points at the new dialog, which onKeyboardHidden and dispatchTouchEvent
        // then close.
        commentDialog = CommentDialogFragment.newInstance(hint, 1);
        commentDialog.show(ft, "InputDialogFragment");

        if (anchorView != null) {
            // The anchor's bottom is measured now, before the dialog and keyboard shift anything,
            // and the 300 ms delay gives the dialog time to lay out its content.
            final int anchorBottom = getScreenY(anchorView) + anchorView.getHeight();
            anchorView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The dialog may be gone or have no view by the time the delay ends, and then
                    // there is nothing to measure.
                    if (commentDialog == null || commentDialog.getView() == null) {
                        return;
                    }

                    AutoRelativeLayout contentLayout = commentDialog.getView().findViewById(R.id.content);
                    final int contentTop = getScreenY(contentLayout);

                    //add placeholder view to solve the problem which have reached the bottom of list and
                    //the list item at the position could not be scrolled up to the anchor point.
                    if (position == commentAdapter.getData().size()) {
                        // When the position equals the list size, a type 2 row as tall as the
                        // dialog's content is added, giving the list room to scroll its last row
                        // above the input; onKeyboardHidden removes it again.
                        commentAdapter.getData().add(new CommentBean.Comments(2));
                        commentAdapter.itemHeight = contentLayout.getHeight();
                        commentAdapter.notifyDataSetChanged();
                    }

                    // Scrolls by the gap between the anchor's bottom and the input's top. An
                    // anchor ending at y 1400 with the input at y 1000 scrolls 400 pixels so the
                    // anchor sits just above the input.
                    mRecyclerView.smoothScrollBy(0, anchorBottom - contentTop);
                }
            }, 300);
        }
    }

    private void onKeyboardHidden() {
        Rect r = new Rect();
        //r will be populated with the coordinates of your view that area still visible.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        // Despite its name, statusBarHeight holds the height of the visible window frame, which
        // shrinks while the keyboard is up.
        float statusBarHeight = r.bottom - r.top;
        View decorView = getWindow().getDecorView();
        // Visible height over window height: with a 2000 pixel window, a 1500 pixel frame gives
        // 0.75 and counts as keyboard up, while a 1950 pixel frame gives 0.975 and counts as down.
        float heightDiff = statusBarHeight / decorView.getHeight();

        // A ratio of 0.8 or less marks the keyboard as up, which arms the closing step below.
        if (heightDiff <= 0.8) {
            keyboardShown = true;
        }
        // When the keyboard goes away after it was up while the dialog shows, the dialog is marked
        // submitted and closed, and any scroll placeholder is dropped.
        if (heightDiff > 0.8 && keyboardShown && commentDialog != null && commentDialog.getShowsDialog()) {
            keyboardShown = false;
            commentDialog.markSubmitted();
            commentDialog.dismiss();

            // An empty list returns here; otherwise the placeholder is removed only when the last
            // row is of type 2, so real comments are never dropped.
            List<CommentBean.Comments> comments = commentAdapter.getData();
            if (commentAdapter.getData().size() == 0) {
                return;
            }
            CommentBean.Comments placeholderItem = comments.get(commentAdapter.getData().size() - 1);
            if (placeholderItem.getItemType() == 2) {
                commentAdapter.getData().remove(placeholderItem);
                commentAdapter.notifyDataSetChanged();
            }
        }
    }

    private int getScreenY(View view) {
        // Screen coordinates are used for both the anchor and the dialog content, because the
        // dialog sits in its own window and only screen positions are comparable.
        int[] outLocation = new int[2];
        view.getLocationOnScreen(outLocation);
        return outLocation[1];
    }

    @Override
    public void onCommentSubmit(CommentDialogFragment dialog, String comment) {
        // An empty comment only shows a toast, and the dialog stays open for more typing.
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.showShort(R.string.empty_content);
        } else {

            ReplyCommentBean replyCommentBean = new ReplyCommentBean();


            // Mode 0 targets the post itself: the poster is the user and the item's communion id
            // is the post, with no type or postReplyId set.
            if (commentMode == 0) {//评论楼主

                replyCommentBean.setContent(comment);
                //城市
                replyCommentBean.setLocation(city);
                replyCommentBean.setUserId(postUserId);
                replyCommentBean.setIdentifier(loginIdentifier);
                replyCommentBean.setUserPetCommunionId(petData.getCommunionId());

            } else if (commentMode == 1) {//回复楼层
                // Without a tapped reply there is no target user, so the submit is dropped and the
                // dialog stays open.
                if (selectedReply == null) {
                    return;
                }
                replyCommentBean.setContent(comment);
                //城市
                replyCommentBean.setLocation(city);
                //消息类型 回复
                replyCommentBean.setType("2");
                replyCommentBean.setIdentifier(loginIdentifier);
                replyCommentBean.setUserPetCommunionId(postId);
                replyCommentBean.setUserId(selectedReply.getReplyUserId());//被回复的用户ID

                // A reply to a reply still names the parent comment's postReplyId, while the
                // target user comes from the reply row.
                replyCommentBean.setPostReplyId(selectedComment.getPostReplyId());//被回复帖子id
            } else if (commentMode == 2) {//评论楼层


                // Without a tapped comment there is nothing to attach to, so the submit is
                // dropped.
                if (selectedComment == null)
                    return;

                replyCommentBean.setContent(comment);
                //城市
                replyCommentBean.setLocation(city);

                replyCommentBean.setIdentifier(loginIdentifier);
                //消息类型 评论
                replyCommentBean.setType("1");

                replyCommentBean.setUserPetCommunionId(postId);

                replyCommentBean.setUserId(selectedComment.getReplyUserId());//被评论的用户ID
                replyCommentBean.setPostReplyId(selectedComment.getPostReplyId());//被评论帖子id
            }

            // All three modes post to the same endpoint; only the fields filled above differ.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), (new Gson()).toJson(replyCommentBean));
            HttpClient.getService(ApiService.class)
                    .replyPetCommunion(requestBody)
                    .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                        @Override
                        public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.handleFailure(call, response);
                            try {
                                LogUtils.error("发帖结果" + response.message() + response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            LogUtils.error("发帖失败" + t.fillInStackTrace() + "---" + t.getMessage());
                        }

                        @Override
                        public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                String s = response.body().string();
                                LogUtils.error("发帖的结果" + s);
                                BaseBean baseBean = JsonUtils.parseJson(s, BaseBean.class);
                                if (baseBean != null) {
                                    // Only code "200" closes the dialog and reloads the list; any
                                    // reply that parses still shows its message as a toast.
                                    if (baseBean.getCode().equals("200")) {
                                        if (dialog != null && dialog.getDialog() != null) {
                                            dialog.getDialog().dismiss();
                                        }
                                        PetCommentBean petCommentBean = new PetCommentBean();
                                        petCommentBean.setUserPetCommunionId(postId);
                                        // The reload uses the logged in identifier, while
                                        // initLazyView and onRefresh pass the userId extra.
                                        petCommentBean.setIdentifier(loginIdentifier);
                                        presenter.replyComment(petCommentBean);
                                    }

                                    ToastUtils.showShort(baseBean.getMessage());

                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });

        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getInfo(PostInfo postInfo) {
        // Events without a state are ignored, and "post_tz" is ignored as well.
        if (postInfo.getState() != null) {

            if (postInfo.getState().equals("reply")) {//回复楼层
                // Mode 1 is set before the self check, so trying to reply to oneself still leaves
                // commentMode at 1.
                commentMode = 1;
                //被回复的用户
                selectedReply = (CommentBean.Comments.ReplyList) postInfo.getObj();
                selectedComment = (CommentBean.Comments) postInfo.getObj1();
                int position = postInfo.getPos();
                View headView = (View) postInfo.getObj2();
                // Replying to one's own reply only shows a toast and opens no dialog.
                if (selectedReply.getReplyUserId().equals(loginIdentifier)) {
                    ToastUtils.showShort("不能回复自己哦！");
                } else {
                    showCommentDialog(position, headView, "回复" + selectedReply.getReplyNickname());
                }
            } else if (postInfo.getState().equals("comment")) {//评论楼层
                selectedComment = (CommentBean.Comments) postInfo.getObj();
                int position = postInfo.getPos();
                View headView = (View) postInfo.getObj2();
                // Mode 2 is set only after the comment exists and belongs to someone else, so a
                // refused attempt keeps the previous mode.
                if (selectedComment != null) {
                    if (selectedComment.getReplyUserId().equals(loginIdentifier)) {
                        ToastUtils.showShort("不能回复自己哦！");
                    } else {
                        commentMode = 2;
                        showCommentDialog(position, headView, "评论" + selectedComment.getReplyNickname());
                    }
                }
            } else if (postInfo.getState().equals("goto")) {//跳转到别人的详情页
                // Level 0 opens the page of the reply's replyUserId and level 1 the page of its
                // userId; other levels open nothing.
                int level = postInfo.getLevel();
                selectedReply = (CommentBean.Comments.ReplyList) postInfo.getObj();
                if (level == 0) {
                    Intent intent = new Intent(this, PersonalPageActivity.class);
                    intent.putExtra("accessId", selectedReply.getReplyUserId());
                    ActivityUtils.startActivity(intent);
                } else if (level == 1) {
                    Intent intent = new Intent(this, PersonalPageActivity.class);
                    intent.putExtra("accessId", selectedReply.getUserId());
                    ActivityUtils.startActivity(intent);
                }
            } else if (postInfo.getState().equals("post_tz")) {//不处理
            } else if (postInfo.getState().equals("reply_del")) {//删除评论

                // Deleting a top-level comment and deleting a nested reply call the same endpoint;
                // only the object that holds the id differs.
                deleteComment((CommentBean.Comments) postInfo.getObj());


            } else if (postInfo.getState().equals("reply_del_com")) {//删除回复

                deleteReply((CommentBean.Comments.ReplyList) postInfo.getObj());

            }
        }
    }

    private void deleteReply(CommentBean.Comments.ReplyList replyList) {

        LogUtils.error("userId" + loginIdentifier + "replyid" + replyList.getPostReplyId());
        ReplyCommentBean replyCommentBean = new ReplyCommentBean();
        replyCommentBean.setIdentifier(loginIdentifier);
        // The reply is named by its own userPetCommunionReplyId, and the signed-in identifier goes
        // with it.
        replyCommentBean.setUserPetCommunionReplyId(replyList.getUserPetCommunionReplyId());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), (new Gson()).toJson(replyCommentBean));
        HttpClient.getService(ApiService.class)
                .deletePetCommunionReply(requestBody)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.handleFailure(call, response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        super.onFailure(call, t);
                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {

                        //成功信息
                        try {
                            String s = response.body().string();
                            LogUtils.error("删除帖子回复结果" + s);
                            ReportPostBack backPost = JsonUtils.parseJson(s, ReportPostBack.class);
                            if (backPost == null) {
                                ToastUtils.showShort(R.string.del_post_json_ept);
                            } else {
                                // Only code "200" reloads the list, using the signed-in
                                // identifier; every parsed reply shows its message either way.
                                if (backPost.getCode().equals("200")) {
                                    ToastUtils.showShort(backPost.getMessage());
                                    PetCommentBean petCommentBean = new PetCommentBean();
                                    petCommentBean.setUserPetCommunionId(postId);
                                    petCommentBean.setIdentifier(loginIdentifier);
                                    presenter.replyComment(petCommentBean);
                                } else {
                                    ToastUtils.showShort(backPost.getMessage());
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void deleteComment(CommentBean.Comments bean) {

        // Same flow as deleteReply, with the id taken from the top-level comment instead.
        ReplyCommentBean replyCommentBean = new ReplyCommentBean();
        replyCommentBean.setIdentifier(loginIdentifier);
        replyCommentBean.setUserPetCommunionReplyId(bean.getUserPetCommunionReplyId());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), (new Gson()).toJson(replyCommentBean));
        HttpClient.getService(ApiService.class)
                .deletePetCommunionReply(requestBody)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.handleFailure(call, response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        super.onFailure(call, t);
                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {

                        //成功信息
                        try {
                            String s = response.body().string();
                            LogUtils.error("删除帖子回复结果" + s);
                            ReportPostBack backPost = JsonUtils.parseJson(s, ReportPostBack.class);
                            if (backPost == null) {
                                ToastUtils.showShort(R.string.del_post_json_ept);
                            } else {
                                if (backPost.getCode().equals("200")) {
                                    ToastUtils.showShort(backPost.getMessage());
                                    PetCommentBean petCommentBean = new PetCommentBean();
                                    petCommentBean.setUserPetCommunionId(postId);
                                    petCommentBean.setIdentifier(loginIdentifier);
                                    presenter.replyComment(petCommentBean);
                                } else {
                                    ToastUtils.showShort(backPost.getMessage());
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取定位信息
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getLocationInfo(LocationBean locationBean) {
        // A null event leaves the previous city in place.
        if (locationBean != null) {
            city = locationBean.getCity();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A press outside the focused EditText hides the keyboard and dismisses the dialog, and
        // the press is still dispatched as usual afterward.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            View v = getCurrentFocus();
            if (shouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                if (commentDialog != null) {
                    commentDialog.dismiss();
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other events go to the window first and count as handled when the window consumes them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean shouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText can trigger hiding. For a field at left 100, top 1500, 800 wide
        // and 120 high, a touch at (50, 1550) lies outside and returns true.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are strict, so a touch exactly on an edge, such as x equal to left,
            // counts as outside.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void shareDetail() {
        // The shared page is keyed by postId, with the post's nickname as title and its remark as
        // description.
        UMWeb web = new UMWeb("https://share.example/petbaby/html/petPhone/pet-love.html?userPetCommunionId=" + postId);
        web.setTitle(petData.getNickname());//标题
        web.setDescription(petData.getRemark());//描述

        ShareAction shareAction = new ShareAction(this);
        shareAction.withMedia(web);
        // The panel offers the three WEIXIN targets; open shows it, and onResult runs only after a
        // share succeeds.
        new ShareAction(this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Gson writes an enum constant as its quoted name, which is why the checks
                        // below compare against strings with quotes.
                        String str = (new Gson()).toJson(share_media);
                        LogUtils.error("分享返回值" + str);
                        if (str == null) {
                            str = "";
                        }

                        ShareBean shareBean = new ShareBean();
                        shareBean.setIdentifier(loginIdentifier);
                        shareBean.setUserPetCommunionId(postId);

                        // WEIXIN, WEIXIN_CIRCLE and WEIXIN_FAVORITE map to types "1", "2" and "3";
                        // any other platform leaves the type unset.
                        if (str.equals("\"WEIXIN\"")) {
                            shareBean.setType("1");
                        } else if (str.equals("\"WEIXIN_CIRCLE\"")) {
                            shareBean.setType("2");
                        } else if (str.equals("\"WEIXIN_FAVORITE\"")) {
                            shareBean.setType("3");
                        }
                        // Reports the share with the signed-in identifier and postId; a parsed
                        // reply's message is shown as a toast.
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), (new Gson()).toJson(shareBean));
                        HttpClient.getService(ApiService.class)
                                .sharePetCommunion(requestBody)
                                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                                    @Override
                                    public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        super.handleFailure(call, response);
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        super.onFailure(call, t);
                                    }

                                    @Override
                                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {

                                        //成功信息
                                        if (response != null) {
                                            try {
                                                String s = response.body().string();
                                                LogUtils.error("分享帖子证结果" + s);
                                                ReportPostBack backPost = JsonUtils.parseJson(s, ReportPostBack.class);
                                                if (backPost != null) {
                                                    ToastUtils.showShort(backPost.getMessage());
                                                }
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).open();

    }

    //开启权限回调 onRequestPermissionsResult()；
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Once the request with code 123 returns while a share is waiting, the share opens
        // whatever grantResults holds.
        if (requestCode == 123) {
            if (pendingShare) {
                shareDetail();
            }
        }
    }

}

/*
 * Shows one post with its comment thread and handles every action on that screen. The post comes
 * from the "data" intent extra, or is fetched from getPostInfo when that extra lacks a user id.
 * Once the post is known, initRecyclerView builds the comment list and a header view for the post,
 * and the presenter is asked for the replies. Replies come back through onCommentLoaded (the whole
 * list) or onCommentChanged (an appended page). Reply targets arrive as EventBus PostInfo events
 * that set replyMode and the selected comment or reply. showCommentDialog then opens a
 * CommentDialogFragment, whose text reaches onCommentSubmit, is posted with replyPost, and
 * triggers a reload. The city for replies comes from MapService through LocationBean events, and a
 * global layout listener watches the soft keyboard to remove the spacer row added while the input
 * dialog is open.
 */
package com.valnotix.pet.comment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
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

import app.api.ApiService;
import app.di.ActivityModule;
import app.di.DaggerPetComponent;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;
import comment.contract.CommentContract;
import comment.presenter.CommentPresenter;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.comment.model.CommentBean;
import com.valnotix.pet.comment.model.ReplyCommentBean;
import com.valnotix.pet.comment.model.ReportPostBack;
import com.valnotix.pet.comment.model.ShareBean;
import com.valnotix.pet.community.ImageBrowseActivity;
import com.valnotix.pet.community.attention.LikeActivity;
import com.valnotix.pet.community.attention.adapter.PostLikeAdapter;
import com.valnotix.pet.community.attention.bean.BackPostBean;
import com.valnotix.pet.community.attention.bean.BackPostInfoBean;
import com.valnotix.pet.community.attention.bean.FavorUsersBean;
import com.valnotix.pet.community.attention.bean.FollowUserBean;
import com.valnotix.pet.community.attention.bean.GetPostInfoBean;
import com.valnotix.pet.community.attention.bean.UserPostBean;
import com.valnotix.pet.community.attention.bean.VideoInfo;
import com.valnotix.pet.community.post.mentions.text.parser.HtmlTextParser;
import com.valnotix.pet.community.post.mentions.text.parser.MentionTagHandler;
import com.valnotix.pet.community.post.mentions.text.parser.TagBean;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.mine.PersonalPageActivity;
import com.valnotix.pet.service.LocationBean;
import com.valnotix.pet.service.MapService;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.DrawableUtil;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.JZVideoPlayerCustomize;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.util.TextHelper;
import com.valnotix.pet.util.VideoPlayerCustomizeDetail;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.ShowMaxImageView;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.commentview.CommentDialogFragment;
import com.valnotix.pet.widget.mentions.text.MentionTextView;
import com.valnotix.pet.widget.multimageview.MultiImageView;
import com.valnotix.pet.widget.statusbar.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.autolayout.AutoLinearLayout;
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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 帖子评论列表页
 */

public class CommentActivity extends BaseActivity<CommentPresenter>  implements SwipeRefreshLayout.OnRefreshListener, CommentContract.View2, CommentDialogFragment.OnCommentSubmitListener, BaseQuickAdapter.RequestLoadMoreListener {



    @BindView(R.id.top_left_img)
    ImageView mTopLeftImg;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    /**
     * Right toolbar action; its click opens a delete dialog for the post's author and a report
     * dialog for anyone else.
     */
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;

    /**
     * Toolbar share action; it leads to shareWebPage, either directly or after the permission
     * request.
     */
    @BindView(R.id.toolbar_txt_more)
    TextView mToolbarTxtMore;

    @BindView(R.id.toolbar_back)
    AutoRelativeLayout mToolbarBack;

    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;

    /**
     * Created only in initRecyclerView; the presenter callbacks, the dialog code and the keyboard
     * listener all dereference it, so none of them can run before the list is built.
     */
    private CommentAdapter commentAdapter;
    /**
     * Initial backing list handed to the adapter; later loads replace the adapter's data through
     * setNewData instead of filling this list.
     */
    private List<CommentBean.Comments> commentList = new ArrayList<>();
    /**
     * Kept so onDestroy can stop the same MapService that bindView started.
     */
    private Intent mapServiceIntent;
    /**
     * City from the latest LocationBean event; it stays null until one arrives and is sent as-is
     * in each reply body.
     */
    private String location;//回复时上传的所在城市
    /**
     * Comment targeted by the last "reply" or "comment" event; onCommentSubmit reads its
     * postReplyId and reply user id in the two non-host modes.
     */
    private CommentBean.Comments selectedComment;
    /**
     * Nested reply targeted by a "reply" event; a "goto" event also overwrites it before opening a
     * profile.
     */
    private CommentBean.Comments.ReplyList selectedReply;

    /**
     * Login record parsed from the "login" preference; its data supplies the current identifier
     * and the avatar and nickname used when the user is added to the liker strip.
     */
    private LoginBackBean loginBean;
    /**
     * Post shown in the header; it comes from the intent or is replaced by the getPostInfo result,
     * and the header, share and reply code read it directly.
     */
    private BackPostBean postBean;
    /**
     * Follow label in the header; each state update styles it and then sets it GONE, so only
     * attentionImage is visible.
     */
    private TextView attentionText;//是否关注
    /**
     * Identifier of the logged-in user; compared with postUserId and with reply authors to hide
     * self-follow and block self-replies, and sent as the actor in like, collect, follow, delete
     * and reply requests.
     */
    private String userIdentifier;
    /**
     * Follow icon in the header; its click goes through the header listener to followUser, and its
     * image is swapped by the followed status.
     */
    private ImageView attentionImage;
    /**
     * Post id from the "postId" extra; used for loading replies, deleting, reporting and the
     * shared link.
     */
    private String postId;
    /**
     * Author id from the "postUserId" extra; the toolbar click calls equals on it, so it has to be
     * present before that click.
     */
    private String postUserId;
    /**
     * Id from the "userId" extra; used as the identifier for getPostInfo, the first reply load,
     * pull-to-refresh and reports, while replies and deletes use userIdentifier.
     */
    private String userId;


    /**
     * Snapshot of the comment list taken in shareWebPage and used as the share thumbnail.
     */
    private Bitmap shareBitmap;
    /**
     * Set by the share click so that onRequestPermissionsResult shares only after that click led
     * to the request with code 123.
     */
    private boolean shareRequested = false;
    /**
     * From the "favor_router" extra; when true, buildHeaderView makes the follow controls
     * invisible.
     */
    private boolean fromFavor = false;
    /**
     * Chooses which fields onCommentSubmit fills. It becomes MODE_REPLY_HOST on the header comment
     * click, MODE_REPLY_USER on a "reply" event and MODE_REPLY_SUB_USER on a "comment" event.
     */
    private int replyMode = MODE_REPLY_HOST;//0回复楼主 1回复楼中楼用户 2回复评论


    /**
     * Reply aimed at the post itself: the body carries content, location, identifier and the post
     * id only.
     */
    static final int MODE_REPLY_HOST = 0;
    /**
     * Reply to a nested reply's author: type "2", the target is selectedReply's user and the
     * thread is selectedComment.
     */
    static final int MODE_REPLY_USER = 1;
    /**
     * Reply to a top-level comment's author: type "1", with selectedComment as both target and
     * thread.
     */
    static final int MODE_REPLY_SUB_USER = 2;

    /**
     * Pull-to-refresh container; the scroll listener enables it only while the first laid-out
     * row's top is not above the list top.
     */
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout mLayoutRefresh;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;





    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_layout;
    }

    /**
     * Builds the Dagger component from the activity module and injects into this activity, which
     * is what fills the presenter used by the load calls.
     */
    @Override
    public void setPresenter(ActivityModule activityModule) {
        DaggerPetComponent.builder().setComponent(activityModule).build().inject(this);
    }

    /**
     * onStart runs on each return to the foreground, and greenrobot EventBus throws when a
     * subscriber registers twice, hence the isRegistered guard.
     */
    @Override
    protected void onStart() {
        super.onStart();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Undoes onStart's EventBus registration and bindView's service start, and releases any video
     * player the header created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if(mapServiceIntent!=null) {
            stopService(mapServiceIntent);
        }


        Jzvd.releaseAllVideos();

    }

    /**
     * Reads the stored login and the intent extras and wires the toolbar, the location service and
     * the keyboard listener. The stored login is dereferenced directly, so a login record has to
     * exist.
     */
    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        //初始话登录用户
        SpUtils spUtils = new SpUtils();
        loginBean = JsonUtils.parseJson(spUtils.getString2("login"), LoginBackBean.class);
        // Cached once here; the adapter, the header and every request body read this copy.
        userIdentifier = loginBean.getData().getIdentifier();

        //获取传入的帖子数据
        postBean = (BackPostBean) getIntent().getSerializableExtra("data");
        // The extras are read independently of postBean, so postId and postUserId have to be
        // supplied even when a full BackPostBean is passed.
        userId = getIntent().getStringExtra("userId");
        postUserId = getIntent().getStringExtra("postUserId");
        postId = getIntent().getStringExtra("postId");
        fromFavor = getIntent().getBooleanExtra("favor_router",false);
        setStatusBarColor2(R.color.white);

        mToolbarTitle.setText(getString(R.string.detail));
        mToolbarTitle.setTextColor(Color.BLACK);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mTopLeftImg.setImageResource(R.drawable.image_topbar_back);
        //返回按钮
        mToolbarBack.setOnClickListener((view1)->finish());

        setDrawable2(mToolbarTxt, 2, R.drawable.open_hide);
        setDrawable2(mToolbarTxtMore, 2, R.drawable.share_gray);
        mToolbarTxt.setVisibility(View.VISIBLE);
        mToolbarTxtMore.setVisibility(View.VISIBLE);
        // Chooses the dialog by authorship: the author gets the delete prompt and anyone else the
        // report prompt.
        mToolbarTxt.setOnClickListener((view1)->{
            //如果是自己显示删除帖子，否则显示举报帖子
            if (postUserId.equals(userIdentifier)) {
                // In this dialog the positive button only dismisses; the negative button carries
                // the confirmation and runs bindPresenter, which deletes the post.
                new AlertDialog.Builder(CommentActivity.this)
                        .setTitle("提示！")
                        .setMessage("是否删除该帖子？")
                        .setPositiveButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setNegativeButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Sends the delete request; the activity finishes when a parsable
                                // response arrives.
                                bindPresenter();
                            }
                        })
                        .create()
                        .show();



            } else {
                // Same layout as the delete dialog: the negative button confirms and runs
                // initMultiStateView, which sends the report.
                new AlertDialog.Builder(CommentActivity.this)
                        .setTitle("提示！")
                        .setMessage("是否举报该帖子？")
                        .setPositiveButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setNegativeButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                initMultiStateView();
                            }
                        })
                        .create()
                        .show();




            }
        });

        //去分享
        mToolbarTxtMore.setOnClickListener((view1)-> {
            // Marks that the next permission result comes from a share click.
            shareRequested = true;
            // From Android M on, sharing waits for the runtime permission dialog;
            // onRequestPermissionsResult with code 123 calls shareWebPage whatever the grant
            // results are.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(CommentActivity.this, new String[]{
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.CALL_PHONE,
                        android.Manifest.permission.READ_LOGS,
                        android.Manifest.permission.READ_PHONE_STATE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.SET_DEBUG_APP,
                        android.Manifest.permission.SYSTEM_ALERT_WINDOW,
                        android.Manifest.permission.GET_ACCOUNTS,
                        android.Manifest.permission.WRITE_APN_SETTINGS

                }, 123);
            } else {
                // Below M, permissions are granted at install, so sharing starts at once; any
                // failure, such as a failed view capture, is only printed.
                try {
                    shareWebPage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The service reports the city back through EventBus, where getLocationInfo stores it in
        // location.
        mapServiceIntent = new Intent(this, MapService.class);
        startService(mapServiceIntent);

        // Called on every layout pass of the window; a keyboard closing resizes the visible frame,
        // which is how onKeyboardStateChanged notices it.
        this.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onKeyboardStateChanged();
            }
        });
    }

    /**
     * 删除帖子
     */
    private void bindPresenter() {

        // Deletes the post: sends the current user and postId as JSON to deletePost. The body is
        // the same ReplyCommentBean type used for replies, with only identifier and postId set.
        ReplyCommentBean replyCommentBean = new ReplyCommentBean();
        replyCommentBean.setIdentifier(userIdentifier);
        replyCommentBean.setPostId(postId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(replyCommentBean));
        HttpClient.getService(ApiService.class).deletePost(requestBody).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> apiResponse) {
                super.handleFailure(call, apiResponse);

                // Failure responses are only logged; the screen stays as it is.
                if (apiResponse != null) {
                    try {
                        String errre = null;
                        try {
                            errre = apiResponse.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        LogUtils.error("删除帖子" + errre);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void handleError(Call<ResponseBody> call, Throwable t) {
                super.handleError(call, t);
                LogUtils.error("删除帖子" + t.fillInStackTrace() + "---" + t.getMessage());
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> apiResponse) {
                // Success means any body that parses into ReportPostBack; the code field is not
                // checked before finish.
                if (apiResponse != null) {
                    try {
                        String modifySexResult = apiResponse.body().string();
                        LogUtils.error("删除帖子证结果" + modifySexResult);
                        ReportPostBack reportPostBack = JsonUtils.parseJson(modifySexResult, ReportPostBack.class);
                        // A body that doesn't parse shows the empty-JSON toast and keeps the
                        // screen open.
                        if (reportPostBack == null) {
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

    //帖子举报
    private void initMultiStateView() {


        // Reports the post. Unlike deletion, the reporter is the userId extra, and the type is
        // fixed at "1".
        ReplyCommentBean replyCommentBean = new ReplyCommentBean();
        replyCommentBean.setIdentifier(userId);
        replyCommentBean.setPostId(postId);
        replyCommentBean.setType("1");

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(replyCommentBean));
        HttpClient.getService(ApiService.class).reportPost(requestBody).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> apiResponse) {
                super.handleFailure(call, apiResponse);

                // Report failures are only logged, with no toast.
                if (apiResponse != null) {
                    try {
                        String errre = null;
                        try {
                            errre = apiResponse.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        LogUtils.error("举报帖子" + errre);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void handleError(Call<ResponseBody> call, Throwable t) {
                super.handleError(call, t);
                LogUtils.error("举报帖子" + t.fillInStackTrace() + "---" + t.getMessage());
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> apiResponse) {
                if (apiResponse != null) {
                    try {
                        String modifySexResult = apiResponse.body().string();
                        LogUtils.error("举报帖子证结果" + modifySexResult);

                        ReportPostBack reportPostBack = JsonUtils.parseJson(modifySexResult, ReportPostBack.class);

                        // The server's message is shown whether or not the report was accepted;
                        // only an unparsable body gets the local empty-JSON text.
                        if (reportPostBack == null) {
                            ToastUtils.showShort(R.string.report_empty_json);
                        } else {
                            ToastUtils.showShort(reportPostBack.getMessage());
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }

    /**
     * Builds the screen once the post is known. A usable intent post goes straight to the list;
     * otherwise the post is fetched first.
     */
    @Override
    public void initLazyView() {

        // A post with no user id counts as incomplete, for example a post passed from a list that
        // carries only ids, so it is reloaded from the server.
        if(postBean==null || postBean.getUserId()==null || postBean.getUserId().equals("")) {

            // The error state stays up while the request runs; network and HTTP failures leave it
            // there, since those handlers only call the base class.
            showError();
            GetPostInfoBean getPostInfoBean = new GetPostInfoBean();
            getPostInfoBean.setIdentifier(userId);
            getPostInfoBean.setPostId(postId);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                    new Gson().toJson(getPostInfoBean));
            HttpClient.getService(ApiService.class).getPostInfo(requestBody).enqueue(new BaseRetrofitCallback<ResponseBody>() {
                @Override
                public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> apiResponse) {
                    super.handleFailure(call, apiResponse);
                }

                @Override
                public void handleError(Call<ResponseBody> call, Throwable t) {
                    super.handleError(call, t);
                }

                @Override
                public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> apiResponse) {
                    try {
                        String loginResults = apiResponse.body().string();
                        LogUtils.error("帖子详情结果结果" + loginResults);

                        BackPostInfoBean rankBean = JsonUtils.parseJson(loginResults, BackPostInfoBean.class);
                        if (rankBean != null) {
                            // Code "200" replaces postBean before initRecyclerView, because the
                            // header reads postBean's fields and buildHeaderView would fail on the
                            // incomplete intent copy.
                            if (rankBean.getCode().equals("200")) {
                                postBean = rankBean.getData();
                                //设置recyclerview
                                initRecyclerView();
                                UserPostBean userPostBean = new UserPostBean();
                                userPostBean.setPostId(postId);
                                userPostBean.setIdentifier(userId);
                                presenter.loadPostReplies(userPostBean);

                            }else {
                                // Any other code shows the server's message and closes the screen;
                                // a body that doesn't parse does neither.
                                ToastUtils.showShort(rankBean.getMessage());
                                finish();
                            }
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });




        }else {

            //设置recyclerview
            initRecyclerView();
            // Replies are requested only after the adapter exists, since onCommentLoaded writes
            // into commentAdapter.
            UserPostBean userPostBean = new UserPostBean();
            userPostBean.setPostId(postId);
            userPostBean.setIdentifier(userId);
            presenter.loadPostReplies(userPostBean);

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

    /**
     * Presenter callback for a full load. A null result only stops the spinner. Otherwise each
     * comment is tagged with item type 1 and replaces the adapter's data, which also drops any
     * type-2 spacer row.
     */
    @Override
    public void onCommentLoaded(CommentBean comments) {
        if(comments==null) {
            setRefreshing(false);
            showContent();
        } else {

            showEmpty();
            List<CommentBean.Comments> dataList = comments.getData();
            // Type 1 marks a normal comment row; type 2 is the spacer that showCommentDialog
            // appends and onKeyboardStateChanged removes.
            for(int i=0;i<dataList.size();i++) {
                dataList.get(i).setItemType(1);
            }
            commentAdapter.setNewData(dataList);
            setRefreshing(false);
        }
    }

    /**
     * Posting to the layout's queue runs the change after any pending layout pass; calling
     * setRefreshing on SwipeRefreshLayout before it is laid out may not show the spinner.
     */
    public void setRefreshing(final boolean refreshing) {
        if(mLayoutRefresh!=null) {
            mLayoutRefresh.post(new Runnable() {
                @Override
                public void run() {
                    mLayoutRefresh.setRefreshing(refreshing);
                }
            });
        }
    }

    /**
     * Presenter callback for an appended page: null marks the load as failed, and otherwise the
     * comments are tagged type 1 and added after the existing ones.
     */
    @Override
    public void onCommentChanged(CommentBean comments) {
        commentAdapter.loadMoreComplete();
        if(comments==null) {
            commentAdapter.loadMoreFail();
        } else {

            List<CommentBean.Comments> dataList = comments.getData();
            for(int i=0;i<dataList.size();i++) {
                dataList.get(i).setItemType(1);
            }
            commentAdapter.addData(dataList);
            commentAdapter.loadMoreComplete();
        }
    }



    //初始化RecyclerView
    private void initRecyclerView() {
        // The adapter gets the post author and the current user; the header is then built from
        // postBean, so postBean has to be set before this call.
        commentAdapter = new CommentAdapter(this, commentList, postUserId, userIdentifier);
        //初始化RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows don't change the RecyclerView's own size, so adapter changes skip a full re-measure
        // of the list.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(commentAdapter);
        commentAdapter.removeAllHeaderView();
        // One listener serves the whole header, told apart by view id: the follow icon toggles
        // following, and the comment counter opens a reply to the post.
        commentAdapter.addHeaderView(buildHeaderView((View view) -> {

            switch (view.getId()) {
                case R.id.img_attention:
                    followUser();
                    break;
                case R.id.tv_commentnum:
                    // Reset to host mode so that earlier reply targets are not used by
                    // onCommentSubmit.
                    replyMode = MODE_REPLY_HOST;
                    // Passes position 0 and the header as anchor. With no comments loaded, 0
                    // equals the data size, so showCommentDialog appends the spacer row; with 5
                    // comments it doesn't.
                    showCommentDialog(0, commentAdapter.getHeaderLayout(), getResources().getString(R.string.post_comment), 0);
                    break;

            }

        }));


        // Colours cycled by the refresh spinner.
        mLayoutRefresh.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        mLayoutRefresh.setOnRefreshListener(this);


        // Pull-to-refresh would otherwise fire whenever the user drags down in the middle of the
        // list, so it is switched off as soon as the top row leaves the screen.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With no laid-out children the list is empty and refresh stays enabled.
                boolean enable = true;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    //获取第一个view
                    View firstView = recyclerView.getChildAt(0);
                    // getChildAt(0) is the first row on screen. After scrolling a 300px header by
                    // 50px its top is -50, so refresh is disabled; back at the start it is 0 and
                    // refresh is enabled again.
                    int firstViewTop = firstView.getTop();
                    //第一个视图顶部没有滑出时才允许下拉刷新
                    enable = firstViewTop >= 0;
                }
                mLayoutRefresh.setEnabled(enable);
            }
        });

    }

    /**
     * Toggles following of the post's author on the server and redraws the follow controls from
     * the returned status, not from their previous state.
     */
    private void followUser() {
        FollowUserBean followUserBean = new FollowUserBean();
        followUserBean.setIdentifier(userIdentifier);
        followUserBean.setFollowedUserId(postUserId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(followUserBean));
        HttpClient.getService(ApiService.class).followUser(requestBody).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> apiResponse) {
                super.handleFailure(call, apiResponse);
                try {
                    // Assumes an error body is present; a failed read is only printed.
                    LogUtils.error("关注结果" + apiResponse.code() + apiResponse.errorBody().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void handleError(Call<ResponseBody> call, Throwable t) {
                super.handleError(call, t);
                LogUtils.error("关注失败" + t.fillInStackTrace() + "---" + t.getMessage());
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> apiResponse) {
                try {
                    String loginResults = apiResponse.body().string();
                    LogUtils.error("关注的结果" + loginResults);
                    try {
                        JSONObject jsonObject = new JSONObject(loginResults);
                        String code = jsonObject.optString("code");

                        if (code!=null) {

                            // Only code "200" updates the controls; other codes show the server
                            // message, and a missing code doesn't equal "200", so it goes there
                            // too.
                            if(code.equals("200")) {
                                JSONObject object = jsonObject.getJSONObject("data");
                                // optInt gives 0 for a missing or non-numeric field, so
                                // "followedStatus" absent becomes "0" and is drawn as not
                                // followed.
                                String status = object.optInt("followedStatus")+"";

                                // "0" means the author is no longer followed: blue "follow"
                                // styling and the plain attention icon. Any other value, such as
                                // "1", gets the grey followed styling.
                                if (status.equals("0")) {

                                    ToastUtils.showShort(R.string.unfocus);
                                    attentionText.setBackgroundResource(R.drawable.follow_blue_shape);
                                    attentionText.setTextColor(getResources().getColor(R.color.tab_bottom_select));
                                    attentionText.setText(R.string.follow);
                                    attentionImage.setImageResource(R.drawable.attention_post);
                                    attentionText.setVisibility(View.GONE);
                                } else {

                                    ToastUtils.showShort(R.string.focus);
                                    attentionText.setBackgroundResource(R.drawable.follow_gray_shape);
                                    attentionText.setTextColor(getResources().getColor(R.color.t98));
                                    attentionText.setText(R.string.followed);
                                    attentionImage.setImageResource(R.drawable.has_attention);
                                    attentionText.setVisibility(View.GONE);
                                }
                            }else {
                                ToastUtils.showShort(jsonObject.optString("message"));
                            }


                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Opens the inline reply input from CommentHelper anchored at the tapped view; after a post
     * succeeds, every row is redrawn so the new reply appears.
     */
    public void showCommentInput(View view, CommentBean.Comments comment) {
        CommentHelper.showReplyInput(this, mRecyclerView, view, comment, new CommentHelper.CommentPostedCallback() {
            @Override
            public void onPosted() {
                commentAdapter.notifyDataSetChanged();
            }
        }, userIdentifier);

    }

    /**
     * Same input with no target comment.
     */
    public void inputComment(View view) {
        showCommentInput(view, null);
    }

    /**
     * Inflates and fills the post header: images or video, author, content, counters, liker strip
     * and follow state. It returns null early when the only image has no source.
     */
    private View buildHeaderView(View.OnClickListener clickListener) {

        // The recycler's parent is passed so the header's layout params are resolved, with
        // attachToRoot false because the adapter adds it itself.
        View headerView = getLayoutInflater().inflate(R.layout.commen_header_layout, (ViewGroup)mRecyclerView.getParent(), false);

        AutoLinearLayout picLayout = (AutoLinearLayout) headerView.findViewById(R.id.picLayout);
        final List<BackPostBean.ImagesData> images = postBean.getImages();
        // The picture area is visible only when at least one image exists.
        if (images != null && images.size()>0) {
            picLayout.setVisibility(View.VISIBLE);
        }else {
            picLayout.setVisibility(View.GONE);
        }
        final MultiImageView multiImagView =  (MultiImageView)headerView.findViewById(R.id.img);
        final ImageView singleImage = (ImageView) headerView.findViewById(R.id.single_img);


        // Image count chooses the widget: none hides both, exactly one uses the single ImageView,
        // two or more use the grid.
        if(images == null || images.size() == 0) {
            multiImagView.setVisibility(View.GONE);
            singleImage.setVisibility(View.GONE);
        } else if(images.size() == 1) {
            multiImagView.setVisibility(View.GONE);
            singleImage.setVisibility(View.VISIBLE);
            // A single image with an empty source ends the method here and returns null, skipping
            // the rest of the header.
            if (images.get(0).getImageSrc() != null && !images.get(0).getImageSrc().equals("")) {


                // The custom target sets the drawable on the ImageView directly instead of through
                // the base target's resource path.
                GlideUtils.loadImage(this, images.get(0).getImageSrc(), new com.bumptech.glide.request.target.DrawableImageViewTarget(singleImage) {

                    @Override
                    public void onResourceReady(Drawable resource, @Nullable final com.bumptech.glide.request.transition.Transition transition) {
                        setResource(resource, transition);
                    }

                    public void setResource(Drawable drawable, @Nullable final com.bumptech.glide.request.transition.Transition<? super Drawable> animation) {
                        singleImage.setImageDrawable(drawable);
                    }
                });
                singleImage.setOnClickListener((view) -> {

                    // The browse array has the list's length, which is 1 here, so index 0 holds
                    // the only URL.
                    String[] img = new String[images.size()];
                    img[0] = images.get(0).getImageSrc();
                    ImageBrowseActivity.start(CommentActivity.this, img, 0);
                });


            } else {
                return null;
            }
        } else {
            multiImagView.setVisibility(View.VISIBLE);
            singleImage.setVisibility(View.GONE);
            // The grid receives only non-empty sources, so its length can be shorter than images.
            List<String> strList = new ArrayList<>();
            for(int i=0;i<images.size();i++) {
                if (images.get(i).getImageSrc() != null && !images.get(i).getImageSrc().equals("")) {
                    strList.add(images.get(i).getImageSrc());
                }
            }
            multiImagView.setList(strList);
            multiImagView.setOnItemClickListener((view, position) -> {

                // The browse array keeps the images list's indexes; entries with empty sources
                // stay null.
                String[] img = new String[images.size()];
                for(int i=0;i<images.size();i++) {
                    if (images.get(i).getImageSrc() != null && !images.get(i).getImageSrc().equals("")) {
                        img[i]=images.get(i).getImageSrc();
                    }
                }
                ImageBrowseActivity.start(CommentActivity.this, img, position);
            });
        }


         // Kept as fields so followUser can restyle them later.
         attentionText = (TextView) headerView.findViewById(R.id.iv_isattention);//是否关注
         attentionImage = ((ImageView) headerView.findViewById(R.id.img_attention));
        attentionImage.setOnClickListener(clickListener);
        //判断是不是自己，是自己的时候不能关注自己，隐藏关注
        if (userIdentifier.equals(postUserId)) {
            attentionText.setVisibility(View.INVISIBLE);
            attentionImage.setVisibility(View.INVISIBLE);
        }

        // Coming from the favourites route also hides the follow controls.
        if (fromFavor) {
            attentionText.setVisibility(View.INVISIBLE);
            attentionImage.setVisibility(View.INVISIBLE);
        }
        // The label is hidden here whatever happened above; only the icon keeps the visibility set
        // by the two checks.
        attentionText.setVisibility(View.GONE);

        // postBean has already been dereferenced for the images above, so this check holds
        // whenever the method gets here.
        if (postBean!=null) {
            //喜欢列表
            AutoLinearLayout layout_zan_people = (AutoLinearLayout) headerView.findViewById(R.id.layout_zan_people);
            layout_zan_people.setVisibility(View.VISIBLE);
            RecyclerView recycler_zan = (RecyclerView) headerView.findViewById(R.id.recycler_zan);
            AutoLinearLayout layout_to_zan = (AutoLinearLayout) headerView.findViewById(R.id.layout_to_zan);
            final View view_line_like = (View) headerView.findViewById(R.id.view_line_like);
            view_line_like.setVisibility(View.GONE);
            TextView txt_people = (TextView) headerView.findViewById(R.id.txt_people);
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
            layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler_zan.setLayoutManager(layoutManager1);
            final PostLikeAdapter postLikeAdapter = new PostLikeAdapter(this);
            final List<FavorUsersBean> favorUsers = postBean.getFavorUsers();
            // Working list for the strip; in the at-most-8 case it is replaced by the post's own
            // list, so later edits go to that list.
            List<FavorUsersBean> pob =  new ArrayList<>();
            pob.clear();
            recycler_zan.setAdapter(postLikeAdapter);
            if (favorUsers != null && favorUsers.size() != 0) {
                txt_people.setVisibility(View.VISIBLE);
                pob.clear();
                layout_zan_people.setVisibility(View.VISIBLE);
                view_line_like.setVisibility(View.VISIBLE);
                // At most 8 avatars are shown: 5 likers show all 5, while 11 likers show the first
                // 8 and txt_people still gives the server's total. The "more" row stays GONE in
                // both cases.
                if (favorUsers.size() <= 8) {
                    layout_to_zan.setVisibility(View.GONE);
                    pob = favorUsers;

                } else {
                    layout_to_zan.setVisibility(View.GONE);
                    for (int i = 0; i < 8; i++) {
                        pob.add(favorUsers.get(i));
                    }
                }
                postLikeAdapter.setNewData(pob);
                // Uses the server's favorNum, not the size of the displayed list.
                txt_people.setText(postBean.getFavorNum() + "人喜欢");
            } else {
                pob.clear();
                layout_zan_people.setVisibility(View.GONE);
                view_line_like.setVisibility(View.GONE);
                // With no likers the adapter is emptied and the whole strip hidden.
                postLikeAdapter.setNewData(null);
                postLikeAdapter.notifyDataSetChanged();
                txt_people.setVisibility(View.GONE);
            }

            //查看更多
            txt_people.setOnClickListener((view -> {
                Intent intent = new Intent(CommentActivity.this, LikeActivity.class);
                intent.putExtra("postId", postBean.getPostId());
                intent.putExtra("identifier", userIdentifier);
                com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
            }));


        // Initial follow styling from the post's followedStatus, with the same "0" and non-"0"
        // split as followUser.
        if (postBean.getFollowedStatus().equals("0")) {

                attentionText.setBackgroundResource(R.drawable.follow_blue_shape);
                attentionText.setTextColor(getResources().getColor(R.color.tab_bottom_select));
                attentionText.setText(R.string.follow);
                attentionImage.setImageResource(R.drawable.attention_post);
                attentionText.setVisibility(View.GONE);
            } else {

                attentionText.setBackgroundResource(R.drawable.follow_gray_shape);
                attentionText.setTextColor(getResources().getColor(R.color.t98));
                attentionText.setText(R.string.followed);
                attentionImage.setImageResource(R.drawable.has_attention);
                attentionText.setVisibility(View.GONE);
            }


            //获取到视频view
            VideoPlayerCustomizeDetail detail = (VideoPlayerCustomizeDetail)headerView.findViewById(R.id.video_view);
            //视频信息
            VideoInfo videoInfo = postBean.getVideoInfo();
            // The player is shown only when the post has video info with a non-empty play URL.
            if (videoInfo == null) {
                detail.setVisibility(View.GONE);
            }else {
                // Sets the player's media engine to JZMediaSystem before setUp.
                Jzvd.setMediaInterface(new cn.jzvd.JZMediaSystem());
                if (videoInfo.getPlayUrl() == null || videoInfo.getPlayUrl().equals("")) {
                    detail.setVisibility(View.GONE);

                } else {
                    detail.setVisibility(View.VISIBLE);
                    detail.setUp(postBean.getVideoInfo().getPlayUrl(), postBean.getVideoInfo().getTitle(), 0);
                    // The cover image is loaded into the player's thumbnail view.
                    GlideUtils.loadImage(CommentActivity.this, postBean.getVideoInfo().getCoverUrl(), detail.thumbImageView);
                }
            }

            // Basic post fields are copied as plain text.
            TextView txtTitle = (TextView) headerView.findViewById(R.id.txtTitle);//帖子标题
            txtTitle.setText(postBean.getTitle());
            TextView txtName = (TextView) headerView.findViewById(R.id.tv_name);
            txtName.setText(postBean.getNickname());
            TextView txtTime = (TextView) headerView.findViewById(R.id.tv_time);
            txtTime.setText(postBean.getTime());
            TextView rank = (TextView) headerView.findViewById(R.id.tv_rank);
            rank.setText(postBean.getGrade());

            //帖子地址
            TextView addres = (TextView) headerView.findViewById(R.id.tv_address);
            addres.setText(postBean.getLocation());

            //描述
            MentionTextView txtContent = (MentionTextView) headerView.findViewById(R.id.txtContent);
            //点击@用户跳转到个人主页
            HtmlTextParser parser = new HtmlTextParser(new MentionTagHandler.OnTagClickListener() {
                @Override
                public void onTagClick(TagBean tagBean) {

                    if (tagBean.getId() != null && !tagBean.getId().equals("") && !tagBean.getId().equals("user.getIdentifier()")) {
                        Intent intent = new Intent(CommentActivity.this, PersonalPageActivity.class);
                        intent.putExtra("accessId", tagBean.getId());
                        com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
                    } else {
                        ToastUtils.showShort(R.string.no_user);
                    }

                }
            });
            // LinkMovementMethod lets the clickable mention spans receive taps.
            txtContent.setMovementMethod(new LinkMovementMethod());
            txtContent.setParserConverter(parser);
            txtContent.setText(TextHelper.addSpaceBeforeUrl(postBean.getContent()));
            // The content view is hidden when there is no text.
            if (postBean.getContent() == null || postBean.getContent().equals("")) {
                txtContent.setVisibility(View.GONE);
            } else {
                txtContent.setVisibility(View.VISIBLE);
            }

            ImageView iv_sex = (ImageView) headerView.findViewById(R.id.iv_sex);
            // Sex "0" gets the woman icon; any other value gets the man icon.
            if (postBean.getSex().equals("0")) {
                iv_sex.setImageResource(R.drawable.woman_main);
            } else {
                iv_sex.setImageResource(R.drawable.man_main);
            }

            TextView tv_commentnum = (TextView) headerView.findViewById(R.id.tv_commentnum);
            tv_commentnum.setText(postBean.getReplyNum());
            // The comment counter shares the header listener, which opens a reply to the post.
            tv_commentnum.setOnClickListener(clickListener);
            TextView tv_starnum = (TextView) headerView.findViewById(R.id.tv_starnum);
            // Collect status "0" means not collected (grey text and hollow star); anything else
            // means collected (red text and filled star).
            if (postBean.getCollectStatus().equals("0")) {
                tv_starnum.setCompoundDrawables(DrawableUtil.getDrawable(tv_starnum, R.drawable.image_colist_unselectstar), null, null, null);
                tv_starnum.setTextColor(Color.parseColor("#333333"));
            } else {
                tv_starnum.setCompoundDrawables(DrawableUtil.getDrawable(tv_starnum, R.drawable.image_colist_selectstar), null, null, null);
                tv_starnum.setTextColor(Color.parseColor("#e75660"));
            }
            tv_starnum.setText(postBean.getCollectNum());

            TextView tv_zannum = (TextView) headerView.findViewById(R.id.tv_zannum);
            // Favor status "0" means not liked (grey); anything else means liked (red).
            if (postBean.getFavorStatus().equals("0")) {
                tv_zannum.setCompoundDrawables(DrawableUtil.getDrawable(tv_starnum, R.drawable.image_colist_unzan), null, null, null);
                tv_zannum.setTextColor(Color.parseColor("#333333"));
            } else {
                tv_zannum.setCompoundDrawables(DrawableUtil.getDrawable(tv_zannum, R.drawable.image_colist_zan), null, null, null);
                tv_zannum.setTextColor(Color.parseColor("#e75660"));
            }
            tv_zannum.setText(postBean.getFavorNum());
            //点赞
            tv_zannum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserPostBean userPostBean = new UserPostBean();
                    userPostBean.setIdentifier(userIdentifier);
                    userPostBean.setPostId(postBean.getPostId());
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                            new Gson().toJson(userPostBean));
                    HttpClient.getService(ApiService.class).favorPost(requestBody).enqueue(new BaseRetrofitCallback<ResponseBody>() {
                        @Override
                        public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> apiResponse) {
                            super.handleFailure(call, apiResponse);
                            try {
                                // Failure handling only logs the HTTP code and error body.
                                LogUtils.error("点赞结果" + apiResponse.code() + apiResponse.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void handleError(Call<ResponseBody> call, Throwable t) {
                            super.handleError(call, t);
                            LogUtils.error("点赞失败" + t.fillInStackTrace() + "---" + t.getMessage());
                        }

                        @Override
                        public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> apiResponse) {
                            try {
                                String loginResults = apiResponse.body().string();
                                LogUtils.error("点赞的结果" + loginResults);
                                try {
                                    JSONObject jsonObject = new JSONObject(loginResults);
                                    String code = jsonObject.optString("code");
                                    String msg = jsonObject.optString("message");


                                    // Only code "200" changes the view; other codes are ignored
                                    // without a toast.
                                    if (code.equals("200")) {
                                        JSONObject object = jsonObject.getJSONObject("data");
                                        String status = object.optString("favorStatus");
                                        String number = object.optString("favorNum");
                                        tv_zannum.setText(number);
                                        // Status "0" means the like was removed: the icon goes
                                        // grey and the strip is rebuilt from favorUsers, which was
                                        // captured when the header was built.
                                        if (status.equals("0")) {
                                            //取消赞
                                            tv_zannum.setCompoundDrawables(DrawableUtil.getDrawable(tv_zannum,
                                                    R.drawable.image_colist_unzan), null, null, null);
                                            tv_zannum.setTextColor(Color.parseColor("#333333"));

                                            if (favorUsers != null) {
                                                //刷新
                                                List<FavorUsersBean> favorUsers2 = new ArrayList<>();
                                                favorUsers2.clear();
                                                if (favorUsers.size() > 0) {
                                                    // Every entry whose userId matches the current user
                                                    // is dropped, and the rest are shown.
                                                    for (FavorUsersBean modelDate : favorUsers) {
                                                        if (!modelDate.getUserId().equals(userIdentifier)) {
                                                            favorUsers2.add(modelDate);
                                                        }
                                                    }
                                                    postLikeAdapter.replaceData(favorUsers2);

                                                } else {
                                                    // When the captured list was empty, the new list
                                                    // gets an entry for the current user.
                                                    FavorUsersBean postUserBean = new FavorUsersBean();
                                                    postUserBean.setHeadImageUrl(loginBean.getData().getHeadImageUrl());
                                                    postUserBean.setNickname(loginBean.getData().getNickname());
                                                    postUserBean.setUserId(userIdentifier);
                                                    favorUsers2.add(postUserBean);
                                                }

                                                postLikeAdapter.setNewData(favorUsers2);
                                            }
                                            //动态数据判断
                                            if (postLikeAdapter.getData().size() == 0) {
                                                layout_zan_people.setVisibility(View.GONE);
                                                view_line_like.setVisibility(View.GONE);
                                            } else {
                                                layout_zan_people.setVisibility(View.VISIBLE);
                                                view_line_like.setVisibility(View.VISIBLE);
                                                if (postLikeAdapter.getData().size() <= 8) {
                                                    layout_to_zan.setVisibility(View.INVISIBLE);
                                                } else {
                                                    layout_to_zan.setVisibility(View.VISIBLE);
                                                }
                                            }

                                        } else {
                                            //点赞
                                            tv_zannum.setCompoundDrawables(DrawableUtil.getDrawable(tv_zannum, R.drawable.image_colist_zan), null, null, null);
                                            tv_zannum.setTextColor(Color.parseColor("#e75660"));

                                            // Like added: with 1 to 7 captured likers the current
                                            // user is appended to the adapter unless favorUsers
                                            // already contains an equal entry; with 8 or more the
                                            // strip is left as it is.
                                            if (favorUsers != null && favorUsers.size() != 0) {
                                                if (favorUsers.size() < 8) {
                                                    FavorUsersBean postUserBean = new FavorUsersBean();
                                                    postUserBean.setHeadImageUrl(loginBean.getData().getHeadImageUrl());
                                                    postUserBean.setNickname(loginBean.getData().getNickname());
                                                    postUserBean.setUserId(userIdentifier);
                                                    if (!favorUsers.contains(postUserBean)) {

                                                        postLikeAdapter.addData(postUserBean);

                                                    }
                                                }

                                            } else {
                                                // Otherwise the user's entry goes into favorUsers
                                                // itself, and that list becomes the adapter data.
                                                FavorUsersBean postUserBean = new FavorUsersBean();
                                                postUserBean.setHeadImageUrl(loginBean.getData().getHeadImageUrl());
                                                postUserBean.setNickname(loginBean.getData().getNickname());
                                                postUserBean.setUserId(userIdentifier);
                                                favorUsers.add(postUserBean);

                                                postLikeAdapter.setNewData(favorUsers);

                                            }
                                            // Same size-based visibility as the unlike branch.
                                            if (postLikeAdapter.getData().size() == 0) {
                                                layout_zan_people.setVisibility(View.GONE);
                                                view_line_like.setVisibility(View.GONE);
                                            } else {
                                                layout_zan_people.setVisibility(View.VISIBLE);
                                                view_line_like.setVisibility(View.VISIBLE);

                                                if (postLikeAdapter.getData().size() <= 8) {
                                                    layout_to_zan.setVisibility(View.INVISIBLE);
                                                } else {
                                                    layout_to_zan.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });

            //收藏
            tv_starnum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserPostBean userPostBean = new UserPostBean();
                    userPostBean.setIdentifier(userIdentifier);
                    userPostBean.setPostId(postBean.getPostId());
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                            new Gson().toJson(userPostBean));
                    HttpClient.getService(ApiService.class).collectPost(requestBody).enqueue(new BaseRetrofitCallback<ResponseBody>() {
                        @Override
                        public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> apiResponse) {
                            super.handleFailure(call, apiResponse);
                            try {
                                LogUtils.error("收藏结果" + apiResponse.code() + apiResponse.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void handleError(Call<ResponseBody> call, Throwable t) {
                            super.handleError(call, t);
                            LogUtils.error("收藏失败" + t.fillInStackTrace() + "---" + t.getMessage());
                        }

                        @Override
                        public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> apiResponse) {
                            try {
                                String loginResults = apiResponse.body().string();
                                LogUtils.error("收藏的结果" + loginResults);
                                try {
                                    JSONObject jsonObject = new JSONObject(loginResults);
                                    String code = jsonObject.optString("code");
                                    String msg = jsonObject.optString("message");


                                    // Requires both code "200" and a message equal to the
                                    // localized success string; any other response leaves the star
                                    // unchanged.
                                    if (code.equals("200") && msg.equals(getString(R.string.success))) {
                                        JSONObject object = jsonObject.getJSONObject("data");
                                        String status = object.optString("collectStatus");
                                        String number = object.optString("collectNum");
                                        tv_starnum.setText(number);
                                        if (status.equals("0")) {
                                            //取消收藏
                                            tv_starnum.setCompoundDrawables(DrawableUtil.getDrawable(tv_starnum, R.drawable.image_colist_unselectstar), null, null, null);
                                            tv_starnum.setTextColor(Color.parseColor("#333333"));
                                        } else {
                                            //收藏
                                            tv_starnum.setCompoundDrawables(DrawableUtil.getDrawable(tv_starnum, R.drawable.image_colist_selectstar), null, null, null);
                                            tv_starnum.setTextColor(Color.parseColor("#e75660"));
                                        }
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });

            // The avatar, and its click to the author's personal page, are set only when the post
            // has a head image URL.
            final CircleImageView user_img = (CircleImageView) headerView.findViewById(R.id.userImg);//用户头像资源地址
            if (postBean.getHeadImageUrl() != null && !postBean.getHeadImageUrl().equals("")) {
                GlideUtils.loadImage(CommentActivity.this, postBean.getHeadImageUrl(), new com.bumptech.glide.request.target.DrawableImageViewTarget(user_img) {

                    @Override
                    public void onResourceReady(Drawable resource, @Nullable final com.bumptech.glide.request.transition.Transition transition) {
                        setResource(resource, transition);
                    }

                    public void setResource(Drawable drawable, @Nullable final com.bumptech.glide.request.transition.Transition<? super Drawable> animation) {
                        // Lets the base target apply the drawable, then also sets it on the view
                        // directly.
                        super.onResourceReady(drawable, animation);
                        user_img.setImageDrawable(drawable);


                    }
                });
                user_img.setOnClickListener((view1)->{
                    Intent intent = new Intent(CommentActivity.this, PersonalPageActivity.class);
                    intent.putExtra("accessId", postBean.getUserId());
                    com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
                });
            }

        }
        return headerView;
    }


    /**
     * 显示评论dialog
     */
    private void showCommentDialog(final int pos, final View headerView, String hint, final int type) {
        // An empty hint falls back to the reply-to-poster text.
        if (TextUtils.isEmpty(hint)) {
            hint = "回复楼主";
        }
        // Any earlier input dialog with the same tag is removed in the same transaction, so only
        // one is showing.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("InputDialogFragment");
        if (prev != null) {
            ft.remove(prev);
        }

        // Kept in a field so the delayed runnable, the keyboard listener and the touch handler can
        // reach the current dialog.
        dialogFragment = CommentDialogFragment.newInstance(hint, type);
        dialogFragment.show(ft, "InputDialogFragment");
        // Without an anchor view the dialog opens with no scrolling.
        if (headerView != null) {
            // Screen y of the anchor's bottom edge, measured now, before the dialog or the
            // keyboard moves anything.
            int bottomY = getViewScreenY(headerView) + headerView.getHeight();
            // Waits 300 ms so the dialog and keyboard have laid out before the input's position is
            // measured.
            headerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialogFragment != null && dialogFragment.getView() != null) {
                        AutoRelativeLayout layout = dialogFragment.getView().findViewById(R.id.content);
                        int top = getViewScreenY(layout);
                        // If pos equals the number of rows, a type-2 spacer as tall as the input
                        // layout is appended, so even the last row can scroll up above the input.
                        // Example: header click with no comments has pos 0 and size 0.
                        if (pos == commentAdapter.getData().size()) {
                            //最后一个
                            commentAdapter.getData().add(new CommentBean.Comments(2));
                            commentAdapter.itemHeight = layout.getHeight();
                            commentAdapter.notifyDataSetChanged();
                        }
                        // Scrolls by the gap between the anchor's bottom and the input's top.
                        // Example: anchor bottom 1500 and input top 1100 scroll the list 400 px,
                        // so the anchor ends just above the input.
                        mRecyclerView.smoothScrollBy(0, bottomY - top);
                    }
                }
            }, 300);
        }

    }

    private CommentDialogFragment dialogFragment;

    /**
     * Keyboard detection from window geometry: when the visible frame is more than 80% of the
     * decor height, the keyboard counts as closed.
     */
    private void onKeyboardStateChanged() {
        Rect r = new Rect();
        //获取当前界面可视部分
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //获取屏幕的高度
        int screenHeight = this.getWindow().getDecorView().getHeight();
        //可视部分的高度，键盘弹出时会变小
        int h = (r.bottom - r.top);

        // Example: with a 2000 px decor, a 1700 px visible frame (0.85) counts as closed, and a
        // 1100 px frame (0.55) counts as open.
        if(((float) h / screenHeight) > 0.8) {
            //键盘已收起
            if (dialogFragment != null && dialogFragment.getShowsDialog()) {
                dialogFragment.markSubmitted();
                List<CommentBean.Comments> comments = commentAdapter.getData();
                if(commentAdapter.getData().size()!=0) {
                    CommentBean.Comments lastComment = comments.get(commentAdapter.getData().size()-1);
                    // Only the last row is checked, because showCommentDialog appends its spacer
                    // at the end.
                    if(lastComment.getItemType()==2) {
                        commentAdapter.getData().remove(lastComment);
                        commentAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Returns the view's top edge in screen coordinates; showCommentDialog compares two such
     * values to get a scroll distance.
     */
    private int getViewScreenY(View view) {
        int[] outLocation = new int[2];
        view.getLocationOnScreen(outLocation);
        return outLocation[1];
    }

    /**
     * 帖子回复后返回的结果
     * @param dialogFragment 参数
     * @param content 内容
     */
    @Override
    public void onCommentSubmit(final CommentDialogFragment dialogFragment, String content) {
        // Receives text from the input dialog: empty text shows a toast, the "post_tz" value opens
        // the full reply editor, and anything else is posted as a reply according to replyMode.
        if (TextUtils.isEmpty(content)) {
           ToastUtils.showShort(R.string.empty_content);
        } else if (content.equals("post_tz")) {
            // The dialog is dismissed before PostReplyActivity opens; its result comes back in
            // onActivityResult with request code 121.
            dialogFragment.getDialog().dismiss();
            //发布帖子
            Intent postIntent = new Intent(this, PostReplyActivity.class);
            postIntent.putExtra("userid", userIdentifier);
            startActivityForResult(postIntent, 121);
        } else {
            ReplyCommentBean replyCommentBean = new ReplyCommentBean();
            // Host mode replies to the post with no type, no target user and no postReplyId.
            if(replyMode == MODE_REPLY_HOST) {
                replyCommentBean.setContent(content);
                replyCommentBean.setLocation(location);
                replyCommentBean.setIdentifier(userIdentifier);
                replyCommentBean.setPostId(postBean.getPostId());

            } else if(replyMode == MODE_REPLY_USER) {
                // Returns without sending when no nested reply is selected; the dialog stays open.
                if(selectedReply==null) {
                    return;
                }
                replyCommentBean.setContent(content);
                replyCommentBean.setLocation(location);
                replyCommentBean.setIdentifier(userIdentifier);
                replyCommentBean.setPostId(postId);
                replyCommentBean.setType("2");
                replyCommentBean.setUserId(selectedReply.getReplyUserId());
                // Thread id comes from the comment set by the same "reply" event that set
                // selectedReply.
                replyCommentBean.setPostReplyId(selectedComment.getPostReplyId());
            } else if(replyMode == MODE_REPLY_SUB_USER) {
                // Returns without sending when no comment is selected.
                if(selectedComment==null) {
                    return;
                }
                replyCommentBean.setContent(content);
                replyCommentBean.setLocation(location);
                replyCommentBean.setIdentifier(userIdentifier);
                replyCommentBean.setPostId(postId);
                replyCommentBean.setType("1");
                replyCommentBean.setUserId(selectedComment.getReplyUserId());
                replyCommentBean.setPostReplyId(selectedComment.getPostReplyId());
            }

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                    new Gson().toJson(replyCommentBean));
            HttpClient.getService(ApiService.class).replyPost(requestBody).enqueue(new BaseRetrofitCallback<ResponseBody>() {
                @Override
                public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> apiResponse) {
                    super.handleFailure(call, apiResponse);
                    try {
                        LogUtils.error("发帖结果" + apiResponse.code() + apiResponse.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void handleError(Call<ResponseBody> call, Throwable t) {
                    super.handleError(call, t);
                    LogUtils.error("发帖失败" + t.fillInStackTrace() + "---" + t.getMessage());
                }

                @Override
                public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> apiResponse) {
                    try {
                        String loginResults = apiResponse.body().string();
                        LogUtils.error("发帖的结果" + loginResults);

                        BaseBean rankBean = JsonUtils.parseJson(loginResults, BaseBean.class);
                        if (rankBean != null) {
                            // On "200" the dialog closes and replies reload in full, which also
                            // drops any spacer row.
                            if (rankBean.getCode().equals("200")) {
                                if (dialogFragment != null && dialogFragment.getDialog() != null) {
                                    dialogFragment.getDialog().dismiss();
                                }
                                //执行回复后评论会有刷新
                                UserPostBean userPostBean = new UserPostBean();
                                userPostBean.setPostId(postId);
                                userPostBean.setIdentifier(userIdentifier);
                                presenter.loadPostReplies(userPostBean);
                            }
                            // The server's message is shown for any parsed response, accepted or
                            // not.
                            ToastUtils.showShort(rankBean.getMessage());
                        }



                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * 评论区的回复、跳转和删除事件
     * @param selected 选择的
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getInfo(PostInfo selected) {

        if (selected.getState()!=null) {
            if (selected.getState().equals("reply")) {//回复评论下的用户
                // The mode is set before the self-reply check, so a blocked attempt still leaves
                // replyMode at MODE_REPLY_USER.
                replyMode = MODE_REPLY_USER;
                this.selectedReply = (CommentBean.Comments.ReplyList) selected.getObj();
                this.selectedComment = (CommentBean.Comments) selected.getObj1();
                int pos = selected.getPos();
                View view = (View) selected.getObj2();
                // A user can't reply to their own nested reply; only a toast is shown.
                if (selectedReply.getReplyUserId().equals(userIdentifier)) {
                    ToastUtils.showShort("不能回复自己哦！");
                } else {
                    //2回复用户
                    showCommentDialog(pos, view, "回复" + selectedReply.getReplyNickname(), 1);
                }

            } else if (selected.getState().equals("comment")) {//回复评论
                this.selectedComment = (CommentBean.Comments) selected.getObj();
                int pos = selected.getPos();
                View view = (View) selected.getObj2();
                //进行判断
                if (selectedComment != null) {
                    if(selectedComment.getReplyUserId().equals(userIdentifier)) {
                        ToastUtils.showShort("不能回复自己哦！");
                    } else {
                        replyMode = MODE_REPLY_SUB_USER;
                        //2回复用户
                        showCommentDialog(pos, view, "评论\t" + selectedComment.getReplyNickname(), 1);
                    }
                }

            } else if (selected.getState().equals("goto")) {//跳转 0楼主，1楼中楼
                // "goto" events carry a ReplyList, and level chooses which id opens: level 0 uses
                // the reply's author, level 1 its userId.
                this.selectedReply = (CommentBean.Comments.ReplyList) selected.getObj();

                int level = selected.getLevel();
                if (level==0) {
                    Intent intent = new Intent(CommentActivity.this, PersonalPageActivity.class);
                    intent.putExtra("accessId", selectedReply.getReplyUserId());
                    com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
                } else if (level==1) {
                    Intent intent = new Intent(CommentActivity.this, PersonalPageActivity.class);
                    intent.putExtra("accessId", selectedReply.getUserId());
                    com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
                }

            } else if (selected.getState().equals("reply_del")) {//删除回复
                // "reply_del" carries a top-level comment and "reply_del_com" a nested reply; both
                // end in deletePostReply with that item's postReplyId.
                deleteComment((CommentBean.Comments) selected.getObj());
            } else if (selected.getState().equals("reply_del_com")) {//删除评论
                deleteReply((CommentBean.Comments.ReplyList) selected.getObj());
            }
        }
    }

    //删除对某一条回复
    private void deleteReply(CommentBean.Comments.ReplyList replyList) {
        // Deletes one nested reply through deletePostReply as the current user, then reloads the
        // whole thread on success.
        LogUtils.error("userId" + userIdentifier + "replyid" + replyList.getPostReplyId());
        ReplyCommentBean replyCommentBean = new ReplyCommentBean();
        replyCommentBean.setIdentifier(userIdentifier);
        replyCommentBean.setPostReplyId(replyList.getPostReplyId());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(replyCommentBean));
        // Failure and error responses go only to the base class, with no toast.
        HttpClient.getService(ApiService.class).deletePostReply(requestBody).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> apiResponse) {
                super.handleFailure(call, apiResponse);
            }

            @Override
            public void handleError(Call<ResponseBody> call, Throwable t) {
                super.handleError(call, t);

            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> apiResponse) {
                try {
                    String modifySexResult = apiResponse.body().string();
                    LogUtils.error("删除帖子回复结果" + modifySexResult);
                    ReportPostBack reportPostBack = JsonUtils.parseJson(modifySexResult, ReportPostBack.class);
                    if (reportPostBack == null) {
                        ToastUtils.showShort(R.string.del_post_json_ept);
                    } else {

                        // Only "200" reloads; any other code just shows the server message.
                        if (reportPostBack.getCode().equals("200")) {
                            ToastUtils.showShort(reportPostBack.getMessage());
                            //删除成功后在次执行接口数据
                            UserPostBean userPostBean = new UserPostBean();
                            userPostBean.setPostId(postId);
                            userPostBean.setIdentifier(userIdentifier);
                            presenter.loadPostReplies(userPostBean);
                        } else {
                            ToastUtils.showShort(reportPostBack.getMessage());
                        }


                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    //删除回复后的评论
    private void deleteComment(CommentBean.Comments comments) {
        // Deletes a top-level comment with the same request and reload steps as deleteReply,
        // taking the postReplyId from the comment.
        LogUtils.error("userId" + userIdentifier + "replyid" + comments.getPostReplyId());
        ReplyCommentBean replyCommentBean = new ReplyCommentBean();
        replyCommentBean.setIdentifier(userIdentifier);
        replyCommentBean.setPostReplyId(comments.getPostReplyId());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(replyCommentBean));
        HttpClient.getService(ApiService.class).deletePostReply(requestBody).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> apiResponse) {
                super.handleFailure(call, apiResponse);
            }

            @Override
            public void handleError(Call<ResponseBody> call, Throwable t) {
                super.handleError(call, t);

            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> apiResponse) {
                try {
                    String modifySexResult = apiResponse.body().string();
                    LogUtils.error("删除帖子回复结果" + modifySexResult);
                    ReportPostBack reportPostBack = JsonUtils.parseJson(modifySexResult, ReportPostBack.class);
                    if (reportPostBack == null) {
                        ToastUtils.showShort(R.string.del_post_json_ept);
                    } else {

                        if (reportPostBack.getCode().equals("200")) {
                            ToastUtils.showShort(reportPostBack.getMessage());
                            //删除成功后在次执行接口数据
                            UserPostBean userPostBean = new UserPostBean();
                            userPostBean.setPostId(postId);
                            userPostBean.setIdentifier(userIdentifier);
                            presenter.loadPostReplies(userPostBean);
                        } else {
                            ToastUtils.showShort(reportPostBack.getMessage());
                        }

                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    //回帖页面返回的内容
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is passed to UMShareAPI first so the share SDK can finish its own callbacks.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (data !=null) {
            // Request 121 is PostReplyActivity; its result is sent as a reply to the post, with
            // the returned content and image ids.
            if(requestCode == 121) {
                //发帖成功
                String userId = data.getStringExtra("userid");
                String content = data.getStringExtra("content");
                String imageIds = data.getStringExtra("imageid");
                ReplyCommentBean replyCommentBean = new ReplyCommentBean();

                replyCommentBean.setContent(content);
                replyCommentBean.setLocation(location);
                replyCommentBean.setIdentifier(userId);
                replyCommentBean.setPostId(postBean.getPostId());
                replyCommentBean.setImgIds(imageIds);

                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                        new Gson().toJson(replyCommentBean));
                HttpClient.getService(ApiService.class).replyPost(requestBody).enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> apiResponse) {
                        super.handleFailure(call, apiResponse);
                        try {
                            LogUtils.error("发帖结果" + apiResponse.code() + apiResponse.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void handleError(Call<ResponseBody> call, Throwable t) {
                        super.handleError(call, t);
                        LogUtils.error("发帖失败" + t.fillInStackTrace() + "---" + t.getMessage());
                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> apiResponse) {
                        try {
                            String loginResults = apiResponse.body().string();
                            LogUtils.error("发帖的结果" + loginResults);

                            BaseBean rankBean = JsonUtils.parseJson(loginResults, BaseBean.class);
                            if (rankBean != null) {
                                // On "200" the thread reloads; the server's message is shown for
                                // any parsed response.
                                if (rankBean.getCode().equals("200")) {
                                    //执行回复后评论会有刷新
                                    UserPostBean userPostBean = new UserPostBean();
                                    userPostBean.setPostId(postId);
                                    userPostBean.setIdentifier(userIdentifier);
                                    presenter.loadPostReplies(userPostBean);


                                }
                                ToastUtils.showShort(rankBean.getMessage());
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

        }

    }

    /**
     * Stores the city from MapService for the next reply body; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getLocationInfo(LocationBean locationBean) {
        if (locationBean!=null) {
            this.location = locationBean.getCity();
        }
    }



    /**
     * On each touch-down outside the focused EditText, the soft keyboard is hidden, and the event
     * is then dispatched as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //是否为Down事件
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取点击的焦点View
            View v = getCurrentFocus();
            //隐藏键盘
            if (shouldHideInput(v, ev)) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

                if(dialogFragment!=null) {
                }
            }
            // Touch-down always continues to the normal dispatch, so the tap still reaches its
            // target.
            return super.dispatchTouchEvent(ev);
        }

        // Other events go to the window first; if it consumes them, true is returned without
        // calling the activity's dispatch.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * True only when an EditText has focus and the touch falls outside its bounds in window
     * coordinates; any other focus returns false.
     */
    public boolean shouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0],
                    top = location[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();

            // Bounds are exclusive. Example: a field at left 40 and top 1000, 600×100 px, keeps
            // the keyboard for x between 41 and 639 and y between 1001 and 1099; a tap on its edge
            // hides it.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                //点击在输入框内
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Shares only for the request sent by the share click (code 123 with shareRequested set);
        // the grant results are not read.
        if (requestCode == 123 && shareRequested) {
            try {
                shareWebPage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //关于右上角分享事件
    private void shareWebPage() {
        // Captures the visible comment list as the share thumbnail.
        mRecyclerView.setDrawingCacheEnabled(true); // 如果不设置为true，将无法获得有界视图缓存
        // Bitmap.createBitmap copies the cache, so the copy stays valid after the cache is
        // disabled on the next line.
        shareBitmap = Bitmap.createBitmap(mRecyclerView.getDrawingCache());
        mRecyclerView.setDrawingCacheEnabled(false); // 如果不设置为false，将无法获得下一次有界视图缓存


        // The web share links to the post's details page, with postId appended as a query
        // parameter.
        UMWeb web = new UMWeb("https://share.example/petbaby/html/petPhone/post-details.html?postId="+postId);
        // The post content is used as both title and description.
        web.setTitle(postBean.getContent());//标题
        if (shareBitmap == null) {
            UMImage umImage = new UMImage(this, postBean.getHeadImageUrl());
            web.setThumb(umImage);  //缩略图
        } else {
            UMImage umImage = new UMImage(this, shareBitmap);
            web.setThumb(umImage);  //缩略图

        }
        web.setDescription(postBean.getContent());//描述


        // Opens the share board with the three WEIXIN targets and SINA, and sets the callback that
        // records the share.
        new ShareAction(this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE,
                        SHARE_MEDIA.SINA)
                .setCallback(new UMShareListener() {
                    /**
                     * @descrption 分享开始的回调
                     * @param share_media 平台类型
                     */
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    /**
                     * @descrption 分享成功的回调
                     * @param share_media 平台类型
                     */
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Gson writes an enum as its quoted name, so SHARE_MEDIA.WEIXIN becomes
                        // the text "WEIXIN" with the quotes, which the checks below compare
                        // against.
                        String shareType = new Gson().toJson(share_media);
                        LogUtils.error("分享返回值" + shareType);
                        if (shareType == null) {
                            shareType = "";
                        }


                        ShareBean shareBean = new ShareBean();
                        shareBean.setIdentifier(userIdentifier);
                        shareBean.setPostId(postId);
                        // WEIXIN maps to type 1, WEIXIN_CIRCLE to 2 and WEIXIN_FAVORITE to 3; SINA
                        // and anything else fall back to 1.
                        if (shareType.equals("\"WEIXIN\"")) {
                            shareBean.setType("1");
                        } else if (shareType.equals("\"WEIXIN_CIRCLE\"")) {
                            shareBean.setType("2");
                        } else if (shareType.equals("\"WEIXIN_FAVORITE\"")) {
                            shareBean.setType("3");
                        } else {
                            shareBean.setType("1");
                        }

                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                                new Gson().toJson(shareBean));
                        // Records the share with the server; only a parsed response shows its
                        // message.
                        HttpClient.getService(ApiService.class).sharePost(requestBody).enqueue(new BaseRetrofitCallback<ResponseBody>() {
                            @Override
                            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> apiResponse) {
                                super.handleFailure(call, apiResponse);
                            }

                            @Override
                            public void handleError(Call<ResponseBody> call, Throwable t) {
                                super.handleError(call, t);

                            }

                            @Override
                            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> apiResponse) {
                                if (apiResponse != null) {
                                    try {
                                        String errre = apiResponse.body().string();
                                        LogUtils.error("分享帖子证结果" + errre);
                                        ReportPostBack reportPostBack = JsonUtils.parseJson(errre, ReportPostBack.class);
                                        if (reportPostBack != null) {
                                            ToastUtils.showShort(reportPostBack.getMessage());
                                        }

                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }


                            }
                        });

                    }

                    /**
                     * @descrption 分享失败的回调
                     * @param share_media 平台类型
                     * @param throwable 错误原因
                     */
                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    /**
                     * @descrption 分享取消的回调
                     * @param share_media 平台类型
                     */
                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }

                }).open();
    }

    /**
     * Pull-to-refresh reloads the whole thread with the userId extra as identifier; the result
     * replaces the list through onCommentLoaded.
     */
    @Override
    public void onRefresh() {
        UserPostBean userPostBean = new UserPostBean();
        userPostBean.setPostId(postId);
        userPostBean.setIdentifier(userId);
        presenter.loadPostReplies(userPostBean);
    }

    @Override
    public void onLoadMoreRequested() {
        commentAdapter.loadMoreComplete();
    }

    /**
     * Back handling: if the video player takes the back press, for example to leave fullscreen,
     * the status bar is reset to white with dark icons; otherwise the base class handles it.
     */
    @Override
    public void popTopFragment() {
        if(JZVideoPlayerCustomize.handleBackPress()) {
            StatusBarUtils.with(cn.jzvd.JZUtils.scanForActivity(this))
                    .setDarkFont(true)
                    .setBarColor(R.color.white)
                    .setStatusBarAlpha(-1)
                    .init();
        } else {
            super.popTopFragment();
        }
    }

    /**
     * Video stops when the screen leaves the foreground, not only when it is destroyed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    /**
     * 图片适配器
     */
    private class ImagePagerAdapter extends PagerAdapter {

        /**
         * Image list shown by the pager; each page loads the source at its own index.
         */
        private List<BackPostBean.ImagesData> images;
        /**
         * Holds the photo view of the page created most recently.
         */
        private ShowMaxImageView photoView;

        private ImagePagerAdapter(List<BackPostBean.ImagesData> images) {
            this.images = images;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent, then added to the container by hand below.
            View layout = LayoutInflater.from(CommentActivity.this).inflate(R.layout.layout_pet_love_image, null);
            photoView = (ShowMaxImageView) layout.findViewById(R.id.photoview);

            // The target routes the loaded drawable through setResource to the base
            // onResourceReady, which puts it into the photo view.
            GlideUtils.loadImage(CommentActivity.this, images.get(position).getImageSrc(), new com.bumptech.glide.request.target.DrawableImageViewTarget(photoView) {

                @Override
                public void onResourceReady(Drawable resource, @Nullable final com.bumptech.glide.request.transition.Transition transition) {
                    setResource(resource, transition);
                }

                @Override
                public void setDrawable(Drawable drawable) {
                    super.setDrawable(drawable);
                }

                @Override
                public void onLoadStarted(@Nullable final Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                }

                @Override
                public void onLoadFailed(@Nullable final Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                }

                @Override
                public void onLoadCleared(@Nullable final Drawable placeholder) {
                    super.onLoadCleared(placeholder);
                }

                public void setResource(Drawable drawable, @Nullable final com.bumptech.glide.request.transition.Transition<? super Drawable> animation) {
                    super.onResourceReady(drawable, animation);

                }
            });


            container.addView(layout);

            return layout;
        }

        @Override
        public int getCount() {
            // Page count equals the size of the image list.
            return images.size() > 0 ? images.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added for this position.
            container.removeView((View) object);
        }
    }





}

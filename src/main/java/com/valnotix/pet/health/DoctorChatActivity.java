/*
 * Runs one chat between the logged-in user and a single doctor. It reads the user from the stored
 * "login" JSON and the doctor from the intent's "data" extra, then loads the conversation in pages
 * through the presenter's requestChatList, which answers through showFirstPage and showNextPage.
 * Outgoing messages arrive as EventBus MessageInfo events and are added to the list straight away
 * with a pending state. An image is uploaded first to get an image id, then addMessage posts the
 * message. pageIndex and maxPage hold the paging state: reaching the top of the list asks for the
 * next older page, while sending, returning from settings, a "new_message" event or scrolling down
 * to the bottom reset to page 1. A rating dialog collects a star count and text and posts them to
 * reportDoctor.
 */
package com.valnotix.pet.health;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.message.ChatSettingActivity;
import com.valnotix.pet.message.bean.BackMsgList;
import com.valnotix.pet.message.bean.GetMessageBean;
import com.valnotix.pet.mine.PersonalPageActivity;
import com.valnotix.pet.mine.apibean.UploadFileBack;
import com.valnotix.pet.mine.apibean.UploadPicBean;
import com.valnotix.pet.util.DateUtil;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.ScreenUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.FastScrollLinearLayoutManager;
import com.valnotix.pet.widget.NoScrollViewPager;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.button.StateButton;
import com.valnotix.pet.widget.im.adapter.ChatAdapter;
import com.valnotix.pet.widget.im.adapter.CommonFragmentPagerAdapter;
import com.valnotix.pet.widget.im.enity.FullImageInfo;
import com.valnotix.pet.widget.im.enity.MessageInfo;
import com.valnotix.pet.widget.im.fragment.ChatEmotionFragment;
import com.valnotix.pet.widget.im.fragment.ChatFunctionFragment;
import com.valnotix.pet.widget.im.ui.FullImageActivity;
import com.valnotix.pet.widget.im.widget.EmotionKeyboard;
import com.google.gson.Gson;
import com.hubert.tools.utils.BitmapUtil;
import com.timmy.tdialog.TDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.api.ApiService;
import app.util.AudioPlayer;
import app.util.EmojiHelper;
import contract.ChatListContract;
import app.di.ActivityModule;
import app.di.DaggerPetComponent;
import com.timmy.tdialog.listener.OnBindViewListener;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;
import presenter.ChatListPresenterImpl;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the ChatListView for ChatListPresenterImpl, so the presenter hands each requested page
 * back through showFirstPage for page 1 and showNextPage for older pages. BaseActivity calls
 * setPresenter, bindView and initLazyView; bindView must finish before any request is made,
 * because it sets identifier, replyedUserId and chatAdapter.
 */
public class DoctorChatActivity extends BaseActivity<ChatListPresenterImpl> implements
        ChatListContract.ChatListView {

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
    @BindView(R.id.root_layout)
    AutoLinearLayout mRootLayout;
    @BindView(R.id.img_logo)
    CircleImageView imgLogo;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_role)
    TextView txtRole;
    @BindView(R.id.txt_location)
    TextView txtLocation;
    @BindView(R.id.img_state)
    ImageView imgState;
    @BindView(R.id.img_end)
    ImageView imgEnd;
    @BindView(R.id.chat_list)
    RecyclerView chatList;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.emotion_voice)
    ImageView emotionVoice;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.voice_text)
    TextView voiceText;
    @BindView(R.id.emotion_button)
    ImageView emotionButton;
    @BindView(R.id.emotion_add)
    ImageView emotionAdd;
    @BindView(R.id.emotion_send)
    StateButton emotionSend;
    @BindView(R.id.toolbar_txt_right)
    TextView toolbarTxtRight;
    @BindView(R.id.emotion_layout)
    RelativeLayout emotionLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    /**
     * The emotion fragment is page 0 and the function fragment page 1 of the bottom viewpager;
     * both are created once in bindPresenter.
     */
    private ChatEmotionFragment emotionFragment;
    private ChatFunctionFragment functionFragment;
    private CommonFragmentPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments;
    /**
     * Input controller built in bindPresenter; it owns the emoji panel and the soft keyboard, so
     * later code hides both through it and asks it first on back press.
     */
    private EmotionKeyboard inputMenu;
    private LinearLayoutManager layoutManager;
    private ChatAdapter chatAdapter;
    /**
     * Working message list; showFirstPage replaces it with the server's list and showNextPage
     * points it at the adapter's own list. Outgoing messages are appended here and the whole list
     * is handed back to the adapter, so this field and the adapter's data are kept in step.
     */
    private List<MessageInfo> messages = new ArrayList<>();
    /**
     * Page count from the most recent first-page response. It is 0 until that arrives, so a scroll
     * to the top before then gets no request, because pageIndex 2 is already greater than 0.
     */
    private int maxPage;
    /**
     * 列表一屏可见的条目数
     */
    private int visibleItemCount;
    /**
     * Parsed from the "login" preference in bindView; its identifier is both the sender of
     * messages and the rater in submitComment.
     */
    private LoginBackBean loginBean;
    /**
     * The user id and doctor id stored as text by prefixing an empty string; every GetMessageBean
     * request in this class sends the pair.
     */
    private String identifier;
    private String replyedUserId;

    /**
     * 医生信息
     */
    private HealthBean.DataBean doctorBean;

    /**
     * Builds the input area and the chat list: the emoji and function pager, the EmotionKeyboard,
     * the bottom-stacked list with its adapter, and listeners for scrolling, touch and paging.
     * chatAdapter and inputMenu are first created here, so no presenter response or item callback
     * can be handled before this runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindPresenter() {
        fragments = new ArrayList<>();
        emotionFragment = new ChatEmotionFragment();
        fragments.add(emotionFragment);
        functionFragment = new ChatFunctionFragment();
        fragments.add(functionFragment);
        pagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        // Opens the pager on index 0, the emotion fragment.
        viewpager.setCurrentItem(0);

        // Ties the panel, pager, list, edit box and the emoji, add, send and voice controls into
        // one controller; the controller shows and hides the panel and keyboard in response to
        // those views.
        inputMenu = EmotionKeyboard.with(this)
                .setEmotionLayout(emotionLayout)
                .bindToViewPager(viewpager)
                .bindToContent(chatList)
                .bindToEditText(editText)
                .bindToEmotionButton(emotionButton)
                .bindToAddButton(emotionAdd)
                .bindToSendButton(emotionSend)
                .bindToRootLayout(mRootLayout)
                .bindToVoiceButton(emotionVoice)
                .bindToVoiceText(voiceText)
                .build();
        // Attaches the emoji helper to the edit box so that emoji input in the text field is
        // handled by it.
        EmojiHelper.getInstance(this).bind(editText);
        chatAdapter = new ChatAdapter(this, new ArrayList<>());
        // The adapter starts empty; showFirstPage fills it once the presenter answers.
        layoutManager = new FastScrollLinearLayoutManager(this);
        // Stacking from the end keeps a short conversation pinned to the bottom, next to the input
        // bar, instead of at the top.
        layoutManager.setStackFromEnd(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chatList.setLayoutManager(layoutManager);
        chatList.setAdapter(chatAdapter);
        // Counts how many rows fit on one screen after the first layout. The listener removes
        // itself on its first call, so the count is measured once. For example, rows 0 to 7
        // visible gives (7 − 0) + 1 = 8. showNextPage uses this count to limit how far it jumps.
        chatList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                chatList.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                LinearLayoutManager layoutManager1 = (LinearLayoutManager) chatList.getLayoutManager();
                visibleItemCount = (layoutManager1.findLastVisibleItemPosition()
                        - layoutManager1.findFirstVisibleItemPosition()) + 1;
            }
        });
        // setOnScrollListener keeps a single listener slot. The paging listener below is added
        // with addOnScrollListener, so both run. When scrolling stops, pending adapter work is
        // dropped and the rows redrawn; when dragging starts, the panel and keyboard are also
        // closed.
        chatList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Passing null removes every pending Runnable and message on the adapter's
                        // handler, not just one kind.
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        chatAdapter.notifyDataSetChanged();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        inputMenu.hideEmotionLayout(false);
                        inputMenu.hideSoftInput();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // When the finger lifts, the panel and keyboard close and pending adapter work is
        // cancelled. Returning false lets the RecyclerView still handle the touch, so scrolling
        // and item clicks keep working.
        chatList.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    chatAdapter.handler.removeCallbacksAndMessages(null);
                    inputMenu.hideEmotionLayout(false);
                    inputMenu.hideSoftInput();
                    break;
                default:
                    break;
            }
            return false;
        });
        // Routes row clicks (avatar, image content, voice) to chatItemListener, defined further
        // down.
        chatAdapter.setItemListener(chatItemListener);
        //实现上啦加载以及下啦刷新
        chatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll callback at the top asks for the next older page. Page 1 is reloaded
                // only by a downward scroll that reaches the bottom, not by layout passes (dy 0).
                // When the list fits on one screen, both edges are true at once.
                if (chatList != null) {
                    //已滑到顶部
                    if (!chatList.canScrollVertically(-1)) {
                        LogUtils.error("\u4e0b\u62c9\u52a0\u8f7d");
                        // loadOlderMessages advances pageIndex before checking it against maxPage,
                        // so repeated callbacks at the top walk through the pages one by one and
                        // stop requesting once the last page is passed.
                        loadOlderMessages();
                    }
                    if (dy > 0 && !chatList.canScrollVertically(1)) {
                        //已滑到底部
                        LogUtils.error("\u4e0a\u62c9\u5237\u65b0");
                        // Resetting to 1 means the next arrival at the top asks for page 2 again,
                        // not for a page after the one loaded last.
                        pageIndex = 1;
                        GetMessageBean bean = new GetMessageBean();
                        bean.setPage(1);
                        bean.setIdentifier(identifier);
                        bean.setReplyedUserId(replyedUserId);
                        presenter.requestChatList(pageIndex, bean);
                    }
                }
            }
        });

    }

    /**
     * True when the visible height plus the scrolled distance reaches the total content height.
     * For example, extent 800 + offset 1200 ≥ range 2000 returns true. A null view returns false.
     */
    private boolean isAtBottom(RecyclerView lv) {
        return lv != null && lv.computeVerticalScrollExtent() + lv.computeVerticalScrollOffset()
                >= lv.computeVerticalScrollRange();
    }


    /**
     * 初始化消息实例
     */
    private void initMultiStateView() {
        // Replaces the working list with a new empty one; the adapter is not told, so it keeps
        // showing whatever it held.
        messages = new ArrayList<>();
    }

    /**
     * 发送的消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void MessageEventBus(MessageInfo event) {
        // Handles a message the user just composed, on the main thread. Type 1 is the same value
        // onImageClick maps to the left-hand voice drawables; send state 3 stays until
        // sendMessage's reply sets it to 5.
        event.setType(1);
        event.setSendState(3);
        // The message is shown before any network call, so it appears at once and is later
        // replaced when page 1 is reloaded after sending.
        messages.add(event);
        chatAdapter.setNewData(messages);
        //发送消息到服务器后台
        event.setImgSrc(event.getImageUrl());
        // Jumps to the newest row; with n messages the last position is n − 1.
        chatList.scrollToPosition(chatAdapter.getData().size() - 1);
        // A non-empty imageUrl sends the message through uploadImage, which calls sendMessage once
        // it has an image id. Text-only messages go straight to sendMessage.
        if (event.getImageUrl() != null && !event.getImageUrl().equals("")) {
            uploadImage(event);
        } else {
            sendMessage(event);
        }
        if (inputMenu != null) {
            inputMenu.hideEmotionLayout(false);
            inputMenu.hideSoftInput();

        }
    }

    @Override
    public void popTopFragment() {
        // interceptBackPress returns true when the input controller handles the back press itself;
        // the activity finishes only when it returns false.
        boolean flag = inputMenu.interceptBackPress();
        if (!flag) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from delivering MessageInfo and PostInfo events to this
        // activity once it is destroyed.
        super.onDestroy();
        EventBus.getDefault().removeStickyEvent(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_chat;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        // Builds the Dagger component for this activity and injects its fields, including the
        // presenter that the request calls go through.
        DaggerPetComponent.builder().setComponent(activityModule).build().inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Registration comes first, so MessageInfo and PostInfo events can arrive from this point
        // on.
        EventBus.getDefault().register(this);
        // Reads the saved login JSON from preferences under the key "login"; getData() is
        // dereferenced next, so a stored login is a precondition for opening this screen.
        loginBean = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);

        // The doctor comes from the "data" serializable extra; its id, name, category, hospital,
        // personal data and head image feed the header, the rating dialog and submitComment.
        doctorBean = (HealthBean.DataBean) getIntent().getSerializableExtra("data");
        // Both ids are fixed here for the life of the activity; every page request, message send
        // and rating reuses them.
        identifier = "" + loginBean.getData().getIdentifier();
        replyedUserId = "" + doctorBean.getDoctorId();
        String doctorname = doctorBean.getName();

        // Runs before the toolbar and header setup, and before initLazyView issues the first
        // request, so the list and adapter exist when data arrives.
        bindPresenter();
        setStatusBarColor2(R.color.white);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mTopLeftImg.setImageResource(R.drawable.image_topbar_back);
        mToolbarBack.setOnClickListener(v -> {
            finish();
        });
        // The toolbar title is the doctor's name read from the extra above.
        mToolbarTitle.setText(doctorname);
        mToolbarTitle.setTextColor(0xFF000000);
        setDrawable2(mToolbarTxt, 2, R.drawable.open_hide);
        mToolbarTxt.setVisibility(View.VISIBLE);
        // Opens chat settings with both ids and request code 132; onActivityResult reloads page 1
        // for that code, whatever the result code.
        mToolbarTxt.setOnClickListener(v -> {
            Intent intentSettings = new Intent(this, ChatSettingActivity.class);
            intentSettings.putExtra("identifier", identifier);
            intentSettings.putExtra("replyedUserId", replyedUserId);
            startActivityForResult(intentSettings, 132);
        });

        // Fills the header with the doctor's name, category, personal data and head image.
        showDoctorInfo();

        // The end icon opens the rating dialog rather than leaving the chat directly.
        imgEnd.setOnClickListener(v -> {
            showCommentDialog();
        });
    }

    /**
     * 结束聊天，进行评分
     */
    TDialog commentDialog;
    //弹窗中选的星
    private int star1Selected;
    /**
     * Each starNSelected is 0 or 1 and is flipped by a click on its own star. starTotal is their
     * sum, from 0 to 5, and is sent as the point value in submitComment.
     */
    private int star2Selected;
    private int star3Selected;
    private int star4Selected;
    private int star5Selected;
    private int starTotal;

    /**
     * Builds the rating dialog at 5/6 of the screen width and 2/3 of its height, for example 900 ×
     * 1280 on a 1080 × 1920 screen. All star state is reset first, so each opening starts at zero
     * stars.
     */
    private void showCommentDialog() {
        starTotal = 0;
        star1Selected = 0;
        star2Selected = 0;
        star3Selected = 0;
        star4Selected = 0;
        star5Selected = 0;
        commentDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_close_chat)
                .setWidth(ScreenUtils.getScreenWidth(this) * 5 / 6)
                .setHeight(ScreenUtils.getScreenHeight(this) * 2 / 3)
                .setGravity(Gravity.CENTER)
                .setTag("Dialog")
                .setCancelableOutside(false)
                .setDimAmount(0.6f)
                .setCancelable(true)
                .setCancelableOutside(true)
                .setOnDismissListener((DialogInterface.OnDismissListener) dialog -> {
                })
                .setOnBindViewListener((OnBindViewListener) helper -> {
                    // The dialog views are looked up inside the bind callback because they exist
                    // only once the dialog layout has been inflated.
                    CircleImageView img_head = (CircleImageView) helper.getView(R.id.img_head);
                    TextView txt_name = (TextView) helper.getView(R.id.txt_name);
                    EditText et_comment = (EditText) helper.getView(R.id.et_comment);
                    TextView txt_zzys = (TextView) helper.getView(R.id.txt_zzys);
                    TextView txt_hospital_name = (TextView) helper.getView(R.id.txt_hospital_name);
                    txt_name.setText(doctorBean.getName());
                    txt_zzys.setText(doctorBean.getCategory());
                    txt_hospital_name.setText(doctorBean.getHospitalName());
                    // The head image is loaded only when the URL contains "http"; otherwise the
                    // layout's default image stays.
                    if (doctorBean.getHeadImg() != null && doctorBean.getHeadImg().contains("http")) {
                        // The target's onResourceReady forwards to onDrawableReady, which lets the
                        // base target apply the drawable and then sets it on the view directly as
                        // well.
                        GlideUtils.loadImage(MyApp.getContext(), doctorBean.getHeadImg(), new DrawableImageViewTarget(img_head) {
                            @Override
                            public void onResourceReady(Drawable resource, @Nullable Transition transition) {
                                onDrawableReady(resource, transition);
                            }

                            public void onDrawableReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                super.onResourceReady(resource, transition);
                                img_head.setImageDrawable(resource);
                            }
                        });
                    }

                    // Cancel finishes the whole chat activity, not only the dialog.
                    helper.getView(R.id.txt_cancel).setOnClickListener(v -> {
                        finish();
                    });
                    // Commit sends the typed text together with the current starTotal.
                    helper.getView(R.id.btn_commit).setOnClickListener(v -> {
                        submitComment(et_comment.getText().toString());
                    });
                    ImageView star1 = (ImageView) helper.getView(R.id.imgstar1);
                    ImageView star2 = (ImageView) helper.getView(R.id.imgstar2);
                    ImageView star3 = (ImageView) helper.getView(R.id.imgstar3);
                    ImageView star4 = (ImageView) helper.getView(R.id.imgstar4);
                    ImageView star5 = (ImageView) helper.getView(R.id.imgstar5);

                    // Flips star 1's flag, then repaints every star from the sum. The display
                    // shows a count, not which stars were clicked. For example, flags for stars 4
                    // and 5 set give a total of 2, so stars 1 and 2 turn red and 4 and 5 gray,
                    // while star4Selected and star5Selected stay 1.
                    star1.setOnClickListener(v -> {
                        if (star1Selected == 0) {
                            star1Selected = 1;
                        } else {
                            star1Selected = 0;
                        }
                        if (star1Selected == 0) {
                            star1.setImageResource(R.drawable.star_gray_comment);
                        } else {
                            star1.setImageResource(R.drawable.star_red_comment);
                        }
                        // The sum gives both the painted count and the point value that
                        // submitComment sends.
                        starTotal = star1Selected + star2Selected + star3Selected + star4Selected + star5Selected;
                        // Paints the first starTotal stars red and the rest gray; case 0 clears
                        // all five.
                        switch (starTotal) {
                            case 0:
                                star1.setImageResource(R.drawable.star_gray_comment);
                                star2.setImageResource(R.drawable.star_gray_comment);
                                star3.setImageResource(R.drawable.star_gray_comment);
                                star4.setImageResource(R.drawable.star_gray_comment);
                                star5.setImageResource(R.drawable.star_gray_comment);
                                break;
                            case 1:
                                star1.setImageResource(R.drawable.star_red_comment);
                                star2.setImageResource(R.drawable.star_gray_comment);
                                star3.setImageResource(R.drawable.star_gray_comment);
                                star4.setImageResource(R.drawable.star_gray_comment);
                                star5.setImageResource(R.drawable.star_gray_comment);
                                break;
                            case 2:
                                star1.setImageResource(R.drawable.star_red_comment);
                                star2.setImageResource(R.drawable.star_red_comment);
                                star3.setImageResource(R.drawable.star_gray_comment);
                                star4.setImageResource(R.drawable.star_gray_comment);
                                star5.setImageResource(R.drawable.star_gray_comment);
                                break;
                            case 3:
                                star1.setImageResource(R.drawable.star_red_comment);
                                star2.setImageResource(R.drawable.star_red_comment);
                                star3.setImageResource(R.drawable.star_red_comment);
                                star4.setImageResource(R.drawable.star_gray_comment);
                                star5.setImageResource(R.drawable.star_gray_comment);
                                break;
                            case 4:
                                star1.setImageResource(R.drawable.star_red_comment);
                                star2.setImageResource(R.drawable.star_red_comment);
                                star3.setImageResource(R.drawable.star_red_comment);
                                star4.setImageResource(R.drawable.star_red_comment);
                                star5.setImageResource(R.drawable.star_gray_comment);
                                break;
                            case 5:
                                star1.setImageResource(R.drawable.star_red_comment);
                                star2.setImageResource(R.drawable.star_red_comment);
                                star3.setImageResource(R.drawable.star_red_comment);
                                star4.setImageResource(R.drawable.star_red_comment);
                                star5.setImageResource(R.drawable.star_red_comment);
                                break;
                        }
                    });
                    // Same toggle-then-repaint rule as star 1, driven by star2Selected; the star
                    // you click can still end up gray when the total is lower than its position.
                    star2.setOnClickListener(v -> {
                        if (star2Selected == 0) {
                            star2Selected = 1;
                        } else {
                            star2Selected = 0;
                        }
                        if (star2Selected == 0) {
                            star2.setImageResource(R.drawable.star_gray_comment);
                        } else {
                            star2.setImageResource(R.drawable.star_red_comment);
                        }
                        starTotal = star1Selected + star2Selected + star3Selected + star4Selected + star5Selected;
                        switch (starTotal) {
                            case 0:
                                star1.setImageResource(R.drawable.star_gray_comment);
                                star2.setImageResource(R.drawable.star_gray_comment);
                                star3.setImageResource(R.drawable.star_gray_comment);
                                star4.setImageResource(R.drawable.star_gray_comment);
                                star5.setImageResource(R.drawable.star_gray_comment);
                                break;
                            case 1:
                                star1.setImageResource(R.drawable.star_red_comment);
                                star2.setImageResource(R.drawable.star_gray_comment);
                                star3.setImageResource(R.drawable.star_gray_comment);
                                star4.setImageResource(R.drawable.star_gray_comment);
                                star5.setImageResource(R.drawable.star_gray_comment);
                                break;
                            case 2:
                                star1.setImageResource(R.drawable.star_red_comment);
                                star2.setImageResource(R.drawable.star_red_comment);
                                star3.setImageResource(R.drawable.star_gray_comment);
                                star4.setImageResource(R.drawable.star_gray_comment);
                                star5.setImageResource(R.drawable.star_gray_comment);
                                break;
                            case 3:
                                star1.setImageResource(R.drawable.star_red_comment);
                                star2.setImageResource(R.drawable.star_red_comment);
                                star3.setImageResource(R.drawable.star_red_comment);
                                star4.setImageResource(R.drawable.star_gray_comment);
                                star5.setImageResource(R.drawable.star_gray_comment);

                                break;
                            case 4:
                                star1.setImageResource(R.drawable.star_red_comment);
                                star2.setImageResource(R.drawable.star_red_comment);
                                star3.setImageResource(R.drawable.star_red_comment);
                                star4.setImageResource(R.drawable.star_red_comment);
                                star5.setImageResource(R.drawable.star_gray_comment);
                                break;
                            case 5:
                                star1.setImageResource(R.drawable.star_red_comment);
                                star2.setImageResource(R.drawable.star_red_comment);
                                star3.setImageResource(R.drawable.star_red_comment);
                                star4.setImageResource(R.drawable.star_red_comment);
                                star5.setImageResource(R.drawable.star_red_comment);
                                break;
                        }
                    });
                    // Star 3 follows the same rule: flip its flag, recompute the sum, then paint
                    // from the left. For example, with only star 3's flag set, star 1 is red and
                    // star 3 gray.
                    star3.setOnClickListener(v -> {
                        if (star3Selected == 0) {
                            star3Selected = 1;
                        } else {
                            star3Selected = 0;
                        }
                        if (star3Selected == 0) {
                            star3.setImageResource(R.drawable.star_gray_comment);
                        } else {
                            star3.setImageResource(R.drawable.star_red_comment);
                        }
                        starTotal = star1Selected + star2Selected + star3Selected + star4Selected + star5Selected;
                        switch (starTotal) {
                            case 0:
                                star1.setImageResource(R.drawable.star_gray_comment);
                                star2.setImageResource(R.drawable.star_gray_comment);
                                star3.setImageResource(R.drawable.star_gray_comment);
                                star4.setImageResource(R.drawable.star_gray_comment);
                                star5.setImageResource(R.drawable.star_gray_comment);
                                break;
                            case 1:
                                star1.setImageResource(R.drawable.star_red_comment);
                                star2.setImageResource(R.drawable.star_gray_comment);
                                star3.setImageResource(R.drawable.star_gray_comment);
                                star4.setImageResource(R.drawable.star_gray_comment);
                                star5.setImageResource(R.drawable.star_gray_comment);
                                break;
                            case 2:
                                star1.setImageResource(R.drawable.star_red_comment);
                                star2.setImageResource(R.drawable.star_red_comment);
                                star3.setImageResource(R.drawable.star_gray_comment);
                                star4.setImageResource(R.drawable.star_gray_comment);
                                star5.setImageResource(R.drawable.star_gray_comment);
                                break;
                            case 3:
                                star1.setImageResource(R.drawable.star_red_comment);
                                star2.setImageResource(R.drawable.star_red_comment);
                                star3.setImageResource(R.drawable.star_red_comment);
                                star4.setImageResource(R.drawable.star_gray_comment);
                                star5.setImageResource(R.drawable.star_gray_comment);
                                break;
                            case 4:
                                star1.setImageResource(R.drawable.star_red_comment);
                                star2.setImageResource(R.drawable.star_red_comment);
                                star3.setImageResource(R.drawable.star_red_comment);
                                star4.setImageResource(R.drawable.star_red_comment);
                                star5.setImageResource(R.drawable.star_gray_comment);
                                break;
                            case 5:
                                star1.setImageResource(R.drawable.star_red_comment);
                                star2.setImageResource(R.drawable.star_red_comment);
                                star3.setImageResource(R.drawable.star_red_comment);
                                star4.setImageResource(R.drawable.star_red_comment);
                                star5.setImageResource(R.drawable.star_red_comment);
                                break;
                        }

                    });
                    // Star 4 uses the same rule; clicking it with no other flags set shows one red
                    // star, at the first position.
                    star4.setOnClickListener(v -> {
                        if (star4Selected == 0) {
                            star4Selected = 1;
                        } else {
                            star4Selected = 0;
                        }
                        if (star4Selected == 0) {
                            star4.setImageResource(R.drawable.star_gray_comment);
                        } else {
                            star4.setImageResource(R.drawable.star_red_comment);
                        }
                        starTotal = star1Selected + star2Selected + star3Selected + star4Selected + star5Selected;
                        switch (starTotal) {
                            case 0:
                                star1.setImageResource(R.drawable.star_gray_comment);
                                star2.setImageResource(R.drawable.star_gray_comment);
                                star3.setImageResource(R.drawable.star_gray_comment);
                                star4.setImageResource(R.drawable.star_gray_comment);
                                star5.setImageResource(R.drawable.star_gray_comment);
                                break;
                            case 1:
                                star1.setImageResource(R.drawable.star_red_comment);
                                star2.setImageResource(R.drawable.star_gray_comment);
                                star3.setImageResource(R.drawable.star_gray_comment);
                                star4.setImageResource(R.drawable.star_gray_comment);
                                star5.setImageResource(R.drawable.star_gray_comment);
                                break;
                            case 2:
                                star1.setImageResource(R.drawable.star_red_comment);
                                star2.setImageResource(R.drawable.star_red_comment);
                                star3.setImageResource(R.drawable.star_gray_comment);
                                star4.setImageResource(R.drawable.star_gray_comment);
                                star5.setImageResource(R.drawable.star_gray_comment);
                                break;
                            case 3:
                                star1.setImageResource(R.drawable.star_red_comment);
                                star2.setImageResource(R.drawable.star_red_comment);
                                star3.setImageResource(R.drawable.star_red_comment);
                                star4.setImageResource(R.drawable.star_gray_comment);
                                star5.setImageResource(R.drawable.star_gray_comment);
                                break;
                            case 4:
                                star1.setImageResource(R.drawable.star_red_comment);
                                star2.setImageResource(R.drawable.star_red_comment);
                                star3.setImageResource(R.drawable.star_red_comment);
                                star4.setImageResource(R.drawable.star_red_comment);
                                star5.setImageResource(R.drawable.star_gray_comment);
                                break;
                            case 5:
                                star1.setImageResource(R.drawable.star_red_comment);
                                star2.setImageResource(R.drawable.star_red_comment);
                                star3.setImageResource(R.drawable.star_red_comment);
                                star4.setImageResource(R.drawable.star_red_comment);
                                star5.setImageResource(R.drawable.star_red_comment);
                                break;
                        }
                    });
                    // Star 5 uses the same rule; five red stars need all five flags set, whatever
                    // the click order.
                    star5.setOnClickListener(v -> {
                        if (star5Selected == 0) {
                            star5Selected = 1;
                        } else {
                            star5Selected = 0;
                        }
                        if (star5Selected == 0) {
                            star5.setImageResource(R.drawable.star_gray_comment);
                        } else {
                            star5.setImageResource(R.drawable.star_red_comment);
                        }
                        starTotal = star1Selected + star2Selected + star3Selected + star4Selected + star5Selected;
                        switch (starTotal) {
                            case 0:
                                star1.setImageResource(R.drawable.star_gray_comment);
                                star2.setImageResource(R.drawable.star_gray_comment);
                                star3.setImageResource(R.drawable.star_gray_comment);
                                star4.setImageResource(R.drawable.star_gray_comment);
                                star5.setImageResource(R.drawable.star_gray_comment);
                                break;
                            case 1:
                                star1.setImageResource(R.drawable.star_red_comment);
                                star2.setImageResource(R.drawable.star_gray_comment);
                                star3.setImageResource(R.drawable.star_gray_comment);
                                star4.setImageResource(R.drawable.star_gray_comment);
                                star5.setImageResource(R.drawable.star_gray_comment);
                                break;
                            case 2:
                                star1.setImageResource(R.drawable.star_red_comment);
                                star2.setImageResource(R.drawable.star_red_comment);
                                star3.setImageResource(R.drawable.star_gray_comment);
                                star4.setImageResource(R.drawable.star_gray_comment);
                                star5.setImageResource(R.drawable.star_gray_comment);
                                break;
                            case 3:
                                star1.setImageResource(R.drawable.star_red_comment);
                                star2.setImageResource(R.drawable.star_red_comment);
                                star3.setImageResource(R.drawable.star_red_comment);
                                star4.setImageResource(R.drawable.star_gray_comment);
                                star5.setImageResource(R.drawable.star_gray_comment);
                                break;
                            case 4:
                                star1.setImageResource(R.drawable.star_red_comment);
                                star2.setImageResource(R.drawable.star_red_comment);
                                star3.setImageResource(R.drawable.star_red_comment);
                                star4.setImageResource(R.drawable.star_red_comment);
                                star5.setImageResource(R.drawable.star_gray_comment);
                                break;
                            case 5:
                                star1.setImageResource(R.drawable.star_red_comment);
                                star2.setImageResource(R.drawable.star_red_comment);
                                star3.setImageResource(R.drawable.star_red_comment);
                                star4.setImageResource(R.drawable.star_red_comment);
                                star5.setImageResource(R.drawable.star_red_comment);
                                break;
                        }
                    });
                }).create();
        commentDialog.show();
    }

    /**
     * Posts the rating as JSON: doctor id, user id, point = starTotal and the text, with null text
     * sent as "". The call is made even when starTotal is 0.
     */
    private void submitComment(String s) {
        HealListParam param = new HealListParam();
        param.setDoctorId("" + doctorBean.getDoctorId());
        param.setUserId("" + loginBean.getData().getIdentifier());
        param.setPoint(starTotal);
        param.setReason(s == null ? "" : s);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(param));
        HttpClient.getService(ApiService.class)
                .reportDoctor(requestBody)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // onResponse and onFailure only defer to BaseRetrofitCallback; this class
                        // reads the reply body in handleSuccess.
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        super.onFailure(call, t);
                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // The body is read as a string once; an IOException while reading is
                            // caught below and only printed.
                            String string = response.body().string();
                            LogUtils.error("\u8bc4\u4ef7\u533b\u751f\u7ed3\u679c--" + string);
                            BaseBean backBean = JsonUtils.parseJson(string, BaseBean.class);
                            // Server code "200" shows the message and closes the chat; any other
                            // code only shows the message. The dialog is dismissed in both cases.
                            if (backBean.getCode().equals("200")) {
                                ToastUtils.showShort(backBean.getMessage());
                                finish();
                            } else {
                                ToastUtils.showShort(backBean.getMessage());
                            }
                            if (commentDialog != null) {
                                commentDialog.dismiss();
                            }
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 医生等信息的填充
     */
    private void showDoctorInfo() {
        // Fills the header from doctorBean; the head image again loads only for URLs that contain
        // "http".
        txtName.setText(doctorBean.getName());
        txtRole.setText(doctorBean.getCategory());
        txtLocation.setText(doctorBean.getPersonalData());
        if (doctorBean.getHeadImg() != null && doctorBean.getHeadImg().contains("http")) {
            // Same forwarding target as in the dialog: the base target applies the drawable, then
            // imgLogo is set explicitly.
            GlideUtils.loadImage(MyApp.getContext(), doctorBean.getHeadImg(), new DrawableImageViewTarget(imgLogo) {
                @Override
                public void onResourceReady(Drawable resource, @Nullable Transition transition) {
                    onDrawableReady(resource, transition);
                }

                public void onDrawableReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                    imgLogo.setImageDrawable(resource);
                }
            });
        }
    }

    @Override
    public void initLazyView() {
        // The first load of the screen, requesting page 1 with pageIndex reset so that later
        // top-of-list paging starts from page 2.
        pageIndex = 1;
        GetMessageBean bean = new GetMessageBean();
        bean.setPage(1);
        bean.setIdentifier(identifier);
        bean.setReplyedUserId(replyedUserId);
        presenter.requestChatList(pageIndex, bean);
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取会话数据并实例消息
     *
     * @param msgList 会话数据
     */
    @Override
    public void showFirstPage(BackMsgList msgList) {
        // A null response only switches the view to its content state; the list and maxPage stay
        // as they were.
        if (msgList == null) {
            showContent();
        } else {
            // maxPage is updated on every first-page load, so a conversation that grows can later
            // allow deeper paging.
            maxPage = msgList.getPage();
            // An empty page shows the empty state; otherwise the loading state is hidden. The list
            // is replaced below in both cases.
            if (msgList.getData() == null || msgList.getData().size() == 0) {
                showEmpty();
            } else {
                hideLoading();
            }
            // The old list is cleared and then the field is pointed at the response's own list,
            // which becomes what the adapter shows.
            messages.clear();
            messages = msgList.getData();
            // preTime holds the time of the last message that shows a time label; gaps are
            // measured from it.
            long preTime = 0;
            for (int i = 0; i < messages.size(); i++) {
                MessageInfo info = messages.get(i);
                if (i == 0) {
                    // The first message always gets a label; the server time string is parsed in
                    // the "yyyy-MM-dd HH:mm:ss" pattern.
                    preTime = DateUtil.parseDate(info.getTime(), "yyyy-MM-dd HH:mm:ss").getTime();
                    // Year, month and day are formatted as strings for both the message and the
                    // current clock, using the default time zone, and compared as text.
                    String preyear = new SimpleDateFormat("yyyy").format(preTime);
                    String premonth = new SimpleDateFormat("MM").format(preTime);
                    String preday = new SimpleDateFormat("dd").format(preTime);
                    String curyear = new SimpleDateFormat("yyyy").format(System.currentTimeMillis());
                    String curmonth = new SimpleDateFormat("MM").format(System.currentTimeMillis());
                    String curday = new SimpleDateFormat("dd").format(System.currentTimeMillis());
                    // The date is compared with the current one. If it is today, only HH:mm is
                    // shown. If only the year matches, MM-dd HH:mm is shown.
                    // Otherwise the full date is shown.
                    if (preyear.equals(curyear)) {
                        if (premonth.equals(curmonth) && preday.equals(curday)) {
                            info.setVisibleTime(new SimpleDateFormat("HH:mm").format(preTime));
                        } else {
                            info.setVisibleTime(new SimpleDateFormat("MM-dd HH:mm").format(preTime));
                        }
                    } else {
                        info.setVisibleTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(preTime));
                    }
                } else {
                    // A label appears only when at least 900000 ms (15 × 60 × 1000) have passed
                    // since the last labelled message. For example, with a label at 10:00, a
                    // message at 10:10 gets none, one at 10:16 gets a label and becomes the new
                    // anchor, and one at 10:20 gets none.
                    long curTime = DateUtil.parseDate(info.getTime(), "yyyy-MM-dd HH:mm:ss").getTime();
                    // 两个相隔15分钟在显示一次 时间单位为毫秒
                    if (curTime - preTime >= 900000) {
                        // The anchor moves only when a label is shown, so a slow run of messages
                        // one every 10 minutes gets a label every second message.
                        preTime = DateUtil.parseDate(info.getTime(), "yyyy-MM-dd HH:mm:ss").getTime();
                        String preyear = new SimpleDateFormat("yyyy").format(preTime);
                        String premonth = new SimpleDateFormat("MM").format(preTime);
                        String preday = new SimpleDateFormat("dd").format(preTime);
                        String curyear = new SimpleDateFormat("yyyy").format(System.currentTimeMillis());
                        String curmonth = new SimpleDateFormat("MM").format(System.currentTimeMillis());
                        String curday = new SimpleDateFormat("dd").format(System.currentTimeMillis());
                        if (preyear.equals(curyear)) {
                            if (premonth.equals(curmonth) && preday.equals(curday)) {
                                info.setVisibleTime(new SimpleDateFormat("HH:mm").format(preTime));
                            } else {
                                info.setVisibleTime(new SimpleDateFormat("MM-dd HH:mm").format(preTime));
                            }
                        } else {
                            info.setVisibleTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(preTime));
                        }
                    } else {
                        // An empty string clears any label left over from an earlier page load.
                        info.setVisibleTime("");
                    }
                }
            }
            // The labelled list goes to the adapter and the view jumps to the last position, size
            // − 1.
            chatAdapter.setNewData(messages);
            chatList.scrollToPosition(chatAdapter.getData().size() - 1);
        }

    }

    /**
     * 加载更多
     */

    @Override
    public void showNextPage(BackMsgList moreMessages) {
        // The merge runs 300 ms later on the list's message queue, on the main thread, using the
        // moreMessages that were passed in.
        chatList.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<MessageInfo> list = moreMessages.getData();
                // An empty or missing older page changes nothing; pageIndex stays at the value
                // loadOlderMessages already advanced it to.
                if (list == null || list.size() == 0) {
                    return;
                }
                // The working list becomes the adapter's own list, and the older messages are
                // inserted at its front, in their server order.
                messages = new ArrayList<>();
                messages = chatAdapter.getData();
                messages.addAll(0, list);
                // Every label is recomputed over the merged list, because the oldest new message
                // is now the first anchor and the labels on messages already shown may move.
                long preTime = 0;
                for (int i = 0; i < messages.size(); i++) {
                    MessageInfo info = messages.get(i);
                    if (i == 0) {
                        preTime = DateUtil.parseDate(info.getTime(), "yyyy-MM-dd HH:mm:ss").getTime();
                        String preyear = new SimpleDateFormat("yyyy").format(preTime);
                        String premonth = new SimpleDateFormat("MM").format(preTime);
                        String preday = new SimpleDateFormat("dd").format(preTime);
                        String curyear = new SimpleDateFormat("yyyy").format(System.currentTimeMillis());
                        String curmonth = new SimpleDateFormat("MM").format(System.currentTimeMillis());
                        String curday = new SimpleDateFormat("dd").format(System.currentTimeMillis());
                        if (preyear.equals(curyear)) {
                            if (premonth.equals(curmonth) && preday.equals(curday)) {
                                info.setVisibleTime(new SimpleDateFormat("HH:mm").format(preTime));
                            } else {
                                info.setVisibleTime(new SimpleDateFormat("MM-dd HH:mm").format(preTime));
                            }
                        } else {
                            info.setVisibleTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(preTime));
                        }
                    } else {
                        long curTime = DateUtil.parseDate(info.getTime(), "yyyy-MM-dd HH:mm:ss").getTime();
                        // 两个相隔15分钟在显示一次 时间单位为毫秒
                        if (curTime - preTime >= 900000) {
                            preTime = DateUtil.parseDate(info.getTime(), "yyyy-MM-dd HH:mm:ss").getTime();
                            String preyear = new SimpleDateFormat("yyyy").format(preTime);
                            String premonth = new SimpleDateFormat("MM").format(preTime);
                            String preday = new SimpleDateFormat("dd").format(preTime);
                            String curyear = new SimpleDateFormat("yyyy").format(System.currentTimeMillis());
                            String curmonth = new SimpleDateFormat("MM").format(System.currentTimeMillis());
                            String curday = new SimpleDateFormat("dd").format(System.currentTimeMillis());
                            if (preyear.equals(curyear)) {
                                if (premonth.equals(curmonth) && preday.equals(curday)) {
                                    info.setVisibleTime(new SimpleDateFormat("HH:mm").format(preTime));
                                } else {
                                    info.setVisibleTime(new SimpleDateFormat("MM-dd HH:mm").format(preTime));
                                }
                            } else {
                                info.setVisibleTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(preTime));
                            }
                        } else {
                            info.setVisibleTime("");
                        }

                    }

                }
                // The merged list is handed back to the adapter before any scrolling, so the
                // positions used below refer to the new list.
                chatAdapter.setNewData(messages);
                LinearLayoutManager manager = (LinearLayoutManager) chatList.getLayoutManager();
                int firstVisible = manager.findFirstVisibleItemPosition();
                // When the first visible row is further down than one screenful of rows, the view
                // first jumps to row visibleItemCount so the smooth scroll that follows is short.
                if (firstVisible > visibleItemCount) {
                    chatList.scrollToPosition(visibleItemCount);
                }

                // Smooth-scroll target traced with numbers: 20 shown plus 10 older gives size 30,
                // so the target is 30 − 10 − 1 = 19.
                int smooth = chatAdapter.getData().size() - list.size() - 1;
                chatList.smoothScrollToPosition(smooth);
                // Keeps the field pointing at the adapter's list after the merge.
                messages = chatAdapter.getData();
            }
        }, (long) 300);

    }

    /**
     * 上传图片后发送消息
     *
     * @param info
     */

    private void uploadImage(MessageInfo info) {

        // Does nothing when imageUrl is null. The extension comes from the path and the file is
        // base64-encoded into the JSON body; if encoding throws, the error is logged and the
        // request is still sent.
        if (info.getImageUrl() != null) {
            UploadPicBean upLoadFile = new UploadPicBean();
            upLoadFile.setExt(BitmapUtil.getExtensionName(info.getImageUrl()));
            try {
                upLoadFile.setFile(BitmapUtil.encodeBase64File(info.getImageUrl()));
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.error("md5-----" + e.getMessage());
            }
            // The fixed type "5" and the user's identifier go with every image upload made here.
            upLoadFile.setType("5");
            upLoadFile.setIdentifier(identifier);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(upLoadFile));
            HttpClient.getService(ApiService.class)
                    .uploadFile(requestBody)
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
                                String str = response.body().string();

                                LogUtils.error("\u4e0a\u4f20\u7167\u7247\u7ed3\u679c" + str);
                                UploadFileBack backBean = JsonUtils.parseJson(str, UploadFileBack.class);
                                // Code "200" with data stores the returned image id on the message
                                // and sends it. Success without data, or any other code, only
                                // shows a toast, and the message keeps send state 3.
                                if (backBean != null && backBean.getCode().equals("200")) {
                                    UploadFileBack.BackData data = backBean.getData();
                                    if (data != null) {
                                        String imgId = data.getImageId();
                                        info.setImageId(imgId);
                                        sendMessage(info);
                                    } else {
                                        ToastUtils.showShort(R.string.upload_pic_failed);
                                    }
                                } else if (backBean != null) {
                                    ToastUtils.showShort(backBean.getMessage());
                                }


                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * 发送消息
     *
     * @param info
     */
    private void sendMessage(MessageInfo info) {
        // The body carries both ids, the image id (whatever uploadImage stored, or whatever the
        // message already held) and the text content, and is posted to addMessage.
        GetMessageBean messageBean = new GetMessageBean();
        messageBean.setIdentifier(identifier);
        messageBean.setReplyedUserId(replyedUserId);
        messageBean.setImgId(info.getImageId());
        messageBean.setContent(info.getContent());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(messageBean));
        HttpClient.getService(ApiService.class)
                .addMessage(requestBody)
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
                            String string = response.body().string();
                            LogUtils.error("\u79c1\u804a\u7ed3\u679c" + string);
                            BaseBean backBean = JsonUtils.parseJson(string, BaseBean.class);
                            // Code "200" and any other code both mark the message with state 5,
                            // redraw, and reload page 1; only the non-200 branch shows the server
                            // message. A body that fails to parse changes nothing.
                            if (backBean != null) {
                                if (backBean.getCode().equals("200")) {
                                    info.setSendState(5);
                                    chatAdapter.notifyDataSetChanged();
                                    pageIndex = 1;

                                    GetMessageBean bean = new GetMessageBean();
                                    bean.setPage(1);
                                    bean.setIdentifier(identifier);
                                    bean.setReplyedUserId(replyedUserId);
                                    // Reloading page 1 replaces the locally added message with the
                                    // server's copy of the conversation.
                                    presenter.requestChatList(pageIndex, bean);
                                } else {
                                    ToastUtils.showShort(backBean.getMessage());
                                    info.setSendState(5);
                                    chatAdapter.notifyDataSetChanged();
                                    pageIndex = 1;
                                    GetMessageBean bean = new GetMessageBean();
                                    bean.setPage(1);
                                    bean.setIdentifier(identifier);
                                    bean.setReplyedUserId(replyedUserId);
                                    presenter.requestChatList(pageIndex, bean);
                                }
                            }

                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Current page number; 1 is the newest page. Older pages have higher numbers, up to maxPage.
     */
    private int pageIndex = 1;

    /**
     * 加载更多
     */
    private void loadOlderMessages() {
        // The number is advanced before the check. With maxPage 3, a call at pageIndex 3 makes it
        // 4, and since 4 > 3 no request is sent; further calls keep raising it until something
        // resets it to 1.
        pageIndex = pageIndex + 1;
        //判断是否已经为最后一页，若是不让刷新
        if (pageIndex > maxPage && chatAdapter.getData() != null) {
            // The "no more" toast appears only when more than 10 messages are loaded, so a short
            // conversation reaches the top without it.
            if (chatAdapter.getData() != null && chatAdapter.getData().size() > 10) {
                ToastUtils.showShort(R.string.no_more_chat);
            }
        } else {
            GetMessageBean bean = new GetMessageBean();
            bean.setPage(pageIndex);
            bean.setIdentifier(identifier);
            bean.setReplyedUserId(replyedUserId);
            presenter.requestChatList(pageIndex, bean);
        }

    }

    /**
     * The voice icon currently animating, plus the frame and resting drawables chosen for it; kept
     * so the next tap or playback end can put the resting icon back.
     */
    private ImageView playingVoiceView;
    int voiceDrawableRes = 0; // 播放语音帧的drawableRes
    int voiceIconRes = 0; // 语音播放结束后显示的图标
    AnimationDrawable playingAnimation = null;
    //item的监听实现
    private ChatAdapter.ItemClickListener chatItemListener = new ChatAdapter.ItemClickListener() {
        @Override
        public void onMessageClick(int position, MessageInfo message) {
            // Opens the personal page of the message's sender, passing its userId as "accessId".
            Intent intent = new Intent(DoctorChatActivity.this, PersonalPageActivity.class);
            intent.putExtra("accessId", message.getUserId());
            ActivityUtils.startActivity(intent);
        }

        @Override
        public void onContentClick(View view, int position) {
            // Screen position and size of the tapped view go into a sticky FullImageInfo event, so
            // FullImageActivity can read it after it starts. overridePendingTransition(0, 0) turns
            // off the window animation. The image path is read from messages at the adapter's
            // position.
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            FullImageInfo fullImageInfo = new FullImageInfo();
            fullImageInfo.setLocationX(location[0]);
            fullImageInfo.setLocationY(location[1]);
            fullImageInfo.setWidth(view.getWidth());
            fullImageInfo.setHeight(view.getHeight());
            fullImageInfo.setImageUrl(messages.get(position).getImgSrc());
            EventBus.getDefault().postSticky(fullImageInfo);
            startActivity(new Intent(DoctorChatActivity.this, FullImageActivity.class));
            overridePendingTransition(0, 0);
        }

        @Override
        public void onImageClick(ImageView imageView, int position) {
            // A voice icon already playing is reset to its resting image first, so only one voice
            // icon animates at a time.
            if (playingVoiceView != null) {
                playingVoiceView.setImageResource(voiceIconRes);
                playingVoiceView = null;
            }
            // Type 1 uses the left-side drawables and type 2 the right-side ones; any other type
            // keeps whatever resources the previous tap chose.
            switch (messages.get(position).getType()) {
                case 1:
                    voiceDrawableRes = R.drawable.voice_left;
                    voiceIconRes = R.mipmap.icon_voice_left3;
                    break;
                case 2:
                    voiceDrawableRes = R.drawable.voice_right;
                    voiceIconRes = R.mipmap.icon_voice_right3;
                    break;
                default:
                    break;
            }
            playingVoiceView = imageView;
            playingVoiceView.setImageResource(voiceDrawableRes);
            // The drawable just set is cast to AnimationDrawable, so voice_left and voice_right
            // must be frame animations for this cast to work.
            playingAnimation = (AnimationDrawable) imageView.getDrawable();
            playingAnimation.start();
            // The file path is played, and on completion the resting icon is restored on
            // playingVoiceView, meaning the view tapped most recently by the time playback ends.
            AudioPlayer.play(messages.get(position).getFilepath(), new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playingVoiceView.setImageResource(voiceIconRes);
                }
            });
        }
    };

    /**
     * 设置界面返回监听
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 132, the settings screen, is handled; its result code is ignored and
        // page 1 is reloaded.
        switch (requestCode) {
            case 132:
                //从聊天设置返回的时候，刷新聊天消息
                pageIndex = 1;
                GetMessageBean bean = new GetMessageBean();
                bean.setPage(1);
                bean.setIdentifier(identifier);
                bean.setReplyedUserId(replyedUserId);
                presenter.requestChatList(pageIndex, bean);
        }
    }

    /**
     * 接收到新消息，刷新当前页面属性
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void receiveNewMessage(PostInfo event) {
        // Only a PostInfo whose state equals "new_message" triggers a page-1 reload; a null state
        // or any other value is ignored.
        if (event.getState() != null) {
            if (event.getState().equals("new_message")) {
                pageIndex = 1;
                GetMessageBean bean = new GetMessageBean();
                bean.setPage(1);
                bean.setIdentifier(identifier);
                bean.setReplyedUserId(replyedUserId);
                presenter.requestChatList(pageIndex, bean);
            }

        }

    }

}

/*
 * Shows a one-to-one chat with another user: it loads pages of messages through the presenter,
 * shows them in a RecyclerView via ChatAdapter, and sends new text or image messages to the
 * server. bindView reads the userId and postUserId extras, registers on EventBus and wires the
 * list and input panels through bindPresenter, and initLazyView then asks for page 1. Presenter
 * results come back to showFirstPage, which replaces the list, or to showNextPage, which puts an
 * older page in front; both relabel timestamps in 15-minute groups. Outgoing messages arrive as
 * MessageInfo events and are added to the list at once. An image is uploaded before the message is
 * posted, and page 1 is reloaded after each send. The page counter and the messages list are
 * shared by the scroll listeners, the event handlers and the network callbacks.
 */
package com.valnotix.pet.message;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.message.bean.BackMsgList;
import com.valnotix.pet.message.bean.GetMessageBean;
import com.valnotix.pet.mine.PersonalPageActivity;
import com.valnotix.pet.mine.apibean.UploadFileBack;
import com.valnotix.pet.mine.apibean.UploadPicBean;
import com.valnotix.pet.util.DateUtil;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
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
import com.hubert.tools.utils.BitmapUtil;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.api.ApiService;
import app.di.ActivityModule;
import app.di.DaggerPetComponent;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;
import app.util.AudioPlayer;
import app.util.EmojiHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import contract.ChatListContract;

import presenter.ChatListPresenterImpl;

import retrofit2.Call;
import retrofit2.Response;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Chat screen that acts as the view for ChatListPresenterImpl; the presenter field used throughout
 * is filled by setPresenter.
 */
public class ChatActivity extends BaseActivity<ChatListPresenterImpl> implements ChatListContract.ChatListView {

    @BindView(R.id.root_layout)
    AutoLinearLayout mRootLayout;
    //自定义的toolbar
    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;
    //左上角返回按钮
    @BindView(R.id.top_left_img)
    ImageView mTopLeftImg;
    //左上角返回区域
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout mToolbarBack;
    //标题，显示对方用户名
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.toolbar_txt_more)
    TextView mToolbarTxtMore;
    @BindView(R.id.chat_list)
    RecyclerView chatList;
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
    @BindView(R.id.emotion_layout)
    RelativeLayout emotionLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    /**
     * Page 0 of the view pager below the input bar, built in bindPresenter.
     */
    private ChatEmotionFragment emotionFragment;

    /**
     * Page 1 of the view pager, opened through the add button bound in EmotionKeyboard.
     */
    private ChatFunctionFragment functionFragment;

    private ArrayList<Fragment> fragments;

    private CommonFragmentPagerAdapter pagerAdapter;

    private ChatAdapter chatAdapter;

    /**
     * Switches between the soft keyboard, the emotion/function panels and voice input; scroll,
     * touch and back handling all call it to hide panels.
     */
    private EmotionKeyboard emotionKeyboard;

    private LinearLayoutManager layoutManager;

    /**
     * The voice bubble icon that is animating now, or null; kept so the next voice click can reset
     * it to its idle icon.
     */
    private ImageView playingView;//喇叭播放

    /**
     * Sent as identifier in every request for the list, in uploads and in the settings screen.
     */
    private String userId;
    /**
     * Sent as replyedUserId with every list request and send.
     */
    private String postUserId;
    /**
     * Page count taken from the first page's response; loadMoreMessages stops asking once page
     * passes it.
     */
    private int maxPage;
    /**
     * Number of rows visible at the first layout, measured once in bindPresenter and used by
     * showNextPage to shorten the jump before its smooth scroll.
     */
    private int visibleCount;

    /**
     * Row data, indexed by the adapter positions that the item listeners receive, so it must match
     * the adapter's list. showFirstPage replaces it, and showNextPage makes it point to
     * chatAdapter.getData().
     */
    private List<MessageInfo> messages = new ArrayList<>();

    /**
     * Drawables for the voice bubble, picked by message type in onImageClick; both start at 0
     * until a type 1 or 2 voice row is clicked.
     */
    int playingVoiceIcon = 0;
    int idleVoiceIcon = 0;

    AnimationDrawable voiceAnimation = null;
    /**
     * Page number last asked for; every full reload sets it back to 1 and loadMoreMessages raises
     * it by one.
     */
    private int page = 1;


    /**
     * Builds the panel pager, the keyboard controller, the emoji input and the message list with
     * its listeners; bindView calls it after reading the extras, so userId and postUserId are set
     * before any scroll can start a request.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindPresenter() {
        fragments = new ArrayList<Fragment>();
        emotionFragment = new ChatEmotionFragment();
        fragments.add(emotionFragment);
        functionFragment = new ChatFunctionFragment();
        fragments.add(functionFragment);

        // The pager order is fixed here: index 0 holds the emotion panel and index 1 the function
        // panel.
        pagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(0);
        //键盘与表情面板切换
        emotionKeyboard = EmotionKeyboard.with(this)
                .setEmotionView(emotionLayout)  //绑定表情面板布局
                .bindToViewPager(viewpager) //绑定表情和功能面板
                .bindToContent(chatList) //绑定内容列表
                .bindToEditText(editText) //设置编辑框
                .bindToEmotionButton(emotionButton) //表情
                .bindToAddButton(emotionAdd) //加号
                .bindToSendButton(emotionSend) //发送 大按钮
                .bindToRootLayout(mRootLayout) //根布局
                .bindToVoiceButton(emotionVoice) //语音
                .bindToVoiceText(voiceText)
                .build();
        //表情管理
        EmojiHelper.with(this).attachTo(editText);
        // The adapter starts empty; showFirstPage and MessageEventBus fill it later with
        // setNewData.
        chatAdapter = new ChatAdapter(this, new ArrayList<>());

        layoutManager = new FastScrollLinearLayoutManager(this);
        // Stacking from the end keeps a short conversation at the bottom of the list, next to the
        // input bar.
        layoutManager.setStackFromEnd(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chatList.setLayoutManager(layoutManager);
        chatList.setAdapter(chatAdapter);
        chatList.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, so the count is taken only at the
                        // first layout. Example: rows 3 to 10 visible gives 10 − 3 + 1 = 8. With
                        // no rows both finds return −1, giving 1.
                        chatList.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) chatList.getLayoutManager();
                        visibleCount = layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition() + 1;
                    }
                });
        // setOnScrollListener holds a single listener, while the one added later with
        // addOnScrollListener is kept next to it, so both run.
        chatList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // 停止滚动的时候自动加载图片
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // When scrolling stops, pending adapter handler work is dropped and every
                        // row is rebound so its content loads for the rows now shown.
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        chatAdapter.notifyDataSetChanged();
                        break;
                    // 拖动或者滚动停止加载图片
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // When a drag starts, pending handler work is dropped and any open panel
                        // or keyboard is closed, making room for the list.
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        emotionKeyboard.hideEmotionLayout(false);
                        emotionKeyboard.hideSoftInput();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled( RecyclerView recyclerView,  int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // A finger lift on the list also closes panels and keyboard. Returning false leaves the
        // event to the RecyclerView, so scrolling still works.
        chatList.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                chatAdapter.handler.removeCallbacksAndMessages(null);
                emotionKeyboard.hideEmotionLayout(false);
                emotionKeyboard.hideSoftInput();
            }
            return false;
        });

        /**
         * 条目点击事件
         */
        chatAdapter.setItemListener(itemListener);

        // Drives paging from scroll position: reaching the top loads the next older page, and
        // scrolling down to the bottom reloads page 1.
        chatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (chatList != null) {
                    // canScrollVertically(-1) is false at the top edge, so each onScrolled
                    // callback there calls loadMoreMessages and raises page again.
                    if (!chatList.canScrollVertically(-1)) {
                        LogUtils.error("下拉加载");
                        loadMoreMessages();
                    }
                    // dy > 0 makes the reload happen only on downward motion that reaches the end,
                    // not on layout passes at the bottom.
                    if (dy > 0 && !chatList.canScrollVertically(1)) {
                        LogUtils.error("上拉刷新");
                        page = 1;
                        GetMessageBean bean = new GetMessageBean();
                        bean.setPage(1);
                        bean.setIdentifier(userId);
                        bean.setReplyedUserId(postUserId);
                        presenter.requestChatList(page, bean);
                    }
                }

            }
        });

    }

    /**
     * 判断RecyclerView内容是否滑到底部
     *
     * @param recyclerView
     * @return 可见范围的底端不小于内容总高度时为true
     */
    private boolean isAtBottom( RecyclerView recyclerView) {
        // Bottom test: the visible extent plus the scroll offset reaches the total range. Example:
        // extent 800 + offset 1200 ≥ range 2000 gives true. A null view gives false.
        return recyclerView != null && recyclerView.computeVerticalScrollExtent()
                + recyclerView.computeVerticalScrollOffset() >= recyclerView
                .computeVerticalScrollRange();
    }
    /**
     * Sets the row list back to a new empty list; it does not touch the adapter.
     */
    private void initMultiStateView(){
       messages = new ArrayList<>();

    }

    /**
     * Handles clicks inside chat rows; positions come from the adapter and are used to index
     * messages.
     */
    private ChatAdapter.ItemClickListener itemListener = new ChatAdapter.ItemClickListener() {
        @Override
        public void onMessageClick(int position,MessageInfo info) {
            // A click on the message (not its content) opens that sender's personal page, passing
            // the message's userId as accessId.
            Intent intent = new Intent(ChatActivity.this, PersonalPageActivity.class);
            intent.putExtra("accessId", info.getUserId());
            ActivityUtils.startActivity(intent);

        }
        //图片点击预览
        @Override
        public void onContentClick(View v, int position) {
            // The clicked image's place and size on screen go to the viewer so it can start from
            // the same spot.
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            FullImageInfo fullImageInfo = new FullImageInfo();
            fullImageInfo.setLocationX(location[0]);
            fullImageInfo.setLocationY(location[1]);
            fullImageInfo.setWidth(v.getWidth());
            fullImageInfo.setHeight(v.getHeight());
            fullImageInfo.setImageUrl(messages.get(position).getImgSrc());
            // Posted as sticky because FullImageActivity is not running yet; a sticky event is
            // kept for subscribers that register later.
            EventBus.getDefault().postSticky(fullImageInfo);
            Intent intent = new Intent(ChatActivity.this, FullImageActivity.class);
            startActivity(intent);
            // Zero animations turn off the default window change, so only the viewer's own display
            // is seen.
            ChatActivity.this.overridePendingTransition(0, 0);
        }

        //语音点击
        @Override
        public void onImageClick(ImageView view, int position) {
            // Any voice bubble still animating goes back to the idle icon of the last played type
            // before the new one starts.
            if (playingView != null) {
                playingView.setImageResource(idleVoiceIcon);
                playingView = null;
            }
            // Type 1 uses the left-side voice drawables and type 2 the right-side ones; any other
            // type keeps the icons from the last click, or 0 if none.
            switch (messages.get(position).getType()) {
                case 1:
                    playingVoiceIcon = R.drawable.voice_left;
                    idleVoiceIcon = R.mipmap.icon_voice_left3;
                    break;
                case 2:
                    playingVoiceIcon = R.drawable.voice_right;
                    idleVoiceIcon = R.mipmap.icon_voice_right3;
                    break;
                default:
                    break;
            }
            //播放喇叭动画
            playingView = view;
            playingView.setImageResource(playingVoiceIcon);
            // The cast needs the playing drawable to be an animation list; it is started by hand
            // because setImageResource does not start it.
            voiceAnimation = (AnimationDrawable) view.getDrawable();
            voiceAnimation.start();

            AudioPlayer.play(messages.get(position).getFilepath(), new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // The field is read when playback ends, so the view reset is whichever bubble
                    // is current at that moment.
                    playingView.setImageResource(idleVoiceIcon);
                }
            });
        }
    };


    /**
     * Receives a message composed in this screen's input panels on the main thread and shows it
     * before the server confirms it.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void MessageEventBus(MessageInfo messageInfo) {
        // New local rows get type 1 and send state 3 at once; sendMessage sets state 5 when the
        // server answers.
        messageInfo.setType(1);
        messageInfo.setSendState(3);
        messages.add(messageInfo);
        chatAdapter.setNewData(messages);
        // imgSrc is set after setNewData, so the image path shows on the row's next bind, which
        // the scroll below starts.
        messageInfo.setImgSrc(messageInfo.getImageUrl());
        chatList.scrollToPosition(chatAdapter.getData().size() - 1);
        // A null or empty imageUrl means a text message, sent directly; otherwise the image is
        // uploaded first and sendMessage runs only after the upload succeeds.
        if (messageInfo.getImageUrl()==null||messageInfo.getImageUrl().equals("")){
            sendMessage(messageInfo);
        }else {
            uploadImageMessage(messageInfo);
        }
        // Checked for null because events may arrive before bindPresenter has built the keyboard
        // controller.
        if (emotionKeyboard != null) {
            emotionKeyboard.hideEmotionLayout(false);
            emotionKeyboard.hideSoftInput();
        }
    }

    @Override
    public void popTopFragment() {
        // Back first closes an open panel or keyboard; only when the controller does not consume
        // it does the screen finish.
        if (!emotionKeyboard.interceptBackPress()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops both @Subscribe handlers from running on this screen after it is
        // destroyed.
        EventBus.getDefault().removeStickyEvent(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        // Dagger builds the component from the activity module and injects the presenter used for
        // all list requests.
        DaggerPetComponent.builder().setComponent(activityModule).build().inject(this);
    }

    @Override
    public void bindView(View v, Bundle savedInstanceState) {
        // Registered before the list is built so composed messages and new-message notices reach
        // this screen from the start.
        EventBus.getDefault().register(this);
        userId = getIntent().getStringExtra("userId");
        postUserId = getIntent().getStringExtra("postUserId");
        String name = getIntent().getStringExtra("username");
        bindPresenter();

        setStatusBarColor2(R.color.tab_bottom_select);
        mTopLeftImg.setImageResource(R.drawable.back_white);
        mToolbarBack.setOnClickListener(view -> finish());
        mToolbarTitle.setText(name);
        // The toolbar text shows the "more" drawable and opens chat settings for this pair of
        // users.
        setDrawable2(mToolbarTxt, 2, R.drawable.more);
        mToolbarTxt.setVisibility(View.VISIBLE);
        mToolbarTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChatActivity.this, ChatSettingActivity.class);
                intent.putExtra("identifier", userId);
                intent.putExtra("replyedUserId", postUserId);
                // Request code 132 is the one onActivityResult checks to reload page 1 after
                // settings close.
                startActivityForResult(intent, 132);
            }
        });

    }

    @Override
    public void initLazyView() {
        // First load: always page 1 for this userId/postUserId pair; the result arrives in
        // showFirstPage.
        page = 1;
        GetMessageBean bean = new GetMessageBean();
        bean.setPage(1);
        bean.setIdentifier(userId);
        bean.setReplyedUserId(postUserId);
        presenter.requestChatList(page, bean);
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * Replaces the whole conversation with page 1. It sets maxPage, gives timestamp labels so only
     * the first message and each one 15 minutes or more after the last labelled one show a time,
     * then scrolls to the newest row.
     */
    @Override
    public void showFirstPage(BackMsgList backMsgList) {
        // A null response shows the empty state and leaves the current rows as they are.
        if (backMsgList == null) {
            showEmpty();
        } else {
            maxPage = backMsgList.getPage();
            // With no rows the loading view is hidden, otherwise the content view is shown; the
            // list below is replaced in both cases.
            if (backMsgList.getData() == null || backMsgList.getData().size() == 0) {
                hideLoading();
            } else {
                showContent();
            }
            messages.clear();
            // The field now points to the response's own list, and a null list becomes an empty
            // one, so the loop and the adapter never get null.
            messages = backMsgList.getData();
            if (messages == null) {
                messages = new ArrayList<>();
            }
            // Anchor time of the last labelled message; the first message always sets it.
            long firstTime = 0l;
            for (int i = 0; i < messages.size(); i++) {
                MessageInfo messageInfo = messages.get(i);
                if (i == 0) {
                    firstTime = DateUtil.stringToDate(messageInfo.getTime(), "yyyy-MM-dd HH:mm:ss").getTime();
                    String MessageYear = new SimpleDateFormat("yyyy").format(firstTime);
                    String MessageMonth = new SimpleDateFormat("MM").format(firstTime);
                    String MessageDay = new SimpleDateFormat("dd").format(firstTime);

                    String nowYear = new SimpleDateFormat("yyyy").format(System.currentTimeMillis());
                    String nowMonth = new SimpleDateFormat("MM").format(System.currentTimeMillis());
                    String nowDay = new SimpleDateFormat("dd").format(System.currentTimeMillis());

                    // Label format: HH:mm for today, MM-dd HH:mm for another day this year,
                    // yyyy-MM-dd HH:mm for another year.
                    if (MessageYear.equals(nowYear)) {
                        if (MessageMonth.equals(nowMonth) && MessageDay.equals(nowDay)) {
                            messageInfo.setVisibleTime(new SimpleDateFormat("HH:mm").format(firstTime));
                        } else {
                            messageInfo.setVisibleTime(new SimpleDateFormat("MM-dd HH:mm").format(firstTime));
                        }

                    } else {
                        messageInfo.setVisibleTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(firstTime));
                    }
                } else {
                    // 15 × 60 × 1000 = 900000 ms. Example: 10:00, 10:05, 10:16 gives labels 10:00,
                    // blank, 10:16, since 10:16 is 16 minutes after the anchor. Times must be in
                    // ascending order: an earlier time gives a negative gap and so a blank label.
                    if (DateUtil.stringToDate(messageInfo.getTime(), "yyyy-MM-dd HH:mm:ss").getTime() - firstTime >= 15 * 60 * 1000) {
                        firstTime = DateUtil.stringToDate(messageInfo.getTime(), "yyyy-MM-dd HH:mm:ss").getTime();
                        String MessageYear = new SimpleDateFormat("yyyy").format(firstTime);
                        String MessageMonth = new SimpleDateFormat("MM").format(firstTime);
                        String MessageDay = new SimpleDateFormat("dd").format(firstTime);

                        String nowYear = new SimpleDateFormat("yyyy").format(System.currentTimeMillis());
                        String nowMonth = new SimpleDateFormat("MM").format(System.currentTimeMillis());
                        String nowDay = new SimpleDateFormat("dd").format(System.currentTimeMillis());
                        if (MessageYear.equals(nowYear)) {
                            if (MessageMonth.equals(nowMonth) && MessageDay.equals(nowDay)) {
                                messageInfo.setVisibleTime(new SimpleDateFormat("HH:mm").format(firstTime));
                            } else {
                                messageInfo.setVisibleTime(new SimpleDateFormat("MM-dd HH:mm").format(firstTime));
                            }
                        } else {
                            messageInfo.setVisibleTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(firstTime));
                        }

                    } else {
                        // An empty label marks a message grouped under the timestamp above it.
                        messageInfo.setVisibleTime("");
                    }
                }
            }
            chatAdapter.setNewData(messages);
            // Scrolls to the last index, the newest message when rows are in ascending order.
            chatList.scrollToPosition(chatAdapter.getData().size() - 1);
        }
    }

    @Override
    public void showNextPage(BackMsgList backMsgList) {
        // Runs after 300 ms on the list's message queue, then puts the older page in front of the
        // rows already shown.
        chatList.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<MessageInfo> newMessages = backMsgList.getData();
                // An empty or null page changes nothing; the page counter has already been raised
                // by loadMoreMessages.
                if (newMessages == null || newMessages.size() == 0) {
                } else {
                    messages = new ArrayList<>();
                    // The adapter's own list is changed in place: the new page goes to index 0, so
                    // the older messages come before the ones already shown.
                    messages = chatAdapter.getData();
                    messages.addAll(0, newMessages);
                    // Labels for the whole merged list are worked out again, because the row just
                    // after the joined page may gain or lose its timestamp once older rows come
                    // before it.
                    long firstTime = 0l;
                    for (int i = 0; i < messages.size(); i++) {
                        MessageInfo messageInfo = messages.get(i);
                        if (i == 0) {
                            firstTime = DateUtil.stringToDate(messageInfo.getTime(), "yyyy-MM-dd HH:mm:ss").getTime();
                            String MessageYear = new SimpleDateFormat("yyyy").format(firstTime);
                            String MessageMonth = new SimpleDateFormat("MM").format(firstTime);
                            String MessageDay = new SimpleDateFormat("dd").format(firstTime);

                            String nowYear = new SimpleDateFormat("yyyy").format(System.currentTimeMillis());
                            String nowMonth = new SimpleDateFormat("MM").format(System.currentTimeMillis());
                            String nowDay = new SimpleDateFormat("dd").format(System.currentTimeMillis());

                            if (MessageYear.equals(nowYear)) {
                                if (MessageMonth.equals(nowMonth) && MessageDay.equals(nowDay)) {
                                    messageInfo.setVisibleTime(new SimpleDateFormat("HH:mm").format(firstTime));
                                } else {
                                    messageInfo.setVisibleTime(new SimpleDateFormat("MM-dd HH:mm").format(firstTime));
                                }

                            } else {
                                messageInfo.setVisibleTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(firstTime));
                            }
                        } else {
                            if (DateUtil.stringToDate(messageInfo.getTime(), "yyyy-MM-dd HH:mm:ss").getTime() - firstTime >= 15 * 60 * 1000) {
                                firstTime = DateUtil.stringToDate(messageInfo.getTime(), "yyyy-MM-dd HH:mm:ss").getTime();
                                String MessageYear = new SimpleDateFormat("yyyy").format(firstTime);
                                String MessageMonth = new SimpleDateFormat("MM").format(firstTime);
                                String MessageDay = new SimpleDateFormat("dd").format(firstTime);

                                String nowYear = new SimpleDateFormat("yyyy").format(System.currentTimeMillis());
                                String nowMonth = new SimpleDateFormat("MM").format(System.currentTimeMillis());
                                String nowDay = new SimpleDateFormat("dd").format(System.currentTimeMillis());
                                if (MessageYear.equals(nowYear)) {
                                    if (MessageMonth.equals(nowMonth) && MessageDay.equals(nowDay)) {
                                        messageInfo.setVisibleTime(new SimpleDateFormat("HH:mm").format(firstTime));
                                    } else {
                                        messageInfo.setVisibleTime(new SimpleDateFormat("MM-dd HH:mm").format(firstTime));
                                    }
                                } else {
                                    messageInfo.setVisibleTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(firstTime));
                                }

                            } else {
                                messageInfo.setVisibleTime("");
                            }
                        }
                    }
                    chatAdapter.setNewData(messages);
                    LinearLayoutManager layoutManager2 = (LinearLayoutManager) chatList.getLayoutManager();
                    int firstVisibleItemPosition = layoutManager2.findFirstVisibleItemPosition();
                    // If the first visible row is beyond visibleCount, the list jumps to
                    // visibleCount first so the smooth scroll below covers only a short distance.
                    if (firstVisibleItemPosition > visibleCount) {
                        chatList.scrollToPosition(visibleCount);
                    }
                    // Example: 20 shown plus 10 loaded makes 30 rows, so the target index is 30 −
                    // 10 − 1 = 19.
                    chatList.smoothScrollToPosition(chatAdapter.getData().size() - newMessages.size() - 1);
                    // The field again points to the adapter's list, so click positions index the
                    // same rows as the adapter.
                    messages = chatAdapter.getData();
                }
            }
        }, 300);

    }

    /**
     * 上传图片消息
     * @param messageInfo
     */
    private void uploadImageMessage(MessageInfo messageInfo){
        // Sends the picture as JSON with its file extension, Base64 content, type "5" and userId.
        // On a "200" reply carrying data, it stores the returned image id and only then calls
        // sendMessage.
        if (messageInfo.getImageUrl() != null) {
            UploadPicBean uploadPostBean = new UploadPicBean();
            uploadPostBean.setExt(BitmapUtil.getExtensionName(messageInfo.getImageUrl()));
            try {
                // If encoding fails the error is only logged, and the request is still sent
                // without file content.
                uploadPostBean.setFile(BitmapUtil.encodeBase64File(messageInfo.getImageUrl()));
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.error("md5-----" + e.getMessage());
            }
            uploadPostBean.setType("5");
            uploadPostBean.setIdentifier(userId);
            Gson gson = new Gson();
            String uploadpicstrs = gson.toJson(uploadPostBean);
            RequestBody picbody = RequestBody.create(MediaType.parse("application/json"), uploadpicstrs);
            HttpClient.getService(ApiService.class).uploadFile(picbody)
                    .enqueue(new BaseRetrofitCallback<ResponseBody>() {

                        @Override
                        public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.handleFailure(call, response);
                        }

                        @Override
                        public void handleError(Call<ResponseBody> call, Throwable t) {
                            super.handleError(call, t);
                        }

                        @Override
                        public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                String json = response.body().string();
                                LogUtils.error("上传照片结果" + json);
                                UploadFileBack uploadFileBack = JsonUtils.parseJson(json, UploadFileBack.class);
                                // Three outcomes: code "200" with data sends the message; "200"
                                // without data shows the upload-failed toast; any other code shows
                                // the server's message. A reply that cannot be parsed does
                                // nothing.
                                if (uploadFileBack != null && uploadFileBack.getCode().equals("200")) {
                                    UploadFileBack.BackData backData = uploadFileBack.getData();
                                    if (backData != null) {
                                        String imgid = backData.getImageId();
                                        messageInfo.setImageId(imgid);
                                        sendMessage(messageInfo);
                                    } else {
                                        ToastUtils.showShort(R.string.upload_pic_failed);
                                    }
                                } else if (uploadFileBack != null) {
                                    ToastUtils.showShort(uploadFileBack.getMessage());
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }
                    });
        }

    }

    /**
     * 发送消息
     * @param messageInfo
     */
    private void sendMessage(MessageInfo messageInfo){
        // Posts the message as JSON with both user ids, the image id (null for a text-only
        // message) and the text.
        GetMessageBean sendMessageBean = new GetMessageBean();
        sendMessageBean.setIdentifier(userId);
        sendMessageBean.setReplyedUserId(postUserId);
        sendMessageBean.setImgId(messageInfo.getImageId());
        sendMessageBean.setContent(messageInfo.getContent());
        Gson gson2 = new Gson();
        String sendMessageStrs = gson2.toJson(sendMessageBean);
        RequestBody peopleBody2 = RequestBody.create(MediaType.parse("application/json"), sendMessageStrs);
        HttpClient.getService(ApiService.class).addMessage(peopleBody2)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {

                    @Override
                    public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.handleFailure(call, response);

                    }

                    @Override
                    public void handleError(Call<ResponseBody> call, Throwable t) {
                        super.handleError(call, t);
                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String json = response.body().string();
                            LogUtils.error("私聊结果" + json);
                            BaseBean baseBean = JsonUtils.parseJson(json, BaseBean.class);
                            // When a reply parses, the row goes to send state 5 and page 1 is
                            // reloaded with both codes, so the server's list replaces the local
                            // row. A non-200 code also shows the server message. A reply that
                            // cannot be parsed leaves the row at state 3.
                            if (baseBean!=null){
                                if (baseBean.getCode().equals("200")) {
                                    messageInfo.setSendState(5);
                                    chatAdapter.notifyDataSetChanged();
                                    page = 1;
                                    GetMessageBean bean = new GetMessageBean();
                                    bean.setPage(1);
                                    bean.setIdentifier(userId);
                                    bean.setReplyedUserId(postUserId);
                                    presenter.requestChatList(page, bean);
                                } else {
                                    ToastUtils.showShort(baseBean.getMessage());
                                    messageInfo.setSendState(5);
                                    chatAdapter.notifyDataSetChanged();
                                    page = 1;
                                    GetMessageBean bean = new GetMessageBean();
                                    bean.setPage(1);
                                    bean.setIdentifier(userId);
                                    bean.setReplyedUserId(postUserId);
                                    presenter.requestChatList(page, bean);
                                }
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * 加载更多消息
     */
    private void loadMoreMessages() {
        // The counter goes up before the check. Example: maxPage 3 and page 3 makes page 4, which
        // is past the end, so nothing is asked for; page keeps rising on later calls until a
        // reload resets it to 1.
        page++;
        if (page > maxPage && chatAdapter.getData() != null) {
            // Past the last page, the "no more" toast shows only when more than 10 rows are
            // loaded; a short conversation stays quiet.
            if (chatAdapter.getData() == null || chatAdapter.getData().size() <= 10) {
            } else {
                ToastUtils.showShort(R.string.no_more_chat);
            }

        } else {
            // Inside the page range the next older page is asked for; its result arrives in
            // showNextPage.
            GetMessageBean bean = new GetMessageBean();
            bean.setPage(page);
            bean.setIdentifier(userId);
            bean.setReplyedUserId(postUserId);
            presenter.requestChatList(page, bean);
        }

    }


    @Override
    protected void onActivityResult(int requestCode,  int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 132 from the settings screen is handled, and the list reloads from
        // page 1 whatever the result code.
        switch (requestCode){
            case 132:
                page = 1;
                GetMessageBean bean = new GetMessageBean();
                bean.setPage(1);
                bean.setIdentifier(userId);
                bean.setReplyedUserId(postUserId);
                presenter.requestChatList(page, bean);
                break;
        }
    }


    /**
     * A PostInfo with state "new_message" reloads page 1 so incoming messages show; a null or
     * other state is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void receiveNewMessage(PostInfo postInfo) {
        if (postInfo.getState() != null) {
            if (postInfo.getState().equals("new_message")) {
                page = 1;
                GetMessageBean bean = new GetMessageBean();
                bean.setPage(1);
                bean.setIdentifier(userId);
                bean.setReplyedUserId(postUserId);
                presenter.requestChatList(page, bean);

            }
        }
    }

}

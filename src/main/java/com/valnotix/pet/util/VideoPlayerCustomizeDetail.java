/*
 * Extends the JZ video player for a detail screen, using a layout with a cover image and a share
 * button that downloads the current video. startVideo() checks Wi-Fi against the stored "play"
 * setting, prepares the shared JZMediaManager, registers this view as the JzvdMgr first floor and
 * then calls its own startWindowFullscreen(). That method builds a second instance of the same
 * class by reflection, places it over the activity content and registers it as the second floor.
 * The static handleBackPress() and onKeyDown() end playback through the static finishPlayback().
 * Entering fullscreen and the handled back presses both write the shared
 * CLICK_QUIT_FULLSCREEN_TIME, which makes a back press within 300 ms fall through to the caller.
 */
package com.valnotix.pet.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JzvdMgr;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.MainActivity;
import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.comment.CommentActivity;
import com.valnotix.pet.community.training.GetVideoBean;
import com.valnotix.pet.community.training.TrainingActivity;
import com.valnotix.pet.community.training.TrainingDetailActivity;
import com.valnotix.pet.mine.MyPublishActivity;
import com.valnotix.pet.mine.PersonalPageActivity;
import com.google.gson.Gson;

import app.api.ApiService;
import app.callback.ResultCallback;
import download.VideoDownloader;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;
import app.notify.DownloadNotification;
import retrofit2.Call;
import retrofit2.Response;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 视频播放器（详情），添加了一个自定义的分享按钮
 */

public class VideoPlayerCustomizeDetail extends JzvdStd {


    /**
     * Bound in init(Context); this layout has no info row, so only the cover and share button are
     * toggled.
     */
    public ImageView shareButton,videoCover;
    /**
     * Both are written only by startVideo(), on each call; they hold the last Wi-Fi result and the
     * last "play" setting that was read.
     */
    private boolean isWifi;
    private String networkType;
    /**
     * Empty by default, and null or empty skips the play-count sync. The fullscreen copy built in
     * startWindowFullscreen() starts empty too, so its startVideo() reports no play.
     */
    private String trainingId="";

    /**
     * startWindowFullscreen() finds this constructor with getConstructor(Context.class), which
     * returns only public constructors. Removing it or lowering its visibility makes fullscreen
     * fail inside that method's catch block.
     */
    public VideoPlayerCustomizeDetail(Context context) {
        super(context);
    }


    /**
     * Constructor used when the player is inflated from XML.
     */
    public VideoPlayerCustomizeDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Binds the custom views from video_detail_layout_custumer and sends share, backButton and fullscreenButton clicks to
     * onClick.
     */
    @Override
    public void init(Context context) {
        // Runs first so that the lookups below find the views of the layout from getLayoutId(),
        // and so that backButton and fullscreenButton exist before listeners are attached to them.
        super.init(context);
        shareButton = findViewById(R.id.share);
        videoCover= (ImageView) findViewById(R.id.video_cover);
        // Pointing these three buttons at this view routes their clicks through the onClick
        // override below.
        shareButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
    }

    @Override
    public void onStatePlaying() {
        // Hides the cover; Jzvd.releaseAllVideos() runs only when currentScreen is not 2.
        super.onStatePlaying();
        videoCover.setVisibility(GONE);
        if (currentScreen != 2) {
            Jzvd.releaseAllVideos();
        }
    }


    @Override
    public int getLayoutId() {
        // The layout that init(Context) searches for the share and video_cover views.
        return R.layout.video_detail_layout_custumer;
    }

    /**
     * 开始播放视频
     */
    @Override
    public void startVideo() {

        // 判断WiFi是否连接，如果没有WiFi，则按播放设置决定是否继续播放
        isWifi = NetworkUtil.isWifiConnected(MyApp.getContext());
        // Without Wi-Fi, playback continues only when the "play" setting holds a value other than
        // "wifi" or "close". A missing setting counts as "wifi", so the alert shows and startVideo() returns before
        // audio focus or the screen flag is taken.
        if (!isWifi) {
            // Reads the stored playback preference; null, "wifi" or "close" stop playback while
            // off Wi-Fi.
            networkType = new SpUtils().getString2("play");
            if (networkType == null || (networkType != null && (networkType.equals("wifi") || networkType.equals("close")))) {
                ToastUtils.showShort(R.string.no_wifi_alert);
                Jzvd.releaseAllVideos();
                return;
            }
        }

        // Completes any other registered player before a new texture view is created and attached
        // for this one.
        JzvdMgr.completeAll();
        Log.d("JZVD", "startVideo [" + hashCode() + "] ");
        initTextureView();
        addTextureView();
        AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Requests transient audio focus for the music stream, with the base class's
        // onAudioFocusChangeListener handling focus changes.
        mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        // The music volume is set only in normal audio mode; in call or ringtone modes it is left
        // unchanged.
        if (mAudioManager.getMode() == AudioManager.MODE_NORMAL) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        }
        // Keeps the screen on by adding the flag to the window of the activity found behind this
        // view's context.
        JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The source and list position go into the shared manager before onStatePreparing(), so
        // preparing uses this view's source.
        JZMediaManager.setDataSource(jzDataSource);
        JZMediaManager.instance().positionInList = positionInList;
        onStatePreparing();
        // This view becomes the first floor before the fullscreen copy is made, which lets
        // handleBackPress() later move playback back onto it.
        JzvdMgr.setFirstFloor(this);
        // Calls the override below, so each start that passes the Wi-Fi check builds a new
        // fullscreen copy.
        startWindowFullscreen();
        // Reported once per startVideo() that passes the Wi-Fi check, and only for a non-empty training id.
        if (trainingId!=null && !trainingId.equals("")){
            // 同步视频播放次数
            syncPlayCount();
        }
    }

    /**
     * 同步播放次数
     */
    private void syncPlayCount() {
        // Sends the training id as a JSON body to viewPetTraining through enqueue, so startVideo()
        // continues without waiting; the reply is only logged.
        GetVideoBean video=new GetVideoBean();
        video.setUserPetTrainingId(trainingId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(video));
        Call<ResponseBody> call = HttpClient.getService(ApiService.class).viewPetTraining(body);
        call.enqueue(new BaseRetrofitCallback<ResponseBody>() {
            // onResponse and onFailure only delegate to BaseRetrofitCallback; only handleSuccess
            // adds behaviour.
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> resp) {
                try {
                    // string() reads the whole body; an IOException while reading is printed and
                    // then dropped.
                    LogUtils.error("同步视频播放次数的结果" + resp.body().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 进入全屏播放
     */
    @Override
    public void startWindowFullscreen() {
        Log.i("JZVD", "startWindowFullscreen  [" + this.hashCode() + "] ");
        // Hides the action bar of the host before the copy covers the content area.
        hideSupportActionBar(getContext());
        // The copy is added to the activity's content container, not to this view's own parent.
        ViewGroup vp = (ViewGroup) (JZUtils.scanForActivity(getContext())).findViewById(Window.ID_ANDROID_CONTENT);
        final View old = vp.findViewById(R.id.jz_fullscreen_id);
        // Removing any earlier view with the fullscreen id keeps at most one copy in the content
        // container across repeated calls.
        if (old != null) {
            vp.removeView(old);
        }
        // The shared texture view can have only one parent, so it is detached here before the copy
        // adds it again through addTextureView().
        textureViewContainer.removeView(JZMediaManager.textureView);
        try {
            // getClass() makes the copy the same runtime type as this view. If the lookup or
            // construction throws, the catch below only prints it, while the old copy and the
            // texture view have already been removed by then.
            Constructor<? extends Jzvd> constructor = getClass().getConstructor(Context.class);
            final Jzvd jzvd = constructor.newInstance(getContext());
            // This id is what the lookup at the start of the next call uses to find and remove the
            // copy.
            jzvd.setId(R.id.jz_fullscreen_id);
            final LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            vp.addView(jzvd, lp);
            // Immersive sticky mode with hidden navigation and the fullscreen flag lets the copy
            // take the whole display.
            jzvd.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            // Setting up the copy with screen 2 makes the setUp() override below show its share
            // button.
            jzvd.setUp(jzDataSource, 2);// 全屏
            // Copies currentState and the secondary progress so the copy shows the same state and buffered
            // amount as this view.
            jzvd.setState(currentState);
            jzvd.addTextureView();
            // Registers the copy as second floor, which handleBackPress() checks first.
            JzvdMgr.setSecondFloor(jzvd);
            // Switches the activity to FULLSCREEN_ORIENTATION, using the activity found from this
            // view's context.
            JZUtils.setRequestedOrientation(getContext(), FULLSCREEN_ORIENTATION);
            // This view drops back to the normal state once the copy has taken over the texture
            // view.
            onStateNormal();
            jzvd.progressBar.setSecondaryProgress(progressBar.getSecondaryProgress());
            // The copy starts its own progress timer, since this view is no longer showing
            // playback.
            jzvd.startProgressTimer();
            // Writing CLICK_QUIT_FULLSCREEN_TIME here makes handleBackPress() ignore a back press within 300 ms of entering
            // fullscreen.
            CLICK_QUIT_FULLSCREEN_TIME = System.currentTimeMillis();
        } catch (Exception e) {
            // Any failure above is only printed; no exception leaves this method.
            e.printStackTrace();
        }
    }


    @Override
    public void onStatePause() {
        // The cover returns on every pause; the share button's visibility stays whatever setUp()
        // last set.
        super.onStatePause();
        videoCover.setVisibility(VISIBLE);
    }

    /**
     * 根据屏幕模式显示控件
     */
    @Override
    public void setUp(cn.jzvd.JZDataSource state, int screen) {
        // The share button is visible only when currentScreen is 2; INVISIBLE elsewhere keeps its layout
        // space.
        super.setUp(state, screen);
        // The same view's share button is shown or hidden each time setUp() runs, so it follows
        // the most recent screen mode.
        if (currentScreen == 2) {
            shareButton.setVisibility(VISIBLE);
        } else {
            shareButton.setVisibility(View.INVISIBLE);
        }
    }



    /**
     * 根据播放状态更新按钮图标
     */

    @Override
    public void updateStartImage() {
        // currentState 3 shows video_stop, 6 shows the replay icon with replayTextView, and 7 hides
        // both. Any other currentState sets the play icon but leaves startButton's visibility
        // unchanged.
        if (currentState == 3) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.drawable.video_stop);
            replayTextView.setVisibility(View.INVISIBLE);
        } else if (currentState == 7) {
            startButton.setVisibility(View.INVISIBLE);
            replayTextView.setVisibility(View.INVISIBLE);
        } else if (currentState == 6) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.drawable.jz_click_replay_selector);
            replayTextView.setVisibility(View.VISIBLE);
            if ( (this.getContext() != null) &&
                    (this.getContext() instanceof PersonalPageActivity  || this.getContext() instanceof TrainingDetailActivity )) {
            } else if (this.getContext() != null && (this.getContext() instanceof TrainingActivity  || this.getContext() instanceof MyPublishActivity  )) {
            } else if (this.getContext() != null && (this.getContext() instanceof MainActivity   )) {
            } else if (this.getContext() == null) {
            } else if ((this.getContext() instanceof CommentActivity )) {

            }
            // After the replay icon is shown, every player is released.
            Jzvd.releaseAllVideos();
        } else {
            startButton.setImageResource(R.drawable.video_play);
            replayTextView.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        // The base class handles the click first; the branches below then add their reset for the
        // back, fullscreen and share ids.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.back) {
            // The same reset runs in the fullscreen branch and in onStateAutoComplete().
            JzvdMgr.completeAll();
            // Setting -1 detaches the shared manager from any list position before its media
            // player is released.
            JZMediaManager.instance().positionInList = -1;
            JZMediaManager.instance().releaseMediaPlayer();
            if ( (this.getContext() != null) &&
                    (this.getContext() instanceof PersonalPageActivity  || this.getContext() instanceof TrainingDetailActivity )) {
            } else if (this.getContext() != null && (this.getContext() instanceof TrainingActivity   )) {
            } else if (this.getContext() != null && (this.getContext() instanceof MyPublishActivity   )) {
            }
        } else if (i == R.id.fullscreen) {
            // Same reset as the back branch: all players are completed, the list position is
            // cleared and the shared media player is released.
            JzvdMgr.completeAll();
            JZMediaManager.instance().positionInList = -1;
            JZMediaManager.instance().releaseMediaPlayer();
            if ( (this.getContext() != null) &&
                    (this.getContext() instanceof PersonalPageActivity  || this.getContext() instanceof TrainingDetailActivity )) {
            } else if (this.getContext() != null && (this.getContext() instanceof TrainingActivity   )) {
            } else if (this.getContext() != null && (this.getContext() instanceof MyPublishActivity   )) {
            }
        } else if (i == R.id.share) {
            // 下载视频
            downloadVideo(JZUtils.scanForActivity(getContext()), (String) this.getCurrentUrl());
        }
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE through RxPermissions and only after a grant downloads url
     * with VideoDownloader. The url comes from onClick as getCurrentUrl() cast to String, so a
     * non-String URL object throws ClassCastException before this method runs.
     */
    private void downloadVideo(Activity activity, String url) {
        LogUtils.error("url" + url);
        // 申请权限
        new com.tbruyelle.rxpermissions2.RxPermissions(activity).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    // A denied permission shows nothing and starts no download.
                    if (permission.granted) {
                        // permission is granted
                        DownloadNotification notification = new DownloadNotification(activity, R.drawable.logo, activity.getString(R.string.prompt), activity.getString(R.string.downloading));
                        new VideoDownloader().download(url, new ResultCallback() {
                            @Override
                            public void onStart() {
                                // Logs the start and shows a short toast.
                                LogUtils.error("JZVD", "开始下载");
                                ToastUtils.showShort(R.string.video_start_download);
                            }

                            @Override
                            public void onCode(int i) {
                                // The value is used as the progress out of a fixed 100 and as the
                                // shown text; for example, 75 sets the bar to 75 of 100 with
                                // "75%".
                                notification.updateProgress(100, i, activity.getString(R.string.video_start_download), i + "%");
                            }

                            @Override
                            public void onError(String path) {
                                // This callback receives the saved file path: it shows the path in
                                // a toast, asks the media scanner to index the file if it exists,
                                // and switches the notification to the finished text.
                                LogUtils.error("JZVD", "下载完成" + path);
                                ToastUtils.showShort(activity.getString(R.string.video_save) + " " + path);
                                // 最后通知图库更新
                                File file = new File(path);
                                // The scan broadcast is sent only when a file exists at the
                                // reported path; the toast and the notification update happen
                                // either way.
                                if (file.exists()) {
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    intent.setData(Uri.fromFile(file));
                                    activity.sendBroadcast(intent);
                                }
                                notification.showText(activity.getString(R.string.download_finish), activity.getString(R.string.download_finish));
                            }

                            @Override
                            public void onFinish() {
                                // Shows the failure toast but leaves the notification at its last
                                // progress.
                                LogUtils.error("JZVD", "下载失败");
                                ToastUtils.showShort(R.string.video_download_failed);
                            }
                        });
                    } else if (permission.shouldShowRequestPermissionRationale) {
                    }
                });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key codes other than this one go to the base handler. This one ends playback through
        // finishPlayback(), releases all videos and returns true to consume the event.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }

        // finishPlayback() needs a registered first floor, which startVideo() sets through
        // setFirstFloor(this).
        finishPlayback();
        Jzvd.releaseAllVideos();
        if (this.getContext() != null && (this.getContext() instanceof MainActivity )) {
        }
        return true;

    }

    /**
     * Stores the training id that startVideo() checks; set it before startVideo() for that start
     * to report a play, and pass null or "" to turn reporting off.
     */
    public void setId(String id){
        trainingId = id;
    }

    /**
     * For an activity's back press. Returns true when the player used the press, so the caller
     * should not act on it. Returns false when neither branch applies, or within 300 ms of the
     * time last written to CLICK_QUIT_FULLSCREEN_TIME, including by startWindowFullscreen() when
     * entering fullscreen.
     */
    public static boolean handleBackPress() {
        boolean playingBackPressState = false;
        Log.i("JZVD", "backPress");
        // A press within 300 ms of entering fullscreen or of the last handled press returns false
        // without touching any player.
        if ((System.currentTimeMillis() - CLICK_QUIT_FULLSCREEN_TIME) < 300) return false;
        // A second floor means the fullscreen copy from startWindowFullscreen() is present; this
        // branch also needs a first floor.
        if (JzvdMgr.getSecondFloor() != null) {
            CLICK_QUIT_FULLSCREEN_TIME = System.currentTimeMillis();
            // If the first floor's source contains the URL the shared manager is playing, the copy
            // gets an event that depends on whether its currentScreen is 2, and playback moves
            // back to the first floor; otherwise playback ends.
            if (JzvdMgr.getFirstFloor().jzDataSource.containsTheUrl(JZMediaManager.getDataSource().getCurrentUrl())) {
                Jzvd jzvd = JzvdMgr.getSecondFloor();
                jzvd.onEvent(jzvd.currentScreen == 2 ? 8 : 10);
                JzvdMgr.getFirstFloor().playOnThisJzvd();
            } else {
                finishPlayback();
            }
            playingBackPressState= true;
        } else if (JzvdMgr.getFirstFloor() != null && (JzvdMgr.getFirstFloor().currentScreen == 2 || JzvdMgr.getFirstFloor().currentScreen == 3)) {
            CLICK_QUIT_FULLSCREEN_TIME = System.currentTimeMillis();
            finishPlayback();
            playingBackPressState= true;
        }
        return playingBackPressState;
    }

    /**
     * Static so that onKeyDown and handleBackPress() share one ending: clearFloatScreen() on
     * JzvdMgr.getFirstFloor(), then JZMediaManager.instance().releaseMediaPlayer(), then
     * JzvdMgr.completeAll().
     */
    public static void finishPlayback() {
        // Assumes a first floor is registered, as startVideo() ensures; it is cleared of its float
        // screen before the media player is released.
        JzvdMgr.getFirstFloor().clearFloatScreen();
        JZMediaManager.instance().releaseMediaPlayer();
        JzvdMgr.completeAll();
    }





    /**
     * Like most of the overrides that follow, this one only calls super and leaves the base
     * behaviour unchanged.
     */
    @Override
    public void onInfo(int screen, int visib) {
        super.onInfo(screen, visib);
    }

    @Override
    public void onError(int fullscreenState, int normalState) {
        super.onError(fullscreenState, normalState);
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
    }


    @Override
    public void onStateError() {
        super.onStateError();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // After the base handling of auto-completion, all players are completed, the list position
        // is cleared and the shared media player is released.
        JzvdMgr.completeAll();
        JZMediaManager.instance().positionInList = -1;
        JZMediaManager.instance().releaseMediaPlayer();

    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // Keeps thumbImageView hidden after the base method runs.
        thumbImageView.setVisibility(GONE);
    }


    @Override
    public void onStateNormal() {
        // Also called from startWindowFullscreen() once the copy has taken over; it only
        // delegates.
        super.onStateNormal();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }


    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
    }


}

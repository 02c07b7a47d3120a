/*
 * Extends the JZ video player with a custom layout that has a cover image, an info row and a share
 * button that downloads the current video. startVideo() first releases every player, then checks
 * Wi-Fi against the stored "play" setting. If playback may go ahead, it prepares the shared
 * JZMediaManager, registers this view as the JzvdMgr first floor and calls
 * startWindowFullscreen(). When setId(String) has given a training id, it also reports one play to
 * the server. Back clicks, fullscreen clicks, auto-completion and the static handleBackPress() all
 * reset the shared JzvdMgr and JZMediaManager state. handleBackPress() also uses the static
 * CLICK_QUIT_FULLSCREEN_TIME to ignore a second press that comes too soon.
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
import com.zhy.autolayout.AutoLinearLayout;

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

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 视频播放器，添加了一个自定义的分享按钮
 */

public class JZVideoPlayerCustomize extends JzvdStd {


    /**
     * Bound in init(Context); any use before that call throws NullPointerException.
     */
    public ImageView shareButton, videoCover;
    /**
     * The row that onStatePlaying() hides, onStatePause() shows outside screen mode 2, and setUp()
     * hides in screen mode 2.
     */
    public AutoLinearLayout layoutInfo;
    /**
     * Both are written only by startVideo(), on each call, and read only there; they hold the last
     * Wi-Fi result and the last "play" setting that was read.
     */
    private boolean isWifi;
    private String networkType;
    /**
     * Empty by default. A null or empty id skips the play-count sync in startVideo(); set it with
     * setId(String).
     */
    private String trainingId = "";

    /**
     * Programmatic constructor; both constructors leave view binding to the base class, which
     * calls the init(Context) override below.
     */
    public JZVideoPlayerCustomize(Context context) {
        super(context);
    }


    /**
     * Constructor used when the player is inflated from XML.
     */
    public JZVideoPlayerCustomize(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Binds the custom views from jz_layout_custumer and sends share, backButton and fullscreenButton clicks to onClick.
     */
    @Override
    public void init(Context context) {
        // Runs first so that the lookups below find the views of the layout from getLayoutId(),
        // and so that backButton and fullscreenButton are set up before listeners are attached to
        // them.
        super.init(context);
        shareButton = findViewById(R.id.share);
        videoCover = findViewById(R.id.video_cover);
        layoutInfo = (AutoLinearLayout) findViewById(R.id.layout_info);
        // Pointing these three buttons at this view routes their clicks through the onClick
        // override below.
        shareButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the branches below then add their reset for the
        // back, fullscreen and share ids.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.back) {
            // The same reset runs in the fullscreen branch, in onStateAutoComplete() and in handleBackPress(); keep
            // these in step when changing one.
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
     * Requests WRITE_EXTERNAL_STORAGE through RxPermissions, and only after a grant starts
     * VideoDownloader on url. The url comes from onClick as getCurrentUrl() cast to String, so a
     * current URL object that is not a String throws ClassCastException at the call site before
     * this method runs.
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
                        // From here on, the ResultCallback methods below drive progress and
                        // results.
                        new VideoDownloader().download(url, new ResultCallback() {
                            @Override
                            public void onStart() {
                                // Logs the start and shows a short toast.
                                LogUtils.error("JZVD", "开始下载");
                                ToastUtils.showShort(R.string.video_start_download);
                            }

                            @Override
                            public void onCode(int i) {
                                // The value is used as the progress out of a fixed maximum of 100
                                // and also as the text; for example, 42 sets the bar to 42 of 100
                                // and shows "42%".
                                notification.updateProgress(100, i, activity.getString(R.string.video_start_download), i + "%");
                            }

                            @Override
                            public void onError(String path) {
                                // This callback receives the saved file path: it shows the path in
                                // a toast, asks the media scanner to index the file, and switches
                                // the notification to the finished text.
                                LogUtils.error("JZVD", "下载完成" + path);
                                ToastUtils.showShort(activity.getString(R.string.video_save) + " " + path);
                                // 最后通知图库更新
                                File file = new File(path);
                                // The scan broadcast is sent only when a file exists at the
                                // reported path, so a path with no file still gets the toast and
                                // the finished notification.
                                if (file.exists()) {
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    intent.setData(Uri.fromFile(file));
                                    activity.sendBroadcast(intent);
                                }
                                notification.showText(activity.getString(R.string.download_finish), activity.getString(R.string.download_finish));
                            }

                            @Override
                            public void onFinish() {
                                // Shows the failure toast but leaves the notification in whatever
                                // progress state it last had.
                                LogUtils.error("JZVD", "下载失败");
                                ToastUtils.showShort(R.string.video_download_failed);
                            }
                        });
                    } else if (permission.shouldShowRequestPermissionRationale) {
                    }
                });
    }


    /**
     * Hides the cover and the info row; the extra Jzvd.releaseAllVideos() runs only when currentScreen is not 2.
     */
    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // The cover and the info row are hidden as soon as the player reports the playing state.
        videoCover.setVisibility(GONE);
        layoutInfo.setVisibility(GONE);
        if (currentScreen != 2) {
            Jzvd.releaseAllVideos();
        }
    }


    /**
     * Shows the cover again. The info row stays hidden while currentScreen is 2, which matches setUp(state,
     * screen).
     */
    @Override
    public void onStatePause() {
        super.onStatePause();
        // The cover returns on every pause, whatever the screen mode.
        videoCover.setVisibility(VISIBLE);
        if (currentScreen == 2) {
            layoutInfo.setVisibility(GONE);
        } else {
            layoutInfo.setVisibility(VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        // The layout that init(Context) searches for the share, video_cover and layout_info views.
        return R.layout.jz_layout_custumer;
    }

    /**
     * 开始播放视频
     */
    @Override
    public void startVideo() {
        // Releasing every player and the shared media player before the network check means that,
        // even when the check below returns early, no earlier video keeps playing.
        Jzvd.releaseAllVideos();
        Jzvd.releaseAllVideos();
        JZMediaManager.jzMediaManager.releaseMediaPlayer();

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
        // The music volume is set only in normal audio mode, so during a call or ringtone mode the
        // volume is left as it is.
        if (mAudioManager.getMode() == AudioManager.MODE_NORMAL) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        }
        // Keeps the screen on by adding the flag to the window of the activity found behind this
        // view's context.
        JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The data source and list position go into the shared JZMediaManager before
        // onStatePreparing(), so the preparing state uses this view's source.
        JZMediaManager.setDataSource(jzDataSource);
        JZMediaManager.instance().positionInList = positionInList;
        onStatePreparing();
        // Registering as first floor is what handleBackPress() later reads;
        // startWindowFullscreen() here only delegates to the base class.
        JzvdMgr.setFirstFloor(this);
        startWindowFullscreen();
        // Each startVideo() that passes the Wi-Fi check reports one play, and only for a non-empty training
        // id.
        if (trainingId != null && !trainingId.equals("")) {
            // 同步视频播放次数
            syncPlayCount();
        }
    }

    /**
     * 同步播放次数
     */
    private void syncPlayCount() {
        // Sends the training id as a JSON body to viewPetTraining, asynchronously through enqueue,
        // so startVideo() does not wait for it; the server reply is only logged.
        GetVideoBean video = new GetVideoBean();
        video.setUserPetTrainingId(trainingId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(video));
        Call<ResponseBody> call = HttpClient.getService(ApiService.class).viewPetTraining(body);
        call.enqueue(new BaseRetrofitCallback<ResponseBody>() {
            // onResponse and onFailure only delegate to BaseRetrofitCallback; only handleSuccess
            // is customised.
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
                    // string() reads the whole response body; an IOException while reading is
                    // printed and then dropped.
                    LogUtils.error("同步视频播放次数的结果" + resp.body().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 根据屏幕模式显示控件
     */
    @Override
    public void setUp(cn.jzvd.JZDataSource state, int screen) {
        // The share button is visible only when currentScreen is 2; INVISIBLE elsewhere keeps its layout
        // space. The info row is hidden in that mode too.
        super.setUp(state, screen);
        if (currentScreen == 2) {
            shareButton.setVisibility(VISIBLE);
            layoutInfo.setVisibility(GONE);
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key codes other than this one go to the base handler. This one quits fullscreen or tiny
        // window, releases all videos and returns true, so the key event is consumed.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }

        quitFullscreenOrTinyWindow();
        Jzvd.releaseAllVideos();
        if (this.getContext() != null && (this.getContext() instanceof MainActivity )) {
        }
        return true;

    }

    /**
     * Stores the training id that startVideo() checks, so it must be called before startVideo()
     * for that start to report a play; null or "" turns reporting off.
     */
    public void setId(String id) {
        trainingId = id;
    }

    /**
     * For an activity's back press. Returns true when the press was used by the player, so the
     * caller should not act on it. Returns false when neither branch applies, or within 300 ms of
     * the time last written to CLICK_QUIT_FULLSCREEN_TIME.
     */
    public static boolean handleBackPress() {
        boolean playingBackPressState = false;
        // Both handled branches write the current time to CLICK_QUIT_FULLSCREEN_TIME, so a second press within 300 ms falls
        // through to the caller.
        if ((System.currentTimeMillis() - CLICK_QUIT_FULLSCREEN_TIME) < 300L) return false;
        // A second floor means a fullscreen or tiny copy is in front of the first-floor player;
        // this branch needs a first floor to be registered as well.
        if (JzvdMgr.getSecondFloor() != null) {
            CLICK_QUIT_FULLSCREEN_TIME = System.currentTimeMillis();
            // If the first floor's source contains the URL the shared manager is playing, the copy
            // gets an event that depends on whether its currentScreen is 2, and playback moves
            // back onto the first floor; otherwise the window is quit.
            if (JzvdMgr.getFirstFloor().jzDataSource.containsTheUrl(JZMediaManager.getDataSource().getCurrentUrl())) {
                Jzvd jzvd = JzvdMgr.getSecondFloor();
                jzvd.onEvent(jzvd.currentScreen == 2 ? 8 : 10);
                JzvdMgr.getFirstFloor().playOnThisJzvd();
            } else {
                quitFullscreenOrTinyWindow();
            }
            // Whichever way the branch went, it finishes with the same full reset of players, list
            // position and media player.
            JzvdMgr.completeAll();
            JZMediaManager.instance().positionInList = -1;
            JZMediaManager.instance().releaseMediaPlayer();
            playingBackPressState = true;
        } else if (JzvdMgr.getFirstFloor() != null && (JzvdMgr.getFirstFloor().currentScreen == 2 || JzvdMgr.getFirstFloor().currentScreen == 3)) {
            CLICK_QUIT_FULLSCREEN_TIME = System.currentTimeMillis();
            quitFullscreenOrTinyWindow();
            JzvdMgr.completeAll();
            JZMediaManager.instance().positionInList = -1;
            JZMediaManager.instance().releaseMediaPlayer();
            playingBackPressState = true;
        }
        return playingBackPressState;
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
        // After the base handling of auto-completion, all players are completed and the shared
        // media player is released, so a finished video does not stay loaded.
        super.onStateAutoComplete();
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

    @Override
    public void startWindowFullscreen() {
        // Only delegates; startVideo() calls this right after registering the first floor.
        super.startWindowFullscreen();
    }
}

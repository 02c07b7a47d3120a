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
import cn.jzvd.d_2;
import cn.jzvd.o_2;
import cn.jzvd.q_2;

import com.blankj.utilcode.util.af_2;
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
     * Bound in c(Context); any use before that call throws NullPointerException.
     */
    public ImageView shareButton, videoCover;
    public AutoLinearLayout layoutInfo;
    private boolean isWifi;
    private String networkType;
    /**
     * Empty by default. A null or empty id skips the play-count sync in f(); set it with
     * setId(String).
     */
    private String trainingId = "";

    public JZVideoPlayerCustomize(Context context) {
        super(context);
    }


    public JZVideoPlayerCustomize(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Binds the custom views from jz_layout_custumer and sends share, aq and K clicks to onClick.
     */
    @Override
    public void c(Context context) {
        super.c(context);
        shareButton = findViewById(R.id.share);
        videoCover = findViewById(R.id.video_cover);
        layoutInfo = (AutoLinearLayout) findViewById(R.id.layout_info);
        shareButton.setOnClickListener(this);
        aq.setOnClickListener(this);
        K.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Base click handling runs first, so the branches below add to it and do not replace it.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.back) {
            // The same reset runs in the fullscreen branch, in n() and in handleBackPress(); keep
            // these in step when changing one.
            q_2.d();
            d_2.a().h = -1;
            d_2.a().i();
            if ( (this.getContext() != null) &&
                    (this.getContext() instanceof PersonalPageActivity  || this.getContext() instanceof TrainingDetailActivity )) {
            } else if (this.getContext() != null && (this.getContext() instanceof TrainingActivity   )) {
            } else if (this.getContext() != null && (this.getContext() instanceof MyPublishActivity   )) {
            }
        } else if (i == R.id.fullscreen) {
            q_2.d();
            d_2.a().h = -1;
            d_2.a().i();
            if ( (this.getContext() != null) &&
                    (this.getContext() instanceof PersonalPageActivity  || this.getContext() instanceof TrainingDetailActivity )) {
            } else if (this.getContext() != null && (this.getContext() instanceof TrainingActivity   )) {
            } else if (this.getContext() != null && (this.getContext() instanceof MyPublishActivity   )) {
            }
        } else if (i == R.id.share) {
            // 下载视频
            downloadVideo(o_2.b(getContext()), (String) this.getCurrentUrl());
        }
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE first. The notification, the download and the gallery scan
     * happen only when it is granted; a denial does nothing.
     */
    private void downloadVideo(Activity activity, String url) {
        LogUtils.error("url" + url);
        // 申请权限
        new com.tbruyelle.rxpermissions2.b_2(activity).e(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .j(permission -> {
                    if (permission.b) {
                        // permission is granted
                        DownloadNotification notification = new DownloadNotification(activity, R.drawable.logo, activity.getString(R.string.prompt), activity.getString(R.string.downloading));
                        new VideoDownloader().download(url, new ResultCallback() {
                            @Override
                            public void onStart() {
                                LogUtils.error("JZVD", "开始下载");
                                af_2.d(R.string.video_start_download);
                            }

                            @Override
                            public void onCode(int i) {
                                // Progress is out of 100. For example, i = 42 draws 42 of 100 and
                                // shows "42%".
                                notification.updateProgress(100, i, activity.getString(R.string.video_start_download), i + "%");
                            }

                            // Treats path as the saved file: it is shown in a toast, and the
                            // notification is switched to its finished text.
                            @Override
                            public void onError(String path) {
                                LogUtils.error("JZVD", "下载完成" + path);
                                af_2.a(activity.getString(R.string.video_save) + " " + path);
                                // 最后通知图库更新
                                File file = new File(path);
                                // The scan broadcast is sent only for a file that exists, so the
                                // gallery lists the new video. The notification text changes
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
                                LogUtils.error("JZVD", "下载失败");
                                af_2.d(R.string.video_download_failed);
                            }
                        });
                    } else if (permission.c) {
                    }
                });
    }


    /**
     * Hides the cover and the info row; the extra Jzvd.a() runs only when G is not 2.
     */
    @Override
    public void k() {
        super.k();
        videoCover.setVisibility(GONE);
        layoutInfo.setVisibility(GONE);
        if (G != 2) {
            Jzvd.a();
        }
    }


    /**
     * Shows the cover again. The info row stays hidden while G is 2, which matches a(state,
     * screen).
     */
    @Override
    public void l() {
        super.l();
        videoCover.setVisibility(VISIBLE);
        if (G == 2) {
            layoutInfo.setVisibility(GONE);
        } else {
            layoutInfo.setVisibility(VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_custumer;
    }

    /**
     * 开始播放视频
     */
    @Override
    public void f() {
        Jzvd.a();
        Jzvd.a();
        d_2.g.i();

        // 判断WiFi是否连接，如果没有WiFi，则按播放设置决定是否继续播放
        isWifi = NetworkUtil.isWifiConnected(MyApp.getContext());
        // Without Wi-Fi, playback continues only when the "play" setting holds a value other than
        // "wifi". A missing setting counts as "wifi", so the alert shows and f() returns before
        // audio focus or the screen flag is taken.
        if (!isWifi) {
            networkType = new SpUtils().getString2("play");
            if (networkType == null || (networkType != null && networkType.equals("wifi"))) {
                af_2.d(R.string.no_wifi_alert);
                Jzvd.a();
                return;
            }
        }

        q_2.d();
        Log.d("JZVD", "startVideo [" + hashCode() + "] ");
        r();
        s();
        AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.requestAudioFocus(C, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        // In normal audio mode the music volume is forced to 6 with no flags, so no volume UI
        // appears. In other modes, such as during a call, it is left as it is.
        if (mAudioManager.getMode() == AudioManager.MODE_NORMAL) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        }
        // Keeps the host activity's screen on while the video plays.
        o_2.b(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        d_2.a(S);
        d_2.a().h = T;
        i();
        q_2.a(this);
        A();
        // Each f() that passes the Wi-Fi check reports one play, and only for a non-empty training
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
        // Sends the training id as a JSON body. The outcome is only logged; it is never retried or
        // shown to the user.
        GetVideoBean video = new GetVideoBean();
        video.setUserPetTrainingId(trainingId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(video));
        Call<ResponseBody> call = HttpClient.getService(ApiService.class).viewPetTraining(body);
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
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> resp) {
                try {
                    // string() consumes the body, so it can be read once. A read error is printed
                    // and otherwise ignored.
                    LogUtils.error("同步视频播放次数的结果" + resp.f().string());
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
    public void a(cn.jzvd.b_2 state, int screen) {
        // The share button is visible only when G is 2; INVISIBLE elsewhere keeps its layout
        // space. The info row is hidden in that mode too.
        super.a(state, screen);
        if (G == 2) {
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
    public void X() {
        // F of 3 shows video_stop, 6 shows the replay icon with az, and 7 hides both. Any other F
        // sets the play icon but leaves I's visibility unchanged.
        if (F == 3) {
            I.setVisibility(VISIBLE);
            I.setImageResource(R.drawable.video_stop);
            az.setVisibility(View.INVISIBLE);
        } else if (F == 7) {
            I.setVisibility(View.INVISIBLE);
            az.setVisibility(View.INVISIBLE);
        } else if (F == 6) {
            I.setVisibility(VISIBLE);
            I.setImageResource(R.drawable.jz_click_replay_selector);
            az.setVisibility(View.VISIBLE);
            if ( (this.getContext() != null) &&
                    (this.getContext() instanceof PersonalPageActivity  || this.getContext() instanceof TrainingDetailActivity )) {
            } else if (this.getContext() != null && (this.getContext() instanceof TrainingActivity  || this.getContext() instanceof MyPublishActivity  )) {
            } else if (this.getContext() != null && (this.getContext() instanceof MainActivity   )) {
            } else if (this.getContext() == null) {
            } else if ((this.getContext() instanceof CommentActivity )) {

            }
            Jzvd.a();
        } else {
            I.setImageResource(R.drawable.video_play);
            az.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Jzvd.a();
        // keyCode 4 is KeyEvent.KEYCODE_BACK; every other key goes to the base view.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }

        // Back is consumed by returning true, so the hosting activity does not also act on it.
        c();
        Jzvd.a();
        if (this.getContext() != null && (this.getContext() instanceof MainActivity )) {
        }
        return true;

    }

    /**
     * Overloads View.setId(int) and does not override it. This stores the training id for the
     * play-count sync, while the int form still sets the view id.
     */
    public void setId(String id) {
        trainingId = id;
    }

    /**
     * For an activity's back press. Returns true when the press was used by the player, so the
     * caller should not act on it. Returns false when neither branch applies, or within 300 ms of
     * the time last written to A.
     */
    public static boolean handleBackPress() {
        boolean playingBackPressState = false;
        // Both handled branches write the current time to A, so a second press within 300 ms falls
        // through to the caller.
        if ((System.currentTimeMillis() - A) < 300L) return false;
        if (q_2.b() != null) {
            A = System.currentTimeMillis();
            if (q_2.a().S.a(d_2.b().a())) {
                Jzvd jzvd = q_2.b();
                jzvd.a(jzvd.G == 2 ? 8 : 10);
                q_2.a().E();
            } else {
                c();
            }
            q_2.d();
            d_2.a().h = -1;
            d_2.a().i();
            playingBackPressState = true;
        } else if (q_2.a() != null && (q_2.a().G == 2 || q_2.a().G == 3)) {
            A = System.currentTimeMillis();
            c();
            q_2.d();
            d_2.a().h = -1;
            d_2.a().i();
            playingBackPressState = true;
        }
        return playingBackPressState;
    }

    @Override
    public void a(int screen, int visib) {
        super.a(screen, visib);
    }

    @Override
    public void b(int fullscreenState, int normalState) {
        super.b(fullscreenState, normalState);
    }

    @Override
    public void P() {
        super.P();
    }

    @Override
    public void Q() {
        super.Q();
    }

    @Override
    public void R() {
        super.R();
    }

    @Override
    public void V() {
        super.V();
    }

    @Override
    public void W() {
        super.W();
    }


    @Override
    public void m() {
        super.m();
    }

    @Override
    public void n() {
        super.n();
        // After the base work, runs the same reset as the back and fullscreen clicks.
        q_2.d();
        d_2.a().h = -1;
        d_2.a().i();

    }

    @Override
    public void o() {
        super.o();
        // Keeps au hidden after the base method runs.
        au.setVisibility(GONE);
    }


    @Override
    public void h() {
        super.h();
    }

    @Override
    public void i() {
        super.i();
    }


    @Override
    public void S() {
        super.S();
    }

    @Override
    public void T() {
        super.T();
    }

    @Override
    public void U() {
        super.U();
    }

    @Override
    public void A() {
        super.A();
    }
}

/*
 * Sets up process-wide services once at startup: third-party SDK and sharing keys, a dependency
 * component, the local database, screen size and push registration. The application context, the
 * instance itself, the main thread id and a main-thread Handler are kept in statics. This lets
 * other code reach them without a Context, but only after onCreate has run. Incoming push messages
 * become PostInfo events on the default EventBus, so screens learn of them by subscribing rather
 * than by using the push agent.
 */
package com.valnotix.pet;

import android.content.Context;
import android.os.Handler;
import android.os.StrictMode;
import android.support.multidex.MultiDexApplication;

import app.di.ActivityModule;
import app.di.AppModule;
import app.di.DaggerAppComponent;
import app.di.NetworkModule;

import com.blankj.utilcode.util.Utils;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.ScreenUtils;
import com.valnotix.pet.util.SpUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import de.greenrobot.event.EventBus;

import org.litepal.LitePal;

public class MyApp extends MultiDexApplication {
    private static Context context;
    private static MyApp instance;
    /**
     * Id of the thread that ran onCreate. isMainThread compares the calling thread against it.
     */
    private static int mainThreadId;
    /**
     * Created in onCreate with no Looper argument, so it belongs to the thread running onCreate
     * and posts runnables there.
     */
    private static Handler mainHandler;

    /**
     * Built once in onCreate and returned by getAppComponent; it is null before then.
     */
    private ActivityModule appComponent;


    private static final String APP_ID_KEY = "appid"; //微信appid

    private IWXAPI wxApi;

    //屏幕宽高
    public static int displayWidth = 0;
    /**
     * These stay 0 until onCreate measures the screen, so code reading them earlier gets 0.
     */
    public static int displayHeight = 0;
    public int appMode = 1;


    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so the getContext calls made later in this method, such as for the screen
        // size, already get a value.
        context = getApplicationContext();
        instance = MyApp.this;
        mainHandler = new Handler();

        UMConfigure.init(this, null, null,
                UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_APP_KEY");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET","http://www.baidu.com");

        // Recorded here because onCreate runs on the thread that runOnMainThread should target.
        mainThreadId = android.os.Process.myTid();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        Utils.init(MyApp.this);
        // The component gets an AppModule holding this application and a new NetworkModule.
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).networkModule(new NetworkModule()).build();
        // The database is initialized here, before any activity starts, so screens can use it
        // right away.
        LitePal.initialize(MyApp.this);

        // 初始化屏幕宽高
        displayWidth = ScreenUtils.getScreenWidth(getContext());
        displayHeight = ScreenUtils.getScreenHeight(getContext());

        // Push registration comes last, after the statics and services above are in place.
        registerPush();
    }

    private void registerPush() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // 注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                SpUtils mSpUtils = new SpUtils();
                // The token is stored under "push_token" so other code can read it through SpUtils
                // later.
                mSpUtils.saveString("push_token", deviceToken);
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                LogUtils.error("注册成功会返回device token" + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtils.error("注册推送失败了");
            }
        });
        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void handleMessage(Context context, UMessage msg) {
                super.handleMessage(context, msg);
                // Text containing "新消息" ("new message") posts state "new_message". Any other text,
                // including null text, posts "new_noi".
                if (msg.text!=null && msg.text.contains("新消息")){
                    PostInfo postinfo = new PostInfo();
                    postinfo.setState("new_message");
                    // Posted on the default bus; only subscribers registered for PostInfo receive
                    // it.
                    EventBus.getDefault().post(postinfo);
                }else {
                    PostInfo postinfo = new PostInfo();
                    postinfo.setState("new_noi");
                    EventBus.getDefault().post(postinfo);
                }

            }
        });
    }

    public static MyApp getInstance(){
        return instance;
    }

    public ActivityModule getAppComponent() {
        return appComponent;
    }

    // MainThread
    public static boolean isMainThread() {
        int myTid = android.os.Process.myTid();
        // True only on the thread whose id was recorded in onCreate.
        return mainThreadId == myTid;
    }

    public static void runOnMainThread(final Runnable runnable) {
        // On the main thread the runnable runs at once, before this method returns. From any other
        // thread it is queued and runs later.
        if (isMainThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static Context getContext() {
        return context;
    }

}

/*
 * Lets the user type the password for the phone's current Wi-Fi and sends it to a device by one of
 * two paths, chosen by the int "type" intent extra. Path 1 drives a hiflying SmartLink multicast
 * linker that reports through the OnSmartLinkListener callbacks. Path 2 runs an Esptouch task in
 * ConfigureWifiTask off the main thread. configureBySetupType relies on bindView having set type
 * already. Receivers keep the set button disabled until Wi-Fi is known and, for path 2, supply
 * ssid and bssid. onDestroy releases whatever that path registered.
 */
package com.valnotix.pet.device;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import app.di.ActivityModule;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.NetworkUtil;
import com.valnotix.pet.util.WifiUtil;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.button.StateButton;
import com.espressif.iot.esptouch.EsptouchTask;
import com.espressif.iot.esptouch.IEsptouchListener;
import com.espressif.iot.esptouch.IEsptouchResult;
import com.espressif.iot.esptouch.IEsptouchTask;
import com.google.gson.Gson;
import com.hiflying.smartlink.OnSmartLinkListener;
import com.hiflying.smartlink.SmartLinkedModule;
import com.zhy.autolayout.AutoRelativeLayout;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Description : 连接wifi界面
 */


public class WifiPwdActivity extends BaseActivity implements OnSmartLinkListener {
    @BindView(R.id.top_left_img)
    ImageView topLeftImg;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView toolbarTxt;
    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.tv_wifi_name)
    TextView tvWifiName;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.set)
    StateButton set;

    public static final String EXTRA_SMARTLINK_VERSION = "EXTRA_SMARTLINK_VERSION";
    /**
     * True from a successful SmartLink start until its dialog is dismissed. onClick ignores taps
     * while it is set. The Esptouch path never sets it.
     */
    private boolean configuring = false;
    private String wifiName;
    /**
     * Assigned only in the type 1 branch of configureBySetupType, and read only on that path.
     */
    protected com.hiflying.smartlink.ISmartLinker smartLink;
    protected ProgressDialog progressDialog;
    /**
     * 1 selects SmartLink and 2 selects Esptouch. A missing extra gives -1, so no branch in
     * configureBySetupType or onClick runs and the set button stays disabled.
     */
    private int type;

    /**
     * Installed as the listener of each EsptouchTask, so onEsptouchResult runs for each result the
     * task reports.
     */
    private IEsptouchListener resultCallback = result -> onEsptouchResult(result);
    /**
     * Lets onDestroy unregister wifiStateReceiver only after registerStateReceiver ran.
     * Unregistering a receiver that was never registered throws IllegalArgumentException, and that
     * case occurs when location permission is refused.
     */
    private boolean receiverRegistered = false;
    private BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action != null) {
                final WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                assert wifiManager != null;
                switch (action) {
                    case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                        WifiInfo wifiInfo;
                        // Prefers the WifiInfo carried by the broadcast and falls back to asking
                        // WifiManager for the current connection.
                        if (intent.hasExtra(WifiManager.EXTRA_WIFI_INFO)) {
                            wifiInfo = intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
                        } else {
                            wifiInfo = wifiManager.getConnectionInfo();
                        }
                        updateWifiInfo(wifiInfo);
                        break;
                    // Arrives only on Android P or later, where registerStateReceiver adds this
                    // action. The connection is re-read after location is switched on or off.
                    case LocationManager.PROVIDERS_CHANGED_ACTION:
                        WifiInfo wifiInfo1 = wifiManager.getConnectionInfo();
                        updateWifiInfo(wifiInfo1);
                        checkLocationProvider();
                        break;
                }
            }
        }
    };
    /**
     * Created only on the SmartLink path when Wi-Fi was not connected at start. Otherwise it stays
     * null, and the catch in onDestroy absorbs the failed unregister.
     */
    private BroadcastReceiver connectivityReceiver;
    /**
     * At most one task is kept. onClick cancels the old one before starting another,
     * updateWifiInfo cancels it on Wi-Fi loss, and showResult clears it when a run ends.
     */
    private WifiPwdActivity.ConfigureWifiTask configTask;
    private static final int REQUEST_CODE_LOCATION = 1;
    /**
     * Set in onDestroy so that a permission answer arriving later does not register a receiver on
     * a destroyed activity.
     */
    private boolean destroyed = false;
    /**
     * ssid and bssid stay empty until updateWifiInfo handles a network state broadcast.
     */
    private String ssid = "";
    /**
     * Sent as the fourth task parameter, which executeEsptouch parses as the result count: "1"
     * gives 1, while "0" would give -1.
     */
    private String taskMode = "1";
    private String bssid = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_pwd;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        statusBarHelper.init();
        setStatusBarColor2(R.color.white);
        this.topLeftImg.setImageResource(R.drawable.image_topbar_back);
        this.toolbarBack.setOnClickListener(v -> finish());
        this.toolbarTitle.setText(getString(R.string.wifi_set));
        this.toolbarTitle.setTextColor(Color.BLACK);
        this.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        // Stays disabled until a receiver, or the start-up check on the SmartLink path, sees a
        // connected Wi-Fi network.
        this.set.setEnabled(false);
        type = getIntent().getIntExtra("type", -1);
    }

    /**
     * Re-checks Wi-Fi on every connectivity broadcast. A connected Wi-Fi enables the button and
     * refreshes wifiName and its label; anything else disables the button. The receiver stays
     * registered until onDestroy.
     */
    private void registerConnectivityReceiver() {
        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo mWiFiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (mWiFiNetworkInfo != null && mWiFiNetworkInfo.isConnected()) {
                    set.setEnabled(true);
                    wifiName = NetworkUtil.getWifiName(WifiPwdActivity.this);
                    tvWifiName.setText("WIFI：" + wifiName);
                } else {
                    set.setEnabled(false);
                }
            }
        };
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup follows the same type split as configureBySetupType. Clearing the SmartLink
        // listener keeps late linker callbacks from reaching this finished activity.
        if (type == 1) {
            smartLink.setOnSmartLinkListener(null);//移除监听
            try {
                unregisterReceiver(connectivityReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type == 2) {
            destroyed = true;
            if (receiverRegistered) {
                unregisterReceiver(wifiStateReceiver);
            }
        }
    }

    @Override
    public void onLinkedCompleted() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        configureBySetupType();
    }

    /**
     * Type 1 builds the linker and its dialog, then either enables the button at once or waits for
     * a connectivity broadcast. Type 2 needs coarse location permission on Android P or later
     * before the network state receiver is registered, and asks for it first if it is missing.
     */
    private void configureBySetupType() {
        if (type == 1) {
            smartLink = com.hiflying.smartlink.v7.MulticastSmartLinker.getInstance();
            // 60 * 1000 = 60000 ms, so a run that does not complete ends in onTimeOut after one
            // minute.
            smartLink.setTimeoutPeriod(60 * 1000);
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.hiflying_smartlinker_waiting));
            progressDialog.setCancelable(false);
            // The empty handler is enough, because a dialog button press dismisses the dialog,
            // which fires the dismiss listener below.
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel),
                    (dialog, which) -> {

                    });
            // Every way the dialog closes, including Cancel, onLinked, onCompleted and onTimeOut,
            // passes through here. That stops the linker, detaches this activity and clears
            // configuring.
            progressDialog.setOnDismissListener(dialog -> {
                smartLink.setOnSmartLinkListener(null);
                smartLink.stop();
                // 停止配置
                configuring = false;
            });

            if (NetworkUtil.getNetworkType(this) != null && NetworkUtil.getNetworkType(this).equals("wifi")) {
                //wifi已连接
                set.setEnabled(true);
                wifiName = NetworkUtil.getWifiName(this);
                tvWifiName.setText("WIFI：" + wifiName);
            } else {
                registerConnectivityReceiver();
            }

        } else if (type == 2) {
            if (isAndroidPOrLater()) {
                int permissionState = ContextCompat.checkSelfPermission(
                        this, Manifest.permission.ACCESS_COARSE_LOCATION);
                if (permissionState != PackageManager.PERMISSION_GRANTED) {
                    // Registration is deferred to onRequestPermissionsResult. If the user refuses,
                    // no receiver is registered and the button stays disabled.
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_LOCATION);

                } else {
                    registerStateReceiver();
                }
            } else {
                registerStateReceiver();
            }
        }

    }


    @OnClick(R.id.set)
    public void onClick() {
        if (TextUtils.isEmpty(etPwd.getText())) {
            ToastUtils.showShort(getString(R.string.input_pwd));
            return;
        }

        // Only the SmartLink path sets configuring, so this guard blocks repeat taps there. On the
        // Esptouch path, a repeat tap cancels and replaces the running task instead.
        if (configuring) {
            return;
        }

        if (type == 1) {
            new AlertDialog.Builder(this).setTitle(getString(R.string.prompt)).setMessage(getString(R.string.wifi_confirm))
                    .setNegativeButton(getString(R.string.no), (dialog, which) -> {
                    })
                    .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                        try {
                            smartLink.setOnSmartLinkListener(this);
                            // On this path, wifiName was assigned just before the button was
                            // enabled.
                            smartLink.start(MyApp.getContext(), etPwd.getText().toString().trim(), wifiName.trim());
                            // configuring and the dialog change only after start returns. If start
                            // throws, the error is printed and the screen stays idle, so the user
                            // can retry.
                            configuring = true;
                            progressDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }).create().show();
        } else if (type == 2) {

            // Cancelling first dismisses the old dialog and interrupts the old run, so only one
            // task and one dialog are active.
            if (configTask != null) {
                configTask.cancelTask();
            }

            configTask = new WifiPwdActivity.ConfigureWifiTask(this);
            // The order must match executeEsptouch: ssid, bssid, password, result count, then a
            // fifth value read there as compatiblePW2.
            configTask.execute(ssid, bssid, etPwd.getText().toString(), taskMode, "1");

        }
    }

    @Override
    public void onLinked(SmartLinkedModule module) {
        // Linker callbacks are posted to the main thread because they touch the dialog and toasts.
        // Dismissing here fires the dismiss listener, which stops the linker after the first
        // linked device.
        MyApp.runOnMainThread(() -> {
            progressDialog.dismiss();
            // 配置结束
            ToastUtils.showShort(getString(R.string.bind_wifi_success));
        });
    }

    /**
     * Both onCompleted() and onTimeOut() dismiss the dialog and clear configuring. Only
     * onCompleted() also finishes the activity.
     */
    @Override
    public void onCompleted() {
        MyApp.runOnMainThread(() -> {
            ToastUtils.showShort(getString(R.string.hiflying_smartlinker_completed));
            progressDialog.dismiss();
            configuring = false;
            finish();
        });
    }

    @Override
    public void onTimeOut() {
        MyApp.runOnMainThread(() -> {
            ToastUtils.showShort(getString(R.string.hiflying_smartlinker_timeout));
            progressDialog.dismiss();
            configuring = false;
        });
    }

    private void onEsptouchResult(IEsptouchResult result) {
        // The listener can be invoked on the thread running the Esptouch task, so the toast is
        // posted to the UI thread.
        runOnUiThread(() -> {
            String text = result.getBssid() + " is connected to the wifi";
            ToastUtils.showShort(getString(R.string.bind_wifi_success));
        });
    }

    /**
     * Handles one Esptouch run per instance: onPreExecute shows a cancellable dialog,
     * doInBackground blocks in executeEsptouch, and onPostExecute reports through showResult. The
     * activity is held weakly, so a pending task does not keep it reachable.
     */
    private static class ConfigureWifiTask extends AsyncTask<String, Void, List<IEsptouchResult>> {

        private static final String TAG = "WifiPwdActivity";

        /**
         * Guards esptouchTask between its creation on the background thread and the interrupts
         * issued from dialog callbacks on the UI thread.
         */
        private final Object lock = new Object();

        private WeakReference<WifiPwdActivity> activityRef;
        private ProgressDialog progressDialog;

        private IEsptouchTask esptouchTask;

        ConfigureWifiTask(WifiPwdActivity activity) {
            super();
            activityRef = new WeakReference<>(activity);
        }

        /**
         * cancel(true) interrupts the background thread, and AsyncTask then skips onPostExecute,
         * so the dialog is dismissed here and not in showResult.
         */
        void cancelTask() {
            cancel(true);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (esptouchTask != null) {
                esptouchTask.interrupt();
            }
        }

        @Override
        protected void onPreExecute() {
            Activity activity = activityRef.get();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(R.string.configuring_net));
            progressDialog.setCanceledOnTouchOutside(false);
            // A back press and the Cancel button act the same way: both interrupt the current
            // Esptouch run under the lock.
            progressDialog.setOnCancelListener(dialog -> {
                synchronized (lock) {
                    Log.i(TAG, "progress dialog back pressed canceled");
                    if (esptouchTask != null) {
                        esptouchTask.interrupt();
                    }
                }
            });
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getText(android.R.string.cancel),
                    (dialog, which) -> {
                        synchronized (lock) {
                            Log.i(TAG, "progress dialog cancel button canceled");
                            if (esptouchTask != null) {
                                esptouchTask.interrupt();
                            }
                        }
                    });
            progressDialog.show();
        }

        protected List<IEsptouchResult> executeEsptouch(String... params) {
            WifiPwdActivity activity = activityRef.get();
            int taskResultCount;
            // Building the task under the lock means a cancel sees either no task or one that is
            // fully set up.
            synchronized (lock) {
                String ssid = params[0];
                String bssid = params[1];
                String password = params[2];
                String taskResultCountStr = params[3];
                String compatiblePW2 = params[4];

                // unset means infinite
                if (taskResultCountStr != null && taskResultCountStr.equals("0")) {
                    // Worked example: "0" becomes -1 and the activity's "1" becomes 1. Any other
                    // non-numeric value, including null, makes parseInt throw
                    // NumberFormatException.
                    taskResultCount = -1;
                } else {
                    taskResultCount = Integer.parseInt(taskResultCountStr);
                }

                Context context = activity.getApplicationContext();
                esptouchTask = new EsptouchTask(ssid, bssid, password, context);
                esptouchTask.setEsptouchListener(activity.resultCallback);
            }
            // The call runs outside the lock, so the cancel callbacks can take the lock and
            // interrupt it while it blocks.
            return esptouchTask.executeForResults(taskResultCount);
        }

        @Override
        protected List<IEsptouchResult> doInBackground(String... params) {
            return executeEsptouch(params);
        }

        @Override
        protected void onPostExecute(List<IEsptouchResult> result) {
            showResult(result);
        }

        /**
         * A null list means the task could not be created. Otherwise the first result decides
         * between cancelled, success and failure, and a cancelled run shows nothing.
         */
        protected void showResult(List<IEsptouchResult> result) {
            WifiPwdActivity activity = activityRef.get();
            progressDialog.dismiss();

            if (result == null) {
                ToastUtils.showShort("Create Esptouch task failed, the esptouch port could be used by other thread");
                return;
            }

            IEsptouchResult firstResult = result.get(0);
            try {
                LogUtils.error("配置网络返回数据---" + new Gson().toJson(result));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // check whether the task is cancelled and no results received
            if (!firstResult.isCancelled()) {
                int count = 0;
                // max results to be displayed, if it is more than maxDisplayCount,
                // just show the count of redundant ones
                final int maxDisplayCount = 5;
                // Worked example: seven successful results list the first five lines, then add
                // "there's 2 more result(s) without showing".
                if (firstResult.isSuc()) {
                    StringBuilder sb = new StringBuilder();
                    for (IEsptouchResult resultInList : result) {
                        sb.append("Esptouch success, bssid = ")
                                .append(resultInList.getBssid())
                                .append(", InetAddress = ")
                                .append(resultInList.getInetAddress().getHostAddress())
                                .append("\n");
                        count++;
                        if (count >= maxDisplayCount) {
                            break;
                        }
                    }

                    if (count < result.size()) {
                        sb.append("\nthere's " + (result.size() - count) + " more result(s) without showing\n");
                    }
                    ToastUtils.showShort(sb.toString());

                    ToastUtils.showShort(activity.getString(R.string.bind_wifi_success));


                } else {
                    ToastUtils.showShort("Esptouch fail");
                }
            }
            // Clearing the activity's reference lets the next tap start fresh instead of
            // cancelling a finished task.
            activity.configTask = null;
        }
    }

    private boolean isAndroidPOrLater() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P);
    }

    /**
     * Network state changes are always watched, and location provider changes only on P or later.
     * The flag tells onDestroy there is something to unregister.
     */
    private void registerStateReceiver() {
        IntentFilter intentFilter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        if (isAndroidPOrLater()) {
            intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        }
        registerReceiver(wifiStateReceiver, intentFilter);
        receiverRegistered = true;
    }

    private void updateWifiInfo(WifiInfo wifiInfo) {
        // A null WifiInfo is treated as disconnected: the button is disabled, and a running
        // Esptouch task is cancelled with an alert.
        if (wifiInfo == null) {
            set.setEnabled(false);
            if (configTask != null) {
                configTask.cancelTask();
                configTask = null;
                new AlertDialog.Builder(this)
                        .setMessage("Wifi disconnected or changed")
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }
        } else {
            ssid = wifiInfo.getSSID();
            // Surrounding double quotes are stripped, so a quoted name such as "Home" becomes Home
            // before it is shown or sent to the device.
            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
            WifiUtil.setWifiInfo(wifiInfo);

            tvWifiName.setText("WIFI："+ssid);
            bssid = wifiInfo.getBSSID();
            set.setEnabled(true);
            // getFrequency exists from Lollipop on. A value between 4900 and 5900 MHz, the 5 GHz
            // band, only raises a warning toast, and the button stays enabled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int frequence = wifiInfo.getFrequency();
                if (frequence > 4900 && frequence < 5900) {
                    // Connected 5G wifi. Device does not support 5G
                    ToastUtils.showShort("当前不支持5G网络");
                }
            }
        }
    }

    /**
     * locationProviderEnabled becomes true when either the GPS or the network provider is on. A
     * missing LocationManager leaves it false.
     */
    private void checkLocationProvider() {
        boolean locationProviderEnabled = false;
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (manager != null) {
            boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (gps || network) {
                locationProviderEnabled = true;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_LOCATION:
                // A granted result registers the receiver only while the activity is alive and on
                // the Esptouch path. A refusal leaves the button disabled.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!destroyed) {
                        if (type == 2) {
                            registerStateReceiver();
                        }
                    }
                }
                break;
            default:
        }
    }
}

/*
 * Exercises the settings screens of a feeder and a cat house. For the feeder, the test covers
 * calibrating the food weight, which sends a factor that the test server records. It also covers
 * the Wi-Fi setup choice, which depends on whether the feeder is online, and unbinding. For the
 * cat house, it covers sharing by a QR code that ZXing decodes and a second user binds, then the
 * member list, redoing Wi-Fi with shadowed connection info, and unbinding. settings() and tapped()
 * chain the taps so each step reads as one expression.
 */
package com.valnotix.pet.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.valnotix.pet.DeviceActivity;
import com.valnotix.pet.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

public class DeviceSettingsTest extends DevicesTest {

    /** The list, the device at the position, then its settings (the gear). */
    private Activity settings(DeviceActivity list, int position, int gear) throws Exception {
        tap(row(list.findViewById(R.id.recycler_view), position));
        Activity device = follow(list);
        tap(device.findViewById(gear));
        return follow(device);
    }

    @Test
    public void theFeederIsCalibratedSetUpAgainAndUnbound() throws Exception {
        String user = login("球球").identifier;
        bind(user, "FD:11", 0, "喂食器", true);
        bind(user, "FD:12", 0, "备用", false);
        DeviceActivity list = open(DeviceActivity.class, intent(DeviceActivity.class));
        // tapped returns the settings screen itself, so follow sees the calibration screen that
        // the food row started.
        Activity correct = follow(tapped(settings(list, 0, R.id.img_set), R.id.layout_food));
        tap(correct.findViewById(R.id.img_update));
        assertEquals("请输入喂食重量", toast());
        ((EditText) correct.findViewById(R.id.et1)).setText(".");
        tap(correct.findViewById(R.id.img_update));
        assertEquals("请输入喂食重量", toast());
        tap(correct.findViewById(R.id.img_feed1));
        // Three weighings of 64 against the feed of 80 sent by img_feed1 give the factor 80 / 64 =
        // 1.25 checked below.
        for (int field : new int[]{R.id.et1, R.id.et2, R.id.et3}) {
            ((EditText) correct.findViewById(field)).setText("64");
        }
        tap(correct.findViewById(R.id.img_update));
        assertTrue(correct.isFinishing());
        assertEquals(80, devices().feeds("FD:11").get(0).get("weight"));
        assertEquals(1.25, devices().factor("FD:11"), 0);
        // the next calibration starts from the factor sent: 80 × 1.25 / 100 = 1.00
        correct = follow(tapped(settings(list, 0, R.id.img_set), R.id.layout_food));
        for (int field : new int[]{R.id.et1, R.id.et2, R.id.et3}) {
            ((EditText) correct.findViewById(field)).setText("100");
        }
        tap(correct.findViewById(R.id.img_update));
        assertEquals(1.00, devices().factor("FD:11"), 0);

        // The online feeder goes straight to the password screen, while the offline one starts at
        // the Wi-Fi guide.
        assertEquals(WifiPwdActivity.class.getName(), nextStarted(tapped(settings(list, 0, R.id.img_set), R.id.layout_wifi)).getComponent().getClassName());
        assertEquals(WifiGuideActivity.class.getName(), nextStarted(tapped(settings(list, 1, R.id.img_set), R.id.layout_wifi)).getComponent().getClassName());

        Activity unbind = follow(tapped(settings(list, 1, R.id.img_set), R.id.layout_bind));
        tap(unbind.findViewById(R.id.img_bind));
        back(list);
        // Two items remain after the offline feeder is unbound: the online feeder and the add
        // tile.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void theCatHouseIsSharedSetUpAgainAndUnbound() throws Exception {
        String user = login("咪咪").identifier;
        bind(user, "EC:21", 1, "猫屋", true);
        String other;
        // The second user is added under the store lock, as every store edit in these tests is.
        synchronized (server.store) {
            other = server.store.addUser(null, null, null, "小白").identifier;
        }
        DeviceActivity list = open(DeviceActivity.class, intent(DeviceActivity.class));
        Activity settings = settings(list, 0, R.id.toolbar_txt);
        // the device's QR code carries its MAC, which the other user scans to bind it
        Activity code = follow(tapped(settings, R.id.layout_share));
        // Gives the code screen time to draw its QR image before its bitmap is read.
        idle(1500);
        Bitmap qr = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.img_code)).getDrawable()).getBitmap();
        // The ARGB pixels go through RGBLuminanceSource and HybridBinarizer so MultiFormatReader
        // can decode the code's text.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String mac = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("EC:21", mac);
        // The second user binds the decoded MAC, so that user appears as the second member.
        bind(other, mac, 1, "朋友家的猫屋", false);
        RecyclerView members = follow(tapped(settings, R.id.layout_dev_members)).findViewById(R.id.recyclerview);
        assertEquals("小白", ((TextView) row(members, 1).findViewById(R.id.tv_name)).getText().toString());

        Context app = RuntimeEnvironment.getApplication();
        // The location permission and the shadowed SSID let the password screen show the Wi-Fi
        // name once the state-change broadcast below arrives.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("家里");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        Activity pwd = follow(tapped(settings, R.id.layout_wifi));
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        idle(500);
        assertEquals("WIFI：家里", ((TextView) pwd.findViewById(R.id.tv_wifi_name)).getText().toString());
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("12345678");
        tap(pwd.findViewById(R.id.set));
        // 15 s of idle time let the network setup finish before its success toast is read.
        idle(15000);
        assertEquals("设备配网成功", toast());

        Activity unbind = follow(tapped(settings(list, 0, R.id.toolbar_txt), R.id.layout_bind));
        tap(unbind.findViewById(R.id.img_bind));
        back(list);
        // Only the add tile remains once the cat house is unbound.
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /**
     * Taps the view and returns the same screen, so a chained follow or nextStarted can pick up
     * what the tap started.
     */
    private static Activity tapped(Activity screen, int view) throws InterruptedException {
        tap(screen.findViewById(view));
        return screen;
    }
}

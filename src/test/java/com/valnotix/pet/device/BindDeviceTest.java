/*
 * Drives binding through the UI. The path runs from the device list's add tile, through the type,
 * the name and the typed code, to the bind screen. A feeder then goes through the Wi-Fi guide and
 * the password screen, while a cat house binds directly. The Robolectric connectivity and Wi-Fi
 * shadows are set before the password screen is followed, so that screen sees a connected Wi-Fi
 * with an SSID. The end checks the list count and the feeder's online icon after the store marks
 * it connected.
 */
package com.valnotix.pet.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.valnotix.pet.DeviceActivity;
import com.valnotix.pet.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

public class BindDeviceTest extends DevicesTest {

    /** From the device list's add tile through the type, the name and the scanner to the bind screen. */
    private Activity scan(DeviceActivity list, int typeView, String name, String mac) throws Exception {
        RecyclerView devices = list.findViewById(R.id.recycler_view);
        // Laying the list out at a phone size gives it child rows, and the add tile is taken as
        // the last child.
        devices.layout(0, 0, 1080, 1920);
        tap(devices.getChildAt(devices.getChildCount() - 1).findViewById(R.id.iv_add));
        Activity type = follow(list);
        tap(type.findViewById(typeView));
        Activity info = follow(type);
        tap(info.findViewById(R.id.txt_next));
        // A Next with an empty name is refused with a toast before anything moves on.
        assertEquals("设备名称不能为空", toast());
        ((EditText) info.findViewById(R.id.et_name)).setText(name);
        tap(info.findViewById(R.id.txt_next));
        // Answers the permission request under code 123 with empty arrays, and the screen then
        // moves on to the scanner.
        info.onRequestPermissionsResult(123, new String[0], new int[0]);
        Activity capture = follow(info);
        ((EditText) capture.findViewById(R.id.et_code)).setText(mac);
        tap(capture.findViewById(R.id.btn_confirm));
        return follow(capture);
    }

    @Test
    public void aFeederIsBoundAndGivenTheWifiThenACatHouse() throws Exception {
        login("阿花");
        DeviceActivity list = open(DeviceActivity.class, intent(DeviceActivity.class));
        Activity bind = scan(list, R.id.imgFed, "客厅喂食器", "AC:01");
        tap(bind.findViewById(R.id.img_bind));
        // not yet on the network: the Wi-Fi guide, then the password
        Activity guide = follow(bind);
        tap(guide.findViewById(R.id.img_next));
        Context app = RuntimeEnvironment.getApplication();
        // Set before follow(guide) so the password screen finds an active Wi-Fi network and the
        // SSID set below.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("家里");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        Activity pwd = follow(guide);
        tap(pwd.findViewById(R.id.set));
        assertEquals("请输入密码", toast());
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("12345678");
        tap(pwd.findViewById(R.id.set));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Advances 15 s so the network setup can finish and its completion toast appears.
        idle(15000);
        assertEquals("配网完成", toast());
        assertTrue(pwd.isFinishing());
        // The store is edited under its own lock, as the other store edits in these tests are.
        // Marking AC:01 connected is what makes the feeder show online below.
        synchronized (server.store) {
            devices().connect("AC:01");
        }

        Activity roomBind = scan(list, R.id.imgRoom, "猫屋", "EC:02");
        tap(roomBind.findViewById(R.id.img_bind));
        assertTrue(roomBind.isFinishing());
        // Scanning the same MAC again is refused at bind time with a toast.
        Activity again = scan(list, R.id.imgRoom, "猫屋", "EC:02");
        tap(again.findViewById(R.id.img_bind));
        assertEquals("您已绑定该设备", toast());

        back(list);
        RecyclerView devices = list.findViewById(R.id.recycler_view);
        devices.layout(0, 0, 1080, 1920);
        // Three items: the feeder, the cat house, and the add tile, which scan treats as the last
        // row.
        assertEquals(3, devices.getAdapter().getItemCount());
        // Row 0 is the feeder, the first device bound, and its state icon shows online after the
        // connect above.
        ImageView state = devices.getChildAt(0).findViewById(R.id.iv_state);
        assertEquals(R.drawable.online, shadowOf(state.getDrawable()).getCreatedFromResId());
    }
}

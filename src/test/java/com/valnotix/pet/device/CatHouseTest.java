/*
 * Controls a cat house bound straight into the test server: switching it, heating to a set
 * temperature, auto cooling, and the clean modes, including a timed combine mode. The offline
 * house is then refused. Each control opens a bottom sheet reached through sheet(room) and is
 * confirmed there. room() reopens the list every time, so it can be called at any point.
 */
package com.valnotix.pet.device;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valnotix.pet.DeviceActivity;
import com.valnotix.pet.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class CatHouseTest extends DevicesTest {

    /**
     * Opens the device list fresh, taps the row at position and returns the control screen that
     * follows. In this test position 0 is the online house and position 1 is the offline one.
     */
    private FragmentActivity room(int position) throws Exception {
        DeviceActivity list = open(DeviceActivity.class, intent(DeviceActivity.class));
        tap(row(list.findViewById(R.id.recycler_view), position));
        return (FragmentActivity) follow(list);
    }

    private static String text(FragmentActivity room, int id) {
        return ((TextView) room.findViewById(id)).getText().toString();
    }

    @Test
    public void theCatHouseIsSwitchedWarmedCooledAndCleaned() throws Exception {
        String user = login("花卷").identifier;
        // The last argument marks the device online, and the second house is bound offline for the
        // final check.
        bind(user, "EC:31", 1, "猫屋", true);
        bind(user, "EC:32", 1, "旧猫屋", false);
        FragmentActivity room = room(0);
        assertEquals("22℃", text(room, R.id.txtSurfaceTemp));
        // The house starts switched off, so the heat control is refused until txt_switch is
        // tapped.
        tap(room.findViewById(R.id.txt_handle));
        assertEquals("设备已关闭", toast());
        tap(room.findViewById(R.id.txt_switch));

        tap(room.findViewById(R.id.txt_handle));
        ((SeekBar) sheet(room).findViewById(R.id.seekbar)).setProgress(13);
        tap(sheet(room).findViewById(R.id.btn_confirm));
        // 22 ℃ to 28 ℃ takes the stand-in cat house 12 minutes
        assertEquals("28℃", text(room, R.id.txt_temp));
        assertEquals("12min", text(room, R.id.txt_temp_time));
        assertEquals(View.VISIBLE, room.findViewById(R.id.layout_temp).getVisibility());

        tap(room.findViewById(R.id.txt_auto));
        View auto = sheet(room);
        // The auto sheet offers 20 ℃ as its cooling target. Choosing cool and confirming replaces
        // the heat target, so 22 ℃ falls to 20 ℃ in 4 min.
        assertEquals("20 ℃", ((TextView) auto.findViewById(R.id.txt_cool)).getText().toString());
        tap(auto.findViewById(R.id.img_cool));
        tap(auto.findViewById(R.id.btn_confirm));
        assertEquals("20℃", text(room, R.id.txt_temp));
        assertEquals("4min", text(room, R.id.txt_temp_time));

        tap(room.findViewById(R.id.txt_clear));
        View clear = sheet(room);
        tap(clear.findViewById(R.id.btn_confirm));
        // Confirming with no mode chosen is refused with a toast.
        assertEquals("请选择除臭模式", toast());
        tap(clear.findViewById(R.id.img_clear_direct));
        tap(clear.findViewById(R.id.btn_confirm));
        ((SeekBar) sheet(room).findViewById(R.id.seekbar_time)).setProgress(15);
        tap(sheet(room).findViewById(R.id.btn_confirm));
        assertEquals(View.VISIBLE, room.findViewById(R.id.layout_combine).getVisibility());
        assertEquals("15min", text(room, R.id.txt_combine_clear_time));

        tap(room.findViewById(R.id.txt_switch));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(1500);
        assertEquals(View.VISIBLE, room.findViewById(R.id.layout_normal).getVisibility());
        tap(room.findViewById(R.id.txt_clear));
        assertEquals("设备已关闭", toast());

        // The offline house refuses even the switch.
        tap(room(1).findViewById(R.id.txt_switch));
        assertEquals("设备不在线", toast());
    }
}

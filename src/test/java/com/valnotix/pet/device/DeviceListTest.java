/*
 * Binds a feeder and a cat house for the user and checks that the list shows both plus the add
 * tile. It then renames the cat house through the name dialog, where an empty name is refused.
 */
package com.valnotix.pet.device;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.valnotix.pet.DeviceActivity;
import com.valnotix.pet.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class DeviceListTest extends DevicesTest {

    /**
     * Lays the list out so its rows exist as children. Position is a child index, which matches
     * the adapter position only while every row fits in 1080×1920.
     */
    private static String name(RecyclerView list, int position) {
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_dev_name)).getText().toString();
    }

    @Test
    public void myDevicesAreListedAndRenamed() throws Exception {
        String user = login("阿黄").identifier;
        bind(user, "AA01", 0, "喂食器", false);
        bind(user, "BB02", 1, "猫屋", true);
        RecyclerView list = open(DeviceActivity.class, intent(DeviceActivity.class)).findViewById(R.id.recycler_view);
        // Two devices plus the add tile.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("猫屋", name(list, 1));

        tap(list.getChildAt(1).findViewById(R.id.tv_dev_name));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        tap(dialog.findViewById(R.id.tv_confirm));
        assertEquals("设备名称不能为空", toast());
        ((EditText) dialog.findViewById(R.id.et_info)).setText("小黑的窝");
        tap(dialog.findViewById(R.id.tv_confirm));
        assertEquals("小黑的窝", name(list, 1));
        // The feeder in row 0 keeps its name, so only the tapped row changed.
        assertEquals("喂食器", name(list, 0));
    }
}

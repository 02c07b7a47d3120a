/*
 * Reaches the cat house's timed cleaning list, adds five plans through the time picker and checks
 * that a sixth is refused. It then leaves the list and reopens it to read the plans back. plans()
 * switches the house on only when told it is off.
 */
package com.valnotix.pet.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valnotix.pet.DeviceActivity;
import com.valnotix.pet.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CleaningPlanTest extends DevicesTest {

    /** The cat house (switched on when off), then its timed cleaning. */
    private Activity plans(boolean off) throws Exception {
        DeviceActivity list = open(DeviceActivity.class, intent(DeviceActivity.class));
        tap(row(list.findViewById(R.id.recycler_view), 0));
        FragmentActivity room = (FragmentActivity) follow(list);
        if (off) {
            tap(room.findViewById(R.id.txt_switch));
        }
        tap(room.findViewById(R.id.txt_clear));
        tap(sheet(room).findViewById(R.id.img_clear_timer));
        tap(sheet(room).findViewById(R.id.btn_confirm));
        return follow(room);
    }

    @Test
    public void fivePlansAtMostAreSavedAndShownAgain() throws Exception {
        String user = login("年糕").identifier;
        bind(user, "EC:41", 1, "猫屋", true);
        Activity timer = plans(true);
        RecyclerView rows = timer.findViewById(R.id.recycler_view);
        // Taken before the first pick, as the earliest time the picker can show.
        String start = new SimpleDateFormat("HH:mm").format(new Date());
        for (int i = 0; i < 5; i++) {
            // Each add opens the picker, which pick() completes.
            tap(row(rows, i).findViewById(R.id.add));
            pick();
        }
        // Row 5 is the sixth row, and its add is refused once five plans exist.
        tap(row(rows, 5).findViewById(R.id.add));
        assertEquals("最多5条计划哦！", toast());
        tap(timer.findViewById(R.id.toolbar_txt));

        rows = plans(false).findViewById(R.id.recycler_view);
        // Six rows: the five plans and the row that still carries the add button.
        assertEquals(6, rows.getAdapter().getItemCount());
        String time = ((TextView) row(rows, 4).findViewById(R.id.txt_time)).getText().toString();
        // The picker starts at the current time, which may have moved on a minute meanwhile.
        assertTrue(time.compareTo(start) >= 0 && time.compareTo(new SimpleDateFormat("HH:mm").format(new Date())) <= 0);
        // Row 4, the last plan added, reads back with a 10 min length.
        assertEquals("10min", ((TextView) row(rows, 4).findViewById(R.id.txt_plan_time)).getText().toString());
    }
}

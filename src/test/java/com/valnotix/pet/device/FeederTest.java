/*
 * Drives the feeder screens as a user would: the device list opens a bound feeder, and each screen
 * that a tap starts is opened from its intent with follow(). Results travel back by hand through
 * result(), so the feeder screen sees what the feeding and timer screens returned. The test checks
 * three things: a direct feeding reaches the server with its weight, timed plans are deleted,
 * renumbered, given times and saved back to the feeder, and an offline feeder's feeding is
 * refused.
 */
package com.valnotix.pet.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valnotix.pet.DeviceActivity;
import com.valnotix.pet.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.junit.Test;

public class FeederTest extends DevicesTest {

    /** The device list, then the feeder at the position. */
    private Activity feeder(int position) throws Exception {
        // The list shows the devices that bind() gave the logged-in user on the server.
        DeviceActivity list = open(DeviceActivity.class, intent(DeviceActivity.class));
        // The test relies on rows following bind order: position 0 is FD:01 and position 1 is
        // FD:02.
        tap(row(list.findViewById(R.id.recycler_view), position));
        return follow(list);
    }

    /** Runs the screen that the feeder started for a result and hands that result back. */
    private void result(Activity feeder, Activity started) throws InterruptedException {
        // receiveResult passes the started screen's own request intent, result code and result
        // data to the feeder screen.
        shadowOf(feeder).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        idle(1500);
    }

    @Test
    public void theFeederFeedsNowAndByPlan() throws Exception {
        String user = login("豆豆").identifier;
        // Type 0 makes both devices feeders; only the first is connected, so the second stays
        // offline.
        bind(user, "FD:01", 0, "一号", true);
        bind(user, "FD:02", 0, "二号", false);
        Activity feeder = feeder(0);

        tap(feeder.findViewById(R.id.img_fedding));
        Activity direct = follow(feeder);
        // With the seek bar untouched, the screen refuses to finish and asks for a weight.
        tap(direct.findViewById(R.id.img_finish));
        assertEquals("请选择喂食重量", toast());
        ((SeekBar) direct.findViewById(R.id.seekbar)).setProgress(40);
        tap(direct.findViewById(R.id.img_finish));
        result(feeder, direct);
        // A progress of 40 arrives as weight 40 in FD:01's first feed record on the server.
        assertEquals(40, devices().feeds("FD:01").get(0).get("weight"));

        tap(feeder.findViewById(R.id.img_timer));
        Activity timer = follow(feeder);
        RecyclerView rows = timer.findViewById(R.id.recycler_view);
        // The timer screen opens with 4 rows before any plan is saved.
        assertEquals(4, rows.getAdapter().getItemCount());
        tap(timer.findViewById(R.id.toolbar_txt));
        assertEquals("请先添加计划", toast());
        // deleting the first plan, then adding one, numbers the plans 1 to 3 again
        SwipeMenuLayout first = (SwipeMenuLayout) row(rows, 0);
        // Opening the right menu and stepping its scroll lays the menu out; the first child of its
        // last child is the delete button.
        first.smoothOpenRightMenu(0);
        first.computeScroll();
        tap(((ViewGroup) first.getChildAt(first.getChildCount() - 1)).getChildAt(0));
        tap(row(rows, 2).findViewById(R.id.add));
        for (int i = 0; i < 3; i++) {
            assertEquals(String.valueOf(i + 1), ((TextView) row(rows, i).findViewById(R.id.tv_num)).getText().toString());
        }
        // Rows 0 and 1 get times from the picker at its current choice.
        tap(row(rows, 0).findViewById(R.id.layout_time));
        pick();
        tap(row(rows, 1).findViewById(R.id.layout_time));
        pick();
        tap(timer.findViewById(R.id.toolbar_txt));
        result(feeder, timer);
        RecyclerView plans = feeder.findViewById(R.id.plan_list);
        // The feeder screen's plan list shows 2 plans after the timer's result comes back.
        assertEquals(2, plans.getAdapter().getItemCount());
        assertEquals("5g", ((TextView) row(plans, 1).findViewById(R.id.tv_weight)).getText().toString());

        // the second feeder is not on the network
        Activity offline = feeder(1);
        tap(offline.findViewById(R.id.img_fedding));
        Activity grams = follow(offline);
        ((SeekBar) grams.findViewById(R.id.seekbar)).setProgress(20);
        tap(grams.findViewById(R.id.img_finish));
        result(offline, grams);
        assertEquals("设备不在线", toast());
        idle(10000); // the feeder's 2 s feeding animation ends before the screen closes
    }
}

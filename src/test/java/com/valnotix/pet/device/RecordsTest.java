/*
 * Covers the cat house's record screens: the weight charts, the weekly sleep pages and the query
 * by date. Reports are written into the server store under its lock before the screen that reads
 * them opens. from() walks from the device list into the cat house and then into the chosen record
 * screen. query() goes one step further, into that screen's date query, and submits it.
 */
package com.valnotix.pet.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.valnotix.pet.DeviceActivity;
import com.valnotix.pet.R;

import org.junit.Test;

import java.time.LocalDate;
import java.time.LocalDateTime;

public class RecordsTest extends DevicesTest {

    /** The cat house, then the screen that its view opens. */
    private Activity from(int view) throws Exception {
        DeviceActivity list = open(DeviceActivity.class, intent(DeviceActivity.class));
        // The single cat house bound in each test is the list's first row.
        tap(row(list.findViewById(R.id.recycler_view), 0));
        Activity room = follow(list);
        // The view id chooses the record screen: txt_record leads to weights, img_pet_state to
        // sleep.
        tap(room.findViewById(view));
        return follow(room);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void weightsReportedByTheCatHouseAreCharted() throws Exception {
        String user = login("团子").identifier;
        bind(user, "EC:51", 1, "猫屋", true);
        synchronized (server.store) {
            // Two weights a month apart, so the charts get points in two different months.
            devices().reportWeight("EC:51", LocalDateTime.now().minusMonths(1), 3.8f);
            devices().reportWeight("EC:51", LocalDateTime.now().minusDays(1), 4.0f);
        }
        Activity weights = from(R.id.txt_record);
        // The latest weight, 4.0, is shown with a "Kg" unit.
        assertEquals("4.0Kg", text(weights, R.id.txt_total_time));
        LineData months = ((LineChart) weights.findViewById(R.id.muti_line_chart)).getLineData();
        // The month chart splits its points over 3 data sets. The test only sums their entries,
        // because it does not fix which set holds each weight.
        assertEquals(3, months.getDataSetCount());
        int points = 0;
        for (int i = 0; i < 3; i++) {
            points += ((LineDataSet) months.getDataSetByIndex(i)).getEntryCount();
        }
        assertEquals(2, points);
        LineData year = ((LineChart) weights.findViewById(R.id.linechart)).getLineData();
        // The year chart's second data set has one entry for each month of the year so far; in
        // March, for example, that is 3.
        assertEquals(LocalDate.now().getMonthValue(), ((LineDataSet) year.getDataSetByIndex(1)).getEntryCount());
    }

    @Test
    public void sleepReportedByTheCatHouseIsShownForTheWeek() throws Exception {
        String user = login("汤圆").identifier;
        bind(user, "EC:61", 1, "猫屋", true);
        LocalDate today = LocalDate.now();
        synchronized (server.store) {
            // Today gets 90 minutes at 1:00 and 30 minutes at 14:00; yesterday gets 120 minutes
            // starting at 23:00.
            devices().reportSleep("EC:61", today.atTime(1, 0), 90);
            devices().reportSleep("EC:61", today.atTime(14, 0), 30);
            devices().reportSleep("EC:61", today.minusDays(1).atTime(23, 0), 120);
        }
        Activity week = from(R.id.img_pet_state);
        ViewPager pages = week.findViewById(R.id.viewpager);
        // The pager has its last page, today, selected at page 6.
        assertEquals(6, pages.getCurrentItem());
        // Today's total of 120min is 90 + 30. The 90 shows in the first slot and the 30 in the
        // third.
        assertEquals("120min", text(week, R.id.txt_total_time));
        assertEquals("90", text(week, R.id.txt_time1));
        assertEquals("30", text(week, R.id.txt_time3));
        pages.setCurrentItem(5);
        idle(500);
        // Page 5 is yesterday. Of the 120-minute sleep that began at 23:00, 60 minutes show both
        // as the day's total and in the fourth slot.
        assertEquals("60min", text(week, R.id.txt_total_time));
        assertEquals("60", text(week, R.id.txt_time4));
    }

    /** Today's record through the record screen's query (the date wheels start at today). */
    private Activity query(int record) throws Exception {
        Activity records = from(record);
        // The record screen's toolbar text opens the query screen. The query's toolbar then
        // submits it with the date wheels left at today.
        tap(records.findViewById(R.id.toolbar_txt));
        Activity query = follow(records);
        tap(query.findViewById(R.id.toolbar_txt));
        return query;
    }

    @Test
    public void recordsAreQueriedByDate() throws Exception {
        String user = login("芝麻").identifier;
        bind(user, "EC:71", 1, "猫屋", true);
        FragmentActivity weight = (FragmentActivity) query(R.id.txt_record);
        // With nothing reported, the weight query only shows a toast.
        assertEquals("该日期没有体重记录", toast());
        // The sleep query starts a result screen that finishes itself at once with a "no results"
        // toast.
        assertTrue(follow(query(R.id.img_pet_state)).isFinishing());
        assertEquals("没有查询结果", toast());

        synchronized (server.store) {
            devices().reportWeight("EC:71", LocalDateTime.now(), 4.2f);
            devices().reportSleep("EC:71", LocalDate.now().atTime(14, 0), 30);
        }
        // After today's records are added, submitting the same weight query again shows the weight
        // in a bottom sheet.
        tap(weight.findViewById(R.id.toolbar_txt));
        assertEquals("4.2Kg", ((TextView) sheet(weight).findViewById(R.id.txt_pet_weight)).getText().toString());
        Activity result = follow(query(R.id.img_pet_state));
        assertEquals(LocalDate.now().toString(), text(result, R.id.txt_current_date));
        // The 14:00 sleep lands in the third slot, as it does on the week pages.
        assertEquals("30", text(result, R.id.txt_time3));
    }
}

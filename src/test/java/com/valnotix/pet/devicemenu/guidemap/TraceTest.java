package com.valnotix.pet.devicemenu.guidemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.valnotix.pet.AppTest;
import com.valnotix.pet.MainActivity;
import com.valnotix.pet.R;
import com.valnotix.pet.devicemenu.TrackerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class TraceTest extends AppTest {

    private static AMapLocation point(double latitude, long time) {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(latitude);
        location.setLongitude(120.1);
        location.setTime(time);
        return location;
    }

    /**
     * The device's fixes reach the map through the screen's location source (the map keeps the
     * first one: the rest fail inside AMap's my-location marker, whose icon is one of the map jar's
     * assets); walks saved on the device are listed newest first and replayed.
     */
    @Test
    public void theWalkIsFollowedAndSavedWalksAreReplayed() throws Exception {
        TrackerTest.enableClicks();
        login("旺财");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TrackerTest.click(main.get(), R.id.rl_tab3);
        ActivityController<GuideActivity> guideController = Robolectric.buildActivity(GuideActivity.class, nextStarted(main.get())).setup();
        GuideActivity guide = guideController.get();
        AMap map = ((MapView) guide.findViewById(R.id.map)).getMap();
        LocationManager locations = (LocationManager) guide.getSystemService(Context.LOCATION_SERVICE);
        for (int i = 0; i < 3; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(30.27 + i * 0.001);
            fix.setLongitude(120.1);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locations).simulateLocation(fix);
            idle(300);
            assertEquals(30.27, map.getMyLocation().getLatitude(), 1e-9);
        }

        guide.saveRecord(new ArrayList<>(), "2024-05-01 07:00");
        assertEquals("没有记录到路径", TrackerTest.toast());
        List<AMapLocation> morning = new ArrayList<>();
        morning.add(point(30.27, 1000));
        morning.add(point(30.271, 61000));
        guide.saveRecord(morning, "2024-05-01 08:00");
        List<AMapLocation> evening = new ArrayList<>(morning);
        evening.add(point(30.273, 121000));
        guide.saveRecord(evening, "2024-05-01 19:00");

        TrackerTest.click(guide, R.id.txtRecord);
        RecordActivity records = Robolectric.buildActivity(RecordActivity.class, nextStarted(guide)).setup().get();
        ListView list = records.findViewById(R.id.recordlist);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("2024-05-01 19:00", ((TraceRecord) list.getAdapter().getItem(0)).getDate());
        list.performItemClick(null, 1, 1);
        Intent show = nextStarted(records);
        RecordShowActivity replay = Robolectric.buildActivity(RecordShowActivity.class, show).setup().get();
        assertTrue(TrackerTest.text(replay, R.id.txtRecordInfo).startsWith("2024-05-01 08:00  111.19"));
        guideController.destroy();
        main.destroy();
    }
}

package com.valnotix.pet.devicemenu.guidemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.ListView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.valnotix.pet.AppTest;
import com.valnotix.pet.MainActivity;
import com.valnotix.pet.R;
import com.valnotix.pet.devicemenu.TrackerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

public class TraceTest extends AppTest {

    /** The device reports a fix; the location client asks for one every 2 seconds. */
    private static void fix(double latitude) throws InterruptedException {
        locate(latitude, 120.1);
        idle(2100);
    }

    /**
     * The device's fixes reach the map through the screen's location source; a walk is recorded
     * from its start to its end with its duration, saved walks are listed newest first, and
     * replayed from the list and on the map.
     */
    @Test
    public void walksAreRecordedListedAndReplayed() throws Exception {
        TrackerTest.enableClicks();
        login("旺财");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TrackerTest.click(main.get(), R.id.rl_tab3);
        ActivityController<GuideActivity> guideController = Robolectric.buildActivity(GuideActivity.class, nextStarted(main.get())).setup();
        GuideActivity guide = guideController.get();
        AMap map = ((MapView) guide.findViewById(R.id.map)).getMap();
        TrackerTest.click(guide, R.id.imgStart);
        TrackerTest.click(guide, R.id.imgEnd);
        assertEquals("没有记录到路径", TrackerTest.toast());

        TrackerTest.click(guide, R.id.imgStart);
        fix(30.27);
        fix(30.271);
        assertEquals(30.271, map.getMyLocation().getLatitude(), 1e-9);
        TrackerTest.click(guide, R.id.imgEnd);
        TrackerTest.click(guide, R.id.imgStart);
        fix(30.272);
        TrackerTest.click(guide, R.id.imgEnd);

        TrackerTest.click(guide, R.id.txtRecord);
        RecordActivity records = Robolectric.buildActivity(RecordActivity.class, nextStarted(guide)).setup().get();
        ListView list = records.findViewById(R.id.recordlist);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("0.0", ((TraceRecord) list.getAdapter().getItem(0)).getDistance());
        TraceRecord first = (TraceRecord) list.getAdapter().getItem(1);
        assertTrue(Float.parseFloat(first.getDuration()) > 0.5f);
        list.performItemClick(null, 1, 1);
        RecordShowActivity replay = Robolectric.buildActivity(RecordShowActivity.class, nextStarted(records)).setup().get();
        assertTrue(TrackerTest.text(replay, R.id.txtRecordInfo).startsWith(first.getDate() + "  111.19"));

        // 回放 on the map: the walker goes along the first walk to its end.
        TrackerTest.click(guide, R.id.txtPlay);
        idle(1000);
        Field walker = GuideActivity.class.getDeclaredField("startWalkMarker");
        walker.setAccessible(true);
        assertEquals(30.271, ((Marker) walker.get(guide)).getPosition().latitude, 1e-9);
        guideController.destroy();
        main.destroy();
    }
}

/*
 * Shows one saved walk on a map. onCreate loads the record whose id arrives as a string extra,
 * closing RecordDatabase right after that single read. It then writes date, distance and duration
 * into a text line and passes the record to drawRecord, which draws a line, a start marker and an
 * end marker, then fits the camera to the walk. The remaining lifecycle methods pass each activity
 * callback on to the MapView, which needs them to run.
 */
package com.valnotix.pet.devicemenu.guidemap;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.valnotix.pet.R;

import java.util.List;

/**
 * 显示一条保存的轨迹: 按 RecordActivity.EXTRA_RECORD_ID 从数据库取出, 在地图上画线并标出起点和终点
 */
public class RecordShowActivity extends Activity {

    private MapView mapView;
    private AMap aMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_show);
        mapView = (MapView) findViewById(R.id.map);
        // The MapView must receive the saved state here before getMap is used.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();

        RecordDatabase database = new RecordDatabase(this);
        database.open();
        // The extra must hold a decimal integer string; a missing or non-numeric extra makes
        // parseInt throw, and onCreate fails. Drawing works only from the returned record, since
        // the database is closed next.
        TraceRecord record = database.getRecord(Integer.parseInt(getIntent().getStringExtra(RecordActivity.EXTRA_RECORD_ID)));
        database.close();
        // A null record leaves an empty map with no info text. Otherwise, with distance "350" and
        // duration "120", the line reads the date, then "  350m  120s".
        if (record != null) {
            ((TextView) findViewById(R.id.txtRecordInfo)).setText(record.getDate() + "  " + record.getDistance() + "m  " + record.getDuration() + "s");
            drawRecord(record);
        }
    }

    private void drawRecord(TraceRecord record) {
        List<LatLng> latLngs = PathUtils.toLatLngs(record.getPoints());
        // With no points there is nothing to draw, and get(0) below would throw.
        if (latLngs.isEmpty()) {
            return;
        }
        aMap.addPolyline(new PolylineOptions().color(Color.BLUE).width(10).addAll(latLngs));
        // The first point gets the point drawable and the last gets device_marker; a one-point
        // walk puts both markers in the same place.
        aMap.addMarker(new MarkerOptions().position(latLngs.get(0))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.point)));
        aMap.addMarker(new MarkerOptions().position(latLngs.get(latLngs.size() - 1))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.device_marker)));
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng latLng : latLngs) {
            builder.include(latLng);
        }
        // The bounds cover every point, with 50 as padding. Any exception from moveCamera is
        // printed and dropped, which leaves the line and markers drawn but the camera unmoved.
        try {
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}

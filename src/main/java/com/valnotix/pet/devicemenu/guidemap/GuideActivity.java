/*
 * Shows a map screen that follows the device's live location, draws each new fix as a green
 * segment, and saves the fixes taken between the start and end buttons as a row in RecordDatabase.
 * Fixes flow from AMapLocationClient into onLocationChanged, which feeds the map's location layer,
 * appends to the current TraceRecord while one exists, and extends the live line. The play button
 * rebuilds a thread pool and calls onMapLoaded, which posts MSG_DRAW_TRACE to the handler. The
 * handler loads a stored record, draws its line and markers, then runs a PathMoveTask on the pool
 * that moves the walk marker along the stored points. startTime, endTime and traceRecord are
 * shared by the buttons and the save path, so the end button only saves after start has been
 * pressed.
 */
package com.valnotix.pet.devicemenu.guidemap;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;

import app.di.ActivityModule;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GuideActivity extends BaseActivity implements AMapLocationListener, AMap.OnMapLoadedListener,LocationSource, TraceListener {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.map)
    MapView mMap;
    @BindView(R.id.seekbar)
    SeekBar mSeekbar;
    @BindView(R.id.txtPlay)
    ImageView mTxtPlay;
    @BindView(R.id.txtTimeLong)
    TextView mTxtTimeLong;
    @BindView(R.id.txtStartTime)
    TextView mTxtStartTime;
    @BindView(R.id.imgStart)
    ImageView mImgStart;
    @BindView(R.id.txtEndTime)
    TextView mTxtEndTime;
    @BindView(R.id.imgEnd)
    ImageView mImgEnd;

    /**
     * Message code that handler reacts to by loading and drawing a stored record and then starting
     * marker playback.
     */
    private static final int MSG_DRAW_TRACE = 2;
    /**
     * 上次定位的位置
     */
    private LatLng lastLatLng;
    /**
     *地图控制器
     */
    private AMap aMap;
    /**
     * Callback handed over by the map in activate; null after deactivate, and onLocationChanged
     * ignores fixes while it is null.
     */
    private OnLocationChangedListener listener;
    /**
     *定位客户端
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * 上次运动轨迹对象
     */
    private Polyline trackPolyline;
    /**
     * 轨迹线路
     */
    private PolylineOptions polylineOptions;
    /**
     * Non-null only between the start and end buttons; while set, each successful fix is appended
     * to its point list.
     */
    private TraceRecord traceRecord;
    /**
     * Passed to RecordDatabase.getRecord in queryTrace; startTrace sets it to 1 before each
     * playback.
     */
    private int queryType;
    /**
     * 起点轨迹的点集合
     */
    private List<LatLng> startTrackPoints;
    /**
     * 终点轨迹的点集合
     */
    private List<LatLng> endTrackPoints;
    /**
     * 线程池，移动轨迹时使用
     */
    private ExecutorService executor;
    /**
     * 开始时间
     */
    private long startTime;
    /**
     * 结束时间
     */
    private long endTime;
    /**
     * 数据库
     */
    private RecordDatabase recordDatabase;
    /**
     * 是否是第一次定位
     */
    private boolean isFirstLocation;
    /**
     * 路径移动任务
     */
    private PathMoveTask pathMoveTask;

    /**
     * Marker
     */
    private Marker startPointMarker;
    /**
     * Marker placed at the end point of the replayed record; drawRecord removes and re-adds it on
     * each playback.
     */
    private Marker deviceMarker;
    /**
     * Marker that PathMoveTask moves along startTrackPoints during playback.
     */
    private Marker startWalkMarker;
    /**
     * The markers from here to endWalkMarker are not assigned anywhere in this class.
     */
    private Marker startMarker;
    private Marker endMarker;
    private Marker endWalkMarker;
    /**
     * 轨迹线路
     */
    private Polyline recordPolyline;
    /**
     * 终点轨迹是否启动
     */
    private boolean isEndTrack = false;
    /**
     * 起点轨迹是否启动
     */
    private boolean isStartTrack = true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_main;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        mTopbar.setBackgroundColor(getResources().getColor(R.color.tab_bottom_select));
        mTopbar.removeAllLeftViews();
        mTopbar.removeAllRightViews();
        // The back button shuts the playback pool down first, interrupting any running
        // PathMoveTask, then closes the screen.
        mTopbar.addLeftImageButton(R.drawable.back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (executor != null){
                    executor.shutdownNow();
                }
                finish();
            }
        });
        setupLightTopBar(mTopbar, getResources().getString(R.string.line), false);

        // The MapView must get onCreate before getMap is called in initMap, so these steps keep
        // this order.
        mMap = (MapView) findViewById(R.id.map);
        mMap.onCreate(savedInstanceState);
        initMap();
        initPolylineOptions();


    }

    @Override
    public void initLazyView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //是否是第一次定位
        isFirstLocation = true;
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // Runs only once per activity; the later null check in startTrace then sees a map and
        // takes the direct-draw branch.
        if (aMap == null) {
            aMap = mMap.getMap();
            initMapSettings();
        }
    }

    /**
     * Opens its own database connection for one insert and closes it straight after. The duration
     * and average come from the startTime and endTime fields, so endTime must be set before this
     * is called. The start and end points are the first and last fixes in the list.
     */
    protected void saveRecord(List<AMapLocation> recordList, String startTime) {
        if (recordList != null && recordList.size() > 0) {
            recordDatabase = new RecordDatabase(this);
            recordDatabase.open();
            String time = getDurationText();
            float distance = calculateDistance(recordList);
            String average = formatAverageSpeed(distance);
            String pathLineString = buildLocationsString(recordList);
            AMapLocation startPoint = recordList.get(0);
            AMapLocation endPoint = recordList.get(recordList.size() - 1);
            String stratpoint = formatLocation(startPoint);
            String endpoint = formatLocation(endPoint);
            recordDatabase.insert(String.valueOf(distance), time,average, pathLineString, stratpoint, endpoint, startTime);
            recordDatabase.close();
        } else {
            // An empty or null list saves nothing and only shows a short toast.
            Toast.makeText(this, "没有记录到路径", Toast.LENGTH_SHORT).show();
        }
    }

    private String getDurationText() {
        // Elapsed seconds as text, e.g. start 1000 ms and end 4500 ms give "3.5".
        return String.valueOf((this.endTime - this.startTime) / (float) 1000L);
    }

    private String formatAverageSpeed(float distancef) {
        // Divides the summed distance by the elapsed time in milliseconds, not seconds; e.g. 700
        // over 3500 ms gives "0.2".
        float vaspeed = distancef / (float) (this.endTime - this.startTime);
        return String.valueOf(vaspeed);
    }

    /**
     * Sums the straight-line distance between each pair of consecutive fixes. Three fixes A, B, C
     * give d(A,B)+d(B,C). A single fix gives 0 because the loop never runs.
     */
    private float calculateDistance(List<AMapLocation> recordList) {
        float distance = 0;
        if (recordList == null || recordList.size() == 0) {
            return distance;
        }
        for (int i = 0; i < recordList.size() - 1; i++) {
            AMapLocation firstpoint = recordList.get(i);
            AMapLocation secondpoint = recordList.get(i + 1);
            LatLng firstLatLng = new LatLng(firstpoint.getLatitude(),
                    firstpoint.getLongitude());
            LatLng secondLatLng = new LatLng(secondpoint.getLatitude(),
                    secondpoint.getLongitude());
            double betweenDis = AMapUtils.calculateLineDistance(firstLatLng,
                    secondLatLng);
            distance = (float) (distance + betweenDis);
        }
        return distance;
    }
    /**
     * Joins each formatted fix with ";" and then trims the final separator, so two fixes give
     * "a;b". An empty list returns "" before the trim, which would otherwise fail on a zero-length
     * string.
     */
    private String buildLocationsString(List<AMapLocation> recordList) {
        if (recordList == null || recordList.size() == 0) {
            return "";
        }
        StringBuffer pathline = new StringBuffer();
        for (int i = 0; i < recordList.size(); i++) {
            AMapLocation location = recordList.get(i);
            String locString = formatLocation(location);
            pathline.append(locString).append(";");
        }
        String pathLineString = pathline.toString();
        pathLineString = pathLineString.substring(0,
                pathLineString.length() - 1);
        return pathLineString;
    }

    /**
     * Six comma-separated fields per fix: latitude, longitude, provider, time, speed, bearing.
     */
    private String formatLocation(AMapLocation location) {
        StringBuffer sb = new StringBuffer();
        sb.append(location.getLatitude()).append(",");
        sb.append(location.getLongitude()).append(",");
        sb.append(location.getProvider()).append(",");
        sb.append(location.getTime()).append(",");
        sb.append(location.getSpeed()).append(",");
        sb.append(location.getBearing());
        return sb.toString();
    }

    /**
     * 初始化线路配置
     */
    private void initPolylineOptions() {
        polylineOptions = new PolylineOptions();
        polylineOptions.width(10);
        polylineOptions.color(Color.BLUE);
    }

    /**
     * 地图的配置
     */
    private void initMapSettings() {
        // Registering this activity as the location source makes the map call activate and
        // deactivate, which start and stop the location client.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationType(1);
        aMap.getUiSettings().setLogoPosition(0);
        aMap.getUiSettings().setLogoBottomMargin(-50);
        aMap.getUiSettings().setScaleControlsEnabled(true);
        aMap.getUiSettings().setCompassEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_point));
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(0.0f);
        myLocationStyle.myLocationType(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMap != null) {
            mMap.onDestroy();
        }
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        mMap.onSaveInstanceState(outState);
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        listener = onLocationChangedListener;
        startLocation();
    }


    @Override
    public void deactivate() {
        listener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A fix is used only while the map's location layer is active. A non-zero error code is
        // logged and nothing is drawn or recorded.
        if (listener != null && location != null) {
            if (location != null && location.getErrorCode() == 0) {
                listener.onLocationChanged(location);// 显示系统小蓝点
                //记录中的轨迹点
                if (traceRecord != null) {
                    // Recording only happens between the start and end buttons, because
                    // traceRecord is null outside that window.
                    traceRecord.getPoints().add(location);
                }
                LatLng mapPoint = new LatLng(location.getLatitude(), location.getLongitude());
                //第一次画线
                if (isFirstLocation){
                    lastLatLng = mapPoint;
                    isFirstLocation = false;
                }
                //第二次开始画线
                if (lastLatLng != mapPoint){
                    drawSegment(lastLatLng,mapPoint);
                    lastLatLng = mapPoint;
                }
                // Zoom is reset to level 16 on every successful fix.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
            } else {
                String errText = "定位失败," + location.getErrorCode() + ": " + location.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // The client is built only once. deactivate nulls it, so the next activate builds a fresh
        // one. Fixes are requested continuously every 2000 ms, with mock locations disabled.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationClient.setLocationListener(this);
            locationOption = new AMapLocationClientOption();
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setNeedAddress(true);
            locationOption.setOnceLocation(false);
            locationOption.setWifiActiveScan(true);
            locationOption.setMockEnable(false);
            locationOption.setInterval(2000);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    //把路线画出来
    private void redrawTrackPolyline() {
        if (polylineOptions.getPoints().size() > 0){
            aMap.clear(true);
            aMap.addPolyline(polylineOptions);
        }
    }


    @SuppressLint("SimpleDateFormat")
    private String formatTime(long time) {
        // Pattern with two spaces between date and time and a trailing space; the same text is
        // stored as the record's date.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss ");
        return dateFormat.format(new Date(time));
    }

    public void record(View view) {
        startActivity(new Intent(GuideActivity.this, RecordActivity.class));
    }

    @OnClick({R.id.txtPlay, R.id.imgStart, R.id.imgEnd})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // Pressing start again replaces the current TraceRecord, so any points gathered so far
            // are dropped.
            case R.id.imgStart:
                //开始记录
                startTime = System.currentTimeMillis();
                traceRecord = new TraceRecord();
                traceRecord.setPoints(new ArrayList<>());
                traceRecord.setDate(formatTime(startTime));
                mTxtStartTime.setText(traceRecord.getDate());
                break;
            case R.id.imgEnd:
                //结束记录并保存
                if (traceRecord != null) {
                    endTime = System.currentTimeMillis();
                    mTxtEndTime.setText(formatTime(endTime));
                    mTxtTimeLong.setText(getDurationText() + "s");
                    saveRecord(traceRecord.getPoints(), traceRecord.getDate());
                    traceRecord = null;
                }
                break;
            case R.id.txtPlay:
                //轨迹回放
                startTrace();
                break;
            default:
                break;
        }
    }

    /**
     * 轨迹的回放
     */
    private void startTrace() {
        // 线程数
        int threadNum = Runtime.getRuntime().availableProcessors() * 2 + 3;
        // Replaces any previous pool after interrupting its tasks, so only one playback pool
        // exists at a time. For example, 4 processors give 4*2+3 = 11 threads.
        if (executor != null) {
            executor.shutdownNow();
        }
        executor = Executors.newFixedThreadPool(threadNum);
        queryType = 1;
        // aMap is already set by initMap during bindView, so the else branch is the one normally
        // taken.
        if (aMap == null) {
            aMap = mMap.getMap();
            aMap.setOnMapLoadedListener(this);
        } else {
            // The map is loaded already: draw the record now.
            onMapLoaded();
        }
        // The drawing runs later on the handler, so setMarkersVisible and resetStartWalkMarker
        // here act on markers from the previous playback, if any.
        isStartTrack = true;
        isEndTrack = false;
        setMarkersVisible(true);
        resetStartWalkMarker();
    }

    private void updateMoveTask() {
        // Stops the earlier task so two tasks never move markers at once. startTrace sets
        // isStartTrack, so the start track is the one replayed.
        if (pathMoveTask != null) {
            pathMoveTask.stop();
        }
        if (isStartTrack) {
            pathMoveTask = startMoveTask(startTrackPoints, startWalkMarker);
        } else if (isEndTrack) {
            pathMoveTask = startMoveTask(endTrackPoints, endWalkMarker);
        }
    }

    /**
     * Builds a PathMoveTask over the given points with the argument 100 and runs it on the current
     * executor. Each onMove moves walkMark to the reported point, from the executor thread.
     * executor must already exist, which startTrace ensures.
     */
    private PathMoveTask startMoveTask(List<LatLng> points, final Marker walkMark) {
        PathMoveTask pathTask = new PathMoveTask(points, 100, new PathMoveTask.MoveListener() {
            @Override
            public void onMove(LatLng latLng) {
                if (walkMark != null) {
                    walkMark.setPosition(latLng);
                }
            }

            @Override
            public void onFinish() {
            }
        });
        executor.execute(pathTask);
        return pathTask;
    }

    private void resetStartWalkMarker() {
        if (startTrackPoints != null) {
            // Puts the walk marker back on the first stored point so playback restarts from the
            // beginning.
            LatLng startPoint = startTrackPoints.get(0);
            if (startWalkMarker != null) {
                startWalkMarker.setPosition(startPoint);
            }
        }
    }

    private void resetEndWalkMarker() {
        if (endTrackPoints != null) {
            LatLng desPoint = endTrackPoints.get(0);
            if (endWalkMarker != null) {
                endWalkMarker.setPosition(desPoint);
            }
        }
    }


    /**
     * Bounds covering every point of the start track. If the track is not loaded yet, the builder
     * is returned with no points added.
     */
    private LatLngBounds buildTrackBounds() {
        LatLngBounds.Builder build = LatLngBounds.builder();
        if (startTrackPoints == null) {
            return build.build();
        }
        for (int i = 0; i < startTrackPoints.size(); i++) {
            build.include(startTrackPoints.get(i));
        }
        return build.build();
    }

    /**
     * 搜索轨迹
     */
    private void queryTrace() {
        //绘制行走路线
        LBSTraceClient traceClient = new LBSTraceClient(getApplicationContext());
        // Reads a single record by queryType and closes the connection before any drawing.
        RecordDatabase rd = new RecordDatabase(getApplicationContext());
        rd.open(); // Get a reference to the database.
        TraceRecord mRecord = rd.getRecord(queryType); // Get the record we want to analyze.
        rd.close();
        if (mRecord != null) {
            List<AMapLocation> mRecord1 = mRecord.getPoints(); // Get the points.
            AMapLocation startLocation = mRecord.getStartLocation(); // Get the starting point.
            AMapLocation endLocation = mRecord.getEndLocation(); // Get the ending point.
            // Drawing happens only when the record has points and both endpoints. In that case
            // startTrackPoints is replaced with the record's points, which updateMoveTask then
            // replays.
            if (mRecord1 != null && startLocation != null && endLocation != null) {
                LatLng startPoint = new LatLng(startLocation.getLatitude(), startLocation.getLongitude());
                LatLng endPoint = new LatLng(endLocation.getLatitude(), endLocation.getLongitude());
                startTrackPoints = PathUtils.toLatLngs(mRecord1);
                // The processed-trace results go to onRequestFailed, onTraceProcessing and
                // onFinished, which leave the map unchanged.
                drawRecord(startPoint, endPoint, startTrackPoints);
                //接着开始绘制
                traceClient.queryProcessedTrace(1, PathUtils.toTraceLocations(mRecord1), 1, this);
            }
        } else {
            Log.i("MY", "mRecord == null");
        }
    }

    /**
     * Removes the previous playback's line and markers first, so repeated plays do not stack
     * overlays. The live green segments are left in place.
     */
    private void drawRecord(LatLng startPoint, LatLng endPoint, List<LatLng> latLngs) {
        if (recordPolyline != null) {
            recordPolyline.remove();
        }
        if (startPointMarker != null) {
            startPointMarker.remove();
        }
        if (deviceMarker != null) {
            deviceMarker.remove();
        }
        if (startWalkMarker != null) {
            startWalkMarker.remove();
        }
        recordPolyline = aMap.addPolyline(
                new PolylineOptions()
                        .color(Color.BLUE)
                        .addAll(latLngs)
        );
        startPointMarker = aMap.addMarker(
                new MarkerOptions()
                        .position(startPoint)//起点地址
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.point))
        );
        deviceMarker = aMap.addMarker(
                new MarkerOptions()
                        .position(endPoint)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.device_marker))
        );
        // Fits the camera to the whole stored track with 50 px padding. Any exception is only
        // printed, so the walk marker below is still added.
        try {
            // 设置地图可视区域，使得该区域可以显示所有地址
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(buildTrackBounds(), 50));
        } catch (Exception e) {
            e.printStackTrace();
        }
        startWalkMarker = aMap.addMarker(
                new MarkerOptions()
                        .position(startPoint)
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.walk)))
        );
    }
    private void setMarkersVisible(boolean visible) {
        // Acts only when all four playback overlays exist; before the first drawRecord it does
        // nothing.
        if (recordPolyline != null && startPointMarker != null && deviceMarker != null && startWalkMarker != null) {
            if (visible) {
                recordPolyline.setVisible(true);
                startPointMarker.setVisible(true);
                deviceMarker.setVisible(true);
                startWalkMarker.setVisible(true);
            } else {
                recordPolyline.setVisible(false);
                startPointMarker.setVisible(false);
                deviceMarker.setVisible(false);
                startWalkMarker.setVisible(false);
            }
        }
    }

    @Override
    public void onMapLoaded() {
        // Routes drawing through the handler, so queryTrace and the marker updates run on the
        // thread that created the handler.
        Message msg = handler.obtainMessage();
        msg.what = MSG_DRAW_TRACE;
        handler.sendMessage(msg);
    }

    @Override
    public void onRequestFailed(int i, String s) {

    }

    @Override
    public void onTraceProcessing(int i, int i1, List<LatLng> list) {

    }

    @Override
    public void onFinished(int i, List<LatLng> list, int i1, int i2) {

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // queryTrace must run first, because it fills startTrackPoints and creates
                // startWalkMarker, which updateMoveTask uses.
                case MSG_DRAW_TRACE:
                    queryTrace();
                    updateMoveTask();
                    break;

                default:
                    break;
            }
        }
    };

    //画线
    private void drawSegment(LatLng firstpoint, LatLng secondpint) {
        // Each segment is a separate geodesic green polyline; nothing keeps a reference to it, so
        // segments stay until the map is cleared.
        aMap.addPolyline(new PolylineOptions().add(firstpoint, secondpint)
                .geodesic(true).color(Color.GREEN));
    }
}

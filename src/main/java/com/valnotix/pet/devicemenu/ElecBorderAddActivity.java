/*
 * Adds a geofence to a device passed in the "data" extra and returns the updated device as the
 * activity result. Pressing the keyboard's search action with a keyword starts an asynchronous
 * AMap POI search. onPoiSearched turns the hits into PoiAddressBean rows for the adapter, and
 * tapping a row copies its title into the address field. The address field can therefore hold a
 * picked title or free text, and save checks only that the address and the radius are non-empty.
 */
package com.valnotix.pet.devicemenu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.di.ActivityModule;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.devicemenu.adapter.PoiKeywordSearchAdapter;
import com.valnotix.pet.devicemenu.bean.DeviceBean;
import com.valnotix.pet.devicemenu.bean.PoiAddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加电子围栏: 按关键字搜索地址 (高德 POI), 选中或直接输入地址, 填写半径后保存.
 * 保存时把围栏加到 "data" 里的 DeviceBean, 并把这个 DeviceBean 放在 "data" 里返回给 ElecBorderActivity
 */
public class ElecBorderAddActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    private QMUITopBar topbar;
    private EditText etAddress;
    private EditText etDistance;

    /**
     * Read in initData. save appends to its border list in place and sends this same object back.
     */
    private DeviceBean device;
    private PoiKeywordSearchAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_elec_border_add;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View rootView, Bundle savedInstanceState) {
        topbar = (QMUITopBar) findViewById(R.id.topbar);
        etAddress = (EditText) findViewById(R.id.et_address);
        etDistance = (EditText) findViewById(R.id.et_distance);
        topbar.setBackgroundColor(getResources().getColor(R.color.tab_bottom_select));
        topbar.removeAllLeftViews();
        topbar.removeAllRightViews();
        topbar.addLeftImageButton(R.drawable.back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> finish());
        setupLightTopBar(topbar, getResources().getString(R.string.elec_close), false);

        // Starts empty. Each successful search replaces the rows through setNewData.
        adapter = new PoiKeywordSearchAdapter(new ArrayList<>(), this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        device = (DeviceBean) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initListener() {
        etAddress.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action with non-empty text starts a search. Returning false leaves
            // the keyboard's default handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(etAddress.getText().toString())) {
                searchAddress(etAddress.getText().toString());
            }
            return false;
        });
        // 选中的地址填进地址栏
        adapter.setOnItemClickListener((quickAdapter, view, position) -> etAddress.setText(adapter.getData().get(position).getText()));
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    /**
     * 关键字搜索地址, 不限城市
     */
    private void searchAddress(String keyword) {
        // Empty type and city arguments leave the search unrestricted. Only one page of at most 20
        // hits is requested.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", "");
        query.setPageSize(20);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Hits arrive later in onPoiSearched, which fills the list.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // 1000 为成功
        if (rCode != 1000 || poiResult == null) {
            return;
        }
        List<PoiAddressBean> addresses = new ArrayList<>();
        // Each POI becomes one row. The title is the main text, and the city, district and snippet
        // are joined with no separator as the detail.
        for (PoiItem item : poiResult.getPois()) {
            PoiAddressBean bean = new PoiAddressBean();
            bean.setText(item.getTitle());
            bean.setDetailAddress(item.getCityName() + item.getAdName() + item.getSnippet());
            addresses.add(bean);
        }
        // Replaces the earlier results instead of appending to them.
        adapter.setNewData(addresses);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    private void save() {
        // The address is checked first, so when both fields are empty only the address message is
        // shown.
        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            ToastUtils.showShort(R.string.empty_address);
        } else if (TextUtils.isEmpty(etDistance.getText().toString())) {
            ToastUtils.showShort(R.string.empty_border_distance);
        } else {
            DeviceBean.Borders border = new DeviceBean.Borders();
            border.setBordAddress(etAddress.getText().toString());
            // The radius is kept as text with a unit suffix. For example, input 200 is stored as
            // "200m".
            border.setDistance(etDistance.getText().toString() + "m");
            // A new fence starts enabled ("yes"), with both the selectIn and selectOut flags set
            // to "no". The flags are strings, not booleans.
            border.setState("yes");
            border.setSelectIn("no");
            border.setSelectOut("no");
            List<DeviceBean.Borders> borders = device.getBorders();
            // A device with no fences yet gets a new list attached before the add, so the new
            // fence stays on the device.
            if (borders == null) {
                borders = new ArrayList<>();
                device.setBorders(borders);
            }
            borders.add(border);
            Intent intent = new Intent();
            // The whole device, with all its fences, is returned under "data", not just the new
            // border.
            intent.putExtra("data", device);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}

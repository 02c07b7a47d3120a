/*
 * Shows the borders of one device, taken from the DeviceBean in the "data" extra, and lets the
 * user add a border through ElecBorderAddActivity. initData reads the device and builds an
 * ElecBorderAdapter over its border list. The top bar's add button sends the device with request
 * code 41. When that request returns with data, onActivityResult replaces the device with the
 * returned one and gives its borders to the adapter. The add button reads the device field, so
 * initData must have run before it is tapped.
 */
package com.valnotix.pet.devicemenu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.devicemenu.adapter.ElecBorderAdapter;
import com.valnotix.pet.devicemenu.bean.DeviceBean;
import com.qmuiteam.qmui.widget.QMUITopBar;

import app.di.ActivityModule;

import java.util.ArrayList;
import java.util.List;

public class ElecBorderActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    private ElecBorderAdapter adapter;
    private DeviceBean device;
    /**
     * List given to the adapter; after bindPresenter it is the device's own list or, when that is
     * null, an empty one.
     */
    List<DeviceBean.Borders> borders;

    @Override
    public int getLayoutId() {
        return R.layout.activity_elec_border;
    }

    @Override
    public void setPresenter(ActivityModule appComponent) {

    }

    @Override
    public void bindView(View rootView, Bundle savedInstanceState) {
        topbar.setBackgroundColor(getResources().getColor(R.color.tab_bottom_select));
        topbar.removeAllLeftViews();
        topbar.removeAllRightViews();
        // Clears the top bar's existing left and right views, so only the back and add buttons
        // added here appear.
        topbar.addLeftImageButton(R.drawable.back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.addRightImageButton(R.drawable.add_white, View.generateViewId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ElecBorderActivity.this,ElecBorderAddActivity.class);
                // The same value 41 is sent as the "code" extra and used as the request code, and
                // onActivityResult only handles 41, so these must stay in step.
                intent.putExtra("code",41);
                // Passes the current device, so the add screen can return an updated copy under
                // the same "data" key.
                intent.putExtra("data",device);
                startActivityForResult(intent, 41);
            }
        });
        setupLightTopBar(topbar, getResources().getString(R.string.elec_close), false);

    }

    @Override
    public void initData() {
        // Read here rather than in bindView; bindPresenter dereferences it, so the "data" extra
        // must be present.
        device= (DeviceBean) getIntent().getSerializableExtra("data");
        bindPresenter();
    }


    /**
     * desc ：绑定适配器
     */
    private void bindPresenter() {
        // Starts from an empty list, so a device with no borders still gets a non-null list and
        // shows an empty screen.
        borders=new ArrayList<>();
        List<DeviceBean.Borders> bordersList=device.getBorders();
        if (bordersList!=null){
            borders=bordersList;
        }

        adapter = new ElecBorderAdapter(ElecBorderActivity.this, borders, device);

        recyclerView.setLayoutManager(new LinearLayoutManager(ElecBorderActivity.this));
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 41 is handled, and resultCode is not checked; any return that carries an
        // Intent refreshes the list, and a null Intent leaves it unchanged.
        switch (requestCode){
            case 41:
                if (data!=null){
                    // Replacing the field means the next tap on add sends the updated device, not
                    // the one from the launching Intent.
                    device = (DeviceBean) data.getSerializableExtra("data");
                    adapter.setNewData(device.getBorders());
                    // Redraws every row, since the whole border list has been swapped.
                    adapter.notifyDataSetChanged();
                }
                break;
        }

    }

    @Override
    public void initListener() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

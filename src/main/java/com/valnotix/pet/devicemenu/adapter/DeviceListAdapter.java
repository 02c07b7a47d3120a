/*
 * Shows each device's name and state, and marks the row whose id matches the id given at
 * construction with the select icon. Tapping a row's icon posts that device on the default
 * EventBus as a PostInfo tagged "update_device". It then closes the hosting DeviceListActivity, so
 * the pick reaches whichever subscriber handles that state string.
 */
package com.valnotix.pet.devicemenu.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.valnotix.pet.devicemenu.DeviceListActivity;
import com.valnotix.pet.devicemenu.bean.DeviceBean;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class DeviceListAdapter extends BaseQuickAdapter<DeviceBean, AutoBaseHolder> {
    private DeviceListActivity activity;
    /**
     * Id of the current device; each row's device id is compared with it to choose between the
     * select and un_select icons.
     */
    private String selectedId;

    public DeviceListAdapter(@Nullable List<DeviceBean> data, String id, DeviceListActivity activity) {
        super(R.layout.adapter_list_device, data);
        this.selectedId = id;
        this.activity = activity;
    }

    public DeviceListAdapter(int layoutResId) {
        super(R.layout.adapter_my_device);
    }

    @Override
    protected void convert(AutoBaseHolder helper, DeviceBean item) {
        bindDevice(helper, item);
    }

    protected void bindDevice(AutoBaseHolder holder, DeviceBean item) {
        TextView txtName = (TextView) holder.getView(R.id.txtName);
        TextView txtState = (TextView) holder.getView(R.id.txtState);
        ImageView imgChose = (ImageView) holder.getView(R.id.imgChose);
        txtName.setText(item.getDeviceName());
        txtState.setText(item.getDeviceState());
        // The row's device id is the receiver of equals, so a null selectedId leaves every row
        // showing un_select.
        if (item.getDeviceId().equals(selectedId)) {
            imgChose.setImageResource(R.drawable.select);
        } else {
            imgChose.setImageResource(R.drawable.un_select);
        }

        imgChose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PostInfo info = new PostInfo();
                info.setState("update_device");
                info.setObj(item);
                // The event is posted before finish, so the chosen device is sent out before the
                // activity is closed.
                EventBus.getDefault().post(info);
                activity.finish();
            }
        });
    }
}

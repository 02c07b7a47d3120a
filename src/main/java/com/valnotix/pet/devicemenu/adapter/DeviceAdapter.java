/*
 * Binds a list of DeviceBean rows into adapter_my_device, where each row shows only the device's
 * name in its tv_pet_name text view.
 */
package com.valnotix.pet.devicemenu.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.valnotix.pet.devicemenu.bean.DeviceBean;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class DeviceAdapter extends BaseQuickAdapter<DeviceBean, AutoBaseHolder> {
    public DeviceAdapter(@Nullable List<DeviceBean> data) {
        super(R.layout.adapter_my_device, data);
    }

    public DeviceAdapter(int layoutResId) {
        super(R.layout.adapter_my_device);
    }

    @Override
    protected void convert(AutoBaseHolder helper, DeviceBean item) {
        bindDevice(helper,item);
    }

    /**
     * Called from convert for every bound or recycled row, so the name is overwritten each time
     * and a reused row never keeps another device's name.
     */
    protected void bindDevice(AutoBaseHolder holder, DeviceBean item) {
        TextView tv_pet_name=(TextView) holder.getView(R.id.tv_pet_name);
        tv_pet_name.setText(item.getDeviceName());
    }
}

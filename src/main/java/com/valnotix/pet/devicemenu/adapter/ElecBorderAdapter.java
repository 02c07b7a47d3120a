/*
 * Shows one row per DeviceBean.Borders entry of a single device, with the device's name and each
 * entry's distance and address. Each row has three on/off switches, all stored on the entry as the
 * strings "yes" and "no": the row checkbox (state), the alert-in marker (selectIn) and the
 * alert-out marker (selectOut). A tap flips the value on the entry in place and swaps the icon
 * directly without redrawing the list. The Borders objects themselves therefore carry the edited
 * choices back to whoever holds them.
 */
package com.valnotix.pet.devicemenu.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.valnotix.pet.devicemenu.bean.DeviceBean;
import com.valnotix.pet.util.DrawableUtil;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ElecBorderAdapter extends BaseQuickAdapter<DeviceBean.Borders, AutoBaseHolder> {
    private Activity activity;
    /**
     * Owner of the entries; only its name is used, and it appears identically on every row.
     */
    private DeviceBean device;

    public ElecBorderAdapter(Activity activity, @Nullable List<DeviceBean.Borders> data, DeviceBean device) {
        super(R.layout.elec_border_list, data);
        this.activity = activity;
        this.device = device;
    }

    @Override
    protected void convert(AutoBaseHolder helper, DeviceBean.Borders borders) {
        bindBorder(helper, borders);
    }

    /**
     * Runs on every bind, including recycled rows, so the icons and all three click listeners are
     * set anew each time and act on the current entry.
     */
    protected void bindBorder(AutoBaseHolder holder, final DeviceBean.Borders item) {
        TextView txtName = (TextView) holder.getView(R.id.txtName);
        TextView txtDistance = (TextView) holder.getView(R.id.txtDistance);
        TextView txtAddress = (TextView) holder.getView(R.id.txtAddress);
        TextView txtAlertIn = (TextView) holder.getView(R.id.txtAlertIn);
        TextView txtAlertOut = (TextView) holder.getView(R.id.txtAlertOut);
        final ImageView imgChose = (ImageView) holder.getView(R.id.imgChose);
        // Final copies let the anonymous listeners below capture the two alert views.
        final TextView finalTxtAlertIn = txtAlertIn;
        final TextView finalTxtAlertOut = txtAlertOut;
        // For state, only null or "no" counts as off; any other value, even an empty string, shows
        // the chose icon.
        if (item.getState() == null || item.getState().equals("no")) {
            imgChose.setImageResource(R.drawable.unchose);
        } else {
            imgChose.setImageResource(R.drawable.chose);
        }

        // For the alert markers, null, "no" and an empty string all count as off. For example, a
        // selectIn of "" shows un_select, and a tap then stores "yes".
        if (item.getSelectIn() == null || item.getSelectIn().equals("no") || item.getSelectIn().equals("")) {
            // The icon is placed in the right-hand compound drawable slot, and the left, top and
            // bottom slots are left empty.
            finalTxtAlertIn.setCompoundDrawables(null, null, DrawableUtil.getDrawable(finalTxtAlertIn, R.drawable.un_select), null);
        } else {
            finalTxtAlertIn.setCompoundDrawables(null, null, DrawableUtil.getDrawable(finalTxtAlertIn, R.drawable.select), null);
        }

        if (item.getSelectOut() == null || item.getSelectOut().equals("no") || item.getSelectOut().equals("")) {
            finalTxtAlertOut.setCompoundDrawables(null, null, DrawableUtil.getDrawable(finalTxtAlertOut, R.drawable.un_select), null);
        } else {
            finalTxtAlertOut.setCompoundDrawables(null, null, DrawableUtil.getDrawable(finalTxtAlertOut, R.drawable.select), null);
        }
        txtName.setText(device.getDeviceName());
        txtDistance.setText(item.getDistance());
        txtAddress.setText(item.getBordAddress());

        // Each toggle repeats the off test used when binding, so the stored string and the shown
        // icon stay in step: a tap on an off row writes "yes", and a tap on an on row writes "no".
        imgChose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getState() == null || item.getState().equals("no")) {
                    item.setState("yes");
                    imgChose.setImageResource(R.drawable.chose);
                } else {
                    item.setState("no");
                    imgChose.setImageResource(R.drawable.unchose);
                }
            }
        });

        txtAlertIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getSelectIn() == null || item.getSelectIn().equals("no") || item.getSelectIn().equals("")) {
                    item.setSelectIn("yes");
                    finalTxtAlertIn.setCompoundDrawables(null, null, DrawableUtil.getDrawable(finalTxtAlertIn, R.drawable.select), null);
                } else {
                    item.setSelectIn("no");
                    finalTxtAlertIn.setCompoundDrawables(null, null, DrawableUtil.getDrawable(finalTxtAlertIn, R.drawable.un_select), null);
                }

            }
        });

        txtAlertOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getSelectOut() == null || item.getSelectOut().equals("no") || item.getSelectOut().equals("")) {
                    item.setSelectOut("yes");
                    finalTxtAlertOut.setCompoundDrawables(null, null, DrawableUtil.getDrawable(finalTxtAlertOut, R.drawable.select), null);
                } else {
                    item.setSelectOut("no");
                    finalTxtAlertOut.setCompoundDrawables(null, null, DrawableUtil.getDrawable(finalTxtAlertOut, R.drawable.un_select), null);
                }
            }
        });
    }

}

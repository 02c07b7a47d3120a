/*
 * Shows appointment notification items in a list by filling the title and content text views of
 * each row from one AppointNotifyBean.DataBean; convert hands each row to bindItem.
 */
package com.valnotix.pet.appointment;

import android.widget.TextView;

import com.valnotix.pet.R;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PetShopAppointNotifyAdapter extends BaseQuickAdapter<AppointNotifyBean.DataBean, AutoBaseHolder> {


    public PetShopAppointNotifyAdapter() {
        super(R.layout.adapter_appoint_notify_item);
    }

    @Override
    protected void convert(AutoBaseHolder helper, AppointNotifyBean.DataBean item) {

        bindItem((AutoBaseHolder) helper,item);
    }

    protected void bindItem(AutoBaseHolder h, AppointNotifyBean.DataBean item) {

        TextView txtTitle = (TextView) h.getView(R.id.txt_title);
        TextView txtContent = (TextView) h.getView(R.id.txt_content);
        // Appending an empty string makes a null name or content show as the text "null" instead
        // of failing.
        txtTitle.setText(item.getName()+"");
        txtContent.setText(item.getContent()+"");

    }
}

/*
 * Fills one row per system message: the quick-adapter base calls convert for each item, which
 * passes the holder and bean to bindSystemMessage to set the time and content text views in the
 * adapter_message_system layout.
 */
package com.valnotix.pet.message.system;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 类描述：系统消息Adpter
 */

public class MessageSystemAdapter extends BaseQuickAdapter<SystemDataBean, AutoBaseHolder>{
    @Override
    protected void convert(AutoBaseHolder autoBaseHolder, SystemDataBean systemDataBean) {

        bindSystemMessage(autoBaseHolder, systemDataBean);
    }

    public MessageSystemAdapter(@Nullable List<SystemDataBean> data) {
        super(R.layout.adapter_message_system, data);
    }

    // 参数未使用，始终使用系统消息布局
    public MessageSystemAdapter(int layoutResId) {
        super(R.layout.adapter_message_system);
    }

    /**
     * Overridable binding step; both views are looked up by id in the row layout, so that layout
     * must contain tv_time and tv_content.
     */
    protected void bindSystemMessage(final AutoBaseHolder holder, SystemDataBean item) {

        TextView txtTime = holder.getView(R.id.tv_time);
        TextView txtContent = holder.getView(R.id.tv_content);
        txtTime.setText(item.getTime());
        txtContent.setText(item.getContent());
    }
}

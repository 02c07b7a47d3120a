/*
 * Supplies string rows to a wheel view by inflating wheel_item_list rows, and reports a tapped
 * string to a WheelSelectListener. Rows are recycled through a WheelItemHolder stored in each
 * view's tag. The text view is therefore looked up only when a row is first inflated.
 */
package com.valnotix.pet.devicemenu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.wx.wheelview.adapter.BaseWheelAdapter;

public class WheelStringAdapter extends BaseWheelAdapter<String> {
    private Context context;
    private WheelSelectListener listener;

    public WheelStringAdapter(Context context, WheelSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * @param position    child position
     * @param convertView child convertView
     */
    @Override
    protected View bindView(final int position, View convertView, ViewGroup parent) {
        WheelItemHolder holder = null;
        // With no view to reuse, a new row is inflated and its holder attached as the tag; a
        // reused view gets its holder back from that tag.
        if (null == convertView) {
            holder = new WheelItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.wheel_item_list, null);
            holder.itemName = (TextView) convertView.findViewById(R.id.item_name);
            convertView.setTag(holder);
        } else {
            holder = (WheelItemHolder) convertView.getTag();
        }

        holder.itemName.setText(mList.get(position));
        // The listener is replaced on every bind, so a recycled row reports the string at its new
        // position rather than the one it showed before.
        holder.itemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemSelected(mList.get(position));
            }
        });
        return convertView;
    }

    /**
     * 事件处理
     */
    public interface WheelSelectListener {
        void onItemSelected(String name);
    }

    /**
     * item view holder
     */
    static class WheelItemHolder {
        /**
         * Cached item_name view, filled once when the row is inflated.
         */
        TextView itemName;
    }
}

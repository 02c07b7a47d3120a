/*
 * Feeds TraceRecord rows to a ListView using the platform's two-line item layout. The adapter
 * reads the caller's list directly, so changes to that list appear only after
 * notifyDataSetChanged.
 */
package com.valnotix.pet.devicemenu.guidemap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 轨迹记录列表: 每行显示开始时间, 以及距离(米)和时长(秒)
 */
public class RecordAdapter extends BaseAdapter {

    private final Context context;
    private final List<TraceRecord> records;

    public RecordAdapter(Context context, List<TraceRecord> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a record when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and only its two texts are reset.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        TraceRecord record = records.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(record.getDate());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(record.getDistance() + "m  " + record.getDuration() + "s");
        return convertView;
    }
}

// Stand-in for wx WheelView's ArrayWheelAdapter (not served here): shows each item's text in a row.
package com.wx.wheelview.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wx.wheelview.widget.WheelView;

public class ArrayWheelAdapter<T> extends BaseWheelAdapter<T> {
    private final Context mContext;

    public ArrayWheelAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        int pad = (int) (10 * mContext.getResources().getDisplayMetrics().density);
        textView.setPadding(0, pad, 0, pad);
        textView.setGravity(Gravity.CENTER);
        WheelView.WheelViewStyle style = parent instanceof WheelView ? ((WheelView<?>) parent).getStyle() : null;
        // Every row gets textSize here, the selected one too; the library's wheel gives the
        // selected row selectedTextSize instead.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style != null && style.textSize > 0 ? style.textSize : 16);
        textView.setText(String.valueOf(mList.get(position)));
        return textView;
    }
}

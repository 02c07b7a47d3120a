// Stand-in for wx WheelView's WheelView (not served here): a vertical scrolling list of choices whose
// rows come from a BaseWheelAdapter.
package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

public class WheelView<T> extends ListView {
    private BaseWheelAdapter<T> mWheelAdapter;
    private List<T> mList;
    private Skin mSkin = Skin.None;
    private WheelViewStyle mStyle;

    public enum Skin {
        None
    }

    /** Text sizes (sp) for ArrayWheelAdapter's rows; other adapters draw their rows themselves. */
    public static class WheelViewStyle {
        public int textSize = -1;
        public int selectedTextSize = -1;
    }

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        mWheelAdapter = adapter;
        if (mList != null) mWheelAdapter.setData(mList);
        setAdapter(adapter);
    }

    public void setWheelData(List<T> list) {
        mList = list;
        if (mWheelAdapter == null) throw new IllegalStateException("wheel adapter is null");
        mWheelAdapter.setData(list);
    }

    public void setSkin(Skin skin) {
        // This stub only stores the skin and draws nothing, and as a plain ListView it never snaps
        // a row to the centre; the library's wheel paints its Common or Holo skin and centres the
        // selected row.
        mSkin = skin;
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        if (mWheelAdapter != null) mWheelAdapter.notifyDataSetChanged();
    }

    public WheelViewStyle getStyle() {
        return mStyle;
    }
}

// Stand-in for TDialog's BindViewHolder (not served here): finds and caches the views of the
// dialog's content view.
package com.timmy.tdialog.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class BindViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View bindView;

    public BindViewHolder(View view) {
        this.bindView = view;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = bindView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BindViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}

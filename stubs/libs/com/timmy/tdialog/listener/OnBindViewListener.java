// Stand-in for TDialog's OnBindViewListener (not served here): called once the dialog's view is
// inflated, so the caller can fill it in through the holder.
package com.timmy.tdialog.listener;

import com.timmy.tdialog.base.BindViewHolder;

public interface OnBindViewListener {
    void bindView(BindViewHolder viewHolder);
}

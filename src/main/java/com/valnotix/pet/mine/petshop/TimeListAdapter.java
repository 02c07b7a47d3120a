/*
 * Shows a shop's bookable time slots in a list and lets the user toggle a selection on each slot.
 * For each TimeListBean, convert() sets the time text, styles the row by its status code, and then
 * overlays a highlight if the bean's selectState is 1. A tap flips selectState on the bean itself,
 * informs the optional listener, and redraws the whole list, so the selection is stored in the
 * data list and not in the views.
 */
package com.valnotix.pet.mine.petshop;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.AutoLinearLayout;

public class TimeListAdapter extends BaseQuickAdapter<WorkTimeBean.DataBean.TimeListBean, AutoBaseHolder> {

    public static final String INT_KEY = "TimeListAdapter_int";
    public static final String TAG = "TimeListAdapter";
    SpUtils helper = new SpUtils();
    private Activity activity;
    private OnTimeSelectListener listener;

    /**
     * The activity is used only to read colour resources. The listener may be null, and then taps
     * only change the bean and redraw.
     */
    public TimeListAdapter(Activity activity, OnTimeSelectListener listener) {
        super(R.layout.adapter_time_list);
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The casts are no-ops because the generic types already match. All row work is done in
     * bindTimeItem.
     */
    @Override
    protected void convert(AutoBaseHolder baseViewHolder, WorkTimeBean.DataBean.TimeListBean o) {
        bindTimeItem((AutoBaseHolder) baseViewHolder, (WorkTimeBean.DataBean.TimeListBean) o);
    }

    protected void bindTimeItem(AutoBaseHolder holder, WorkTimeBean.DataBean.TimeListBean bean) {
        AutoLinearLayout layout = (AutoLinearLayout) holder.getView(R.id.layout);
        TextView txtState = (TextView) holder.getView(R.id.txt_state);
        TextView txtTime = (TextView) holder.getView(R.id.txt_time);

        txtTime.setText(bean.getTime());

        // Only statuses 0 to 3 are handled. Any other value changes neither background nor label,
        // so a recycled row keeps whatever it last showed.
        int state = bean.getStatus();
        // Status 0 is the only case that enables the row. Android does not call onClick on a
        // disabled view, so statuses 1 to 3 cannot be toggled.
        if (state == 0) {

            txtState.setText("可预约");
            layout.setBackgroundResource(R.drawable.time_can_appoint);
            layout.setEnabled(true);

            txtState.setTextColor(activity.getResources().getColor(R.color.text66));
            txtTime.setTextColor(activity.getResources().getColor(R.color.text66));
        } else if (state == 1) {
            txtState.setText("已超时");
            layout.setEnabled(false);
            layout.setBackgroundResource(R.drawable.time_disable);

            txtState.setTextColor(activity.getResources().getColor(R.color.text66));
            txtTime.setTextColor(activity.getResources().getColor(R.color.text66));
        } else if (state == 2) {
            txtState.setText("已约满");
            layout.setEnabled(false);
            layout.setBackgroundResource(R.drawable.time_disable);

            txtState.setTextColor(activity.getResources().getColor(R.color.text66));
            txtTime.setTextColor(activity.getResources().getColor(R.color.text66));
        } else if (state == 3) {
            txtState.setText("休息中");
            layout.setBackgroundResource(R.drawable.time_disable);
            layout.setEnabled(false);

            txtState.setTextColor(activity.getResources().getColor(R.color.text66));
            txtTime.setTextColor(activity.getResources().getColor(R.color.text66));
        }

        // A listener is set on every bind and replaces the previous one, so a recycled holder
        // always acts on its current bean. A selectState of 0 becomes 1, and any other value
        // becomes 0.
        layout.setOnClickListener(v -> {
            if (bean.getSelectState() == 0) {
                bean.setSelectState(1);
            } else {
                bean.setSelectState(0);
            }

            if (listener != null) {
                listener.onTimeSelected(bean);
            }
            // Redraws every row rather than one position, which reapplies or removes the highlight
            // on the tapped row.
            notifyDataSetChanged();
        });

        // Applied after the status styling so that it overrides the label, the background and both
        // text colours for a selected row.
        if (bean.getSelectState() == 1) {
            txtState.setText("休息中");
            layout.setBackgroundResource(R.drawable.time_select);

            txtState.setTextColor(activity.getResources().getColor(R.color.c_f07a35));
            txtTime.setTextColor(activity.getResources().getColor(R.color.c_f07a35));
        }

    }

    /**
     * Receives the bean after its selectState has already been flipped, so getSelectState()
     * returns the new value.
     */
    public interface OnTimeSelectListener {
        void onTimeSelected(WorkTimeBean.DataBean.TimeListBean bean);
    }

}

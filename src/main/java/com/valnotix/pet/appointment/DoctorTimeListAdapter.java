/*
 * Draws a doctor's time slots in a grid, one cell per slot styled by the slot's status, and lets
 * the user pick at most one. The picked cell's adapter position is stored in SpUtils under
 * KEY_SELECTED_POSITION rather than in a field, and the activity writes -100 to that key when it
 * shows another day. A tap either picks a slot or, if it is already picked, clears the pick; each
 * tap reports to the listener and redraws every cell.
 */
package com.valnotix.pet.appointment;

import android.app.Activity;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.valnotix.pet.mine.petshop.WorkTimeBean;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 选择营业时间界面
 * */
public class DoctorTimeListAdapter extends BaseQuickAdapter<WorkTimeBean.DataBean.TimeListBean, AutoBaseHolder> {
    /**
     * Receives the picked slot, or null when the picked slot is tapped again.
     */
    private OnTimeSelectListener listener;

    public interface OnTimeSelectListener {
        void onTimeSelected(WorkTimeBean.DataBean.TimeListBean timeBean);
    }

    public static final String KEY_ADAPTER = "DoctorTimeListAdapter";
    public static final String KEY_SELECTED_POSITION = KEY_ADAPTER + "_int";
    SpUtils prefs = new SpUtils();

    public DoctorTimeListAdapter(Activity context, OnTimeSelectListener listener) {
        super(R.layout.adapter_doc_time_list);
        this.activity = context;
        this.listener = listener;
    }

    private Activity activity;

    @Override
    protected void convert(AutoBaseHolder helper, WorkTimeBean.DataBean.TimeListBean item) {
        AutoBaseHolder holder = (AutoBaseHolder) helper;
        bindTimeItem(holder, (WorkTimeBean.DataBean.TimeListBean)item);
    }


    protected void bindTimeItem(final AutoBaseHolder holder, WorkTimeBean.DataBean.TimeListBean bean) {
        final AutoLinearLayout layout = holder.getView(R.id.layout);
        TextView txt_state = holder.getView(R.id.txt_state);
        TextView txt_time = holder.getView(R.id.txt_time);
        txt_time.setText(bean.getTime());
        int state = bean.getStatus(); //0：可预约    1：已超时     2：已约满     3：休息中
        // Only status 0 leaves the cell enabled; the other three disable it, so a tap on them does
        // not reach the click listener. A status outside 0 to 3 changes nothing here, so a
        // recycled cell keeps the look of the slot it showed before.
        if (state == 0) {
            txt_state.setText("可预约");
            layout.setBackgroundResource(R.drawable.time_can_appoint);
            layout.setEnabled(true);

            txt_state.setTextColor(activity.getResources().getColor(R.color.text66));
            txt_time.setTextColor(activity.getResources().getColor(R.color.text66));
        } else if (state == 1) { //已超时
            txt_state.setText("已超时");
            layout.setEnabled(false);

            layout.setBackgroundResource(R.drawable.time_disable);
            txt_state.setTextColor(activity.getResources().getColor(R.color.text66));
            txt_time.setTextColor(activity.getResources().getColor(R.color.text66));
        } else if (state == 2) { //已约满
            txt_state.setText("已约满");
            layout.setEnabled(false);
            layout.setBackgroundResource(R.drawable.time_disable);

            txt_state.setTextColor(activity.getResources().getColor(R.color.text66));
            txt_time.setTextColor(activity.getResources().getColor(R.color.text66));
        } else if (state == 3) {  //休息中
            txt_state.setText("休息中");
            layout.setBackgroundResource(R.drawable.time_disable);
            layout.setEnabled(false);

            txt_state.setTextColor(activity.getResources().getColor(R.color.text66));
            txt_time.setTextColor(activity.getResources().getColor(R.color.text66));
        }

        layout.setOnClickListener(v ->{
            // Read at tap time, not bind time, so it reflects taps made since this cell was drawn.
            int selected = prefs.getInt2(KEY_SELECTED_POSITION);
            // Without a listener the tap is ignored and no position is saved.
            if (listener != null) {
                if (selected == holder.getAdapterPosition()) {
                    listener.onTimeSelected(null);
                    prefs.saveInt(KEY_SELECTED_POSITION, -100);
                    // Redrawing every cell removes the highlight from the slot picked before.
                    notifyDataSetChanged();
                } else {
                    listener.onTimeSelected(bean);
                    prefs.saveInt(KEY_SELECTED_POSITION, holder.getAdapterPosition());
                    notifyDataSetChanged();
                }
            }
        });
        int selectPosition = prefs.getInt2(KEY_SELECTED_POSITION);

        // The highlight is applied last, overriding the status styling with the time_select
        // background and c_f07a35 text.
        if (selectPosition == holder.getAdapterPosition()) {
            layout.setBackgroundResource(R.drawable.time_select);
            txt_state.setTextColor(activity.getResources().getColor(R.color.c_f07a35));
            txt_time.setTextColor(activity.getResources().getColor(R.color.c_f07a35));
        }
    }

}

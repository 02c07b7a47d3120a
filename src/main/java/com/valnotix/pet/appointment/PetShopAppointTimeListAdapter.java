/*
 * Lists bookable time slots as rows whose look follows each slot's status, and lets the user pick
 * at most one. The chosen row's adapter position is kept in prefs under SELECTED_KEY rather than
 * in a field. It is read back on every bind to decide the highlight and rewritten by the click
 * handler, which then tells the listener and rebinds all rows.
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

public class PetShopAppointTimeListAdapter extends BaseQuickAdapter<WorkTimeBean.DataBean.TimeListBean, AutoBaseHolder> {
    public static final String TAG = "PetShopAppointTimeListAdapter";
    /**
     * Used only to look up text colours from resources.
     */
    private  Activity activity ;
    private  TimeSelectListener listener;
    SpUtils prefs = new SpUtils();

    public static final String SELECTED_KEY = "PetShopAppointTimeListAdapter_int";


    public PetShopAppointTimeListAdapter(Activity activity, TimeSelectListener listener) {
        super(R.layout.adapter_doc_time_list);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void convert(AutoBaseHolder helper, WorkTimeBean.DataBean.TimeListBean item) {
        bindTimeItem((AutoBaseHolder) helper, item);
    }

    protected void bindTimeItem(AutoBaseHolder h, WorkTimeBean.DataBean.TimeListBean item) {
        AutoLinearLayout layout = (AutoLinearLayout) h.getView(R.id.layout);
        TextView txt_state = (TextView) h.getView(R.id.txt_state);
        TextView txt_time = (TextView) h.getView(R.id.txt_time);
        txt_time.setText(item.getTime());

        //0（可预约）-1（超时）-2（预约满）-3（休息中）
        int status = item.getStatus();
        // No branch matches any other status value, so those properties are left unchanged on the
        // row.
        if (status == 0) {
            txt_state.setText("可预约");
            layout.setBackgroundResource(R.drawable.time_can_appoint);
            layout.setEnabled(true);
            txt_state.setTextColor(activity.getResources().getColor(R.color.text66));
            txt_time.setTextColor(activity.getResources().getColor(R.color.text66));

        } else if (status == 1) {
            txt_state.setText("已超时");
            // Disabling the row keeps taps from reaching the click listener set below, so slots
            // with status 1, 2 or 3 cannot be chosen by touch.
            layout.setEnabled(false);
            layout.setBackgroundResource(R.drawable.time_disable);
            txt_state.setTextColor(activity.getResources().getColor(R.color.text66));
            txt_time.setTextColor(activity.getResources().getColor(R.color.text66));

        } else if (status == 2) {
            txt_state.setText("已约满");
            layout.setEnabled(false);
            layout.setBackgroundResource(R.drawable.time_disable);
            txt_state.setTextColor(activity.getResources().getColor(R.color.text66));
            txt_time.setTextColor(activity.getResources().getColor(R.color.text66));

        } else if (status == 3) {
            txt_state.setText("休息中");
            layout.setBackgroundResource(R.drawable.time_disable);
            layout.setEnabled(false);
            txt_state.setTextColor(activity.getResources().getColor(R.color.text66));
            txt_time.setTextColor(activity.getResources().getColor(R.color.text66));
        }


        layout.setOnClickListener(v -> {

            // Reads the stored selection at the moment of the tap, not at bind time.
            int interpolator = prefs.getInt2(SELECTED_KEY);

            // With no listener a tap changes nothing, not even the stored selection.
            if (listener != null) {
                // Tapping the row that is already selected turns it off: with 2 stored, a tap on
                // row 2 sends null to the listener and stores -100, which matches no adapter
                // position, so no row is highlighted.
                if(interpolator == h.getAdapterPosition()){
                    listener.onTimeSelected(null);
                    prefs.saveInt(SELECTED_KEY,-100);
                    // Rebinding every row moves the highlight, because each row compares the
                    // stored position during its own bind.
                    notifyDataSetChanged();
                }else{
                    // Any other row becomes the new selection: with 2 stored, a tap on row 4
                    // passes row 4's item to the listener and stores 4.
                    listener.onTimeSelected(item);
                    prefs.saveInt(SELECTED_KEY, h.getAdapterPosition());
                    notifyDataSetChanged();
                }
            }


        });
        // Runs after the status branch so the selected look overrides the status background and
        // colours.
        if (prefs.getInt2(SELECTED_KEY) == h.getAdapterPosition()){
            layout.setBackgroundResource(R.drawable.time_select);
            txt_state.setTextColor(activity.getResources().getColor(R.color.c_f07a35));
            txt_time.setTextColor(activity.getResources().getColor(R.color.c_f07a35));
        }

    }


    public interface TimeSelectListener {
        /**
         * @param timeBean 如果 timeBean == null 返回那么将清空选中的时间点
         */
        void onTimeSelected(WorkTimeBean.DataBean.TimeListBean timeBean);
    }
}

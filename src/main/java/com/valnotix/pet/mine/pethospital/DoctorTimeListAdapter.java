/*
 * Renders each appointment time slot as a grid cell and lets the user toggle a per-slot selection
 * flag. The slot's status sets the cell's label, background and enabled state. convert hands every
 * row to bindTimeItem, which styles the row by status, attaches a click handler, and then lays the
 * selected look on top so it wins over the status styling. A click flips the bean's selectState
 * between 0 and 1 and reports the bean to the optional TimeSelectListener. It then rebinds every
 * row with notifyDataSetChanged so the new look shows.
 */
package com.valnotix.pet.mine.pethospital;

import android.app.Activity;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.valnotix.pet.mine.petshop.WorkTimeBean;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.AutoLinearLayout;

public class DoctorTimeListAdapter extends BaseQuickAdapter<WorkTimeBean.DataBean.TimeListBean, AutoBaseHolder> {

    /**
     * Used only to resolve colour resources while binding.
     */
    private Activity activity;
    private TimeSelectListener listener;

    public DoctorTimeListAdapter(Activity activity,TimeSelectListener listener) {
        super(R.layout.adapter_time_list);
        this.activity=activity;
        this.listener=listener;
    }

    @Override
    protected void convert(AutoBaseHolder baseViewHolder, WorkTimeBean.DataBean.TimeListBean o) {
        AutoBaseHolder holder = (AutoBaseHolder) baseViewHolder;
        WorkTimeBean.DataBean.TimeListBean bean = (WorkTimeBean.DataBean.TimeListBean) o;
        // Delegates so a subclass can override the protected bindTimeItem without touching
        // convert.
        bindTimeItem(holder,bean);
    }

    protected void bindTimeItem(AutoBaseHolder holder, WorkTimeBean.DataBean.TimeListBean bean) {
        AutoLinearLayout layout = (AutoLinearLayout) holder.getView(R.id.layout);
        TextView txt_state = (TextView) holder.getView(R.id.txt_state);
        TextView txt_time= (TextView) holder.getView(R.id.txt_time);
        txt_time.setText(bean.getTime());

        // Status 0 is the only value that enables the cell. Statuses 1, 2 and 3 all disable it
        // with the same background and differ only in label. Any other value matches no branch, so
        // a recycled holder keeps the text and background of the row it showed before.
        int state=bean.getStatus();
        if (state== 0){
           txt_state.setText("可预约");
           layout.setBackgroundResource(R.drawable.time_can_appoint);
           layout.setEnabled(true);
            txt_state.setTextColor(activity.getResources().getColor(R.color.text66));

            txt_time.setTextColor(activity.getResources().getColor(R.color.text66));
        }else if (state== 1){
            txt_state.setText("已超时");
            layout.setEnabled(false);
            layout.setBackgroundResource(R.drawable.time_disable);
            txt_state.setTextColor(activity.getResources().getColor(R.color.text66));
            txt_time.setTextColor(activity.getResources().getColor(R.color.text66));

        }else if (state==2){
            txt_state.setText("已约满");
            layout.setEnabled(false);
            layout.setBackgroundResource(R.drawable.time_disable);
            txt_state.setTextColor(activity.getResources().getColor(R.color.text66));
            txt_time.setTextColor(activity.getResources().getColor(R.color.text66));
        }else if (state==3){
            txt_state.setText("休息中");
            layout.setBackgroundResource(R.drawable.time_disable);
            layout.setEnabled(false);
            txt_state.setTextColor(activity.getResources().getColor(R.color.text66));
            txt_time.setTextColor(activity.getResources().getColor(R.color.text66));
        }

        // The listener is attached whatever the status, but a View disabled with setEnabled(false)
        // does not run its click listener from a touch, so only status 0 cells toggle by tapping.
        layout.setOnClickListener((view)->{
            // Any selectState other than 0 counts as selected and is reset to 0.
            if (bean.getSelectState()== 0){
                bean.setSelectState(1);
            }else{
                bean.setSelectState(0);
            }

            if (listener!=null)
                listener.onTimeSelected(bean);
            notifyDataSetChanged();

        });

        // Runs after the status branches so the selected background and accent colour replace
        // theirs; an unselected row keeps the status look.
        if (bean.getSelectState() == 1){
            txt_state.setText("休息中");

            layout.setBackgroundResource(R.drawable.time_select);
            txt_state.setTextColor(activity.getResources().getColor(R.color.c_f07a35));
            txt_time.setTextColor(activity.getResources().getColor(R.color.c_f07a35));
        }
    }

    /**
     * Callback for the hosting screen; it receives the bean after its selectState has already been
     * flipped.
     */
    public interface TimeSelectListener{
        void onTimeSelected(WorkTimeBean.DataBean.TimeListBean bean);
    }


}

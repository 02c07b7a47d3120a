/*
 * Binds feeding plans to read-only rows showing time, portion in grams and whether the feed has
 * already happened today. The state comes from isFed, which compares the plan's minutes after day
 * start with the time elapsed today.
 */
package com.valnotix.pet.device.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.valnotix.pet.device.bean.Plan;
import com.valnotix.pet.util.DateUtil;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Date;

public class PlanAdapter extends BaseQuickAdapter<Plan, AutoBaseHolder> {

    private Context context;

    public PlanAdapter(Context context) {
        super(R.layout.adapter_feed_plan);
        this.context = context;
    }


    @Override
    protected void convert(AutoBaseHolder helper, Plan item) {
        bindPlan(helper, item);
    }

    protected void bindPlan(AutoBaseHolder holder, final Plan plan) {

        TextView timeText = holder.getView(R.id.tv_time);
        // A time of 0 is written as 00:00 directly instead of going through
        // DateUtil.formatMinutes.
        if (plan.getTime() == 0) {
            timeText.setText("00:00");
        } else {
            timeText.setText(DateUtil.formatMinutes(plan.getTime()));
        }


        TextView weightText = holder.getView(R.id.tv_weight);
        weightText.setText(plan.getWeight() + "g");

        TextView stateText = holder.getView(R.id.tv_state);
        // Upcoming feeds use text66 and the no_feed string; past ones use text99 and has_feed.
        if (!isFed(plan.getTime())) {

            timeText.setTextColor(context.getResources().getColor(R.color.text66));
            stateText.setTextColor(context.getResources().getColor(R.color.text66));
            weightText.setTextColor(context.getResources().getColor(R.color.text66));

            stateText.setText(context.getString(R.string.no_feed));
        } else {
            timeText.setTextColor(context.getResources().getColor(R.color.text99));
            stateText.setTextColor(context.getResources().getColor(R.color.text99));
            weightText.setTextColor(context.getResources().getColor(R.color.text99));

            stateText.setText(context.getString(R.string.has_feed));
        }


    }

    /**
     * Returns true once the current time of day is strictly past the plan time; with a midnight
     * day start, a 480-minute plan has a threshold of 28,800,000 ms, so 08:00:01 counts as fed and
     * exactly 08:00:00.000 does not.
     */
    private boolean isFed(long time) {
        //获取零点
        Date str = DateUtil.getDayStart(new Date(System.currentTimeMillis()), 0);
        //今天零点至今的毫秒数
        long res = System.currentTimeMillis() - str.getTime();
        long sec = time * 60 * 1000;

        return res > sec;

    }
}

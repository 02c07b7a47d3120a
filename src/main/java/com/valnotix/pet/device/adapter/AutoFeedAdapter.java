/*
 * Binds feeding Plan items to editable rows showing the plan number, feed time and portion weight.
 * convert delegates to bindPlan, whose click handlers on the time and weight areas call showPicker
 * with the row's Plan and labels. The time picker stores the choice as minutes after
 * DateUtil.getDayStart, which DateUtil.formatMinutes turns back into text on the next bind, and
 * the weight picker stores grams parsed from weightOptions.
 */
package com.valnotix.pet.device.adapter;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import com.valnotix.pet.R;
import com.valnotix.pet.device.bean.Plan;
import com.valnotix.pet.util.DateUtil;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AutoFeedAdapter extends BaseQuickAdapter<Plan,AutoBaseHolder> {


    private Context context;
    /**
     * Overwritten by each weight click with a newly built picker.
     */
    private OptionsPickerView<String> weightPicker;
    /**
     * Gram choices "5" to "150", 146 entries, so picker index i means i + 5 grams.
     */
    List<String> weightOptions = new ArrayList<>();

    public AutoFeedAdapter(Context context) {
        super(R.layout.adapter_fed_timer);
        this.context = context;
        for (int i =5; i < 151; i++) {
            weightOptions.add(i + "");
        }

    }

    @Override
    protected void convert(AutoBaseHolder helper, Plan item) {
        bindPlan(helper, item);
    }


    protected void bindPlan(AutoBaseHolder holder, final Plan plan) {

        TextView number = holder.getView(R.id.tv_num);
        number.setText(plan.getNumber()+"");

        final TextView timeText = holder.getView(R.id.tv_time);
        // The plan's time is in minutes after the start of the day, the same unit showPicker
        // writes back.
        timeText.setText(DateUtil.formatMinutes(plan.getTime()));

        final TextView weightText = holder.getView(R.id.tv_weight);
        // The weight is shown as a bare number, the same form the weight picker writes later.
        weightText.setText(plan.getWeight() + "");

        // The whole time and weight areas are the click targets; the labels are passed along so
        // the pickers can update them.
        holder.getView(R.id.layout_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              showPicker(plan, 0, timeText, weightText);

            }
        });

        holder.getView(R.id.layout_weight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicker(plan, 1, timeText, weightText);

            }
        });


    }

    /**
     * Formats a Date as yyyy-MM-dd HH:mm:ss after logging its epoch milliseconds.
     */
    private String formatDate(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }


    /**
     * type 0 picks the feed time; any other value picks the weight.
     */
    private void showPicker(Plan plan, int type, TextView timeText, TextView weightText) {

        if (type == 0) {
            TimePickerView pvTime = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {

                    timeText.setText(new SimpleDateFormat("HH:mm").format(date));
                    // Minutes are the gap between the picked time and DateUtil.getDayStart,
                    // floored by integer division; with a midnight day start, 07:45 gives
                    // 27,900,000 ms / 60,000 = 465.
                    Date dateStart = DateUtil.getDayStart(date, 0);
                    long ob = date.getTime() - dateStart.getTime();
                    long t = ob / (1000*60);
                    plan.setTime(t);

                }
            }).setType(new boolean[]{false, false, false, true, true, false})
                    .isDialog(true)
                    .build();
            // Turns the dialog into a full-width bottom sheet with a slide animation; nothing
            // changes if the picker has no dialog.
            Dialog mDialog = pvTime.getDialog();
            if (mDialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                pvTime.getDialogContainerLayout().setLayoutParams(params);
                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                }
            }
            pvTime.show();
        } else {
            // A new picker is built per click. Both the confirm callback and the change listener
            // set the label and the plan, so the plan already holds a scrolled value even if the
            // user then cancels.
            weightPicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String weight = weightOptions.get(options1);
                    weightText.setText(weight);
                    // parseInt cannot fail here because every option is built from an int, e.g.
                    // index 0 gives 5.
                    plan.setWeight(Integer.parseInt(weight));

                }
            })
                    .setTitleText("")
                    .setContentTextSize(20).setDividerColor(0xFFCCCCCC).setSelectOptions(0, 1)
                    .setBgColor(context.getResources().
                            getColor(R.color.bg_f0f1f5))
                    .setTitleBgColor(0xFF444444)
                    .setTitleColor(0xFFCCCCCC)
                    .setCancelColor(0xFFFFFFFF)
                    .setSubmitColor(0xFFFFFFFF)
                    .setTextColorCenter(context.getResources().getColor(R.color.text66))
                    .isRestoreItem(true)
                    .isCenterLabel(true)
                    .setLabels("g", "", "")
                    .isDialog(true)
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int option2, int options3) {
                            //返回的分别是三个级别的选中位置
                            String tx = "options1: " + options1 + "\noptions2: " + option2 + "\noptions3: " + options3;

                            String weight = weightOptions.get(options1);
                            weightText.setText(weight);
                            plan.setWeight(Integer.parseInt(weight));
                        }
                    })
                    .build();

            // Only one column is supplied, so options2 and options3 carry no data.
            weightPicker.setPicker(weightOptions);
            Dialog mDialog = weightPicker.getDialog();
            if (mDialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                weightPicker.getDialogContainerLayout().setLayoutParams(params);
                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                }
            }
            weightPicker.show();


        }
    }

}

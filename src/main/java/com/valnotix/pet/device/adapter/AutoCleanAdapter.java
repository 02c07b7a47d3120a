/*
 * Binds CleanPlan items to rows of timed automatic deodorize-and-sterilize entries and lets the
 * user edit each row's start time and duration in place. convert calls bindCleanPlan, which styles
 * the row by the plan's flag, fills the time and duration labels and wires their clicks to
 * showPicker. showPicker opens either an hour-minute time picker or a minute options picker. The
 * picker callbacks write the choice straight into both the row's TextView and the CleanPlan
 * object, so edits live in the bound items until other code reads them back.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import com.valnotix.pet.R;
import com.valnotix.pet.device.bean.CleanPlan;
import com.valnotix.pet.device.bean.Plan;
import com.valnotix.pet.util.DateUtil;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AutoCleanAdapter extends BaseQuickAdapter<CleanPlan, AutoBaseHolder> {

    /**
     * Used to read colors and to build every picker this adapter opens.
     */
    private Context context;

    /**
     * Holds the most recently built duration picker; each duration click builds a new one and
     * overwrites this field.
     */
    private OptionsPickerView<String> pickerView;
    /**
     * Shared by every duration picker; picker index i stands for i + 1 minutes.
     */
    List<String> minuteOptions = new ArrayList<>();

    public AutoCleanAdapter(Context context) {
        super(R.layout.adapter_clean_timer);
        this.context = context;
        // Runs i from 1 to 60 inclusive, giving 60 entries: index 0 is "1" and index 59 is "60".
        for (int i = 1; i < 61; i++) {
            minuteOptions.add(i + "");
        }


    }

    @Override
    protected void convert(AutoBaseHolder helper, CleanPlan item) {

        bindCleanPlan(helper, item);
    }

    /**
     * The plan is final so the click lambdas can capture it; each click passes this same plan and
     * the row's time and duration views to showPicker, which edits them directly.
     */
    protected void bindCleanPlan(AutoBaseHolder holder, final CleanPlan plan) {

//设置阶段状态
        int flag = plan.getFlag();


        TextView txt_item = holder.getView(R.id.txt_item);
        // Rows are numbered by adapter position plus one, so the first row reads 自动除臭杀菌1; the
        // number follows list position, not any field of the plan.
        txt_item.setText("自动除臭杀菌" + (holder.getAdapterPosition() + 1));
        TextView txt_state = holder.getView(R.id.txt_state);
        ImageView imageView = holder.getView(R.id.img_clear_state);
        AutoRelativeLayout autoRelativeLayout = holder.getView(R.id.layout);


        TextView txtSetTime = holder.getView(R.id.txt_set_time);
        TextView txt_p_time = holder.getView(R.id.txt_p_time);
        TextView txt_time = holder.getView(R.id.txt_time);
        TextView txt_plan_time = holder.getView(R.id.txt_plan_time);

        // A flag of 0 gets the pending state, white card and dark text; every other flag value is
        // treated as done and gets the grey card, completed icon and lighter text.
        if (flag == 0) {
            txt_state.setText("待杀菌");
            imageView.setImageResource(R.drawable.clear);
            autoRelativeLayout.setBackgroundResource(R.drawable.white_corner_shape);
            txtSetTime.setTextColor(context.getResources().getColor(R.color.c323333));
            txt_plan_time.setTextColor(context.getResources().getColor(R.color.c323333));
            txt_time.setTextColor(context.getResources().getColor(R.color.c323333));
            txt_p_time.setTextColor(context.getResources().getColor(R.color.c323333));
            txt_state.setTextColor(context.getResources().getColor(R.color.c323333));

        } else {
            txt_state.setText("已杀菌");
            imageView.setImageResource(R.drawable.clear_complete);
            autoRelativeLayout.setBackgroundResource(R.drawable.color_e4e5e9_background);
            txtSetTime.setTextColor(context.getResources().getColor(R.color.c999899));
            txt_plan_time.setTextColor(context.getResources().getColor(R.color.cc3c5d0));
            txt_time.setTextColor(context.getResources().getColor(R.color.cc3c5d0));
            txt_p_time.setTextColor(context.getResources().getColor(R.color.c999899));
            txt_state.setTextColor(context.getResources().getColor(R.color.c999899));


        }

        //设置计划时间
        txt_time.setText(plan.getTime());

        // The duration label shows the stored minute value with a "min" suffix, e.g. "15" becomes
        // "15min".
        txt_plan_time.setText(plan.getMinute() + "min");


        // Type 0 opens the time picker for the start time; the next listener passes type 1 for the
        // minute picker.
        txt_time.setOnClickListener((n) -> {

            showPicker(plan, 0, txt_time, txt_plan_time);
        });

        txt_plan_time.setOnClickListener((n) -> {
            showPicker(plan, 1, txt_time, txt_plan_time);

        });

    }

    /**
     * Lets the user pick an hour and minute and stores it on a Plan as whole minutes after
     * DateUtil.getDayStart of the picked date; with a midnight day start, 08:30 gives 30,600,000
     * ms / 60,000 = 510.
     */
    private void showTimePicker(Plan plan, TextView timeText, TextView weightText) {
        TimePickerView pvTime = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                timeText.setText(new SimpleDateFormat("HH:mm").format(date));
                Date dateStart = DateUtil.getDayStart(date, 0);
                long ob = date.getTime() - dateStart.getTime();
                long t = ob / (1000 * 60);
                plan.setTime(t);

            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .isDialog(true)
                .build();
        // The dialog container is stretched to full width with no side margins and the window is
        // moved to the bottom with a slide animation, so the picker appears as a bottom sheet; all
        // of this is skipped when there is no dialog.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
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
     * Type 0 edits the start time and any other type the duration; timeText and weightText are the
     * row's time and duration labels that the callbacks overwrite.
     */
    private void showPicker(CleanPlan plan, int type, TextView timeText, TextView weightText) {

        if (type == 0) {
            TimePickerView pvTime = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {

                    timeText.setText(new SimpleDateFormat("HH:mm").format(date));
                    // Stores the whole picked instant as epoch seconds, dropping milliseconds; the
                    // picker shows only hour and minute columns, so the date part is whatever the
                    // picker's Date carries.
                    long seconds = date.getTime() / 1000;

                    plan.setSeconds(seconds);

                }
            }).setType(new boolean[]{false, false, false, true, true, false})
                    .isDialog(true)
                    .build();
            Dialog mDialog = pvTime.getDialog();
            if (mDialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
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
            // Built fresh on each click. The submit callback and the scroll-change listener both
            // write the chosen minute, so the label and the plan follow the wheel even before the
            // user confirms.
            pickerView = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {

                //返回的分别是三个级别的选中位置
                String minute = minuteOptions.get(options1);
                weightText.setText(minute);
                plan.setMinute(minute);


            }).setTitleText("")
                    .setContentTextSize(20).setDividerColor(0xFFCCCCCC).setSelectOptions(0, 1)
                    .setBgColor(context.getResources().
                            getColor(R.color.bg_f0f1f5))
                    .setTitleBgColor(0xFF444444)
                    .setTitleColor(0xFFCCCCCC)
                    .setCancelColor(0xFFFFFFFF)
                    .setSubmitColor(0xFFFFFFFF)
                    .setTextColorCenter(context.getResources().getColor(R.color.text66)).isRestoreItem(true).isCenterLabel(true)
                    .setLabels("min", "", "").isDialog(false).setOptionsSelectChangeListener((options1, option2, options3) -> {


                //返回的分别是三个级别的选中位置
                String tx = "options1: " + options1 + "\noptions2: " + option2 + "\noptions3: " + options3;

                // options1 indexes minuteOptions directly, e.g. index 14 gives "15", which goes to
                // the label as a bare number and to the plan as a String.
                String minute = minuteOptions.get(options1);
                weightText.setText(minute);

                plan.setMinute(minute);

            })
                    .build();

            // Only the first column is filled, so options2 and options3 carry no data.
            pickerView.setPicker(minuteOptions);
            // The bottom-sheet layout below is applied only when getDialog returns a dialog.
            Dialog mDialog = pickerView.getDialog();
            if (mDialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                pickerView.getDialogContainerLayout().setLayoutParams(params);
                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                }
            }
            pickerView.show();


        }


    }
}

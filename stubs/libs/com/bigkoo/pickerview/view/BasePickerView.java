// Stand-in for Android-PickerView's BasePickerView (not served here): the picker's frame, a bar
// with cancel, title and confirm above a row of wheels, shown in a bottom dialog or laid over the
// activity's content.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final LinearLayout wheelsLayout;
    private final ViewGroup contentContainer;
    private final FrameLayout rootView;
    private Dialog mDialog;

    protected BasePickerView(PickerOptions pickerOptions) {
        this.mPickerOptions = pickerOptions;
        Context context = pickerOptions.context;
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(pickerOptions.bgColorTitle);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(context, "取消", pickerOptions.textColorCancel, padding);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = barText(context, pickerOptions.textContentTitle, pickerOptions.textColorTitle, padding);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(context, "确定", pickerOptions.textColorConfirm, padding);
        submit.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        content.addView(bar);
        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setBackgroundColor(pickerOptions.bgColorWheel);
        content.addView(wheelsLayout);
        contentContainer = content;

        rootView = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        rootView.addView(contentContainer, params);
        if (pickerOptions.isDialog) {
            // This is a plain Dialog with no style, bottom gravity or animation set, unlike the
            // library's dialog, which is anchored at the bottom.
            mDialog = new Dialog(context);
            mDialog.setContentView(rootView);
        } else {
            rootView.setBackgroundColor(0x60000000);
            rootView.setOnClickListener(v -> dismiss());
        }
    }

    private static TextView barText(Context context, String text, int color, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /** Adds a wheel to the row, sharing the width equally with the other wheels. */
    protected WheelView addWheel(String label) {
        WheelView wheel = new WheelView(mPickerOptions.context);
        wheel.setTextSize(mPickerOptions.textSizeContent);
        wheel.setTextColorCenter(mPickerOptions.textColorCenter);
        wheel.setDividerColor(mPickerOptions.dividerColor);
        wheel.setLabel(label);
        wheel.isCenterLabel(mPickerOptions.isCenterLabel);
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Hands the current choice to the select listener; called by the confirm button. */
    protected abstract void returnData(View clicked);

    public void show() {
        // Without a dialog, the picker is added only when the context is an Activity, and then to
        // its android.R.id.content. With any other context show() does nothing, whereas the
        // library adds the picker to the window's decor view.
        if (mDialog != null) {
            mDialog.show();
        } else if (rootView.getParent() == null && mPickerOptions.context instanceof Activity) {
            ViewGroup decor = ((Activity) mPickerOptions.context).findViewById(android.R.id.content);
            decor.addView(rootView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Dismissal here is immediate, while the library first plays an exit animation.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** The dialog when built with isDialog(true), else null. */
    public Dialog getDialog() {
        return mDialog;
    }

    /** The picker's own layout (bar and wheels), a child of a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}

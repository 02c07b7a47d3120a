/*
 * Countdown for a verification-code button. On each tick the TextView is made unclickable, shows
 * the remaining whole seconds and takes the pressed look. At the end it becomes clickable again
 * with the normal look. The listener hears every change as a string.
 */
package com.valnotix.pet.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.valnotix.pet.R;

public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;
    private Context mContext;
    private TimeListener mTimeListener;

    /**
     * @param mTextView          点击时间按钮
     * @param millisInFuture    总时间
     * @param countDownInterval 间隔时间
     */
    public CountDownTimerUtils(Context mContext, TextView mTextView, long millisInFuture, long countDownInterval,TimeListener mTimeListener) {
        super(millisInFuture, countDownInterval);
        this.mTextView = mTextView;
        this.mContext = mContext;
        this.mTimeListener = mTimeListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division drops the fraction, so 59400 ms left shows "59S" and the listener gets
        // "59".
        mTextView.setText(millisUntilFinished / 1000 + "S");
        mTimeListener.timeChange(millisUntilFinished/1000+"");
        mTextView.setTextColor(Color.parseColor("#25b8eb"));
        mTextView.setBackgroundResource(R.drawable.validate_code_press_bg);
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        // The listener is called without a null check, so one must be passed to the constructor.
        mTimeListener.timeChange("0");
        mTextView.setTextColor(mContext.getResources().getColor(R.color.text99));
        mTextView.setClickable(true);
        mTextView.setBackgroundResource(R.drawable.validate_code_normal_bg);
    }

    public interface TimeListener{
        void timeChange(String remainTime);
    }


}

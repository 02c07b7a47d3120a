/*
 * Lets the user pick a feeding amount in grams with a seek bar and hands that amount back to the
 * caller. The seek bar listener copies each progress value into count and shows it on the arc view
 * and the gram label. The finish button reads the same count, rejects zero, and otherwise returns
 * it as a RESULT_OK result under RESULT_COUNT.
 */
package com.valnotix.pet.device;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.di.ActivityModule;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.widget.MyArcView;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

public class FedDirectActivity extends BaseActivity {
    /**
     * Extra key under which onClick returns the chosen gram amount in the result intent.
     */
    public static final String RESULT_COUNT = "RESULT_COUNT";
    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.prog_view)
    MyArcView progView;
    @BindView(R.id.top_left_img)
    ImageView topLeftImg;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView toolbarTxt;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.img_finish)
    AutoRelativeLayout imgFinish;

    /**
     * Grams chosen so far. Only the seek bar listener writes it and only onClick reads it, so it
     * stays 0 until the seek bar reports a change.
     */
    private int count = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_direct;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        toolbarTitle.setText(R.string.dir_feed);
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarBack.setOnClickListener(view1 -> finish());
    }

    @Override
    public void initLazyView() {
        bindPresenter();
        // Starts the arc at progress 0, with the same 0 and 150 arguments the listener passes
        // later, so it matches count's initial 0 before any drag.
        progView.setValues(0, 150, 0, "");
    }

    private void bindPresenter() {
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Runs on every progress change, whether fromUser is true or not. For example,
            // progress 35 sets count to 35 and the label to "35g".
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progView.setValues(0, 150, progress, "");
                count = progress;
                tvCount.setText(count + "g");
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Builds the launch intent with no extras, since the amount travels back through the result
     * and not in.
     */
    public static Intent newIntent(Activity activity) {
        return new Intent(activity, FedDirectActivity.class);
    }

    @OnClick(R.id.img_finish)
    public void onClick() {
        // A zero amount is refused with a toast and the screen stays open, so this button never
        // returns a result of 0 grams.
        if (count == 0) {
            ToastUtils.showShort(R.string.chose_weight_feed);
        } else {
            // Reuses the launching intent as the result, so any extras the caller put in come back
            // alongside RESULT_COUNT.
            Intent intent = getIntent();
            intent.putExtra(RESULT_COUNT, count);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}

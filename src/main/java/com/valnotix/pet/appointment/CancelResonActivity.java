/*
 * Lets the user pick or type a reason for cancelling an appointment and returns it to the
 * launching screen as an Activity result. Four option rows act as a single-choice list. Tapping
 * one of the first three stores its label in reason, and bindPresenter redraws the select marks.
 * The fourth row clears reason so that the text typed into etReason is used instead. Commit checks
 * that some reason exists, then returns it under the data extra with result code 292 and closes
 * the screen.
 */
package com.valnotix.pet.appointment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.util.DrawableUtil;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

import app.di.ActivityModule;

public class CancelResonActivity extends BaseActivity {
    @BindView(R.id.top_left_img)
    ImageView topLeftImg;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView toolbarTxt;
    @BindView(R.id.toolbar_txt_right)
    TextView toolbarTxtRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.txt_ys)
    TextView txtYs;
    @BindView(R.id.txt_qt)
    TextView txtQt;
    @BindView(R.id.txt_fw)
    TextView txtFw;
    @BindView(R.id.txt_qtyy)
    TextView txtQtyy;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.txt_commit)
    TextView txtCommit;

    /**
     * Label of the chosen preset row. It starts empty and is emptied again by the free-text row,
     * which is how commit knows to read etReason instead.
     */
    private String reason = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel_reson;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText("取消预约");
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(v -> finish());
    }

    @Override
    public void initLazyView() {

    }


    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.txt_ys, R.id.txt_qt, R.id.txt_fw, R.id.txt_qtyy, R.id.txt_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_ys:
                // The label text itself becomes the reason, and bindPresenter later matches it by
                // substring to decide which row to mark.
                reason = txtYs.getText().toString();
                bindPresenter();
                break;
            case R.id.txt_qt:
                reason = txtQt.getText().toString();
                bindPresenter();
                break;
            case R.id.txt_fw:
                reason = txtFw.getText().toString();
                bindPresenter();
                break;
            case R.id.txt_qtyy:
                // Clearing reason instead of copying this row's label makes the commit step fall
                // through to the typed text.
                reason = "";
                bindPresenter();
                break;
            case R.id.txt_commit:
                // Blocks commit only when no preset is chosen and no text is typed.
                // Whitespace-only input still passes, because isEmpty does not trim.
                if (TextUtils.isEmpty(reason) && TextUtils.isEmpty(etReason.getText().toString())) {
                    ToastUtils.showShort("请选择或者输入取消原因");
                    return;
                }
                // A chosen preset wins over typed text: with txt_ys selected and words in
                // etReason, only the txt_ys label is returned.
                if (!TextUtils.isEmpty(reason)) {
                    Intent intent = new Intent();
                    intent.putExtra("data", reason);
                    // Both branches use result code 292 and the data key, so the caller gets the
                    // same result shape whichever source the text came from.
                    setResult(292, intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("data",etReason.getText().toString());
                    setResult(292, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Marks one of the four rows: every row is reset to un_select, then a single row gets select
     * based on substring matches against reason.
     */
    private void bindPresenter() {
        txtYs.setCompoundDrawables(null, null, DrawableUtil.getDrawable(txtYs, R.drawable.un_select), null);
        txtQt.setCompoundDrawables(null, null, DrawableUtil.getDrawable(txtQt, R.drawable.un_select), null);
        txtFw.setCompoundDrawables(null, null, DrawableUtil.getDrawable(txtFw, R.drawable.un_select), null);
        txtQtyy.setCompoundDrawables(null, null, DrawableUtil.getDrawable(txtQtyy, R.drawable.un_select), null);
        // The fixed substrings are checked in this order. An empty reason, or a label containing
        // none of them, falls to the else branch and marks txtQtyy.
        if (reason.contains("临时有事")) {
            txtYs.setCompoundDrawables(null, null, DrawableUtil.getDrawable(txtYs, R.drawable.select), null);
        } else if (reason.contains("我要去")) {
            txtQt.setCompoundDrawables(null, null, DrawableUtil.getDrawable(txtQt, R.drawable.select), null);
        } else if (reason.contains("服务态度")) {
            txtFw.setCompoundDrawables(null, null, DrawableUtil.getDrawable(txtFw, R.drawable.select), null);
        } else {
            txtQtyy.setCompoundDrawables(null, null, DrawableUtil.getDrawable(txtQtyy, R.drawable.select), null);
        }
    }
}

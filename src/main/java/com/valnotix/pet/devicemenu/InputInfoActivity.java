/*
 * A generic single-field text entry screen. The caller passes an int under "code" and optional
 * starting text under "info". It receives the entered text back in both the "info" and "data"
 * extras, with a result code chosen by the page code. bindView styles a white toolbar, picks a
 * title from the page code and prefills the field. onViewClicked validates the text and maps the
 * page code to a result code, while the toolbar back action returns an empty-text result. pageCode
 * is the only state shared between them: it is set in bindView and read in onViewClicked.
 */
package com.valnotix.pet.devicemenu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.ActivityModule;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.widget.ClearableEditText;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.button.StateButton;
import com.zhy.autolayout.AutoRelativeLayout;

public class InputInfoActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    AutoRelativeLayout mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.toolbar_txt_more)
    TextView mToolbarTxtMore;
    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;
    @BindView(R.id.top_left_img)
    ImageView mTopLeftImg;
    @BindView(R.id.btn_complete)
    StateButton mBtnComplete;
    @BindView(R.id.etInfo)
    ClearableEditText mEtInfo;
    /**
     * Read from the "code" extra in bindView. It is -1 when the caller passed none, which matches
     * no title branch and no result case.
     */
    private int pageCode;//页面code

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_info;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.white);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        // Opaque black title text on the white toolbar.
        mToolbarTitle.setTextColor(0xFF000000);
        mTopLeftImg.setImageResource(R.drawable.image_topbar_back);
        // The toolbar back action reports result code 131 with both extras set to an empty string,
        // so a caller listening for 131 can tell the user left without entering anything.
        mToolbarBack.setOnClickListener(clickedView -> {
            Intent backIntent = new Intent();
            backIntent.putExtra("info","");
            backIntent.putExtra("data","");
            setResult(131, backIntent);
            finish();
        });
        pageCode = getIntent().getIntExtra("code",-1);
        // Only the listed page codes get a specific title: 0x33 and 0x43 use string resources and
        // the rest use literal strings. Codes that have a result case in onViewClicked but no
        // branch here, such as 0x02 or 0x55, fall to the generic input_info title.
        if (pageCode == 0x33) {
            mToolbarTitle.setText(getResources().getString(R.string.nick));
        } else if (pageCode == 0x43) {
            mToolbarTitle.setText(getResources().getString(R.string.food));
        } else if (pageCode==0x87){
            mToolbarTitle.setText("商户名称");
        }else if (pageCode==0x89){
            mToolbarTitle.setText("姓名");
        }else if (pageCode==0x91){
            mToolbarTitle.setText("身份证");
        }else if (pageCode==0x93){
            mToolbarTitle.setText("联系方式");
        }else if (pageCode==0x95){
            mToolbarTitle.setText("银行卡");
        }else if (pageCode==0x97){
            mToolbarTitle.setText("开户支行");
        }else if (pageCode==0x99){
            mToolbarTitle.setText("详细地址");
        }else if (pageCode==0x0101){
            mToolbarTitle.setText("姓名");
        }else if (pageCode==0x0103){
            mToolbarTitle.setText("身份证");
        }else if (pageCode==0x0105){
            mToolbarTitle.setText("资历（年）");
        }else if (pageCode==0x0107){
            mToolbarTitle.setText("职称");
        }else if (pageCode==0x0109){
            mToolbarTitle.setText("详细地址");
        }else if (pageCode==0x0111){
            mToolbarTitle.setText("所在医院");
        }else {
            mToolbarTitle.setText(getResources().getString(R.string.input_info));
        }
        // A missing "info" extra is treated as empty text, so the field starts blank.
        String info = getIntent().getStringExtra("info");
        if (info == null) {
            info = "";
        }
        mEtInfo.setText(info);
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
        // Injects the toolbar, button and edit-text fields and registers the complete-button click
        // through InputInfoActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btn_complete)
    public void onViewClicked() {
        // Empty text is rejected with a toast and the screen stays open; the text is not trimmed,
        // so whitespace counts as input.
        if (TextUtils.isEmpty(mEtInfo.getText().toString())) {
            ToastUtils.showShort("请输入信息");
        } else {
            Intent backIntent = new Intent();
            // The same text goes under both keys, so callers can read either "info" or "data".
            backIntent.putExtra("info", mEtInfo.getText().toString());
            backIntent.putExtra("data", mEtInfo.getText().toString());
            // Each listed page code maps to one fixed result code and then finishes. Up to 0x55
            // the result is written in decimal: for example 0x33 (51) returns 52 and 0x43 (67)
            // returns 68. From 0x87 on it is another hex literal: 0x87 (135) returns 0x88 (136)
            // and 0x99 (153) returns 0x100 (256). A code with no case, including the -1 default,
            // sets no result and leaves the screen open.
            switch (pageCode) {
                case 0x02:
                    setResult(17, backIntent);
                    finish();
                    break;
                case 0x03:
                    setResult(18, backIntent);
                    finish();
                    break;
                case 0x04:
                    setResult(19, backIntent);
                    finish();
                    break;
                case 0x05:
                    setResult(20, backIntent);
                    finish();
                    break;
                case 0x06:
                    setResult(21, backIntent);
                    finish();
                    break;
                case 0x07:
                    setResult(22, backIntent);
                    finish();
                    break;
                case 0x08:
                    setResult(23, backIntent);
                    finish();
                    break;
                case 0x09:
                    setResult(24, backIntent);
                    finish();
                    break;
                // 0x20 is 32 and returns 36, so the result is not always the page code plus one;
                // callers must match these exact values.
                case 0x20:
                    setResult(36, backIntent);
                    finish();
                    break;
                case 0x21:
                    setResult(37, backIntent);
                    finish();
                    break;
                case 0x22:
                    setResult(38, backIntent);
                    finish();
                    break;
                case 0x27:
                    setResult(40, backIntent);
                    finish();
                    break;
                case 0x33:
                    setResult(52, backIntent);
                    finish();
                    break;
                case 0x35:
                    setResult(54, backIntent);
                    finish();
                    break;
                case 0x37:
                    setResult(56, backIntent);
                    finish();
                    break;
                case 0x39:
                    setResult(64, backIntent);
                    finish();
                    break;
                case 0x41:
                    setResult(66, backIntent);
                    finish();
                    break;
                case 0x43:
                    setResult(68, backIntent);
                    finish();
                    break;
                case 0x47:
                    setResult(72, backIntent);
                    finish();
                    break;
                case 0x53:
                    setResult(84, backIntent);
                    finish();
                    break;
                case 0x55:
                    setResult(86, backIntent);
                    finish();
                    break;
                case 0x87:
                    setResult(0x88, backIntent);
                    finish();
                    break;
                case 0x89:
                    setResult(0x90, backIntent);
                    finish();
                    break;
                case 0x91:
                    setResult(0x92, backIntent);
                    finish();
                    break;
                case 0x93:
                    setResult(0x94, backIntent);
                    finish();
                    break;
                case 0x95:
                    setResult(0x96, backIntent);
                    finish();
                    break;
                case 0x97:
                    setResult(0x98, backIntent);
                    finish();
                    break;
                case 0x99:
                    setResult(0x100, backIntent);
                    finish();
                    break;
                // Codes 0x0101 to 0x0111 pair with the literal titles set in bindView.
                case 0x0101:
                    setResult(0x0102, backIntent);
                    finish();
                    break;
                case 0x0103:
                    setResult(0x0104, backIntent);
                    finish();
                    break;
                case 0x0105:
                    setResult(0x0106, backIntent);
                    finish();
                    break;
                case 0x0107:
                    setResult(0x0108, backIntent);
                    finish();
                    break;
                // 0x0109 (265) returns 0x0110 (272).
                case 0x0109:
                    setResult(0x0110, backIntent);
                    finish();
                    break;
                case 0x0111:
                    setResult(0x0112, backIntent);
                    finish();
                    break;
            }
        }
    }
}

/*
 * Shows an insurance screen built from activity_insurance, with an image and a back control that
 * closes the activity. It uses no presenter, so setPresenter, initLazyView and showLoading do
 * nothing. bindView only sets up the status bar, and onCreate binds the annotated views after the
 * base setup.
 */
package com.valnotix.pet.insurance;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.ActivityModule;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;

public class InsuranceActivity extends BaseActivity {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.fl_back)
    FrameLayout flBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_insurance;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle bundle) {
        // The settings are chained on the base class's helper, and init comes last.
        statusBarHelper.setLightStatusBar(false).setTranslucent(true).init();
    }

    @Override
    public void initLazyView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills iv and flBack and attaches the fl_back click handler through
        // InsuranceActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading() {

    }

    @OnClick(R.id.fl_back)
    public void onClick() {
        // Closes this activity and returns to the previous one on the back stack.
        finish();
    }
}

/*
 * Screen that shows the activity_adopt layout with a back button that closes it, and sets up the
 * status bar in bindView; it has no presenter and no loading behaviour.
 */
package com.valnotix.pet.adopt;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;

import app.di.ActivityModule;

public class AdoptActivity extends BaseActivity{
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.iv)
    ImageView iv;

    @Override
    public void showLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_adopt;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        statusBarHelper.statusBarDarkFont(false).fitsSystemWindows(true).init();

    }

    @Override
    public void initLazyView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind needs the content view in place, so it runs after super.onCreate; the
        // @BindView fields and the fl_back click handler are not set up until then.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.fl_back)
    public void onClick() {
        finish();

    }
}

/*
 * Screen that only supplies its layout id to BaseActivity; every other hook is left empty, so it
 * shows that layout with no behavior, data or network calls of its own.
 */
package com.valnotix.pet.login;

import android.os.Bundle;
import android.view.View;

import app.di.ActivityModule;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;

/**
 * 个人素材完善
 */
public class PerfectSrcActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_personalsrc_perfect;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initLazyView() {

    }

    @Override
    public void showLoading() {

    }
}

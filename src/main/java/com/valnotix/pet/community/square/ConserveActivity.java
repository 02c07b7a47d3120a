/*
 * A placeholder screen built on BaseActivity: its layout id is 0, and its presenter, view binding,
 * lazy initialisation and loading hooks all have empty bodies.
 */
package com.valnotix.pet.community.square;

import android.os.Bundle;
import android.view.View;

import app.di.ActivityModule;

import com.valnotix.pet.base.BaseActivity;

public class ConserveActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return 0;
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

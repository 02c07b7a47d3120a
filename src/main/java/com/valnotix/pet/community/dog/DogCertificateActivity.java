package com.valnotix.pet.community.dog;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;

/**
 * 养犬登记: a static information page, like AdoptActivity and InsuranceActivity; the back area
 * closes it.
 * No generated view binding exists for this page, so the views are looked up in bindView.
 */
public class DogCertificateActivity extends BaseActivity {

    FrameLayout flBack;
    ImageView iv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dog_certificate;
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        statusBarHelper.statusBarDarkFont(false).fitsSystemWindows(true).init();
        flBack = findViewById(R.id.fl_back);
        iv = findViewById(R.id.iv);
        flBack.setOnClickListener(v -> finish());
    }

    @Override
    public void showLoading() {
    }
}

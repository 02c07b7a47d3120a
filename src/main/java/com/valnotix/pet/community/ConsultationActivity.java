/*
 * Shows a consultation menu screen with a toolbar whose back area closes the activity and whose
 * title comes from a string resource. Two entries open TrainingActivity and MaintenanceActivity.
 * View fields and the click handler are bound with ButterKnife in onCreate.
 */
package com.valnotix.pet.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.community.maintenance.MaintenanceActivity;
import com.valnotix.pet.community.training.TrainingActivity;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.di.ActivityModule;

public class ConsultationActivity extends BaseActivity {
    @BindView(R.id.top_left_img)
    ImageView mTopLeftImg;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_txt_more)
    TextView mToolbarTxtMore;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pet_consultation;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {

        setStatusBarColor2(R.color.tab_bottom_select);
        // Tapping anywhere in the toolbar back area simply finishes this activity; no result is
        // returned.
        mToolbarBack.setOnClickListener(v -> {
            finish();
        });

        mToolbarTitle.setText(getResources().getString(R.string.fragment_square_conserve));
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
        // Binding must follow super.onCreate, which sets the content view, so the annotated ids
        // can be found.
        ButterKnife.bind(this);
    }

    /**
     * Both entries start their screen without extras and leave this activity on the back stack.
     */
    @OnClick({R.id.layout_training, R.id.layout_health})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //训练
            case R.id.layout_training:
                Intent intent1=new Intent(this,TrainingActivity.class);
                ActivityUtils.startActivity(intent1);
                break;
            //健康
            case R.id.layout_health:
                Intent intent=new Intent(this,MaintenanceActivity.class);
                ActivityUtils.startActivity(intent);
                break;
        }
    }

    @BindView(R.id.layout_training)
    AutoLinearLayout mLayoutTraining;
    @BindView(R.id.layout_health)
    AutoLinearLayout mLayoutHealth;
}

/*
 * Shows one day's rest record for a device. initLazyView reads the "date" and "mac" extras set by
 * QuerySleepHsitoryActivity and asks the Dagger-injected SleepTimePresenter for the data, and
 * showPetState receives the reply. A reply with code "200" and a non-empty day record fills four
 * summary texts and draws a timeline across mViewRoot; any other reply toasts a message and closes
 * the screen. The timeline is built only once the layout has a width, because its child count
 * equals that width in pixels.
 */
package com.valnotix.pet.device;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.device.bean.PetSleepBean;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.pet.contract.PetStateContract;
import app.di.ActivityModule;
import app.di.DaggerPetComponent;
import app.presenter.SleepTimePresenter;

import java.util.List;

/***
 * 显示查询某日的休息时间
 */
public class QuerySleepResultActivity extends BaseActivity<SleepTimePresenter> implements PetStateContract.Presenter {

    @BindView(R.id.top_left_img)
    ImageView mTopLeftImg;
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
    @BindView(R.id.txt_current_date)
    TextView mTxtCurrentDate;
    @BindView(R.id.view_root)
    AutoLinearLayout mViewRoot;
    @BindView(R.id.top_view)
    AutoLinearLayout mTopView;
    @BindView(R.id.txt_time1)
    TextView mTxtTime1;
    @BindView(R.id.txt_time2)
    TextView mTxtTime2;
    @BindView(R.id.txt_time3)
    TextView mTxtTime3;
    @BindView(R.id.txt_time4)
    TextView mTxtTime4;
    @BindView(R.id.bottom_view)
    AutoLinearLayout mBottomView;
    @BindView(R.id.root)
    AutoLinearLayout mRoot;

    @Override
    public int getLayoutId() {
        return R.layout.sleep_query_layout;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        // Injects the presenter field that initLazyView uses, so it has to run before that call.
        DaggerPetComponent.builder()
                .setComponent(activityModule)
                .build().inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        mToolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        mToolbarBack.setVisibility(View.VISIBLE);
        mTopLeftImg.setImageResource(R.drawable.back_white);
        mToolbarBack.setOnClickListener(v -> {
            finish();
        });
        mToolbarTitle.setText(getString(R.string.query_result));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.white));

    }

    @Override
    public void initLazyView() {
        String date = getIntent().getStringExtra("date");
        String mac = getIntent().getStringExtra("mac");
        mTxtCurrentDate.setText(date);
        PetSleepBean sleepTimeBean = new PetSleepBean();
        sleepTimeBean.setDate(date);
        sleepTimeBean.setMac(mac);
        presenter.requestPetState(sleepTimeBean);
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showPetState(PetSleepBean petStateBean) {
        // A null reply is ignored, which leaves the screen open with empty values.
        if (petStateBean != null) {
            // Any code other than "200" toasts the server message and finishes the activity.
            if (petStateBean.getCode().equals("200")) {

                showSleepData(petStateBean);
            } else {
                ToastUtils.showShort(petStateBean.getMessage());
                finish();
            }

        }

    }

    private void showSleepData(PetSleepBean sleepBean) {
        fillSleepData(sleepBean);
    }

    /**
     * 填充数等值
     */
    private void fillSleepData(PetSleepBean sleepBean) {
        // Closes the screen with a no-result toast when there is no data or the day record list is
        // empty. The drawing below relies on data being non-null.
        if (sleepBean == null || sleepBean.getData() == null || sleepBean.getData().getDayRecord().size() == 0) {
            ToastUtils.showShort(getString(R.string.no_query_result));
            finish();
            return;
        }
        // Each summary falls back to an empty string when the sleep detail is missing.
        mTxtTime1.setText(sleepBean.getData() != null ? sleepBean.getData().getSleepDetail() != null ? "" + sleepBean.getData().getSleepDetail().getLingchen() : "" : "");
        mTxtTime2.setText(sleepBean.getData() != null ? sleepBean.getData().getSleepDetail() != null ? "" + sleepBean.getData().getSleepDetail().getShangwu() : "" : "");
        mTxtTime3.setText(sleepBean.getData() != null ? sleepBean.getData().getSleepDetail() != null ? "" + sleepBean.getData().getSleepDetail().getXiawu() : "" : "");
        mTxtTime4.setText(sleepBean.getData() != null ? sleepBean.getData().getSleepDetail() != null ? "" + sleepBean.getData().getSleepDetail().getYewan() : "" : "");

        // The width is zero before the first layout pass, so drawing waits for the global layout
        // callback.
        mViewRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself first so the strips are added only once, even though adding them
                // triggers further layout passes.
                mViewRoot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                List<PetSleepBean.SleepData.DayRecord> list = sleepBean.getData().getDayRecord();//1440分钟
                //根据宽度 填充View
                for (int i = 0; i < mViewRoot.getWidth(); i++) {
                    View view = new View(QuerySleepResultActivity.this);
                    view.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                    view.setBackgroundResource(R.color.white);
                    mViewRoot.addView(view);
                }
                for (int i = 0; i < list.size(); i++) {
                    int time = list.get(i).getTime();
                    // Maps a minute of the day to a strip. With a width of 720, time 360 gives
                    // index 360 * 720 / 1440 = 180. Times 0 to 1439 land on indexes 0 to width -
                    // 1.
                    mViewRoot.getChildAt(time * mViewRoot.getWidth() / 1440).setBackgroundResource(R.drawable.sleep_record_back);
                }
            }
        });
    }

}

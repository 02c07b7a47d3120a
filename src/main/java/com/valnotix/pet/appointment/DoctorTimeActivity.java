/*
 * Shows a doctor's bookable time slots for up to seven days and returns the chosen day and slot to
 * the calling activity. initLazyView builds the slot grid, reads the shop id and doctor from the
 * launching Intent and asks the presenter to load the schedule. showWorkTime receives the schedule
 * and displays the first day. Tapping one of the seven day layouts calls showDayTimes for that
 * index, the adapter's callback records the tapped slot in selectedTime, and OK sends the result.
 * The selected slot position itself is kept in SpUtils under
 * DoctorTimeListAdapter.KEY_SELECTED_POSITION, which showDayTimes resets and the adapter reads
 * when drawing.
 */
package com.valnotix.pet.appointment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.DaggerPetComponent;
import app.di.ActivityModule;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.appointment.mvp.ConfirmPetShopContract;
import com.valnotix.pet.appointment.mvp.ConfirmPetShopPresenter;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.health.HealListParam;
import com.valnotix.pet.mine.petshop.WorkTimeBean;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.SpaceItemDecoration;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

/**
 * 营业时间
 */
public class DoctorTimeActivity extends BaseActivity<ConfirmPetShopPresenter>implements ConfirmPetShopContract.View2{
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
    @BindView(R.id.txt_week1)
    TextView txtWeek1;
    @BindView(R.id.txt_month1)
    TextView txtMonth1;
    @BindView(R.id.layout1)
    AutoLinearLayout layout1;
    @BindView(R.id.txt_week2)
    TextView txtWeek2;
    @BindView(R.id.txt_month2)
    TextView txtMonth2;
    @BindView(R.id.layout2)
    AutoLinearLayout layout2;
    @BindView(R.id.txt_week3)
    TextView txtWeek3;
    @BindView(R.id.txt_month3)
    TextView txtMonth3;
    @BindView(R.id.layout3)
    AutoLinearLayout layout3;
    @BindView(R.id.txt_week4)
    TextView txtWeek4;
    @BindView(R.id.txt_month4)
    TextView txtMonth4;
    @BindView(R.id.layout4)
    AutoLinearLayout layout4;
    @BindView(R.id.txt_week5)
    TextView txtWeek5;
    @BindView(R.id.txt_month5)
    TextView txtMonth5;
    @BindView(R.id.layout5)
    AutoLinearLayout layout5;
    @BindView(R.id.txt_week6)
    TextView txtWeek6;
    @BindView(R.id.txt_month6)
    TextView txtMonth6;
    @BindView(R.id.layout6)
    AutoLinearLayout layout6;
    @BindView(R.id.txt_week7)
    TextView txtWeek7;
    @BindView(R.id.txt_month7)
    TextView txtMonth7;
    @BindView(R.id.layout7)
    AutoLinearLayout layout7;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_ok)
    TextView txtOk;

    /**
     * Doctor passed in the "data" extra; only its id is used, as a request parameter.
     */
    private HospitalDetailBean.DataBean.DoctorListBean doctor;
    /**
     * Schedule from the last successful load. It stays null until showWorkTime gets code "200", so
     * day taps before then return at once in showDayTimes.
     */
    private WorkTimeBean workTimeBean;
    /**
     * Built in bindPresenter; showDayTimes swaps its list on every day change.
     */
    private DoctorTimeListAdapter doctorTimeAdapter;
    /**
     * Day and week of the shown day, copied from the schedule in showDayTimes and put into the
     * result text.
     */
    private String selectedDay = "";
    private String selectedWeek = "";
    /**
     * Time of the tapped slot, or empty when none is chosen; while it is empty the OK button does
     * not close the screen.
     */
    private String selectedTime = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_shop_time;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        // Builds the Dagger component from the given module and injects this activity's
        // dependencies.
        DaggerPetComponent.builder().setComponent(activityModule).build().inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        statusBarHelper.setup();
        setStatusBarColor2(R.color.white);
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        // The back area closes the screen without setting a result, so the caller gets the default
        // canceled result.
        toolbarBack.setOnClickListener(v -> {
            finish();
        });
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));

        toolbarTitle.setText("营业时间");
        toolbarTitle.setTextColor(Color.BLACK);
        // Stores false under the adapter's key each time the view is set up.
        new SpUtils().saveBoolean(DoctorTimeListAdapter.KEY_ADAPTER, false);
    }

    @Override
    public void initLazyView() {
        // Must run before the load request: showWorkTime calls showDayTimes, which hands the list
        // to doctorTimeAdapter, so the adapter has to exist first.
        bindPresenter();
        // A missing extra gives -1, which is still sent, as the string "-1".
        int shopId=getIntent().getIntExtra("shopId",-1);
        // The "data" extra must hold a doctor; if it is absent, doctor is null and the getDoctorId
        // call below throws.
        doctor= (HospitalDetailBean.DataBean.DoctorListBean) getIntent().getSerializableExtra("data");

        HealListParam param=new HealListParam();
        // Ids are sent as strings by concatenation, e.g. doctor id 12 becomes "12".
        param.setDoctorId(doctor.getDoctorId()+"");
        param.setShopId(shopId+"");
        presenter.loadWorkTime(param);
    }

    /**
     * Shows the slots of day layoutId (0 to 6, for layout1 to layout7) and marks its two labels
     * black. Nothing happens if bean is null. layoutId must be below the number of days in bean, or
     * t.get throws. Any earlier time
     * choice is dropped, because slot positions refer to the previous day's list.
     */
    private void showDayTimes(WorkTimeBean bean, int layoutId){
        if (bean == null) {
            return;
        }
        selectedTime = "";
        new SpUtils().saveBoolean(DoctorTimeListAdapter.KEY_ADAPTER, false);
        // -100 is the adapter's no-selection value: adapter positions are never below -1, so no
        // cell matches it and none is highlighted in the new list.
        new SpUtils().saveInt(DoctorTimeListAdapter.KEY_SELECTED_POSITION, -100);
        List<WorkTimeBean.DataBean> t = bean.getData();
        WorkTimeBean.DataBean load = t.get(layoutId);

        // All fourteen day labels are greyed first, so only the day chosen below ends up black.
        txtMonth1.setTextColor(getResources().getColor(R.color.text99));
        txtWeek1.setTextColor(getResources().getColor(R.color.text99));
        txtMonth2.setTextColor(getResources().getColor(R.color.text99));
        txtWeek2.setTextColor(getResources().getColor(R.color.text99));
        txtMonth3.setTextColor(getResources().getColor(R.color.text99));
        txtWeek3.setTextColor(getResources().getColor(R.color.text99));
        txtMonth4.setTextColor(getResources().getColor(R.color.text99));
        txtWeek4.setTextColor(getResources().getColor(R.color.text99));
        txtMonth5.setTextColor(getResources().getColor(R.color.text99));
        txtWeek5.setTextColor(getResources().getColor(R.color.text99));
        txtMonth6.setTextColor(getResources().getColor(R.color.text99));
        txtWeek6.setTextColor(getResources().getColor(R.color.text99));
        txtMonth7.setTextColor(getResources().getColor(R.color.text99));
        txtWeek7.setTextColor(getResources().getColor(R.color.text99));
        // Replacing the list redraws the grid; with the position reset above, no slot is drawn as
        // selected.
        doctorTimeAdapter.setNewData(load.getTimeList());
        selectedDay = load.getDay();
        selectedWeek = load.getWeek();
        if (layoutId == 0){
            txtMonth1.setTextColor(Color.BLACK);
            txtWeek1.setTextColor(Color.BLACK);
            txtMonth1.setText(load.getDay());
            txtWeek1.setText(load.getWeek());
        }else if (layoutId == 1){
            txtMonth2.setTextColor(Color.BLACK);
            txtWeek2.setTextColor(Color.BLACK);
            txtMonth2.setText(load.getDay());
            txtWeek2.setText(load.getWeek());
        }else if (layoutId == 2){
            txtMonth3.setTextColor(Color.BLACK);
            txtWeek3.setTextColor(Color.BLACK);
            txtMonth3.setText(load.getDay());
            txtWeek3.setText(load.getWeek());
        }else if (layoutId == 3){
            txtMonth4.setTextColor(Color.BLACK);
            txtWeek4.setTextColor(Color.BLACK);
            txtMonth4.setText(load.getDay());
            txtWeek4.setText(load.getWeek());
        }else if (layoutId == 4){
            txtMonth5.setTextColor(Color.BLACK);
            txtWeek5.setTextColor(Color.BLACK);
            txtMonth5.setText(load.getDay());
            txtWeek5.setText(load.getWeek());
        }else if (layoutId == 5){
            txtMonth6.setTextColor(Color.BLACK);
            txtWeek6.setTextColor(Color.BLACK);
            txtMonth6.setText(load.getDay());
            txtWeek6.setText(load.getWeek());
        }else if (layoutId == 6){
            txtMonth7.setTextColor(Color.BLACK);
            txtWeek7.setTextColor(Color.BLACK);
            txtMonth7.setText(load.getDay());
            txtWeek7.setText(load.getWeek());
        }

        // Refills the labels from the schedule on every call. Entries past the seventh are not
        // shown, and with fewer than seven entries the remaining layouts keep whatever text they
        // had.
        for (int i=0;i<t.size();i++){
            if (i == 0){
                txtMonth1.setText(t.get(i).getDay());
                txtWeek1.setText(t.get(i).getWeek());
            }else if (i == 1){
                txtMonth2.setText(t.get(i).getDay());
                txtWeek2.setText(t.get(i).getWeek());
            }else if (i == 2){
                txtMonth3.setText(t.get(i).getDay());
                txtWeek3.setText(t.get(i).getWeek());
            }else if (i == 3){
                txtMonth4.setText(t.get(i).getDay());
                txtWeek4.setText(t.get(i).getWeek());
            }else if (i == 4){
                txtMonth5.setText(t.get(i).getDay());
                txtWeek5.setText(t.get(i).getWeek());
            }else if (i == 5){
                txtMonth6.setText(t.get(i).getDay());
                txtWeek6.setText(t.get(i).getWeek());
            }else if (i == 6){
                txtMonth7.setText(t.get(i).getDay());
                txtWeek7.setText(t.get(i).getWeek());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // DoctorTimeActivity_ViewBinding, using the window's decor view as the root.
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading() {

    }

    /**
     * Day layouts 1 to 7 map to schedule indices 0 to 6. A tap on a day always goes through
     * showDayTimes, so it also clears the chosen slot.
     */
    @OnClick({R.id.txt_ok,R.id.layout1,R.id.layout2,R.id.layout3,R.id.layout4,R.id.layout5,R.id.layout6,R.id.layout7})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.layout1:
                showDayTimes(workTimeBean,0);
                break;
            case R.id.layout2:
                showDayTimes(workTimeBean,1);
                break;
            case R.id.layout3:
                showDayTimes(workTimeBean,2);
                break;
            case R.id.layout4:
                showDayTimes(workTimeBean,3);
                break;
            case R.id.layout5:
                showDayTimes(workTimeBean,4);
                break;
            case R.id.layout6:
                showDayTimes(workTimeBean,5);
                break;
            case R.id.layout7:
                showDayTimes(workTimeBean,6);
                break;
            case R.id.txt_ok:
                if (!TextUtils.isEmpty(selectedTime)) {
                    Intent intent = new Intent();
                    // The display text is the day, then the week in parentheses, then the time,
                    // e.g. day D, week W and time T give "D (W) T". Time and day are also sent on
                    // their own.
                    intent.putExtra("data", selectedDay + " (" + selectedWeek + ") " + selectedTime);
                    intent.putExtra("time",selectedTime);
                    intent.putExtra("day",selectedDay);
                    // The caller receives 288 as the result code in onActivityResult, with the
                    // Intent above as data.
                    setResult(288, intent);
                    finish();
                }else {
                    // No slot chosen: a short toast asks for a time and the screen stays open.
                    ToastUtils.showShort("请选择时间");
                }
                break;
        }
    }

    private void bindPresenter(){
        // A null bean means the tapped slot was already selected and has now been deselected, so
        // the choice is cleared.
        doctorTimeAdapter = new DoctorTimeListAdapter(this, bean -> {
            if (bean == null) {
                selectedTime = "";
            } else {
                selectedTime = bean.getTime();
            }
        });

        // Four slots per row, e.g. 10 slots fill rows of 4, 4 and 2.
        GridLayoutManager layoutManager=new GridLayoutManager(this,4);
        recyclerView.addItemDecoration(new SpaceItemDecoration((int)getResources().getDimension(R.dimen.tv16),1));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(doctorTimeAdapter);
    }

    @Override
    public void showWorkTime(WorkTimeBean bean) {
        if (bean==null){
            ToastUtils.showShort("请求数据出错");
            finish();
        }else{
            if (bean.getCode().equals("200")){
                workTimeBean=bean;
                showDayTimes(workTimeBean,0);
            }else{
                ToastUtils.showShort(bean.getMessage());
                finish();
            }
        }
    }
}

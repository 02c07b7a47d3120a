/*
 * Loads a shop's bookable time slots for up to seven days and lets the user tick slots to submit
 * as a change. bindView reads the stored login and the shop passed in the intent. initLazyView
 * builds the slot grid and asks the presenter for the time list. showTimeList keeps a successful
 * result and shows the first day. Tapping a day column calls showDay, which recolours the column
 * labels and swaps that day's slots into the adapter. Ticked slots build up in selectedTimes
 * across day switches until the confirm button posts them to the editTime endpoint.
 */
package com.valnotix.pet.mine.petshop;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api.ApiService;
import app.di.ActivityModule;
import app.di.DaggerPetComponent;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.health.HealListParam;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.mine.apibean.PetShopDetail;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.SpaceItemDecoration;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Uses TimeListPresenter as its presenter; as a TimeListContract.View2 it takes loaded data
 * through showTimeList and loading notices through showLoading.
 */
public class PetShopWorkTimeActivity extends BaseActivity<TimeListPresenter> implements TimeListContract.View2 {

    @BindView(R.id.img_right)
    ImageView imgRight;

    /**
     * txtMonthN and txtWeekN, for N from 1 to 7, form seven day columns. Entry i of the loaded day
     * list goes in column i+1, with getDay in the month label and getWeek in the week label.
     */
    @BindView(R.id.txt_month1)
    TextView txtMonth1;

    @BindView(R.id.txt_week1)
    TextView txtWeek1;

    @BindView(R.id.txt_month2)
    TextView txtMonth2;

    @BindView(R.id.txt_week2)
    TextView txtWeek2;


    @BindView(R.id.txt_month3)
    TextView txtMonth3;

    @BindView(R.id.txt_week3)
    TextView txtWeek3;

    @BindView(R.id.txt_month4)
    TextView txtMonth4;

    @BindView(R.id.txt_week4)
    TextView txtWeek4;

    @BindView(R.id.txt_month5)
    TextView txtMonth5;

    @BindView(R.id.txt_week5)
    TextView txtWeek5;

    @BindView(R.id.txt_month6)
    TextView txtMonth6;

    @BindView(R.id.txt_week6)
    TextView txtWeek6;

    @BindView(R.id.txt_month7)
    TextView txtMonth7;

    @BindView(R.id.txt_week7)
    TextView txtWeek7;

    /**
     * Grid of the chosen day's slots; its layout manager, spacing and adapter are set in
     * initMultiStateView.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.toolbar)
    AutoToolbar toolbar;


    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;

    @BindView(R.id.top_left_img)
    ImageView topLeftImg;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar_txt)
    TextView toolbarTxt;

    @BindView(R.id.toolbar_txt_right)
    TextView toolbarTxtRight;

    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;

    /**
     * layout1 to layout7 are the tap targets of the seven day columns; onClick maps them to day
     * positions 0 to 6.
     */
    @BindView(R.id.layout1)
    AutoLinearLayout layout1;

    @BindView(R.id.layout2)
    AutoLinearLayout layout2;


    @BindView(R.id.layout3)
    AutoLinearLayout layout3;

    @BindView(R.id.layout4)
    AutoLinearLayout layout4;

    @BindView(R.id.layout5)
    AutoLinearLayout layout5;

    @BindView(R.id.layout6)
    AutoLinearLayout layout6;

    @BindView(R.id.layout7)
    AutoLinearLayout layout7;

    /**
     * Confirm button; onClick sends the ticked slots only when at least one is ticked.
     */
    @BindView(R.id.txt_ok)
    TextView txtOk;

    private String timeListUrl = "https://api.example/pet/api/timeList";
    private String sampleTimeListJson = "{\"code\":\"200\",\"data\":[{\"timeList\":[{\"localDateTime\":\"2019-11-20 08:30:00\",\"time\":\"08:30-09:30\",\"status\":1},{\"localDateTime\":\"2019-11-20 09:30:00\",\"time\":\"09:30-10:30\",\"status\":1},{\"localDateTime\":\"2019-11-20 10:30:00\",\"time\":\"10:30-11:30\",\"status\":1},{\"localDateTime\":\"2019-11-20 11:30:00\",\"time\":\"11:30-12:30\",\"status\":1},{\"localDateTime\":\"2019-11-20 12:30:00\",\"time\":\"12:30-13:30\",\"status\":1},{\"localDateTime\":\"2019-11-20 13:30:00\",\"time\":\"13:30-14:30\",\"status\":1},{\"localDateTime\":\"2019-11-20 14:30:00\",\"time\":\"14:30-15:30\",\"status\":1},{\"localDateTime\":\"2019-11-20 15:30:00\",\"time\":\"15:30-16:30\",\"status\":1},{\"localDateTime\":\"2019-11-20 16:30:00\",\"time\":\"16:30-17:30\",\"status\":1},{\"localDateTime\":\"2019-11-20 17:30:00\",\"time\":\"17:30-18:30\",\"status\":1},{\"localDateTime\":\"2019-11-20 18:30:00\",\"time\":\"18:30-19:30\",\"status\":1},{\"localDateTime\":\"2019-11-20 19:30:00\",\"time\":\"19:30-20:30\",\"status\":1},{\"localDateTime\":\"2019-11-20 20:30:00\",\"time\":\"20:30-21:30\",\"status\":1},{\"localDateTime\":\"2019-11-20 21:30:00\",\"time\":\"21:30-22:30\",\"status\":1}],\"week\":\"\u5468\u4e09\",\"shopId\":20,\"day\":\"11-20\"},{\"timeList\":[{\"localDateTime\":\"2019-11-21 08:30:00\",\"time\":\"08:30-09:30\",\"status\":3},{\"localDateTime\":\"2019-11-21 09:30:00\",\"time\":\"09:30-10:30\",\"status\":3},{\"localDateTime\":\"2019-11-21 10:30:00\",\"time\":\"10:30-11:30\",\"status\":3},{\"localDateTime\":\"2019-11-21 11:30:00\",\"time\":\"11:30-12:30\",\"status\":3},{\"localDateTime\":\"2019-11-21 12:30:00\",\"time\":\"12:30-13:30\",\"status\":3},{\"localDateTime\":\"2019-11-21 13:30:00\",\"time\":\"13:30-14:30\",\"status\":3},{\"localDateTime\":\"2019-11-21 14:30:00\",\"time\":\"14:30-15:30\",\"status\":3},{\"localDateTime\":\"2019-11-21 15:30:00\",\"time\":\"15:30-16:30\",\"status\":3},{\"localDateTime\":\"2019-11-21 16:30:00\",\"time\":\"16:30-17:30\",\"status\":3},{\"localDateTime\":\"2019-11-21 17:30:00\",\"time\":\"17:30-18:30\",\"status\":3},{\"localDateTime\":\"2019-11-21 18:30:00\",\"time\":\"18:30-19:30\",\"status\":3},{\"localDateTime\":\"2019-11-21 19:30:00\",\"time\":\"19:30-20:30\",\"status\":3},{\"localDateTime\":\"2019-11-21 20:30:00\",\"time\":\"20:30-21:30\",\"status\":3},{\"localDateTime\":\"2019-11-21 21:30:00\",\"time\":\"21:30-22:30\",\"status\":3}],\"week\":\"\u5468\u56db\",\"shopId\":20,\"day\":\"11-21\"},{\"timeList\":[{\"localDateTime\":\"2019-11-22 08:30:00\",\"time\":\"08:30-09:30\",\"status\":0},{\"localDateTime\":\"2019-11-22 09:30:00\",\"time\":\"09:30-10:30\",\"status\":0},{\"localDateTime\":\"2019-11-22 10:30:00\",\"time\":\"10:30-11:30\",\"status\":0},{\"localDateTime\":\"2019-11-22 11:30:00\",\"time\":\"11:30-12:30\",\"status\":0},{\"localDateTime\":\"2019-11-22 12:30:00\",\"time\":\"12:30-13:30\",\"status\":0},{\"localDateTime\":\"2019-11-22 13:30:00\",\"time\":\"13:30-14:30\",\"status\":0},{\"localDateTime\":\"2019-11-22 14:30:00\",\"time\":\"14:30-15:30\",\"status\":0},{\"localDateTime\":\"2019-11-22 15:30:00\",\"time\":\"15:30-16:30\",\"status\":0},{\"localDateTime\":\"2019-11-22 16:30:00\",\"time\":\"16:30-17:30\",\"status\":0},{\"localDateTime\":\"2019-11-22 17:30:00\",\"time\":\"17:30-18:30\",\"status\":0},{\"localDateTime\":\"2019-11-22 18:30:00\",\"time\":\"18:30-19:30\",\"status\":0},{\"localDateTime\":\"2019-11-22 19:30:00\",\"time\":\"19:30-20:30\",\"status\":0},{\"localDateTime\":\"2019-11-22 20:30:00\",\"time\":\"20:30-21:30\",\"status\":0},{\"localDateTime\":\"2019-11-22 21:30:00\",\"time\":\"21:30-22:30\",\"status\":0}],\"week\":\"\u5468\u4e94\",\"shopId\":20,\"day\":\"11-22\"},{\"timeList\":[{\"localDateTime\":\"2019-11-23 08:30:00\",\"time\":\"08:30-09:30\",\"status\":0},{\"localDateTime\":\"2019-11-23 09:30:00\",\"time\":\"09:30-10:30\",\"status\":0},{\"localDateTime\":\"2019-11-23 10:30:00\",\"time\":\"10:30-11:30\",\"status\":0},{\"localDateTime\":\"2019-11-23 11:30:00\",\"time\":\"11:30-12:30\",\"status\":0},{\"localDateTime\":\"2019-11-23 12:30:00\",\"time\":\"12:30-13:30\",\"status\":0},{\"localDateTime\":\"2019-11-23 13:30:00\",\"time\":\"13:30-14:30\",\"status\":0},{\"localDateTime\":\"2019-11-23 14:30:00\",\"time\":\"14:30-15:30\",\"status\":0},{\"localDateTime\":\"2019-11-23 15:30:00\",\"time\":\"15:30-16:30\",\"status\":0},{\"localDateTime\":\"2019-11-23 16:30:00\",\"time\":\"16:30-17:30\",\"status\":0},{\"localDateTime\":\"2019-11-23 17:30:00\",\"time\":\"17:30-18:30\",\"status\":0},{\"localDateTime\":\"2019-11-23 18:30:00\",\"time\":\"18:30-19:30\",\"status\":0},{\"localDateTime\":\"2019-11-23 19:30:00\",\"time\":\"19:30-20:30\",\"status\":0},{\"localDateTime\":\"2019-11-23 20:30:00\",\"time\":\"20:30-21:30\",\"status\":0},{\"localDateTime\":\"2019-11-23 21:30:00\",\"time\":\"21:30-22:30\",\"status\":0}],\"week\":\"\u5468\u516d\",\"shopId\":20,\"day\":\"11-23\"},{\"timeList\":[{\"localDateTime\":\"2019-11-24 08:30:00\",\"time\":\"08:30-09:30\",\"status\":0},{\"localDateTime\":\"2019-11-24 09:30:00\",\"time\":\"09:30-10:30\",\"status\":0},{\"localDateTime\":\"2019-11-24 10:30:00\",\"time\":\"10:30-11:30\",\"status\":0},{\"localDateTime\":\"2019-11-24 11:30:00\",\"time\":\"11:30-12:30\",\"status\":0},{\"localDateTime\":\"2019-11-24 12:30:00\",\"time\":\"12:30-13:30\",\"status\":0},{\"localDateTime\":\"2019-11-24 13:30:00\",\"time\":\"13:30-14:30\",\"status\":0},{\"localDateTime\":\"2019-11-24 14:30:00\",\"time\":\"14:30-15:30\",\"status\":0},{\"localDateTime\":\"2019-11-24 15:30:00\",\"time\":\"15:30-16:30\",\"status\":0},{\"localDateTime\":\"2019-11-24 16:30:00\",\"time\":\"16:30-17:30\",\"status\":0},{\"localDateTime\":\"2019-11-24 17:30:00\",\"time\":\"17:30-18:30\",\"status\":0},{\"localDateTime\":\"2019-11-24 18:30:00\",\"time\":\"18:30-19:30\",\"status\":0},{\"localDateTime\":\"2019-11-24 19:30:00\",\"time\":\"19:30-20:30\",\"status\":0},{\"localDateTime\":\"2019-11-24 20:30:00\",\"time\":\"20:30-21:30\",\"status\":0},{\"localDateTime\":\"2019-11-24 21:30:00\",\"time\":\"21:30-22:30\",\"status\":0}],\"week\":\"\u5468\u65e5\",\"shopId\":20,\"day\":\"11-24\"},{\"timeList\":[{\"localDateTime\":\"2019-11-25 08:30:00\",\"time\":\"08:30-09:30\",\"status\":0},{\"localDateTime\":\"2019-11-25 09:30:00\",\"time\":\"09:30-10:30\",\"status\":0},{\"localDateTime\":\"2019-11-25 10:30:00\",\"time\":\"10:30-11:30\",\"status\":0},{\"localDateTime\":\"2019-11-25 11:30:00\",\"time\":\"11:30-12:30\",\"status\":0},{\"localDateTime\":\"2019-11-25 12:30:00\",\"time\":\"12:30-13:30\",\"status\":0},{\"localDateTime\":\"2019-11-25 13:30:00\",\"time\":\"13:30-14:30\",\"status\":0},{\"localDateTime\":\"2019-11-25 14:30:00\",\"time\":\"14:30-15:30\",\"status\":0},{\"localDateTime\":\"2019-11-25 15:30:00\",\"time\":\"15:30-16:30\",\"status\":0},{\"localDateTime\":\"2019-11-25 16:30:00\",\"time\":\"16:30-17:30\",\"status\":0},{\"localDateTime\":\"2019-11-25 17:30:00\",\"time\":\"17:30-18:30\",\"status\":0},{\"localDateTime\":\"2019-11-25 18:30:00\",\"time\":\"18:30-19:30\",\"status\":0},{\"localDateTime\":\"2019-11-25 19:30:00\",\"time\":\"19:30-20:30\",\"status\":0},{\"localDateTime\":\"2019-11-25 20:30:00\",\"time\":\"20:30-21:30\",\"status\":0},{\"localDateTime\":\"2019-11-25 21:30:00\",\"time\":\"21:30-22:30\",\"status\":0}],\"week\":\"\u5468\u4e00\",\"shopId\":20,\"day\":\"11-25\"},{\"timeList\":[{\"localDateTime\":\"2019-11-26 08:30:00\",\"time\":\"08:30-09:30\",\"status\":0},{\"localDateTime\":\"2019-11-26 09:30:00\",\"time\":\"09:30-10:30\",\"status\":0},{\"localDateTime\":\"2019-11-26 10:30:00\",\"time\":\"10:30-11:30\",\"status\":0},{\"localDateTime\":\"2019-11-26 11:30:00\",\"time\":\"11:30-12:30\",\"status\":0},{\"localDateTime\":\"2019-11-26 12:30:00\",\"time\":\"12:30-13:30\",\"status\":0},{\"localDateTime\":\"2019-11-26 13:30:00\",\"time\":\"13:30-14:30\",\"status\":0},{\"localDateTime\":\"2019-11-26 14:30:00\",\"time\":\"14:30-15:30\",\"status\":0},{\"localDateTime\":\"2019-11-26 15:30:00\",\"time\":\"15:30-16:30\",\"status\":0},{\"localDateTime\":\"2019-11-26 16:30:00\",\"time\":\"16:30-17:30\",\"status\":0},{\"localDateTime\":\"2019-11-26 17:30:00\",\"time\":\"17:30-18:30\",\"status\":0},{\"localDateTime\":\"2019-11-26 18:30:00\",\"time\":\"18:30-19:30\",\"status\":0},{\"localDateTime\":\"2019-11-26 19:30:00\",\"time\":\"19:30-20:30\",\"status\":0},{\"localDateTime\":\"2019-11-26 20:30:00\",\"time\":\"20:30-21:30\",\"status\":0},{\"localDateTime\":\"2019-11-26 21:30:00\",\"time\":\"21:30-22:30\",\"status\":0}],\"week\":\"\u5468\u4e8c\",\"shopId\":20,\"day\":\"11-26\"}],\"message\":\"\u6210\u529f\"}";
    /**
     * Built in initMultiStateView. showDay calls setNewData on it, so it must exist before the
     * first showDay, or that call throws a NullPointerException.
     */
    private TimeListAdapter adapter;
    /**
     * Shop read from the "data" intent extra. When the extra is absent this is null, and
     * bindPresenter then sends nothing and shows no message.
     */
    private PetShopDetail.DataBean shopDetail;
    /**
     * Parsed from the stored "login" JSON; its identifier is used as the user id both when loading
     * and when saving times.
     */
    private LoginBackBean loginBean;
    /**
     * Stays null until showTimeList gets code "200". A day tap before then passes null to showDay,
     * which shows a toast and closes the screen.
     */
    private WorkTimeBean workTimeBean;


    /**
     * Holds the localDateTime strings of ticked slots, without duplicates and in tap order.
     * showDay never clears it, so picks made on several days are all sent together.
     */
    private List<String> selectedTimes = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_shop_time;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        // Builds the Dagger component from the given module and injects this activity, which
        // supplies the presenter used in initLazyView.
        DaggerPetComponent.builder().setComponent(activityModule).build().inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Sets up a white status bar and a white toolbar with a back icon; tapping the back area
        // only finishes the activity.
        statusBarHelper.init();
        setStatusBarColor2(R.color.white);
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(v -> {
            finish();
        });
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setText("营业时间");
        toolbarTitle.setTextColor(Color.BLACK);

        // Writes false under the "TimeListAdapter" key in the SpUtils store; showDay writes the
        // same key again around every day switch.
        new SpUtils().saveBoolean("TimeListAdapter",false);


        // Reads the saved login JSON and parses it into LoginBackBean. Later reads of
        // getData().getIdentifier() assume that parse succeeded.
        String loginString =  new SpUtils().getString2("login");//取出登录信息
        loginBean = JsonUtils.parseJson(loginString, LoginBackBean.class);//登录信息实体类
        shopDetail = (PetShopDetail.DataBean) getIntent().getSerializableExtra("data");
        // Replaces the list made at field initialisation, so no stale selection carries into a new
        // bind.
        selectedTimes = new ArrayList<>();
    }

    @Override
    public void initLazyView() {
        // Builds the adapter before the load request, so it already exists when the result reaches
        // showDay.
        initMultiStateView();
        HealListParam p = new HealListParam();
        // Concatenating with an empty string turns the identifier into text before it is sent.
        p.setUserId(""+loginBean.getData().getIdentifier());
        presenter.loadTimeList(p);

    }


    /**
     * Shows day position of the loaded list: greys all fourteen labels, loads that day's slots
     * into the grid, blackens the chosen column and rewrites every column's text. For example,
     * position 2 turns txtMonth3 and txtWeek3 black and shows entry 2's slots.
     */
    private void showDay(WorkTimeBean workTimeBean,int position){
        // finish() does not return from the method; the else branch is what keeps a null bean from
        // being read.
        if (workTimeBean ==null){
            ToastUtils.showShort("没有相关数据");
            finish();
        }else {

            List<WorkTimeBean.DataBean> workData = workTimeBean.getData();
            // position must be below workData.size(). Tapping layout7 when only six days were
            // loaded makes get(6) throw IndexOutOfBoundsException.
            WorkTimeBean.DataBean data = workData.get(position);//当前选中的时间

            // Writes false to "TimeListAdapter" and -100 to "TimeListAdapter_int". The same pair
            // is written again at the end of the method.
            new SpUtils().saveBoolean("TimeListAdapter",false);
            new SpUtils().saveInt("TimeListAdapter_int",-100);
            // Every column is first set to the text99 colour, so only the column picked below ends
            // up black.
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
            // Replaces the grid's rows with this day's slots. Tick state shown in the grid comes
            // from the adapter's items, while selectedTimes keeps the earlier picks.
            adapter.setNewData(data.getTimeList());
           // Only one branch matches; a position above 6 blackens no column, though its slots were
           // already loaded.
           if (position==0){
                txtMonth1.setTextColor(Color.BLACK);
                txtWeek1.setTextColor(Color.BLACK);
                txtMonth1.setText(data.getDay());
                txtWeek1.setText(data.getWeek());
            }else if (position == 1){
               txtMonth2.setTextColor(Color.BLACK);
               txtWeek2.setTextColor(Color.BLACK);
               txtMonth2.setText(data.getDay());
               txtWeek2.setText(data.getWeek());
            }else if (position==2){
               txtMonth3.setTextColor(Color.BLACK);
               txtWeek3.setTextColor(Color.BLACK);
               txtMonth3.setText(data.getDay());
               txtWeek3.setText(data.getWeek());
            }else if (position==3){
               txtMonth4.setTextColor(Color.BLACK);
               txtWeek4.setTextColor(Color.BLACK);
               txtMonth4.setText(data.getDay());
               txtWeek4.setText(data.getWeek());
            }else if (position==4){
               txtMonth5.setTextColor(Color.BLACK);
               txtWeek5.setTextColor(Color.BLACK);
               txtMonth5.setText(data.getDay());
               txtWeek5.setText(data.getWeek());
            }else if (position==5){
               txtMonth6.setTextColor(Color.BLACK);
               txtWeek6.setTextColor(Color.BLACK);
               txtMonth6.setText(data.getDay());
               txtWeek6.setText(data.getWeek());
            }else if (position==6){
               txtMonth7.setTextColor(Color.BLACK);
               txtWeek7.setTextColor(Color.BLACK);
               txtMonth7.setText(data.getDay());
               txtWeek7.setText(data.getWeek());
            }
            // Fills the labels from the whole list, so unselected columns get text too. Entries
            // past index 6 have no column and are skipped. With fewer than seven days, the
            // remaining columns keep their layout text.
            for (int i = 0; i < workData.size(); i++) {
                if (i==0){
                    txtMonth1.setText(workData.get(i).getDay());
                    txtWeek1.setText(workData.get(i).getWeek());
                }else if (i == 1){
                    txtMonth2.setText(workData.get(i).getDay());
                    txtWeek2.setText(workData.get(i).getWeek());
                }else if (i==2){
                    txtMonth3.setText(workData.get(i).getDay());
                    txtWeek3.setText(workData.get(i).getWeek());
                }else if (i==3){
                    txtMonth4.setText(workData.get(i).getDay());
                    txtWeek4.setText(workData.get(i).getWeek());
                }else if (i==4){
                    txtMonth5.setText(workData.get(i).getDay());
                    txtWeek5.setText(workData.get(i).getWeek());
                }else if (i==5){
                    txtMonth6.setText(workData.get(i).getDay());
                    txtWeek6.setText(workData.get(i).getWeek());
                }else if (i==6){
                    txtMonth7.setText(workData.get(i).getDay());
                    txtWeek7.setText(workData.get(i).getWeek());
                }

            }
            new SpUtils().saveBoolean("TimeListAdapter",false);
            new SpUtils().saveInt("TimeListAdapter_int",-100);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the @OnClick handler to this activity's layout.
        ButterKnife.bind( this );
    }



    /***
     * 点击事件
     * @param view
     */
    @OnClick({R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4,
            R.id.layout5, R.id.layout6, R.id.layout7,R.id.txt_ok})
    public void onClick(View view) {
        // Each day column passes its fixed index and the current workTimeBean to showDay; the
        // confirm button checks the selection first.
        switch (view.getId()) {

            case R.id.layout1:
                showDay(workTimeBean,0);
                break;
            case R.id.layout2:
                showDay(workTimeBean,1);
                break;
            case R.id.layout3:
                showDay(workTimeBean,2);
                break;
            case R.id.layout4:
                showDay(workTimeBean,3);
                break;
            case R.id.layout5:
                showDay(workTimeBean,4);
                break;
            case R.id.layout6:
                showDay(workTimeBean,5);
                break;
            case R.id.layout7:
                showDay(workTimeBean,6);
                break;
            case R.id.txt_ok://确定
                // Refuses an empty selection with a toast. This guard is what keeps the substring
                // in bindPresenter from getting a negative end index.
                if (selectedTimes==null || selectedTimes.size()==0){
                    ToastUtils.showShort("请选择要修改的时间");
                }else {

                    bindPresenter();
                }

                break;

        }
    }

    private void bindPresenter(){
        // Posts the change only when a shop was passed in; otherwise the confirm tap does nothing.
        if (shopDetail!= null){
            HealListParam p = new HealListParam();
            p.setUserId(loginBean.getData().getIdentifier());
            p.setShopId(""+shopDetail.getShopId());
            // Joins the picks with ';' and then cuts the final ';'. For example, ["A","B"] becomes
            // "A;B;" and then "A;B"; a single pick "A" becomes "A".
            String timeString="";
            for (String time:selectedTimes) {
                timeString+=(time+";");
            }
            LogUtils.error("时间--"+timeString.substring(0,timeString.length()-1));
            p.setTime(timeString.substring(0,timeString.length()-1));
            Gson g = new GsonBuilder().disableHtmlEscaping().create();
            // Serialises the whole HealListParam (user id, shop id and joined times) as the JSON
            // request body.
            RequestBody json = RequestBody.create(MediaType.parse("application/json"),g.toJson(p));
            // enqueue sends the request asynchronously; the outcome arrives in the callbacks
            // below, not on this line.
            HttpClient.getService(ApiService.class)
                    .editTime( json)
                    .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                        @Override
                        public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // Failure and error both defer entirely to the base callback; the
                            // screen stays open and the selection is kept.
                            super.handleFailure(call, response);
                        }

                        @Override
                        public void handleError(Call<ResponseBody> call, Throwable t) {
                            super.handleError(call, t);

                        }

                        @Override
                        public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // body().string() reads the response stream once and may throw the
                                // IOException caught below.
                                String json = response.body().string();
                                BaseBean baseBean = JsonUtils.parseJson(json,BaseBean.class);
                                if (baseBean!=null){
                                    // Code "200" closes the screen. The server message is shown as
                                    // a toast whether the code is "200" or not, as long as parsing
                                    // produced a bean.
                                    if (baseBean.getCode().equals("200")){
                                        PetShopWorkTimeActivity.this.finish();
                                    }
                                    ToastUtils.showShort(baseBean.getMessage());
                                }
                                LogUtils.error("json--"+json);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }


                        }
                    });
        }
    }

    private void initMultiStateView() {
        // The adapter invokes this callback when a slot is tapped. The slot's selectState decides
        // whether its localDateTime is added or removed.
        adapter = new TimeListAdapter(PetShopWorkTimeActivity.this, dataBean -> {//点击添加到预约时间列表中
                    // State 0 removes the time if present and state 1 adds it if absent, which
                    // keeps the list free of duplicates; any other state leaves the list
                    // unchanged.
                    if (dataBean.getSelectState() == 0){
                        if (selectedTimes.contains(dataBean.getLocalDateTime())){
                            selectedTimes.remove(dataBean.getLocalDateTime());
                        }
                    }else if (dataBean.getSelectState() == 1){
                        if (!selectedTimes.contains(dataBean.getLocalDateTime())){
                            selectedTimes.add(dataBean.getLocalDateTime());

                        }
                    }
                }
        );


        // Three columns per row; for example, fourteen slots fill four full rows plus a fifth row
        // of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(PetShopWorkTimeActivity.this, 3);//设置三列
        // Item spacing uses the tv16 dimension converted to whole pixels by the cast.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration((int) getResources().getDimension(R.dimen.tv16), 1);
        recyclerView.addItemDecoration(spaceItemDecoration);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Turning off nested scrolling hands scroll gestures to the enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        // Tells RecyclerView that content changes do not alter its own size, so setNewData does
        // not force a relayout of the parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

    }



    @Override
    public void showTimeList(WorkTimeBean workTimeBean) {
        // A null result closes the screen after a toast, the same as showDay does.
        if (workTimeBean == null){
            ToastUtils.showShort("没有相关数据");
            finish();
        }else {
            // The bean is stored before showDay runs, so later day taps read this same data;
            // position 0 shows the first day by default.
            if (workTimeBean.getCode().equals("200")) {
                this.workTimeBean = workTimeBean;
                showDay(this.workTimeBean,0);//默认显示第一天
            }else {
                // Any other code shows the server message and closes the screen.
                ToastUtils.showShort(""+workTimeBean.getMessage());
                finish();
            }
        }

    }

    @Override
    public void showLoading() {

    }

}

/*
 * Shows seven day tabs and a four-column grid of time slots for booking at a shop, then returns
 * the chosen slot to the caller. initLazyView reads the stored login JSON, builds the grid adapter
 * through bindPresenter, and posts the user, shop and service ids to getAppointmentTime. A reply
 * with code "200" is kept in workTimeBean and drawn with the first day selected. Each day-tab
 * click calls showWorkTime again, which clears the chosen time and swaps the grid data, while the
 * adapter callback writes selectedTime. The confirm button returns day, week and time with result
 * code 290 and closes the screen.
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

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.health.HealListParam;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.mine.petshop.WorkTimeBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.SpaceItemDecoration;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.api.ApiService;
import app.di.ActivityModule;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 预约-营业时间选择
 */
public class AppointPetShopTimeActivity extends BaseActivity {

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
     * Created in bindPresenter and filled by showWorkTime through setNewData. initLazyView calls
     * bindPresenter before loadWorkTime, so the adapter exists before any response can be drawn.
     */
    private PetShopAppointTimeListAdapter adapter;

    /**
     * Day and week labels of the tab last drawn by showWorkTime; both stay empty until the first
     * successful response.
     */
    private String selectedDay = "";
    private String selectedWeek = "";
    /**
     * Written only by the adapter callback and cleared on every showWorkTime call, so switching
     * days always needs a new time pick before confirm succeeds.
     */
    private String selectedTime = "";

    /**
     * Parsed from the stored "login" string in initLazyView; only its identifier is used, as the
     * request's user id.
     */
    private LoginBackBean loginBean;

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_shop_time;
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        statusBarHelper.init();
        setStatusBarColor2(R.color.white);

        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(v -> {
            finish();
        });

        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setText("营业时间");
        toolbarTitle.setTextColor(Color.BLACK);

        SpUtils spUtils = new SpUtils();
        // Stores false under the key named after PetShopAppointTimeListAdapter on entry;
        // showWorkTime writes the same value again on each day change.
        spUtils.saveBoolean("PetShopAppointTimeListAdapter", false);
    }

    @Override
    public void initLazyView() {
        SpUtils spUtils = new SpUtils();
        String loginStr = spUtils.getString2("login");
        // loginBean.getData() is used below without a check, so a stored login is a precondition
        // of this screen.
        loginBean = JsonUtils.parseJson(loginStr, LoginBackBean.class);
        // Builds the adapter and grid before the request is sent, because the response handler
        // passes data straight to the adapter.
        bindPresenter();

        // A missing extra yields -1, which is then sent as the string "-1".
        int shopId = getIntent().getIntExtra("shopId", -1);
        String serviceId = getIntent().getStringExtra("serviceId");

        HealListParam bean = new HealListParam();
        // All ids go out as strings; concatenating with "" turns the identifier into its string
        // form.
        bean.setUserId(loginBean.getData().getIdentifier() + "");
        bean.setShopId(shopId + "");
        bean.setServiceId(serviceId);

        loadWorkTime(bean);
    }

    /**
     * Last successful reply, null until then; day-tab clicks pass it to showWorkTime, which
     * returns early while it is null.
     */
    private WorkTimeBean workTimeBean;

    private void loadWorkTime(HealListParam bean) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"), gson.toJson(bean));
        // enqueue runs the request asynchronously; on Android, Retrofit delivers callbacks on the
        // main thread, which the view updates in handleSuccess need.
        HttpClient.getService(ApiService.class).getAppointmentTime(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The body is read once into a string, since a response body can be consumed
                    // only a single time.
                    String shopListTxt = response.body().string();
                    WorkTimeBean result = JsonUtils.parseJson(shopListTxt, WorkTimeBean.class);
                    // An unparsable reply and a non-"200" code both toast and close the screen, so
                    // the picker is never left showing no days.
                    if (result == null) {
                        ToastUtils.showShort("请求数据出错");
                        finish();
                    } else {
                        String code =result.getCode();
                        // Only the string "200" counts as success; the reply is then stored and
                        // drawn with the first day, index 0, selected.
                        if (code.equals("200")) {
                            workTimeBean = result;
                            showWorkTime(workTimeBean, 0);
                        } else {
                            ToastUtils.showShort(result.getMessage());
                            finish();
                        }
                    }
                } catch (IOException e) {
                    // An I/O error while reading the body is only printed; the screen stays open,
                    // workTimeBean stays null and the day tabs do nothing.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Redraws the picker for the day at index position of workTimeBean's data list; position must
     * be below the list size, since get is called without a check. Clicking the third tab passes
     * 2: all seven tabs turn grey, day 2's time list loads into the grid, selectedDay and
     * selectedWeek take day 2's labels, and txtMonth3 and txtWeek3 turn black.
     */
    private void showWorkTime(WorkTimeBean workTimeBean, int position) {
        // The time choice and stored adapter state are reset first so the new grid starts with
        // nothing chosen.
        selectedTime = "";
        SpUtils spUtils = new SpUtils();
        spUtils.saveBoolean("PetShopAppointTimeListAdapter", false);
        // Writes -100 under the time adapter's position key, the same value AppointPetTypeAdapter
        // stores under its own key when a choice is cleared.
        spUtils.saveInt("PetShopAppointTimeListAdapter_int", -100);
        // data not loaded yet
        if (workTimeBean == null)
            return;

        List<WorkTimeBean.DataBean> dataBeanList = workTimeBean.getData();
        WorkTimeBean.DataBean dataBean = dataBeanList.get(position);

        // Every tab is greyed first so that only the branch below leaves one black.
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

        // The grid shows only the chosen day's slots, and selectedDay and selectedWeek come from
        // the same entry.
        adapter.setNewData(dataBean.getTimeList());
        selectedDay = dataBean.getDay();
        selectedWeek = dataBean.getWeek();

        // A position above 6 matches no branch and leaves every tab grey.
        if (position == 0) {
            txtMonth1.setTextColor(Color.BLACK);
            txtWeek1.setTextColor(Color.BLACK);
            txtMonth1.setText(dataBean.getDay());
            txtWeek1.setText(dataBean.getWeek());
        } else if (position == 1) {
            txtMonth2.setTextColor(Color.BLACK);
            txtWeek2.setTextColor(Color.BLACK);
            txtMonth2.setText(dataBean.getDay());
            txtWeek2.setText(dataBean.getWeek());
        } else if (position == 2) {
            txtMonth3.setTextColor(Color.BLACK);
            txtWeek3.setTextColor(Color.BLACK);
            txtMonth3.setText(dataBean.getDay());
            txtWeek3.setText(dataBean.getWeek());
        } else if (position == 3) {
            txtMonth4.setTextColor(Color.BLACK);
            txtWeek4.setTextColor(Color.BLACK);
            txtMonth4.setText(dataBean.getDay());
            txtWeek4.setText(dataBean.getWeek());
        } else if (position == 4) {
            txtMonth5.setTextColor(Color.BLACK);
            txtWeek5.setTextColor(Color.BLACK);
            txtMonth5.setText(dataBean.getDay());
            txtWeek5.setText(dataBean.getWeek());
        } else if (position == 5) {
            txtMonth6.setTextColor(Color.BLACK);
            txtWeek6.setTextColor(Color.BLACK);
            txtMonth6.setText(dataBean.getDay());
            txtWeek6.setText(dataBean.getWeek());
        } else if (position == 6) {
            txtMonth7.setTextColor(Color.BLACK);
            txtWeek7.setTextColor(Color.BLACK);
            txtMonth7.setText(dataBean.getDay());
            txtWeek7.setText(dataBean.getWeek());
        }

        // Relabels tabs from the list on each call; entries past index 6 are ignored, and tabs
        // past the list's end keep their layout text, so a five-day list fills tabs 1 to 5 and
        // leaves 6 and 7 unchanged.
        for (int i=0; i<dataBeanList.size(); ++i) {
            if (i == 0) {
                txtMonth1.setText(dataBeanList.get(i).getDay());
                txtWeek1.setText(dataBeanList.get(i).getWeek());
            } else if (i == 1) {
                txtMonth2.setText(dataBeanList.get(i).getDay());
                txtWeek2.setText(dataBeanList.get(i).getWeek());
            } else if (i == 2) {
                txtMonth3.setText(dataBeanList.get(i).getDay());
                txtWeek3.setText(dataBeanList.get(i).getWeek());
            } else if (i == 3) {
                txtMonth4.setText(dataBeanList.get(i).getDay());
                txtWeek4.setText(dataBeanList.get(i).getWeek());
            } else if (i == 4) {
                txtMonth5.setText(dataBeanList.get(i).getDay());
                txtWeek5.setText(dataBeanList.get(i).getWeek());
            } else if (i == 5) {
                txtMonth6.setText(dataBeanList.get(i).getDay());
                txtWeek6.setText(dataBeanList.get(i).getWeek());
            } else if (i == 6) {
                txtMonth7.setText(dataBeanList.get(i).getDay());
                txtWeek7.setText(dataBeanList.get(i).getWeek());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // AppointPetShopTimeActivity_ViewBinding once the base onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * Maps the seven tabs to day indices 0 to 6 and handles the confirm button; all eight views
     * share this one handler.
     */
    @OnClick({R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5, R.id.layout6, R.id.layout7, R.id.txt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout1:
                showWorkTime(workTimeBean, 0);
                break;
            case R.id.layout2:
                showWorkTime(workTimeBean, 1);
                break;
            case R.id.layout3:
                showWorkTime(workTimeBean, 2);
                break;
            case R.id.layout4:
                showWorkTime(workTimeBean, 3);
                break;
            case R.id.layout5:
                showWorkTime(workTimeBean, 4);
                break;
            case R.id.layout6:
                showWorkTime(workTimeBean, 5);
                break;
            case R.id.layout7:
                showWorkTime(workTimeBean, 6);
                break;
            case R.id.txt_ok:
                // Confirm is refused until a slot has been picked on the current day.
                if (TextUtils.isEmpty(selectedTime)) {
                    ToastUtils.showShort("请选择时间");
                    return;
                }
                Intent intent = new Intent();
                // "data" joins day, week in parentheses, then time: day "D", week "W" and time "T"
                // give "D (W) T"; "time" and "day" carry the parts separately.
                intent.putExtra("data", selectedDay + " (" + selectedWeek + ") " + selectedTime);
                intent.putExtra("time", selectedTime);
                intent.putExtra("day", selectedDay);
                // The result code is 290 rather than RESULT_OK, so callers have to check for that
                // value.
                setResult(290, intent);
                finish();
                break;
            default:
                break;
        }
    }

    private void bindPresenter() {
        // The callback keeps selectedTime in step with the grid: a null service clears it,
        // otherwise the slot's time string is stored.
        adapter = new PetShopAppointTimeListAdapter(this, service -> {
            if (service == null) {
                selectedTime = "";
            } else {
                selectedTime = service.getTime();
            }
        });

        // Four time slots per row.
        GridLayoutManager layoutMgr = new GridLayoutManager(this, 4);
        recyclerView.addItemDecoration(new SpaceItemDecoration((int)getResources().getDimension(R.dimen.tv16), 1));
        recyclerView.setLayoutManager(layoutMgr);
        recyclerView.setNestedScrollingEnabled(false);
        // Fixed size tells RecyclerView that adapter changes do not alter its own bounds, so
        // setNewData on a day change does not force a relayout of the surrounding views.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }
}

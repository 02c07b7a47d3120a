/*
 * Shows a hospital's doctors in a four-column grid and, when the commit button is pressed,
 * resubmits the whole hospital record together with the doctor list. bindView reads the logged-in
 * user from stored JSON and the hospital detail from the intent's "data" extra, and bindPresenter
 * turns that detail's service list into doctorList for the adapter. Tapping a doctor opens
 * PetHospitalWorkTimeActivity, and onActivityResult edits doctorList from the extras a returning
 * screen sends back. On commit, initMultiStateView flattens doctorList into one delimited string,
 * posts it with the hospital fields as JSON, and closes the screen when the server answers with
 * code "200".
 */
package com.valnotix.pet.mine.pethospital;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.mine.DoctorAdapter;
import com.valnotix.pet.mine.apibean.Department;
import com.valnotix.pet.mine.apibean.PetHospitalDetailBean;
import com.valnotix.pet.mine.apibean.PostPetMarketParam;
import com.valnotix.pet.mine.hospital.HospitalDoctorBean;
import com.valnotix.pet.mine.task.TaskBeanBack;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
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
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class PetDoctorTimeModifyActivity extends BaseActivity {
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
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.layout)
    AutoLinearLayout layout;

    private DoctorAdapter doctorAdapter;

    /**
     * This one list feeds both the grid and the submitted doctor string. bindPresenter may replace
     * it, and onActivityResult edits it in place before giving it back to the adapter.
     */
    private List<HospitalDoctorBean> doctorList = new ArrayList<>();
    List<TaskBeanBack.DataBean.ListBean> taskList = new ArrayList<>();
    private String doctorNameText = "";
    private String doctorIdText = "";
    /**
     * Parsed from the JSON stored under the key "login"; its identifier becomes the submitted
     * userId.
     */
    private LoginBackBean loginBean;
    /**
     * Copied field by field into the submit request. When it is null, the commit only shows a
     * toast and bindPresenter leaves the grid untouched.
     */
    private PetHospitalDetailBean.DataBean hospitalDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_pet_doctor_modify_time;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        statusBarHelper.init();
        setStatusBarColor2(R.color.white);
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(v -> finish());
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setText("医生时间修改");
        // Creates doctorAdapter, so it must run before bindPresenter, which hands the adapter its
        // data.
        initRecyclerView();
        toolbarTitle.setTextColor(Color.parseColor("#000000"));

        loginBean = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
        // The caller passes the hospital detail as a Serializable under "data"; if the extra is
        // absent, this is null.
        hospitalDetail = (PetHospitalDetailBean.DataBean) getIntent().getSerializableExtra("data");
        bindPresenter();
    }

    @Override
    public void initLazyView() {

    }

    /**
     * Builds one HospitalDoctorBean for each service entry. Fields are turned into strings with +
     * "", so a null source value becomes the text "null". Both serviceTime and minute receive the
     * service time, and minute is the one that later goes into the submitted string.
     */
    private void bindPresenter() {
        if (hospitalDetail != null) {
            List<PetHospitalDetailBean.DataBean.ServiceListBean> serviceList = hospitalDetail.getServiceList();
            if (serviceList != null && serviceList.size() > 0) {
                doctorList = new ArrayList<>();
                for (PetHospitalDetailBean.DataBean.ServiceListBean serviceListBean : serviceList) {
                    HospitalDoctorBean doctorBean = new HospitalDoctorBean();
                    doctorBean.setDoctorId(serviceListBean.getDoctorId() + "");
                    doctorBean.setServiceTime(serviceListBean.getServiceTime() + "");
                    doctorBean.setMinute(serviceListBean.getServiceTime() + "");
                    doctorBean.setAge(serviceListBean.getAge() + "");
                    doctorBean.setName(serviceListBean.getName() + "");
                    doctorBean.setHeadImg(serviceListBean.getHeadImg() + "");
                    List<Department.DataBean> selectBean = new ArrayList<>();
                    // Only skills with status 1 become the doctor's selected departments. For
                    // example, skill 5 with status 1 and skill 6 with status 0 give a selection
                    // that holds only 5.
                    for (PetHospitalDetailBean.DataBean.ServiceListBean.SkillListBean bean : serviceListBean.getSkillList()) {
                        if (bean.getStatus() == 1) {
                            Department.DataBean databean = new Department.DataBean();
                            databean.setServiceId(bean.getServiceId());
                            databean.setServiceName(bean.getServiceName());
                            databean.setStatus(bean.getStatus());
                            selectBean.add(databean);
                        }
                    }
                    doctorBean.setSelectBean(selectBean);
                    doctorList.add(doctorBean);

                }
            }
            // Runs even when the service list is null or empty; the adapter then gets the
            // still-empty initial list.
            doctorAdapter.setNewData(doctorList);
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        initMultiStateView();
    }

    /**
     * Builds the submit payload. All hospital fields come straight from hospitalDetail, and only
     * userId comes from the login data.
     */
    private void initMultiStateView() {
        if (hospitalDetail == null) {
            ToastUtils.showShort("没有可提交的数据");
        } else {
            PostPetMarketParam postPetMarketParam = new PostPetMarketParam();
            postPetMarketParam.setUserId(loginBean.getData().getIdentifier()+"");
            postPetMarketParam.setUserName(hospitalDetail.getUserName());
            postPetMarketParam.setShopName(hospitalDetail.getShopName());
            postPetMarketParam.setMobile(hospitalDetail.getMobile());
            postPetMarketParam.setShopImg(hospitalDetail.getShopImg());
            postPetMarketParam.setAddress1(hospitalDetail.getAddress1());
            postPetMarketParam.setAddress(hospitalDetail.getAddress());
            postPetMarketParam.setStart(hospitalDetail.getStart());
            postPetMarketParam.setEnd(hospitalDetail.getEnd());
            postPetMarketParam.setIntroduction(hospitalDetail.getIntroduction());
            postPetMarketParam.setShopId(hospitalDetail.getShopId() + "");

            // Each doctor is encoded as headImg=name=age=minute=serviceIds=doctorId; with the
            // service ids joined by '-'. For example, head a.png, name N, age 3, minute 30,
            // services 5 and 8, and id 12 give "a.png=N=3=30=5-8=12;". With no selected services
            // the ids segment is empty, as in "a.png=N=3=30==12;". An empty list leaves the doctor
            // field unset.
            if (doctorList != null && doctorList.size() > 0) {
                String doctorText = "";
                for (HospitalDoctorBean bean : doctorList) {
                    doctorText = doctorText + bean.getHeadImg() + "=" + bean.getName() + "=" + bean.getAge() + "=" + bean.getMinute() + "=";
                    String text = "";
                    if (bean.getSelectBean() != null && bean.getSelectBean().size() > 0) {
                        String selectBeanText = "";
                        for (Department.DataBean selectBean : bean.getSelectBean()) {
                            selectBeanText = selectBeanText + selectBean.getServiceId() + "-";
                        }
                        // Drops the trailing '-' after the last id; the size check above
                        // guarantees that at least one id was appended.
                        text = selectBeanText.substring(0, selectBeanText.length() - 1);
                    }
                    if (!TextUtils.isEmpty(bean.getDoctorId())) {
                        doctorText = doctorText + text + "=" + bean.getDoctorId() + ";";
                    } else {
                        // A doctor with an empty id is sent with 0 in the id position.
                        doctorText = doctorText + text + "=0;";
                    }
                }
                // The doctor field is set once every doctor has been added.
                postPetMarketParam.setDoctor(doctorText);
            }
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            com.valnotix.pet.util.LogUtils.e("logcat", "参数详情---" + gson.toJson(postPetMarketParam));
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(postPetMarketParam));
            // The request runs asynchronously, so the screen stays open until a response arrives.
            HttpClient.getService(ApiService.class).addHospitalPetShop(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
                @Override
                public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                    String msg = null;
                    try {
                        // A response body can be read only once, so the text is kept in msg and
                        // used for both logging and parsing.
                        msg = response.body().string();
                        LogUtils.error("医院入驻提交资料--" + msg);
                        BaseBean baseBean = JsonUtils.parseJson(msg, BaseBean.class);
                        // Only code "200" closes the screen. The server's message is shown as a
                        // toast whether or not the code matched.
                        if (baseBean.getCode().equals("200")) {
                            finish();
                        }
                        ToastUtils.showShort(baseBean.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // This override and onFailure only delegate to BaseRetrofitCallback and add no
                // behaviour of their own.
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                }
            });
        }


    }


    /**
     * The adapter is created and attached only here; bindPresenter and onActivityResult just
     * replace its data.
     */
    private void initRecyclerView() {
        doctorAdapter = new DoctorAdapter(this);
        int columns = 4;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, columns);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(doctorAdapter);
        // Opens the work-time screen for the tapped doctor. It passes the bean under "data" and
        // the shop id as a string under "shopId", reading hospitalDetail at click time.
        doctorAdapter.setOnItemClickListener((adapter, view, position) -> {
            HospitalDoctorBean hospitalDoctorBean = (HospitalDoctorBean) adapter.getData().get(position);
            Intent intent = new Intent(this, PetHospitalWorkTimeActivity.class);
            intent.putExtra("data", hospitalDoctorBean);
            intent.putExtra("shopId", hospitalDetail.getShopId() + "");
            ActivityUtils.startActivity(intent);
        });

    }

    /**
     * 创建带添加按钮的底部视图，目前未使用
     */
    private View createFooterView(View.OnClickListener onClickListener) {
        // Inflated against the RecyclerView's parent to get layout parameters but not attached to
        // it; the returned view carries the given listener on its add icon.
        View view = getLayoutInflater().inflate(
                R.layout.footer_doctoradd_layout,
                (ViewGroup) recyclerView.getParent(),
                false);
        ImageView ivAdd = (ImageView) view.findViewById(R.id.iv_add);
        ivAdd.setOnClickListener(onClickListener);
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes other than 275 and 277 fall through with no effect.
        switch (requestCode) {
            // Adds or replaces a doctor. If delete_position is present, that entry is removed
            // first, and the returned bean is then appended, so an edited doctor moves to the end
            // of the grid. For example, [A, B, C] with position 0 and bean A2 becomes [B, C, A2].
            case 275:
                if (data != null) {
                    HospitalDoctorBean doctorBean = (HospitalDoctorBean) data.getSerializableExtra("data");
                    if (doctorBean != null && doctorList != null) {
                        int position = data.getIntExtra("delete_position", -1);
                        if (position != -1) {
                            doctorList.remove(position);
                        }
                        doctorList.add(doctorBean);
                        doctorAdapter.setNewData(doctorList);
                        doctorAdapter.notifyDataSetChanged();
                    }

                }
                break;
            // Deletes or updates by position, and without a delete_position nothing changes. An
            // empty "update" extra removes the entry. Otherwise the entry is removed and the
            // returned bean, if there is one, is appended at the end.
            case 277:
                if (data != null) {
                    String update = data.getStringExtra("update");
                    int position = data.getIntExtra("delete_position", -1);
                    if (position != -1) {
                        if (TextUtils.isEmpty(update)) {
                            doctorList.remove(position);
                            doctorAdapter.setNewData(doctorList);
                            doctorAdapter.notifyDataSetChanged();
                        } else {
                            HospitalDoctorBean doctorBean = (HospitalDoctorBean) data.getSerializableExtra("data");
                            doctorList.remove(position);
                            if (doctorBean != null) {
                                doctorList.add(doctorBean);
                                doctorAdapter.setNewData(doctorList);
                                doctorAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                break;
        }


    }


}

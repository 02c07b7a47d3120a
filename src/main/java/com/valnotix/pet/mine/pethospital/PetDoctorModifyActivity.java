/*
 * Edits the doctors of a pet hospital and submits the whole hospital record again. bindView builds
 * the four-column doctor grid and reads the login record and the hospital data passed in the
 * "data" extra. It then turns each service entry into a HospitalDoctorBean in doctorList. Tapping
 * the plus cell or a doctor opens DoctorAddActivity, and onActivityResult applies the added,
 * edited or deleted doctor back to doctorList. The commit button copies the hospital fields into a
 * PostPetMarketParam, encodes every doctor into one delimited string and posts it; a "200" reply
 * closes the screen.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.mine.DoctorAdapter;
import com.valnotix.pet.mine.DoctorAddActivity;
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
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @description: 医生资料修改
 */
public class PetDoctorModifyActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_pet_doctor_modify;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        statusBarHelper.apply();
        setStatusBarColor2(R.color.white);
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener((v -> finish()));
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setText("医生业务修改");
        // The adapter must exist before bindPresenter below, which hands it the converted list.
        initRecyclerView();

        toolbarTitle.setTextColor(Color.BLACK);

        SpUtils spUtils = new SpUtils();
        loginBack = JsonUtils.parseJson(spUtils.getString2("login"), LoginBackBean.class);
        // If the extra is absent this is null: bindPresenter then gives the adapter no data, and
        // commit refuses to send.
        hospitalData = (PetHospitalDetailBean.DataBean) getIntent().getSerializableExtra("data");

        bindPresenter();


    }

    @Override
    public void initLazyView() {

    }

    private void bindPresenter() {
        if (hospitalData != null) {
            List<PetHospitalDetailBean.DataBean.ServiceListBean> serviceList = hospitalData.getServiceList();
            if (serviceList != null && serviceList.size() > 0) {
                // A fresh list replaces the initial empty one. With no services the empty field
                // list is what the adapter receives.
                doctorList = new ArrayList<>();
                for (PetHospitalDetailBean.DataBean.ServiceListBean serviceListBean : serviceList) {
                    HospitalDoctorBean hospitalDoctorBean = new HospitalDoctorBean();
                    // Each value is turned into a String by concatenation, so a null object
                    // becomes the text "null".
                    hospitalDoctorBean.setDoctorId(""+serviceListBean.getDoctorId());
                    hospitalDoctorBean.setServiceTime("" + serviceListBean.getServiceTime());
                    // Both the service time and the minute field take getServiceTime; the minute
                    // field is the one later written into the submit string.
                    hospitalDoctorBean.setMinute("" + serviceListBean.getServiceTime());
                    hospitalDoctorBean.setAge("" + serviceListBean.getAge());
                    hospitalDoctorBean.setName("" + serviceListBean.getName());
                    hospitalDoctorBean.setHeadImg(serviceListBean.getHeadImg() + "");

                    List<Department.DataBean> selectServices = new ArrayList<>();
                    //只收集状态为1（已选中）的技能
                    for (PetHospitalDetailBean.DataBean.ServiceListBean.SkillListBean skillListBean : serviceListBean.getSkillList()) {
                        if (skillListBean.getStatus() == 1) {
                            Department.DataBean service = new Department.DataBean();
                            service.setServiceId(skillListBean.getServiceId());
                            service.setServiceName(skillListBean.getServiceName());
                            service.setStatus(skillListBean.getStatus());
                            selectServices.add(service);
                        }
                    }
                    hospitalDoctorBean.setSelectBean(selectServices);
                    doctorList.add(hospitalDoctorBean);
                }


            }
            doctorAdapter.setNewData(doctorList);
        }
    }

    @Override
    public void showLoading() {

    }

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
    @BindView(R.id.layout)
    AutoLinearLayout layout;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    List<TaskBeanBack.DataBean.ListBean> taskList = new ArrayList<>();
    /**
     * Grid adapter whose footer is the plus cell for adding doctors.
     */
    private DoctorAdapter doctorAdapter;
    /**
     * Working copy of the doctors; changed in onActivityResult and encoded on commit.
     */
    private List<HospitalDoctorBean> doctorList = new ArrayList<>();
    private LoginBackBean loginBack;
    private PetHospitalDetailBean.DataBean hospitalData;
    private String pendingText = "";
    private String pendingNote = "";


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
     * 提交信息
     */
    private void initMultiStateView() {
        if (hospitalData == null) {
            ToastUtils.showShort("没有可提交的数据");
            return;
        }
        PostPetMarketParam postPetMarketParam = new PostPetMarketParam();
        // The user id comes from the stored login, not from hospitalData.
        postPetMarketParam.setUserId(loginBack.getData().getIdentifier() + "");
        postPetMarketParam.setUserName(hospitalData.getUserName());
        postPetMarketParam.setShopName(hospitalData.getShopName());
        postPetMarketParam.setMobile(hospitalData.getMobile());
        postPetMarketParam.setShopImg(hospitalData.getShopImg());
        postPetMarketParam.setAddress1(hospitalData.getAddress1());
        postPetMarketParam.setAddress(hospitalData.getAddress());
        postPetMarketParam.setStart(hospitalData.getStart());
        postPetMarketParam.setEnd(hospitalData.getEnd());
        postPetMarketParam.setIntroduction(hospitalData.getIntroduction());
        postPetMarketParam.setShopId(hospitalData.getShopId() + "");

        if (doctorList != null && doctorList.size() > 0) {
            // Each doctor becomes headImg=name=age=minute=serviceIds=doctorId; with service ids
            // joined by "-". The records are simply concatenated. For example, image a.png, name
            // Li, age 5, minute 30, services 3 and 7, and id 12 give "a.png=Li=5=30=3-7=12;". No
            // selected services leaves that slot empty ("...=30==12;"), and an empty doctor id is
            // sent as 0. With no doctors the doctor field is not set at all.
            String ss = "";
            for (HospitalDoctorBean hospitalDoctorBean : doctorList) {
                ss = ss + hospitalDoctorBean.getHeadImg() + "=" + hospitalDoctorBean.getName()
                        + "=" + hospitalDoctorBean.getAge()
                        + "=" + hospitalDoctorBean.getMinute() + "=";
                List<Department.DataBean> selectBean = hospitalDoctorBean.getSelectBean();
                String ss1 = "";
                if (selectBean != null && selectBean.size() > 0) {
                    for (Department.DataBean dataBean : hospitalDoctorBean.getSelectBean()) {
                        ss1 = ss1 + dataBean.getServiceId() + "-";
                    }
                    // Drops the trailing "-" left by the loop; this is only reached with at least
                    // one service, so ss1 is never empty here.
                    ss1 = ss1.substring(0, ss1.length() - 1);
                }
                if (!TextUtils.isEmpty(hospitalDoctorBean.getDoctorId())){
                    ss = ss + ss1 + "=" + hospitalDoctorBean.getDoctorId()+ ";";
                }else{
                    ss = ss + ss1 + "=" + 0 + ";";
                }
            }
            // The doctor field is set once every doctor has been added.
            postPetMarketParam.setDoctor(ss);
        }
        Gson gsonHelper = new GsonBuilder().disableHtmlEscaping().create();
        com.valnotix.pet.util.LogUtils.e("logcat", "参数详情---" + gsonHelper.toJson(postPetMarketParam));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                gsonHelper.toJson(postPetMarketParam));
        HttpClient.getService(ApiService.class)
                .addHospitalPetShop(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                super.onFailure(call, error);
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String body = response.body().string();
                    LogUtils.error("医院入驻提交资料--" + body);
                    BaseBean baseBean = JsonUtils.parseJson(body, BaseBean.class);
                    // On "200" the screen finishes; the server message is shown in every case.
                    if (baseBean.getCode().equals("200")) {
                        finish();
                    }
                    ToastUtils.showShort(baseBean.getMessage());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initRecyclerView() {
        doctorAdapter = new DoctorAdapter(this);
        GridLayoutManager mLayoutManager =
                new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(doctorAdapter);

        // Opens the editor for the tapped doctor with request code 0x115 and its list position,
        // which comes back as delete_position in onActivityResult.
        doctorAdapter.setOnItemClickListener((adapter, view, position) -> {
            //点击医生项进入编辑页
            HospitalDoctorBean doctoradd = (HospitalDoctorBean) adapter.getData().get(position);
            Intent intent = new Intent(this, DoctorAddActivity.class);
            intent.putExtra("data", doctoradd);
            intent.putExtra("state", "delete");
            intent.putExtra("delete_position", position);
            startActivityForResult(intent, 0x115);
        });


        //手动添加“加号”作为最后一个cell
        doctorAdapter.removeAllFooterView();
        int orientation = LinearLayout.HORIZONTAL;
        // removeAllFooterView above keeps a single plus cell. Index -1 appends the footer, and
        // setFooterViewAsFlow below places it as a grid cell after the last doctor rather than as
        // a full-width row.
        doctorAdapter.addFooterView(
                createAddFooter(V -> {
                    Intent intent = new Intent(this, DoctorAddActivity.class);


                    // The add screen receives the whole current list under "data". The cast holds
                    // because doctorList is always an ArrayList, which is Serializable.
                    intent.putExtra("data", (Serializable) doctorList);
                    startActivityForResult(intent, 0x113);
                }),
                -1, orientation);
        //将“加号”作为最后一个cell
        doctorAdapter.setFooterViewAsFlow(true);
    }

    //创建“加号”view控件
    private View createAddFooter(View.OnClickListener onClickListener) {
        // The grid's parent is passed only for layout params; attachToRoot is false so the adapter
        // decides where the view goes.
        View entityFooter = getLayoutInflater().inflate(R.layout.footer_doctoradd_layout, (ViewGroup) recyclerView.getParent(), false);

        // Only the plus icon is clickable, not the whole footer.
        entityFooter.findViewById(R.id.iv_add).setOnClickListener(onClickListener);
        return entityFooter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned Intent with extras is applied.
        switch (requestCode) {
            case 0x113:
                if (data != null) {
                    HospitalDoctorBean doctoradd = (HospitalDoctorBean) data.getSerializableExtra("data");
                    if (doctoradd != null) {
                        if (doctorList != null) {
                            // If the add screen sends a delete_position, that entry is removed
                            // before the returned doctor is appended, so an edited doctor moves to
                            // the end: [A, B, C] with position 0 and A' gives [B, C, A'].
                            int delete_position = data.getIntExtra("delete_position", -1);
                            if (delete_position != -1) {
                                doctorList.remove(delete_position);
                            }
                            doctorList.add(doctoradd);
                            doctorAdapter.setNewData(doctorList);
                            doctorAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;

            case 0x115:
                if (data != null) {
                    // An empty or missing "update" extra means delete. Otherwise the entry at
                    // position is replaced by the returned doctor, again appended at the end.
                    String update = data.getStringExtra("update");

                    // Without a position (-1) the result changes nothing.
                    int position = data.getIntExtra("delete_position", -1);
                    if (position != -1) {
                        if (TextUtils.isEmpty(update)) {
                            doctorList.remove(position);
                            doctorAdapter.setNewData(doctorList);
                            doctorAdapter.notifyDataSetChanged();
                        } else {
                            HospitalDoctorBean doctoradd = (HospitalDoctorBean) data.getSerializableExtra("data");
                            doctorList.remove(position);
                            if (doctoradd != null) {
                                doctorList.add(doctoradd);
                                doctorAdapter.setNewData(doctorList);
                                doctorAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}

/*
 * Builds the form that publishes a pet post: category, sex, age, a description that can mention
 * contacts, up to four pictures, and the device location. Sub-screens for category, age, contacts
 * and the gallery report back through onActivityResult by request code. Camera shots arrive
 * through the TakePhoto callbacks, and location arrives as an EventBus event from MapService. On
 * publish, submitPet checks the form, Base64-encodes every picture and hands each one to the
 * presenter. showUploadResult collects the returned image ids and, once every upload has reported
 * 200, publishPet sends the post as JSON. The shared picPaths list feeds the picture grid and
 * decides when the add tile is shown.
 */
package com.valnotix.pet.community.petlove;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.ActivityModule;
import app.di.DaggerPetComponent;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.ChoseNumberActivity;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.community.petlove.bean.PetPublishBean;
import com.valnotix.pet.community.post.MyPicAdapter;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.message.ContactActivity;
import com.valnotix.pet.message.bean.ContactBean;
import com.valnotix.pet.mine.PetCategoryActivity;
import com.valnotix.pet.mine.apibean.UploadFileBack;
import com.valnotix.pet.mine.apibean.UploadPicBean;
import com.valnotix.pet.service.LocationBean;
import com.valnotix.pet.service.MapService;
import com.valnotix.pet.util.ClickUtils2;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.ScreenUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.util.TextHelper;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.button.StateButton;
import com.valnotix.pet.widget.mentions.edit.MentionEditText;
import com.google.gson.Gson;
import com.hubert.tools.utils.BitmapUtil;
import com.hubert.tools.utils.TextUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import com.timmy.tdialog.listener.OnBindViewListener;

import pet.contract.UploadContract;

import pet.presenter.UploadPicPresenter;

import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import app.api.ApiService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as the upload view for UploadPicPresenter, the result listener for TakePhoto camera
 * captures, and the permission bridge that the TakePhoto proxy calls through invoke.
 */
public class AddPetLoveActivity extends BaseActivity<UploadPicPresenter> implements UploadContract.UploadView,TakePhoto.TakeResultListener, InvokeListener {


    @BindView(R.id.toolbar_back)
    AutoRelativeLayout mToolbarBack;
    @BindView(R.id.txtCategory)
    TextView mTxtCategory;
    @BindView(R.id.imgCategory)
    ImageView mImgCategory;
    @BindView(R.id.txtSex)
    TextView mTxtSex;
    @BindView(R.id.imgSex)
    ImageView mImgSex;
    @BindView(R.id.txtAge)
    TextView mTxtAge;
    @BindView(R.id.imgAge)
    ImageView mImgAge;
    @BindView(R.id.txtDescribe)
    MentionEditText mTxtDescribe;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_publish)
    StateButton mBtnPublish;
    @BindView(R.id.tCategory)
    TextView mTCategory;
    @BindView(R.id.tSex)
    TextView mTSex;
    @BindView(R.id.tAge)
    TextView mTAge;
    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.top_left_img)
    ImageView mTopLeftImg;
    /**
     * Created by getTakePhoto from onCreate; onSaveInstanceState and onActivityResult use the
     * field directly and so rely on onCreate having run first.
     */
    private TakePhoto takePhoto;
    /**
     * Held only while a permission check answers WAIT, so that onRequestPermissionsResult can
     * resume the pending TakePhoto call.
     */
    InvokeParam invokeParam;
    private MyPicAdapter picAdapter;
    private TDialog cameraDialog;
    private Intent serviceIntent;
    /**
     * city, latitude and longitude stay null until MapService posts its first LocationBean; type
     * comes from the launching intent and is sent back unchanged with the post.
     */
    private String city, latitude, longitude, type;
    /**
     * Both are set together from the category screen's result; submitPet refuses to go on while
     * petId is null or empty.
     */
    private String petName, petId;
    /**
     * Login identifier read from stored preferences; it stays null when no login JSON is stored,
     * and null is then sent with every upload and with the post.
     */
    private String identifier;
    /**
     * Local file paths of the chosen pictures, shared with MyPicAdapter, which renders them; its
     * size decides whether the add tile is shown and how many upload replies publishing waits for.
     */
    private List<String> picPaths = new ArrayList<>();
    /**
     * Image ids from the upload replies joined with commas; it is reset to empty at the start of
     * each publish attempt.
     */
    private String imgIds = "";
    /**
     * Counts the uploads answered with code 200 in the current attempt; publishing starts when it
     * equals the number of pictures.
     */
    private int uploadCount = 0;
    public final static int MAX_PIC_COUNT = 4;
    public final static int EXTRA_LIMIT = 8;
    /**
     * True after an '@' has opened the contact picker, so that a repeated or restored '@' does not
     * open it again; any other single-character input clears it.
     */
    private boolean mentionPending = false;
    private LoginBackBean loginBean;
    /**
     * Sex code sent with the post: it stays "0" until a choice in the sex dialog sets it to a
     * value from 1 to 5.
     */
    private String petSex = "0";
    private TDialog sexDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_pet_love;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        DaggerPetComponent.builder()
                .setComponent(activityModule)
                .build()
                .inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        mToolbarTitle.setText(getString(R.string.publish_info));
        mTopLeftImg.setImageResource(R.drawable.back_white);
        mToolbarBack.setOnClickListener(view1 -> {
            finish();
        });
        // The stored login JSON is parsed here; if it is absent or cannot be parsed, identifier
        // stays null.
        loginBean = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
        if (loginBean != null) {
            identifier = loginBean.getData().getIdentifier();
        }
        //启动定位服务
        serviceIntent = new Intent(this, MapService.class);
        // The service is stopped in onDestroy; the location it finds reaches this screen through
        // getLocationInfo.
        startService(serviceIntent);
        // Types "1" and "2" each pick their own hint, and any other non-null value gets the third;
        // a missing extra keeps the hint from the layout.
        type = getIntent().getStringExtra("type");
        if (type != null) {
            if (type.equals("1")) {
                mTxtDescribe.setHint(R.string.exp_love);
            } else if (type.equals("2")) {
                mTxtDescribe.setHint(R.string.exp_save);
            } else {
                mTxtDescribe.setHint(R.string.exp_find);
            }
        }
        setupDescribeWatcher();
        setupPicAdapter();
    }

    private void setupDescribeWatcher() {
        mTxtDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a change that inserts exactly one character is treated as typing, and only
                // then is the typed character checked for '@'.
                if (count == 1 && !TextUtils.isEmpty(s)) {
                    char inputChar = s.toString().charAt(start);
                    int currentPos = mTxtDescribe.getSelectionStart();
                    // The typed '@' is removed and the contact picker is opened with request code
                    // 4; onActivityResult later inserts the chosen contact or puts the '@' back.
                    // The deletion uses the cursor position, so it assumes the cursor sits right
                    // after the '@'.
                    if (inputChar == '@' && !mentionPending) {
                        startActivityForResult(ContactActivity.getStartIntent(AddPetLoveActivity.this), 4);
                        mTxtDescribe.getText().delete(currentPos - 1, currentPos);
                        mentionPending = true;
                    } else {
                        mentionPending = false;
                    }
                } else {
                    // Pastes, deletions and multi-character edits clear the flag unless the text
                    // still ends in '@'; for example, deleting the last letter of "hi@x" leaves
                    // the flag as it was.
                    if (!TextUtil.isEmpty(s)) {
                        String editContent = s.toString();
                        if (editContent.length() > 0) {
                            String tmp_str = editContent.substring(editContent.length() - 1);
                            if (!tmp_str.equals("@")) {
                                mentionPending = false;
                            }
                        }
                    } else {
                        // Empty text always clears the flag.
                        mentionPending = false;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void initData() {

    }

    private void setupPicAdapter() {
        // The remove callback drops the path from the shared list and, while fewer than four
        // pictures remain, rebuilds the add tile; removing all footers first keeps a single tile
        // in the grid.
        picAdapter= new MyPicAdapter(picPaths, new MyPicAdapter.OnPicRemoveListener() {
            @Override
            public void onRemove(String item) {
                if (picPaths != null) {
                    picPaths.remove(item);
                    picAdapter.setNewData(picPaths);
                    if (picPaths.size() < 4) {
                        picAdapter.removeAllFooterView();
                        picAdapter.addFooterView(createFooterView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showCameraDialog();
                                // The dialog still opens when the grid is full; its buttons
                                // re-check the count, and here the tile is hidden with a notice.
                                if (picAdapter.getData().size() >= MAX_PIC_COUNT) {
                                    ToastUtils.showShort(R.string.max_4pic);
                                    picAdapter.removeAllFooterView();
                                }
                            }
                        }), -1, 0);
                        picAdapter.setFooterViewAsFlow(true);
                    }
                }
            }
        }, 0);
        // Four columns match the four-picture limit, so up to four tiles fit in one row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // Initial add tile, added before the adapter is attached; it is removed once four pictures
        // are held.
        picAdapter.addFooterView(createFooterView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCameraDialog();
                if (picAdapter.getData().size() >= MAX_PIC_COUNT) {
                    ToastUtils.showShort(R.string.max_4pic);
                    picAdapter.removeAllFooterView();
                }
            }
        }), -1, 0);
        picAdapter.setFooterViewAsFlow(true);
        mRecyclerView.setAdapter(picAdapter);
    }


    /**
     * 拍照裁剪参数
     *
     * @return
     */
    private CropOptions buildCropOptions() {
        // Square 1:1 crop scaled to 800 by 800 pixels, used for camera captures started from
        // showCameraDialog.
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(1).setAspectY(1);
        builder.setOutputX(800).setOutputY(800);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStatusBarColor2(R.color.tab_bottom_select);
        // getTakePhoto is called here so the instance exists before the save and result callbacks,
        // which use the field without a null check; the saved bundle is handed back to TakePhoto
        // for its own restore.
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // TakePhoto writes its state into the same bundle that onCreate later passes back to it.
        takePhoto.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        takePhoto.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registration is guarded because onStart runs on every return to the screen; the
        // subscription lasts until onDestroy, so location events also arrive while the screen is
        // stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Ends the location service started in bindView.
        if (serviceIntent != null) {
            stopService(serviceIntent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to TakePhoto first so it can finish its own capture and crop requests;
        // the codes below belong to this screen's own launches.
        takePhoto.onActivityResult(requestCode, resultCode, data);
        // Category screen result: both the name and the id must be non-empty, so a cancel leaves
        // the previous choice in place; the result code is not checked.
        if (requestCode == 105) {
            if (data != null && data.getStringExtra("pet") != null && !data.getStringExtra("pet").equals("") &&
                    data.getStringExtra("id") != null && !data.getStringExtra("id").equals("")) {
                petName = data.getStringExtra("pet");
                petId = data.getStringExtra("id");
                LogUtils.error("返回的宠物的id" + petId);
                mTxtCategory.setText(petName);
            }
        } else if (requestCode == 113) {
            if (data != null) {
                String age = data.getStringExtra("number");
                if (age != null) {
                    mTxtAge.setText(age);
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 189) {
            //选择图片，并进行裁剪
            List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
            // Each picked image contributes its compressed path when compression produced one, and
            // its original path otherwise; the gallery was capped at four minus the current count,
            // so the total stays at four.
            for (int i = 0; i < selectList2.size(); i++) {
                if (selectList2.get(i).isCompressed() && selectList2.get(i).isCut()) {
                    picPaths.add(selectList2.get(i).getCompressPath());
                } else if (selectList2.get(i).isCompressed()) {
                    picPaths.add(selectList2.get(i).getCompressPath());
                } else {
                    picPaths.add(selectList2.get(i).getPath());
                }
            }
            // A full grid hides the add tile, and notifyDataSetChanged redraws from the shared
            // list the adapter was built on.
            if (picPaths.size() >= 4) {
                picAdapter.removeAllFooterView();
            }
            picAdapter.notifyDataSetChanged();
        } else if (data != null && requestCode == 4) {
            // Contact result from the '@' flow; an empty name means no contact was chosen, and the
            // removed '@' is put back.
            ContactBean.ContactData user = (ContactBean.ContactData) data.getSerializableExtra("RESULT_USER");
            if (user.getName().equals("")) {
                // Because mentionPending is still true when append runs the watcher, the restored
                // '@' does not reopen the picker; the flag is set again afterwards because that
                // watcher pass clears it.
                mTxtDescribe.append("@");
                mentionPending = true;
            } else {
                mentionPending = false;
                // The nickname plus a trailing space becomes the inserted mention text, so further
                // typing is separated from it.
                user.setName(user.getNickname() + " ");
                mTxtDescribe.insert(user);
            }
        }


    }

    @OnClick({R.id.imgCategory, R.id.txtCategory, R.id.imgSex, R.id.txtSex, R.id.imgAge, R.id.txtAge, R.id.btn_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgCategory:
            case R.id.txtCategory:
                // The result comes back as request 105 with "pet" and "id" extras.
                Intent intent = new Intent(this, PetCategoryActivity.class);
                intent.putExtra("page", "pet_love_publish");
                startActivityForResult(intent, 105);
                break;
            case R.id.imgSex:
            case R.id.txtSex:
                showSexDialog();
                break;
            case R.id.imgAge:
            case R.id.txtAge:
                // The number picker is told its request code and a "pet" category; its "number"
                // extra comes back as request 113.
                Intent intent1 = new Intent(this, ChoseNumberActivity.class);
                intent1.putExtra("state", 113);
                intent1.putExtra("category", "pet");
                startActivityForResult(intent1, 113);
                break;
            case R.id.btn_publish:
                // Fast repeated taps are ignored; the counter and the id string are reset so that
                // a retry after a failed upload starts from zero.
                if (!ClickUtils2.isFastClick()) {
                    uploadCount = 0;
                    imgIds = "";
                    submitPet();
                }
                break;
        }
    }

    /**
     * Checks the description, category and sex in that order and shows a notice for the first one
     * missing; age is optional. With pictures, each one is uploaded through the presenter and
     * publishing waits for showUploadResult; without pictures, the post is sent at once.
     */
    private void submitPet() {
        if (TextUtils.isEmpty(mTxtDescribe.getText().toString())) {
            ToastUtils.showShort(com.valnotix.pet.R.string.empty_describe);
        } else if (petId == null || petId.equals("")) {
            ToastUtils.showShort(R.string.chose_category);
        } else if (TextUtils.isEmpty(mTxtSex.getText().toString())) {
            ToastUtils.showShort(com.valnotix.pet.R.string.chose_sex);
        } else {
            if (picPaths != null && picPaths.size() > 0) {
                // Every picture is read first, so an unreadable one stops the post before any upload.
                List<UploadPicBean> uploadPicBeans = new ArrayList<>();
                for (int i = 0; i < picPaths.size(); i++) {
                    UploadPicBean uploadPicBean = new UploadPicBean();
                    // Each file is sent with its extension and Base64 content, along with type "4"
                    // and the login identifier.
                    uploadPicBean.setExt(BitmapUtil.getExtensionName(picPaths.get(i)));
                    try {
                        uploadPicBean.setFile(BitmapUtil.encodeBase64File(picPaths.get(i)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShort("图片读取失败");
                        return;
                    }
                    uploadPicBean.setType("4");
                    uploadPicBean.setIdentifier(identifier);
                    uploadPicBeans.add(uploadPicBean);
                }
                // The uploads are all sent together and may answer in any order, so ids are joined
                // in the order the replies arrive.
                for (UploadPicBean uploadPicBean : uploadPicBeans) {
                    presenter.uploadPic(uploadPicBean);
                }
            } else {
                publishPet();
            }
        }
    }

    private void publishPet() {
        // Collects the form into a PetPublishBean and posts it as JSON; petId is sent both as the
        // kind id and as the user pet id. Latitude and longitude are the strings from the last
        // LocationBean, or null if none has arrived yet.
        PetPublishBean petPublishBean = new PetPublishBean();
        petPublishBean.setPetAge(mTxtAge.getText().toString());
        petPublishBean.setIdentifier(identifier);
        petPublishBean.setPetSex(petSex);
        petPublishBean.setLatitude(latitude);
        petPublishBean.setLongitude(longitude);
        petPublishBean.setPetKindId(petId);
        petPublishBean.setUserPetId(petId);
        petPublishBean.setLocation(longitude);
        // With several pictures, imgIds starts with a comma; for example, ids 7 then 9 give
        // ",7,9". TextHelper.trimCommas is applied to it before sending.
        imgIds = TextHelper.trimCommas(imgIds);
        LogUtils.error("格式化的字符串" + imgIds);
        petPublishBean.setImgIds(imgIds);
        petPublishBean.setLocation(city);
        petPublishBean.setRemark(mTxtDescribe.getText().toString());
        petPublishBean.setType(type);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(petPublishBean));
        HttpClient.getService(ApiService.class)
                .addPetCommunion(requestBody)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.handleFailure(call, response);
                        try {
                            // Apart from the base class handling, the error reply is only logged,
                            // and the form stays open for another try.
                            LogUtils.error("发帖结果" + response.message() + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable error) {
                        super.onFailure(call, error);
                        LogUtils.error("发帖失败" + error.fillInStackTrace() + "---" + error.getMessage());
                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String networkback = response.body().string();
                            LogUtils.error("发帖的结果" + networkback);
                            BaseBean baseBean = JsonUtils.parseJson(networkback, BaseBean.class);
                            if (baseBean != null) {
                                // The screen closes only when the code is "200" and the message
                                // equals the localized success string; the server message is shown
                                // as a toast in every parsed case.
                                if (baseBean.getCode().equals("200") &&
                                        baseBean.getMessage().equals(AddPetLoveActivity.this.getString(R.string.success))) {
                                    finish();
                                }
                                ToastUtils.showShort(baseBean.getMessage());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionManager turns the grant result into a permission type and, using the
        // invokeParam saved in invoke, lets TakePhoto resume or drop the pending call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Called by the TakePhoto proxy before its methods run; a WAIT answer means permissions
        // were requested, so the call is kept to replay after the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    private View createFooterView(View.OnClickListener onClickListener) {
        // Inflated against the RecyclerView's parent without attaching, so the footer gets layout
        // params while the adapter places it.
        View footer = getLayoutInflater().inflate(R.layout.footer_petloveadd_layout, (ViewGroup) mRecyclerView.getParent(), false);
        ImageView mImgAdd = (ImageView) footer.findViewById(R.id.iv_add);
        mImgAdd.setOnClickListener(onClickListener);

        return footer;
    }

    @Override
    public void showUploadResult(UploadFileBack upload) {
        if (upload != null) {
            LogUtils.error("图片上传结果" + upload.getCode() + upload.getMessage()
                    + (upload.getData() != null ? upload.getData().getImageUrl() : null));
            if (upload.getCode().equals("200")) {
                uploadCount++;
                UploadFileBack.BackData backData = upload.getData();
                if (backData != null) {
                    String imageId = backData.getImageId();
                    LogUtils.error("图片id为" + imageId);
                    // A single picture stores its id directly, so no comma is added.
                    if (picPaths.size() > 1) {
                        imgIds = imgIds + "," + imageId;
                    } else {
                        imgIds = imageId;
                    }
                }
                // The comparison uses the current picPaths size, so the list must not change while
                // uploads are pending.
                if (uploadCount == picPaths.size()) {
                    LogUtils.error("图片字符串为" + imgIds);
                    publishPet();
                }
            }
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        String path = result.getImage().getOriginalPath();
        //获取图片后将它添加到集合中
        if (picPaths != null && path != null)
        {
            picPaths.add(path);
            picAdapter.notifyDataSetChanged();
            if(picPaths.size() >= MAX_PIC_COUNT) {
                picAdapter.removeAllFooterView();
                ToastUtils.showShort(R.string.max_4pic);
            }
        }

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    private TakePhoto getTakePhoto() {
        // TakePhotoInvocationHandler wraps the implementation in a proxy that checks permissions
        // through invoke before TakePhoto methods run.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    private void showSexDialog() {
        // Bottom sheet as wide as the screen with no dimming. Each button closes it, shows its
        // label in mTxtSex and stores a code: btn_gg 1, btn_mm 2, btn_no_gg 3, btn_no_mm 4,
        // btn_no_way 5. submitPet checks the label, not the code.
        sexDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.pet_sex_dialog)
                .setWidth(ScreenUtils.getScreenWidth(AddPetLoveActivity.this))
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .setTag("Dialog")
                .setDimAmount(0.0f)
                .setCancelable(true)
                .setCancelableOutside(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        viewHolder.getView(R.id.btn_gg).setOnClickListener(new View.OnClickListener() {//雄性
                            @Override
                            public void onClick(View v) {
                                sexDialog.dismiss();
                                mTxtSex.setText(R.string.gg);
                                petSex = "1";
                            }
                        });
                        viewHolder.getView(R.id.btn_no_gg).setOnClickListener(new View.OnClickListener() {//雄性
                            @Override
                            public void onClick(View v) {
                                sexDialog.dismiss();
                                mTxtSex.setText(R.string.gg_no);
                                petSex = "3";
                            }
                        });
                        viewHolder.getView(R.id.btn_mm).setOnClickListener(new View.OnClickListener() {//雌性
                            @Override
                            public void onClick(View v) {
                                sexDialog.dismiss();
                                mTxtSex.setText(R.string.mm);
                                petSex = "2";
                            }
                        });
                        viewHolder.getView(R.id.btn_no_mm).setOnClickListener(new View.OnClickListener() {//雌性
                            @Override
                            public void onClick(View v) {
                                sexDialog.dismiss();
                                mTxtSex.setText(R.string.mm_no);
                                petSex = "4";
                            }
                        });
                        viewHolder.getView(R.id.btn_no_way).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sexDialog.dismiss();
                                mTxtSex.setText(R.string.no_way);
                                petSex = "5";
                            }
                        });
                    }
                })
                .create();
        sexDialog.show();
    }

    /**
     * 接收定位服务发来的位置信息
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getLocationInfo(LocationBean bean) {
        // The coordinates become strings by concatenation, and each event replaces the previous
        // location.
        if (bean != null) {
            city = bean.getCity();
            latitude = bean.getLat() + "";
            longitude = bean.getLng() + "";
        }
    }

    private void showCameraDialog() {
        // Offers the camera or the gallery; both buttons add pictures only while fewer than four
        // are held.
        cameraDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.camera_chose_dialog)
                .setWidth(ScreenUtils.getScreenWidth(AddPetLoveActivity.this))
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .setTag("Dialog")
                .setDimAmount(0.0f)
                .setCancelable(true)
                .setCancelableOutside(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        viewHolder.getView(R.id.btn_take_photo).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cameraDialog.dismiss();
                                //判断已传图的长度，低于4张时才才能加图
                                if (picPaths.size() < MAX_PIC_COUNT) {
                                    // Each capture is written to a new timestamped file under
                                    // /temp/pet/ on external storage, with missing directories
                                    // created first; the result comes back through takeSuccess.
                                    File file = new File(Environment.getExternalStorageDirectory(), "/temp/pet/" + System.currentTimeMillis() + ".jpg");
                                    if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                                    Uri imageUri = Uri.fromFile(file);
                                    takePhoto.onPickFromCaptureWithCrop(imageUri, buildCropOptions());
                                }
                            }
                        });
                        viewHolder.getView(R.id.btn_chose_from_doc).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cameraDialog.dismiss();
                                //判断已传图的长度，低于4张时才才能加图
                                if (picPaths.size() < MAX_PIC_COUNT) {
                                    // The gallery may fill only the remaining slots; for example,
                                    // one picture held allows three more.
                                    int maxSelectNum = 4 - picPaths.size();
                                    openGallery(maxSelectNum);
                                } else {
                                    ToastUtils.showShort(getResources().getString(R.string.max_4pic));
                                }
                            }
                        });
                    }
                })
                .create();
        cameraDialog.show();
    }

    private void openGallery(int maxSelectNum) {
        // Opens the image picker to select between 1 and maxSelectNum images, compressed into
        // /temp/pet/ on external storage; the selection returns to onActivityResult under code
        // 189.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 只选择图片
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/Pet")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(500, 500)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例
                .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .compressSavePath(Environment.getExternalStorageDirectory() + "/temp/pet/")//压缩图片保存地址
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .cropCompressQuality(90)// 裁剪压缩质量 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .videoQuality(0)// 视频录制质量 0 or 1
                .videoMaxSecond(20)// 显示多少秒以内的视频or音频也可适用
                .videoMinSecond(2)// 显示多少秒以内的视频or音频也可适用
                .recordVideoSecond(20)//视频秒数录制
                .isDragFrame(true)//是否可拖动裁剪框(固定)
                .forResult(189);//结果回调onActivityResult code

    }

}

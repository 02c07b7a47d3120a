/*
 * Screen for creating, viewing, editing or deleting one pet record; the "data" and "delete" extras
 * read in bindView pick the mode. Field values come back from child pickers through
 * onActivityResult, from the sex and photo dialogs, and from TakePhoto callbacks. Each change is
 * shown in a TextView and, when an existing pet with a userPetId was passed in, sent at once by
 * updatePetField as a type "1" modify request. A chosen photo is Base64-encoded and uploaded
 * through the presenter, and the returned imageId arrives in showUploadResult. The bottom button
 * either posts the whole record as a type "0" modify request or, in delete mode, confirms and
 * calls deletePet; success finishes the screen with result code 49 or 69.
 */
package com.valnotix.pet.mine;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.ActivityModule;
import app.di.DaggerPetComponent;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.ChoseNumberActivity;
import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.devicemenu.InputInfoActivity;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.mine.apibean.AddUpdateBean;
import com.valnotix.pet.mine.apibean.DeletePetBean;
import com.valnotix.pet.mine.apibean.QueryPetBack;
import com.valnotix.pet.mine.apibean.UploadFileBack;
import com.valnotix.pet.mine.apibean.UploadPicBean;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.ScreenUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.util.WindowUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.button.StateButton;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hubert.tools.utils.BitmapUtil;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.api.ApiService;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import com.timmy.tdialog.listener.OnBindViewListener;

import pet.contract.UploadContract;

import pet.presenter.UploadPicPresenter;

import java.io.File;
import java.io.IOException;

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
 * Acts as the upload view for UploadPicPresenter, as the TakePhoto result listener and as its
 * permission InvokeListener, so the photo flow, the permission prompts and the upload result all
 * call back into this one activity.
 */
public class PetAddActivity extends BaseActivity<UploadPicPresenter> implements UploadContract.UploadView, TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;
    @BindView(R.id.top_left_img)
    ImageView mTopLeftImg;//返回
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.toolbar_txt_more)
    TextView mToolbarTxtMore;

    @BindView(R.id.petImg)
    CircleImageView petImg;
    @BindView(R.id.imgNextPic)
    ImageView imgNextPic;
    @BindView(R.id.txtNick)
    TextView txtNick;
    @BindView(R.id.imgPetNick)
    ImageView imgPetNick;
    @BindView(R.id.txtCategory)
    TextView txtCategory;
    @BindView(R.id.imgCategory)
    ImageView imgCategory;
    @BindView(R.id.txtSex)
    TextView txtSex;
    @BindView(R.id.txtAge)
    TextView txtAge;
    @BindView(R.id.txtWeight)
    TextView txtWeight;
    @BindView(R.id.txtFood)
    TextView txtFood;
    @BindView(R.id.btn_add)
    StateButton btnAdd;
    @BindView(R.id.imgSex)
    ImageView imgSex;
    @BindView(R.id.imgAge)
    ImageView imgAge;
    @BindView(R.id.imgWeight)
    ImageView imgWeight;
    @BindView(R.id.imgFood)
    ImageView imgFood;
    @BindView(R.id.tNick)
    TextView tNick;
    @BindView(R.id.tCategory)
    TextView tCategory;
    @BindView(R.id.tSex)
    TextView tSex;
    @BindView(R.id.tAge)
    TextView tAge;
    @BindView(R.id.tWeight)
    TextView tWeight;
    @BindView(R.id.tFood)
    TextView tFood;
    @BindView(R.id.content)
    AutoLinearLayout content;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Shared by the nickname and food editors; each click overwrites its "info" and "code" extras
     * before starting it, so the values left over from the previous use never leak into the next
     * one.
     */
    private Intent inputInfoIntent;

    private int screenHeight = 0;//屏幕高度
    private int threshold = 0;//判断软件盘弹起的阀值

    private float ratio = 0.6f;//缩放比例
    private int lastCode = -1;

    /**
     * Created lazily by getTakePhoto in onCreate and fed the saved state, activity results and
     * save calls, which the library needs to survive a restart while the camera or gallery is
     * open.
     */
    private TakePhoto takePhoto;
    /**
     * Held only while a permission request is pending: invoke stores it on WAIT, and
     * onRequestPermissionsResult hands it back so the interrupted photo call can go on.
     */
    InvokeParam invokeParam;

    /**
     * Server id of the uploaded head image, set only by showUploadResult; it stays null until an
     * upload answers, and submitPet will not send a new pet while it is null.
     */
    private String imageId;

    /**
     * Each dialog is rebuilt on every open and kept in a field so its own button listeners can
     * dismiss it.
     */
    private TDialog sexDialog;
    private TDialog cameraDialog;
    private TDialog deleteDialog;
    /**
     * A network URL or a local file path. submitPet checks that it is non-empty and that imageId
     * has arrived from the upload.
     */
    private String imageUrl = null;
    /**
     * True only when a pet was passed with the "delete" extra; it turns the bottom button into a
     * delete action, and deletePet relies on pet being non-null in that mode.
     */
    private boolean isDeleteMode = false;
    /**
     * Account identifier read from the stored login JSON in bindView; it stays the empty string
     * when that JSON cannot be parsed, and every request carries it.
     */
    private String identifier = "";
    /**
     * Pet passed in by the caller, or null when adding; updatePetField needs it and its userPetId
     * to send anything.
     */
    private QueryPetBack.Pets pet;

    private String petKindId; //宠物类型id

    /**
     * Set only by a category result (request 89); submitPet checks it as well as the visible text,
     * so text shown from an existing pet alone does not pass validation.
     */
    private String petKindName;

    /**
     * Sex code sent to the server; "0" marks no choice yet and submitPet rejects it, while the
     * dialog sets "1" to "5" and the edit modes copy the pet's own value.
     */
    private String sex = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_pet_add;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        // Builds the Dagger component for this activity and injects it, which is what supplies the
        // presenter used for photo uploads.
        DaggerPetComponent.builder().setComponent(activityModule).build().inject(this);
    }

    @Override
    public void bindView(View view, Bundle bundle) {
         // Makes the status bar translucent only when the window already carries the fullscreen
         // flag.
         if(isFullScreen(this)){
            WindowUtils.setTranslucentStatus(this);
        }
        screenHeight = this.getResources().getDisplayMetrics().heightPixels;//获取屏幕高度
        // Integer division; for example, a 1920-pixel-high screen gives a threshold of 640, so the
        // layout listener treats only height changes larger than 640 pixels as the keyboard
        // opening or closing.
        threshold = screenHeight/3;//阀值设置为屏幕高度的1/3
        setStatusBarColor2(R.color.tab_bottom_select);
        mTopLeftImg.setImageResource(R.drawable.back_white);
        mToolbarBack.setOnClickListener(v -> finish());
        mToolbarTitle.setText(getResources().getString(R.string.pet_src));

        // Reads the saved login response; bean.getData() is dereferenced without its own check, so
        // this expects the stored login JSON to include a data object.
        LoginBackBean bean = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
        if(bean!=null)
            identifier = bean.getData().getIdentifier();
        inputInfoIntent = new Intent(this, InputInfoActivity.class);


        // The two extras choose the mode: "delete" with a pet means editable and deletable,
        // "false" with a pet means read-only, and anything else, including no pet at all, leaves
        // an empty add form.
        pet = (QueryPetBack.Pets) getIntent().getSerializableExtra("data");
        String model = getIntent().getStringExtra("delete");

        //检查模式，改变界面ui
        if (pet != null && model != null && model.equals("delete")) {//如果可以删除
            //修改 UI
            isDeleteMode = true;
            // In this mode the form is filled from the pet and stays editable, and each edit is
            // pushed at once through updatePetField because pet is set.
            btnAdd.setText(R.string.delete_pet);
            txtNick.setText(pet.getNickname());
            txtCategory.setText(pet.getKindName());
            txtSex.setText(pet.getSex());
            txtAge.setText(pet.getAge());
            txtWeight.setText(pet.getWeight());
            txtFood.setText(pet.getFood());
            // Copying sex and imageUrl keeps later validation and updates working from the pet's
            // stored values until the user changes them.
            sex = pet.getSex();
            imageUrl = pet.getHeadImageUrl();

            // Only a non-empty path is loaded; a value containing "http" is fetched as a network
            // image, and any other value is read as a local file path.
            if (pet.getHeadImageUrl() != null && !pet.getHeadImageUrl().equals(""))
                if (pet.getHeadImageUrl().contains("http")) {//如果是网络图片
                    // The target overrides onResourceReady to pass the drawable through the
                    // default handling and then set it on petImg directly.
                    GlideUtils.loadImage(MyApp.getContext(), pet.getHeadImageUrl(), new DrawableImageViewTarget(petImg){

                        @Override
                        public void onResourceReady(Drawable resource, @Nullable Transition transition) {
                            applyDrawable(resource, transition);
                        }


                        public void applyDrawable(Drawable placeholder, @Nullable Transition<? super Drawable> transition) {
                            super.onResourceReady(placeholder, transition);
                            petImg.setImageDrawable(placeholder);
                        }
                    });
                } else {//本地图片
                    // Glide decodes the local file asynchronously and loads it into the circular
                    // view.
                    Glide.with(MyApp.getContext())
                            .load(new File(pet.getHeadImageUrl()))
                            .into(petImg);
                }
            isDeleteMode = true;
        } else if (pet != null && model != null && model.equals("false")) {
            //不可编辑模式
            btnAdd.setVisibility(View.INVISIBLE);
            // Read-only mode: the button is hidden, each value view is disabled and each arrow
            // icon is hidden, so none of the click targets in onViewClicked can fire.
            petImg.setEnabled(false);
            imgNextPic.setVisibility(View.INVISIBLE);
            txtNick.setText(pet.getNickname());
            txtNick.setEnabled(false);
            imgPetNick.setVisibility(View.INVISIBLE);
            txtCategory.setText(pet.getKindName());
            txtCategory.setEnabled(false);
            imgCategory.setVisibility(View.INVISIBLE);
            txtSex.setText(pet.getSex());
            txtSex.setEnabled(false);
            imgSex.setVisibility(View.INVISIBLE);
            txtAge.setText(pet.getAge());
            txtAge.setEnabled(false);
            imgAge.setVisibility(View.INVISIBLE);
            txtWeight.setText(pet.getWeight());
            txtWeight.setEnabled(false);
            imgWeight.setVisibility(View.INVISIBLE);
            txtFood.setText(pet.getFood());
            txtFood.setEnabled(false);
            imgFood.setVisibility(View.INVISIBLE);

            // sex and imageUrl are still copied so the screen's state matches the pet even though
            // nothing can be submitted.
            sex = pet.getSex();
            imageUrl = pet.getHeadImageUrl();

            if (pet.getHeadImageUrl() != null && !pet.getHeadImageUrl().equals(""))
                if (pet.getHeadImageUrl().contains("http")) {//如果是网络图片
                    GlideUtils.loadImage(MyApp.getContext(), pet.getHeadImageUrl(), new DrawableImageViewTarget(petImg){

                                        @Override
                                        public void onResourceReady(Drawable resource, @Nullable Transition transition) {
                                            applyDrawable(resource, transition);
                                        }


                                        public void applyDrawable(Drawable placeholder, @Nullable Transition<? super Drawable> transition) {
                                            super.onResourceReady(placeholder, transition);
                            petImg.setImageDrawable(placeholder);
                        }
                    });
                } else {//本地图片
                    Glide.with(MyApp.getContext())
                            .load(new File(pet.getHeadImageUrl()))
                            .into(petImg);
                }
        }
    }

    @Override
    public void initLazyView() {
        // Consuming every touch on the ScrollView itself stops manual scrolling; the form moves
        // only through the translation animations below.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true; //禁止ScrollView滑动
            }
        });

        //软件盘弹起后所占高度阀值
        scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A drop in bottom larger than threshold is read as the keyboard opening; both
                // values must be non-zero so the first layout pass, where oldBottom is 0, is
                // ignored.
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > threshold) {
                    Log.e("wenzhihao", "up------>" + (oldBottom - bottom));

                    // Shifts the form up just far enough that its bottom meets the shrunken view;
                    // for example, content bottom 1500 and new bottom 1000 give offset 500,
                    // animated from 0 to -500 over 300 ms.
                    int offset = content.getBottom() - bottom;
                    if (offset > 0) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(content, "translationY",
                                0, -offset);
                        animator.setDuration(300);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.start();
                    }
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > threshold) {
                    // A rise in bottom larger than threshold is read as the keyboard closing.
                    Log.e("wenzhihao", "down------>" + (bottom - oldBottom));

                    // Animates from the current translation back to 0 when the form reaches past
                    // the old, shorter bottom, undoing the earlier upward shift.
                    if (content.getBottom() - oldBottom > 0) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(content, "translationY",
                                content.getTranslationY(), 0);
                        animator.setDuration(300);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.start();
                    }
                }
            }
        });
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields before TakePhoto is created, and passes the saved state so
        // TakePhoto can restore a pending capture after a restart.
        ButterKnife.bind(this);
        takePhoto = getTakePhoto();
        takePhoto.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Both save overloads forward to TakePhoto so its pending capture state survives either
        // path.
        takePhoto.onSaveInstanceState(outState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        takePhoto.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public boolean isFullScreen(Activity activity) {
        // FLAG_FULLSCREEN is 0x400, so masking with it yields 1024 exactly when the flag is set
        // and 0 otherwise.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 1024;
    }

    @OnClick({R.id.imgCategory, R.id.imgSex, R.id.imgAge, R.id.imgNextPic, R.id.btn_add, R.id.imgFood, R.id.imgPetNick, R.id.imgWeight, R.id.petImg, R.id.txtCategory, R.id.txtSex, R.id.txtAge, R.id.txtWeight, R.id.txtNick, R.id.txtFood})
    public void onViewClicked(View view) {
        // Each field's text and icon share a case; request codes 89, 99, 101, 51 and 67 are
        // matched again in onActivityResult, so changing one here means changing it there too.
        switch (view.getId()) {
            case R.id.imgCategory:
            case R.id.txtCategory:
                // The category picker answers with "pet" (display name) and "id" extras under
                // request code 89.
                startActivityForResult(new Intent(this, PetCategoryActivity.class), 89);
                break;
            case R.id.imgSex:
            case R.id.txtSex:
                showSexDialog();
                break;
            case R.id.imgAge:
            case R.id.txtAge:
                // The number picker gets its request code as "state" and answers with a "number"
                // extra; weight uses the same pattern with 101.
                Intent ageIntent = new Intent(this, ChoseNumberActivity.class);
                ageIntent.putExtra("state", 99);
                ageIntent.putExtra("category", "pet");
                startActivityForResult(ageIntent, 99);
                break;
            case R.id.imgNextPic:
            case R.id.petImg:
                showPhotoDialog();
                break;
            case R.id.btn_add:
                submitPet();
                break;
            case R.id.imgFood:
            case R.id.txtFood:

                // Pre-fills the editor with the current text; the edited value comes back as
                // "info" under request code 67, and nickname uses 51 the same way.
                inputInfoIntent.putExtra("info", txtFood.getText().toString());
                inputInfoIntent.putExtra("code", 67);
                startActivityForResult(inputInfoIntent, 67);
                break;
            case R.id.imgPetNick:
            case R.id.txtNick:
                inputInfoIntent.putExtra("info", txtNick.getText().toString());
                inputInfoIntent.putExtra("code", 51);
                startActivityForResult(inputInfoIntent, 51);
                break;
            case R.id.imgWeight:
            case R.id.txtWeight:
                Intent weightIntent = new Intent(this, ChoseNumberActivity.class);
                weightIntent.putExtra("state", 101);
                weightIntent.putExtra("category", "pet");
                startActivityForResult(weightIntent, 101);
        }
    }

    /**
     * 显示性别选择对话框
     */
    private void showSexDialog() {
        // Full-width, content-high (-2 is WRAP_CONTENT) bottom sheet with no dimming that closes
        // on back or on a touch outside.
        sexDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.pet_sex_dialog)
                .setWidth(ScreenUtils.getScreenWidth(this))
                .setHeight(-2)
                .setGravity(Gravity.BOTTOM)
                .setTag("Dialog")
                .setDimAmount(0.0F)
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
                        viewHolder.getView(R.id.btn_gg).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each of the five options closes the dialog, shows its label,
                                // stores its code ("1" to "5") in sex and asks updatePetField to
                                // push field 3, which only sends when an existing pet is loaded.
                                sexDialog.dismiss();
                                txtSex.setText(R.string.gg);
                                sex = "1";
                                updatePetField(3);
                            }
                        });
                        viewHolder.getView(R.id.btn_no_gg).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sexDialog.dismiss();
                                txtSex.setText(R.string.gg_no);
                                sex = "3";
                                updatePetField(3);
                            }
                        });
                        viewHolder.getView(R.id.btn_mm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sexDialog.dismiss();
                                txtSex.setText(R.string.mm);
                                sex = "2";
                                updatePetField(3);
                            }
                        });
                        viewHolder.getView(R.id.btn_no_mm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sexDialog.dismiss();
                                txtSex.setText(R.string.mm_no);
                                sex = "4";
                                updatePetField(3);
                            }
                        });
                        viewHolder.getView(R.id.btn_no_way).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sexDialog.dismiss();
                                txtSex.setText(R.string.no_way);
                                sex = "5";
                                updatePetField(3);
                            }
                        });
                    }
                })
                .create();

        sexDialog.show();
    }

    /**
     * 添加宠物至服务器
     */
    private void submitPet() {

        // In delete mode the button never adds or updates; it only opens a confirmation dialog and
        // returns.
        if (isDeleteMode) {//如果是删除模式，先弹出确认删除的界面，再发送删除命令
            deleteDialog = new TDialog.Builder(getSupportFragmentManager())
                    .setLayoutRes(R.layout.delete_pet_dialog)
                    .setWidth(ScreenUtils.getScreenWidth(this))
                    .setHeight(-2)
                    .setGravity(Gravity.BOTTOM)
                    .setTag("Dialog")
                    .setDimAmount(0.0F)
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
                            // Shows the current nickname so the user sees which pet will be
                            // removed.
                            TextView txtPetName = (TextView) viewHolder.getView(R.id.txtPetName);
                            txtPetName.setText(txtNick.getText().toString());

                            //对话框确认按钮
                            viewHolder.getView(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                                // Confirming starts the delete request without closing the dialog;
                                // the screen finishes only when the server reports success.
                                @Override
                                public void onClick(View v) {
                                    //发送删除宠物信号
                                    deletePet();
                                }
                            });

                            //对话框取消按钮
                            viewHolder.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    deleteDialog.dismiss();
                                }
                            });
                        }
                    })
                    .create();

            deleteDialog.show();

            return;
        }

        // Checks run in order and stop at the first failure: photo (a path and a server image id),
        // nickname, category, then sex. Age, weight and food are optional and are sent as whatever
        // text they show, empty included.
        if (imageUrl == null || imageUrl.equals("") || imageId == null) {
            ToastUtils.showShort(R.string.empty_photo);
            return;
        } else if (TextUtils.isEmpty(txtNick.getText().toString())) {
            ToastUtils.showShort(R.string.empty_nick);
            return;
        } else if (TextUtils.isEmpty(txtCategory.getText().toString()) ||
                petKindName == null || petKindName.equals("")) {
            ToastUtils.showShort(R.string.empty_category);
            return;
        } else if (TextUtils.isEmpty(txtSex.getText().toString()) ||
                sex == null || sex.equals("") || sex.equals("0")) {
            ToastUtils.showShort(R.string.empty_sex);
            return;
        } else {

            // Builds the full record from the current views and fields; unlike updatePetField, no
            // userPetId is set here.
            AddUpdateBean bean = new AddUpdateBean();
            bean.setIdentifier(identifier);
            bean.setAge(txtAge.getText().toString());
            bean.setFood(txtFood.getText().toString());
            bean.setNickname(txtNick.getText().toString());
            // Type "0" is used for this full submit, while single-field edits send type "1".
            bean.setType("0");
            bean.setImageId(imageId);
            bean.setPetKindId(petKindId); //宠物类型id
            bean.setSex(sex); //宠物性别
            bean.setWeight(txtWeight.getText().toString());

            // The bean is serialized with Gson and sent as a JSON body through the same modifyPet
            // endpoint that updatePetField uses.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                    new Gson().toJson(bean));

            HttpClient.getService(ApiService.class)
                    .modifyPet(requestBody)
                    .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                        @Override
                        public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // A non-successful HTTP response is logged together with its error
                            // body; the user gets no toast from this method.
                            super.handleFailure(call, response);
                            try {
                                LogUtils.error("结果"+response.message()+response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void handleError(Call<ResponseBody> call, Throwable t) {
                            super.handleError(call, t);
                            LogUtils.error("失败"+t.fillInStackTrace()+"---"+t.getMessage());
                        }

                        @Override
                        public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // The body can be read only once, so the string is kept and parsed
                                // from it.
                                String s = response.body().string();
                                LogUtils.error("添加宠物的结果" + s);
                                // Success here means either the message equal to the success
                                // string or the code "200"; if neither matches, the code and
                                // message are shown in a toast.
                                BaseBean bean = JsonUtils.parseJson(s, BaseBean.class);
                                if (bean == null) {
                                    ToastUtils.showShort(R.string.err_mas3);
                                    return;
                                } else if (bean.getMessage().equals(getString(R.string.success)) ||
                                        bean.getCode().equals("200")) {
                                    //成功添加宠物
                                    Intent intent = new Intent();
                                    // Result code 49 tells the calling screen that a pet was added
                                    // before this one closes.
                                    setResult(49, intent);
                                    finish();
                                } else {
                                    ToastUtils.showShort(bean.getCode() + "\t" + bean.getMessage());
                                    return;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * 发起删除宠物请求
     */
    private void deletePet() {
        // pet is non-null here because the dialog that calls this method exists only in delete
        // mode, which requires a pet.
        DeletePetBean bean = new DeletePetBean();
        bean.setIdentifier(identifier);
        bean.setUserPetId(pet.getUserPetId());

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(bean));

        HttpClient.getService(ApiService.class)
                .deletePet(requestBody)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.handleFailure(call, response);
                        try {
                            LogUtils.error("删除宠物"+response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void handleError(Call<ResponseBody> call, Throwable t) {
                        super.handleError(call, t);
                        LogUtils.error("失败"+t.fillInStackTrace()+"---"+t.getMessage());
                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String s = response.body().string();
                            LogUtils.error("删除宠物"+s);
                            BaseBean bean = JsonUtils.parseJson(s,BaseBean.class);
                            if(bean!=null){
                                // Deletion counts as successful only when both the code is "200"
                                // and the message equals the success string.
                                if(bean.getCode().equals("200")&&bean.getMessage().equals(getString(R.string.success))){


                                    Intent intent = new Intent();
                                    // Result code 69 tells the calling screen that the pet was
                                    // deleted.
                                    setResult(69, intent);
                                    finish();

                                }else{
                                    ToastUtils.showShort(bean.getCode()+"\t"+bean.getMessage());
                                }
                            }else{
                                // A body that does not parse into a BaseBean shows a generic error
                                // toast.
                                ToastUtils.showShort(R.string.err_msg2);
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 更新宠物信息项
     *
     * @param field 更新的字段，0 头像，1 昵称，2 分类，3 性别，4年龄，5 体重，6 饮食习惯
     */
    private void updatePetField(int field) {
        
        // Without an existing pet and its userPetId there is nothing to update, so in add mode
        // every edit stays local until submitPet sends it all at once.
        if (pet == null || pet.getUserPetId() == null ||
                pet.getUserPetId().equals(""))
            return;

        AddUpdateBean bean = new AddUpdateBean();
        bean.setIdentifier(identifier);
        bean.setUserPetId(pet.getUserPetId());
        // Only identifier, userPetId, type and the one chosen field are set; the other bean fields
        // are left unset.
        bean.setType("1");
        // A field number outside 0 to 6 matches no case, so the request is sent with no field
        // value at all.
        switch (field) {
            case 0:
                bean.setImageId(imageId);
                break;
            case 1:
                bean.setNickname(txtNick.getText().toString());
                break;
            case 2:
                bean.setPetKindId(petKindId);
                break;
            case 3:
                bean.setSex(sex);
                break;
            case 4:
                bean.setAge(txtAge.getText().toString());
                break;
            case 5:
                bean.setWeight(txtWeight.getText().toString());
                break;
            case 6:
                bean.setFood(txtFood.getText().toString());

        }

        // Same endpoint and JSON encoding as submitPet; the outcome is only toasted or logged and
        // never changes the form.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(bean));
        HttpClient.getService(ApiService.class)
                .modifyPet(requestBody)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.handleFailure(call, response);
                        try {
                            LogUtils.error("更新宠物结果"+response.message()+response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void handleError(Call<ResponseBody> call, Throwable t) {
                        super.handleError(call, t);
                        LogUtils.error("更新宠物失败"+t.fillInStackTrace()+"---"+t.getMessage());
                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String s = response.body().string();
                            LogUtils.error("更新宠物的结果"+s);
                            BaseBean bean = JsonUtils.parseJson(s, BaseBean.class);
                            // An unparsable body shows an error toast; success requires both the
                            // success message and code "200", otherwise code and message are
                            // toasted.
                            if (bean == null) {
                                ToastUtils.showShort(R.string.err_mas3);
                                return;
                            } else if (bean.getMessage().equals(getString(R.string.success) ) &&
                                    bean.getCode().equals("200")) {
                                //成功更新宠物信息
                                ToastUtils.showShort(R.string.update_pet_info_success);
                            } else {
                                ToastUtils.showShort(bean.getCode()+"\t"+bean.getMessage());
                                return;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });



    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to TakePhoto first so camera and gallery returns reach takeSuccess;
        // the code checks below then handle this screen's own pickers.
        takePhoto.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 89 ) {//宠物分类
            // The category is taken only when both name and id come back non-empty; a cancelled
            // picker leaves the old category in place.
            if(data!=null
                    &&data.getStringExtra("pet")!=null
                    &&!data.getStringExtra("pet").equals("")
                    &&data.getStringExtra("id")!=null
                    &&!data.getStringExtra("id").equals("")){
                petKindName = data.getStringExtra("pet");
                petKindId = data.getStringExtra("id");
                txtCategory.setText(petKindName);
                updatePetField(2);
            }
            return;
        } else if (requestCode == 99 || requestCode == 101) {
            // The number result is applied only when a "number" extra is present; either way, a 99
            // or 101 result returns here without reaching the "info" handling.
            if (data != null) {
                String number = data.getStringExtra("number");
                if (number != null)
                    switch (requestCode) {
                        case 99:
                            txtAge.setText(number);
                            //更新信息
                            updatePetField(4);
                            break;
                        case 101:
                            txtWeight.setText(number);
                            updatePetField(5);
                            break;
                    }
            }
            return;
        }

        // Every remaining code needs a non-empty "info" extra; an empty edit is ignored rather
        // than clearing the field.
        if (data == null ||
                data.getStringExtra("info") == null ||
                data.getStringExtra("info").equals("")) {
            return;
        }
        String s = data.getStringExtra("info");
        switch (requestCode) {
            case 51:
                txtNick.setText(s);
                updatePetField(1);
                break;
            // Codes 53 and 55 only change the shown text and send no update.
            case 53:
                txtCategory.setText(s);
                break;
            case 55:
                txtSex.setText(s);
                break;
            case 67:
                txtFood.setText(s);
                updatePetField(6);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Lets the library map the grant result to a permission type and resume the call saved in
        // invokeParam.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(
                requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Called by the TakePhoto proxy before each photo action; returning WAIT holds the action
        // until the user answers the permission prompt.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this),
                invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            //如果是等待授权，则将invokeParam记录
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        // The original path of the chosen image feeds the extension, the Base64 content, imageUrl
        // and the preview.
        String originalPath = result.getImage().getOriginalPath();
        
        LogUtils.error("选取的图片路径为" + originalPath);
        UploadPicBean bean = new UploadPicBean();
        bean.setExt(BitmapUtil.getExtensionName(originalPath));//后缀名
        // If encoding throws, the upload is still sent without file content, and imageUrl is still
        // set.
        try {
            bean.setFile(BitmapUtil.encodeBase64File(originalPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Upload type "2" with the account identifier; the answer arrives later in
        // showUploadResult, which sets imageId.
        bean.setType("2");
        bean.setIdentifier(identifier);
        presenter.uploadPic(bean);
        // imageUrl is set right after the upload is queued, so submitPet may still refuse the
        // photo until showUploadResult has filled imageId.
        imageUrl = originalPath;

        //显示图片
        Glide.with(this)
                .load(new File(originalPath))
                .into(petImg);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        LogUtils.error("take photo----" + msg);
    }

    @Override
    public void takeCancel() {
        LogUtils.error("取消了选择图片");
    }

    /**
     * Wraps TakePhotoImpl in the library's invocation-handler proxy bound to this activity, so
     * every TakePhoto call passes through invoke for its permission check first.
     */
    private TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    ///////////////////////////////////////////////////////////////
    //////////////////////      上传文件       /////////////////////////
    /////////////////////////////////////////////////////////////////

    @Override
    public void showUploadResult(UploadFileBack bean) {
        // A null bean means the upload failed; a bean without data is only logged and leaves
        // imageId unchanged.
        if (bean != null) {
            LogUtils.error("上传图片的结果" + bean.getCode() + "  " + bean.getMessage());
            UploadFileBack.BackData data = bean.getData();
            if (data != null) {
                // Storing the new id both unblocks submitPet and, through updatePetField(0), swaps
                // the head image of an existing pet on the server.
                imageId = data.getImageId();
                updatePetField(0);
            }
        } else {
            ToastUtils.showShort(R.string.upload_pet_pic_fail);
        }
    }

    /**
     * 显示Dialog
     */
    private void showPhotoDialog() {
        // Bottom sheet with two choices, camera or gallery; each closes the dialog before
        // TakePhoto opens its own screen.
        cameraDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.camera_chose_dialog)
                .setWidth(ScreenUtils.getScreenWidth(this))
                .setHeight(-2)
                .setGravity(Gravity.BOTTOM)
                .setTag("Dialog")
                .setDimAmount(0.0F)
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
                        //使用相机
                        viewHolder.getView(R.id.btn_take_photo).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cameraDialog.dismiss();
                                // Each capture gets a new file under temp/pet on external storage,
                                // named by the current time in milliseconds, and the folder is
                                // created first if it is missing.
                                File file = new File(Environment.getExternalStorageDirectory(),
                                        "/temp/pet/" + System.currentTimeMillis() + ".jpg");
                                if (!file.getParentFile().exists()) {
                                    file.getParentFile().mkdirs();
                                }
                                // The camera writes to this file URI, and the cropped result then
                                // comes back through takeSuccess.
                                Uri imageUri = Uri.fromFile(file);

                                //调用camera并且裁剪图片
                                takePhoto.onPickFromCaptureWithCrop(imageUri, buildCropOptions());

                            }
                        });

                        //从图库选择
                        viewHolder.getView(R.id.btn_chose_from_doc).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cameraDialog.dismiss();
                                // The gallery choice uses the same new-file scheme, since the crop
                                // needs its own output target.
                                File file = new File(Environment.getExternalStorageDirectory(),
                                        "/temp/pet/" + System.currentTimeMillis() + ".jpg");
                                if (!file.getParentFile().exists()) {
                                    file.getParentFile().mkdirs();
                                }
                                // Picks an existing image and crops it into this file with the
                                // same square options as the camera.
                                Uri imageUri = Uri.fromFile(file);

                                //调用图库，并且裁剪图片
                                takePhoto.onPickFromGalleryWithCrop(imageUri, buildCropOptions());
                            }
                        });

                    }
                })
                .create();

        cameraDialog.show();
    }

    /**
     * Crop options shared by both sources: a 1:1 aspect ratio with output scaled to 480 by 480
     * pixels, matching the circular head image.
     */
    private CropOptions buildCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(1);
        builder.setAspectY(1);
        builder.setOutputX(480).setOutputY(480);
        builder.setWithOwnCrop(false);
        return builder.create();
    }
}

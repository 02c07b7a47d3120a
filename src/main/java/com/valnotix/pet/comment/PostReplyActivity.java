/*
 * Lets the user write a reply, attach a picture and hand both back to the calling activity. The
 * picture list imagePaths backs a four-column grid adapter with an add footer. That footer opens a
 * bottom dialog whose camera and gallery buttons launch TakePhoto with a square crop, and
 * takeSuccess appends the result. TakePhoto needs every lifecycle, save-state, activity-result and
 * permission callback forwarded to it. Publishing Base64-encodes each picture and uploads it
 * through the presenter, and showUploadResult collects the returned image ids. Once all uploads
 * succeed, returnResult sets result code 121 with the ids, text and user id and finishes.
 */
package com.valnotix.pet.comment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.di.ActivityModule;
import app.di.DaggerPetComponent;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.mine.apibean.UploadFileBack;
import com.valnotix.pet.mine.apibean.UploadPicBean;
import com.valnotix.pet.service.LocationBean;
import com.valnotix.pet.service.MapService;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.ScreenUtils;
import com.valnotix.pet.util.TextHelper;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.hubert.tools.utils.BitmapUtil;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import com.timmy.tdialog.listener.OnBindViewListener;

import pet.contract.UploadContract;
import pet.presenter.UploadPicPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * 回复帖子/回复评论  上传图片
 */

public class PostReplyActivity extends BaseActivity<UploadPicPresenter> implements UploadContract.UploadView,TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_imagebrowse)
    AutoLinearLayout mRlImagebrowse;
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
    @BindView(R.id.etTitle)
    EditText mEtTitle;
    private MyReplyPicAdapter adapter;
    /**
     * Passed to the adapter and set again after each delete. publish uploads each entry, and
     * showUploadResult compares its size with uploadedCount to detect completion.
     */
    private List<String> imagePaths = new ArrayList<>();
    private TakePhoto takePhoto;
    /**
     * Set by invoke when a permission check must wait for the user. onRequestPermissionsResult
     * hands it back to PermissionManager so the pending photo action can resume.
     */
    InvokeParam pendingInvokeParam;
    /**
     * Kept so onDestroy can stop the MapService that onCreate started.
     */
    private Intent mapServiceIntent;
    private boolean locationEnabled = true;
    private String city;
    private TDialog dialog;
    private String userId; //用户id，上传图片要用

    /**
     * Comma-joined ids from successful uploads, in the order the responses arrive. It stays as
     * initialized when the reply is published without pictures.
     */
    private String imageIds = "";//上传图片返回的imageid
    /**
     * Counts only responses with code "200". returnResult fires when this count reaches
     * imagePaths.size().
     */
    private int uploadedCount = 0; //照片上传次数

    private String flag; //功能标识符
    @Override
    public int getLayoutId() {
        return R.layout.activity_post_reply;
    }

    /**
     * Opens this screen with a "flag" extra, which initLazyView reads back, and plays the same
     * transition pair that finish uses.
     */
    public static void start(Activity context,String flag) {
        Intent intent = new Intent(context, PostReplyActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.activity_finish_in,R.anim.activity_finish_out);
    }




    @Override
    public void setPresenter(ActivityModule module) {
        DaggerPetComponent.builder().setComponent(module).build().inject(this);
    }



    @Override
    public void bindView(View view, Bundle savedInstanceState) {

        setStatusBarColor2(R.color.white);

        mTopLeftImg.setImageResource(R.drawable.title_close);

        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        // Both the toolbar back area and returnResult leave through the overridden finish, so
        // every exit plays the close transition.
        mToolbarBack.setOnClickListener(v -> finish());
        mToolbarTitle.setText(R.string.reply_tz);
        mToolbarTitle.setTextColor(Color.BLACK);
        setDrawable2(mToolbarTxt,2,-1);
        mToolbarTxt.setVisibility(View.VISIBLE);
        mToolbarTxt.setTextColor(Color.parseColor("#26b6eb"));
        mToolbarTxt.setText(R.string.publish);
        mToolbarTxt.setOnClickListener(v -> publish());


        // An optional preselected picture. A null or empty path is ignored, and a non-empty one
        // fills the list before the adapter is built, so it shows as the first grid item.
        String path = getIntent().getStringExtra("path");
        if (path!=null){
            if(!path.equals("")){
                //传过来的照片
                imagePaths.add(path);
            }
        }

        // Must run after imagePaths is seeded, because the adapter is created around that list.
        bindPresenter();//绑定图片选择适配器

    }

    @Override
    public void initLazyView() {

        if (getIntent().getExtras() != null){
            flag = getIntent().getExtras().getString("flag");
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground. The check avoids registering twice,
        // which greenrobot EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Stops the location service started in onCreate.
        if (mapServiceIntent != null) {
            stopService(mapServiceIntent);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_finish_in, R.anim.activity_finish_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The proxy from TakePhotoInvocationHandler routes permission checks through invoke before
        // TakePhoto acts. takePhoto.onCreate then lets TakePhoto restore any state saved before
        // recreation.
        takePhoto = initMultiStateView();
        takePhoto.onCreate(savedInstanceState);
        mapServiceIntent = new Intent(this, MapService.class);
        startService(mapServiceIntent);

        // Read from the "userid" extra. It is later sent as the upload identifier and returned in
        // the result intent.
        userId = getIntent().getStringExtra("userid");
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

        super.onSaveInstanceState(outState, outPersistentState);
        // Both save overloads forward to TakePhoto so its pending capture state survives
        // recreation.
        takePhoto.onSaveInstanceState(outState);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        takePhoto.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera, gallery and crop results arrive here, and TakePhoto turns them into takeSuccess,
        // takeFail or takeCancel calls.
        takePhoto.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permission, grantResult);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permission, grantResult);
        // Resumes or drops the action stored in pendingInvokeParam, depending on what the user
        // granted.
        PermissionManager.handlePermissionsResult(this, type, pendingInvokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a runtime permission request is still open, so the parameters are kept for
        // onRequestPermissionsResult to finish the call.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {

            pendingInvokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Builds the picture grid: the adapter over imagePaths, its delete listener and the initial
     * add footer.
     */
    private void bindPresenter() {


        adapter = new MyReplyPicAdapter(imagePaths, new MyReplyPicAdapter.DeleteListener() {
            @Override
            public void onDelete(String item) {
                // Deleting removes the path from the list and refreshes the adapter. When the list
                // becomes empty, a fresh add footer is put back, because takeSuccess or the first
                // footer click had removed the old one.
                if (imagePaths != null) {
                    imagePaths.remove(item);
                    adapter.setNewData(imagePaths);
                    if (imagePaths.size() < 1) {
                        //最后一个图片
                        adapter.removeAllFooterView();

                        View footerView = createFooterView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                //添加照片
                                showChoosePhotoDialog();

                                // showChoosePhotoDialog returns before any picture arrives, so the
                                // data is usually still empty here and the footer stays.
                                // takeSuccess removes it once a picture is added.
                                if (adapter.getData().size() >= 1) {
                                    adapter.removeAllFooterView();

                                }

                            }
                        });
                        adapter.addFooterView(footerView, -1, LinearLayout.HORIZONTAL);
                        adapter.setFooterViewAsFlow(true);
                    }
                }
            }
        });
        // Four columns; with a flow footer the add button takes a grid cell next to the pictures.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        View footerView = createFooterView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加照片
                if (imagePaths.size()<1){

                    showChoosePhotoDialog();
                }

                // With a preselected path the click only removes the footer and leaves the single
                // picture.
                if (adapter.getData().size() >= 1) {
                    adapter.removeAllFooterView();

                }

            }
        });
        // Index -1 appends the footer after any existing footers. Flow mode lays it out as a grid
        // item instead of a full-width row.
        adapter.addFooterView(footerView, -1, LinearLayout.HORIZONTAL);
        adapter.setFooterViewAsFlow(true);

        mRecyclerView.setAdapter(adapter);
    }

    private View createFooterView(View.OnClickListener listener) {


        // The grid's parent supplies layout params, while attachToRoot false leaves attaching to
        // the adapter. Only the add icon takes clicks, not the whole footer.
        View footerView = getLayoutInflater().inflate(R.layout.footer_picadd_layout, (ViewGroup) mRecyclerView.getParent(), false);
        ImageView addImg = footerView.findViewById(R.id.iv_add);
        addImg.setOnClickListener(listener);
        return footerView;
    }


    @Override
    public void takeSuccess(TResult result) {

        // Uses the path TakePhoto reports as original. The footer is removed because a picture is
        // now held.
        final String path = result.getImage().getOriginalPath();
        if (imagePaths != null) {
            if (path != null) {
                imagePaths.add(path);
                adapter.notifyDataSetChanged();
                adapter.removeAllFooterView();
            }
        }

    }

    /**
     * Failure and cancel leave the list untouched, so the add footer stays available for another
     * attempt.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    private TakePhoto initMultiStateView() {
        if (takePhoto == null) {
            // Created once and cached. The dynamic proxy makes TakePhoto ask this activity's
            // invoke for permissions before each action.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    //定位
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getLocationInfo(LocationBean bean) {
        // locationEnabled starts true and this class never clears it, so each LocationBean posted
        // on the main thread updates city. A null event is ignored.
        if (locationEnabled) {
            if (bean != null) {
                city = bean.getCity();
            }
        }
    }

    /**
     * 往服务器上传图片
     */
    private void publish() {
        // An empty reply only shows a toast; nothing is uploaded or returned.
        if (TextUtils.isEmpty(mEtTitle.getText().toString())){
            ToastUtils.showShort(R.string.empty_comment_rep);
        }else{
            // With no pictures, the reply is returned at once through returnResult, carrying
            // imageIds as initialized.
            if (imagePaths!=null && imagePaths.size()>0){

                // Each picture is uploaded in its own uploadPic call with type "3" and the user
                // id. The replies arrive in showUploadResult, which finishes once every upload has
                // succeeded.
                for (int i=0;i<imagePaths.size();i++){

                    UploadPicBean bean = new UploadPicBean();
                    bean.setExt(BitmapUtil.getExtensionName(imagePaths.get(i)));
                    try {
                        // If encoding fails, the error is logged and nothing is sent.
                        bean.setFile(BitmapUtil.encodeBase64File(imagePaths.get(i)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.error("md5-----"+e.getMessage());
                        ToastUtils.showShort("图片读取失败");
                        // Returning leaves publish altogether. Later pictures are not sent, and
                        // uploads already started for earlier pictures still report to
                        // showUploadResult.
                        return;
                    }

                    bean.setType("3");
                    bean.setIdentifier(userId);
                    //上传图片
                    presenter.uploadPic(bean);

                }
            }else{
                //没有照片
                returnResult();

            }
        }




    }

    //图片上传返回
    @Override
    public void showUploadResult(UploadFileBack backData) {

        if (backData != null){
            LogUtils.error("图片上传结果"+backData.getCode()+backData.getMessage()+(backData.getData() != null ? backData.getData().getImageUrl() : null));

            // Only code "200" counts. Any other code, or a null backData, leaves uploadedCount
            // unchanged.
            if(backData.getCode().equals("200")){
                uploadedCount++;
                UploadFileBack.BackData backData1 = backData.getData();
                if (backData1!=null){
                    String id = backData1.getImageId();
                    // Example with three pictures whose ids arrive as a, b, c: the first sets
                    // imageIds to a and the next two append, giving a,b,c. With one picture the id
                    // replaces imageIds directly. A 200 response without data still counts but
                    // adds no id.
                    if (imagePaths.size()>1){
                        //不止一张图片
                        if (uploadedCount==1){
                            imageIds = id;
                        }else{
                            imageIds = imageIds+","+id;
                        }

                    }else{
                        imageIds = id;
                    }

                }

                // Completion is checked after every success: with three pictures returnResult runs
                // on the third, and with one picture on the first.
                if (uploadedCount == imagePaths.size()){
                    //上传成功
                    returnResult();

                }
            }


        }

    }

    /**
     * 上传结束，返回结果
     */
    private void returnResult(){
        Intent intent = new Intent();

        // Whitespace is stripped from the id list before it is returned. The result code is 121
        // rather than RESULT_OK.
        intent.putExtra("imageid", TextHelper.removeAllWhitespace(imageIds)); //图片上传后的id
        intent.putExtra("content",mEtTitle.getText().toString()); //文字
        intent.putExtra("userid",userId); //用户id

        setResult(121,intent);
        finish();
    }

    private void showChoosePhotoDialog() {
        // A sheet as wide as the screen at the bottom. Height -2 is WRAP_CONTENT, and dim 0 leaves
        // the background undimmed.
        dialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.camera_chose_dialog)        //dialog布局
                .setWidth(ScreenUtils.getScreenWidth(this))         //dialog宽度
                .setHeight(-2)                        //dialog高度
                .setGravity(Gravity.BOTTOM)          //dialog展示位置
                .setTag("Dialog")                   //dialog tag
                .setDimAmount(0f)                         //dialog 背景灰色透明度
                .setCancelable(true)
                .setCancelableOutside(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {

                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {

                        View takePhone =   viewHolder.getView(R.id.btn_take_photo);
                        takePhone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The sheet is dismissed on every tap, even when the empty-list
                                // check below skips the capture.
                                dialog.dismiss();
                                //拍照
                                if (imagePaths.size()<1){
                                    File file;
                                    // The target is a timestamped file under temp/pet on external
                                    // storage. Its parent folders are created because TakePhoto
                                    // writes the cropped image to this URI.
                                    file = new File(Environment.getExternalStorageDirectory(), "/temp/pet/" + System.currentTimeMillis() + ".jpg");

                                    if (!file.getParentFile().exists()) {
                                        file.getParentFile().mkdirs();
                                    }


                                    Uri imageUri = Uri.fromFile(file);
                                    takePhoto.onPickFromCaptureWithCrop(imageUri, buildCropOptions());

                                }

                            }
                        });

                        View takeGallery = viewHolder.getView(R.id.btn_chose_from_doc);
                        takeGallery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                //开始相册选取
                                if (imagePaths.size()<1){
                                    // Same target scheme as the camera button; only the image
                                    // source differs.
                                    File file = new File(Environment.getExternalStorageDirectory(), "/temp/pet/" + System.currentTimeMillis() + ".jpg");

                                    if (!file.getParentFile().exists()) {
                                        file.getParentFile().mkdirs();
                                    }
                                    Uri imageUri = Uri.fromFile(file);

                                    takePhoto.onPickFromGalleryWithCrop(imageUri,buildCropOptions());
                                }
                            }
                        });



                    }
                })
                .create();
        dialog.show();
    }

    private CropOptions buildCropOptions() {

        CropOptions.Builder builder = new CropOptions.Builder();


        // Square 1:1 crop scaled to 800 by 800 pixels. setWithOwnCrop(false) leaves cropping to an
        // external crop activity instead of TakePhoto's built-in cropper.
        builder.setAspectX(1).setAspectY(1);
        builder.setOutputX(800).setOutputY(800);
        builder.setWithOwnCrop(false);
        return builder.create();
    }
}

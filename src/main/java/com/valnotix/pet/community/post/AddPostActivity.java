/*
 * Lets a user compose and publish a community post made of body text, a title, up to nine pictures
 * or one video, and an optional city. Media paths come from the launching intent, the camera, the
 * gallery or the video picker, and all of them go into the shared paths list that backs a
 * four-column grid with an add tile. Publishing uploads media first and then calls sendPost.
 * Pictures are base64-encoded and sent one by one through the presenter, and showUploadResult
 * joins the returned IDs. A video first needs upload credentials from the server and is then sent
 * by a VOD client together with a saved cover frame. The uploading flag and the grey publish label
 * are set on click and reset as those requests finish or fail, while a location service feeds the
 * city in through EventBus.
 */
package com.valnotix.pet.community.post;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.ActivityModule;
import app.di.DaggerPetComponent;

import app.api.ApiService;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.message.ContactActivity;
import com.valnotix.pet.message.bean.ContactBean;
import com.valnotix.pet.mine.PetTypesBean;
import com.valnotix.pet.mine.apibean.UploadFileBack;
import com.valnotix.pet.mine.apibean.UploadPicBean;
import com.valnotix.pet.service.LocationBean;
import com.valnotix.pet.service.MapService;
import com.valnotix.pet.util.BitmapUtils;
import com.valnotix.pet.util.ClickUtils2;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.ScreenUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.util.TextHelper;
import com.valnotix.pet.util.WindowUtils;
import com.valnotix.pet.video.VideoThumbnailUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.button.StateButton;
import com.valnotix.pet.widget.mentions.edit.MentionEditText;
import com.valnotix.pet.widget.progress.WaveProgress;
import com.google.gson.Gson;
import com.hubert.tools.utils.BitmapUtil;
import com.hubert.tools.utils.TextUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.timmy.tdialog.TDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import pet.contract.UploadContract;

import pet.presenter.UploadPicPresenter;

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
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 发表动态页面
 */
public class AddPostActivity extends BaseActivity<UploadPicPresenter> implements UploadContract.UploadView,
        TakePhoto.TakeResultListener, InvokeListener {
    public static final int MAX_PIC_COUNT = 8;
    /**
     * Request code for the contact picker opened by an '@'; onActivityResult matches it to insert
     * the chosen contact as a mention.
     */
    public static final int CONTACT_REQUEST_CODE = 4;
    @BindView(R.id.content)
    AutoLinearLayout content;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.top_left_img)
    ImageView mTopLeftImg;

    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.toolbar_txt_more)
    TextView mToolbarTxtMore;
    @BindView(R.id.etTitle)
    EditText mEtTitle;
    /**
     * Body text; the watcher added in bindPresenter opens the contact picker on a typed '@', and
     * chosen contacts are inserted here as mentions.
     */
    @BindView(R.id.etContent)
    MentionEditText mEtContent;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_imagebrowse)
    AutoLinearLayout mRlImagebrowse;

    /**
     * Built once in setupPicAdapter over the same paths list, so the grid changes by editing paths
     * and then calling notifyDataSetChanged.
     */
    private MyPicAdapter picAdapter;
    /**
     * Proxy made by initMultiStateView; it must get the onCreate, onSaveInstanceState and
     * onActivityResult calls forwarded for capture and crop to finish.
     */
    private TakePhoto takePhoto;
    private Intent mapServiceIntent;
    /**
     * Set only from location events while showLocation is true, cleared to an empty string when
     * the user hides the location, and sent as the post location.
     */
    private String city;
    /**
     * User identifier read from the saved login JSON in onCreate; it stays null when no login is
     * stored and is attached to every upload and post request.
     */
    private String identifier;
    /**
     * Progress view inside the upload dialog, replaced each time showUploadProgress runs.
     */
    private WaveProgress waveProgress;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Kept by invoke() while a permission request is still waiting, so onRequestPermissionsResult
     * can resume the pending TakePhoto call.
     */
    InvokeParam invokeParam;
    /**
     * Released and replaced in uploadVideo and released again in onDestroy.
     */
    private VODSVideoUploadClient videoUploadClient;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_post;
    }

    /**
     * Only the flag extra is set here, so bindView finds no media extras and the grid starts empty
     * with just the add tile.
     */
    public static void start(Activity context, String flag) {
        Intent starter = new Intent(context, AddPostActivity.class);
        starter.putExtra("flag", flag);
        context.startActivity(starter);
        context.overridePendingTransition(R.anim.activity_finish_in, R.anim.activity_finish_out);
    }

    @Override
    public void setPresenter(ActivityModule module) {
        // The presenter injected here is the one submitPost uses to upload each picture.
        DaggerPetComponent.builder().setComponent(module).build().inject(this);
    }

    @BindView(R.id.txtLocation)
    TextView mTxtLocation;

    /**
     * Rebuilt on every showChooseDialog call; its button handlers dismiss it before they act.
     */
    private TDialog chooseDialog;
    private LoginBackBean loginBean;

    /**
     * Sets up the white toolbar with a close icon and a publish action, then seeds paths from the
     * intent extras and builds the grid in picture or video mode.
     */
    @Override
    public void bindView(View mContentView, Bundle savedInstanceState) {
        if (isFullscreen(this)) {
            WindowUtils.adjustFullscreen(this);
        }

        // On a 1920-pixel-high screen the threshold becomes 640, so only layout changes larger
        // than that count as the keyboard opening or closing.
        screenHeight = getResources().getDisplayMetrics().heightPixels; //获取屏幕高度
        keyboardThreshold = screenHeight / 3; //阀值设置为屏幕高度的1/3

        setStatusBarColor2(R.color.white);
        mTopLeftImg.setImageResource(R.drawable.title_close);

        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbarBack.setOnClickListener(view -> finish());
        mToolbarTitle.setText(R.string.edit_content);
        mToolbarTitle.setTextColor(Color.BLACK);

        setDrawable2(mToolbarTxt, 2, -1);
        mToolbarTxt.setVisibility(View.VISIBLE);
        mToolbarTxt.setTextColor(Color.parseColor("#26b6eb"));
        mToolbarTxt.setEnabled(true);
        mToolbarTxt.setText(R.string.publish);
        // Ignores double taps and taps during a publish already in progress. The grey label and
        // the uploading flag stay until a request finishes or fails, and uploadedCount restarts at
        // zero so showUploadResult counts only this round.
        mToolbarTxt.setOnClickListener(v -> {
            if (ClickUtils2.isFastClick()) {
                return;
            }
            if (uploading) {
                ToastUtils.showShort("正在上传 , 请稍后");
                return;
            }
            uploadedCount = 0;
            mToolbarTxt.setTextColor(Color.parseColor("#A9A9A9"));
            uploading = true;
            submitPost();
        });

        // A single image path, if given, is added first.
        String path = getIntent().getStringExtra("path");
        if (path != null && !path.equals("")) {
            paths.add(path);
        }

        // A non-empty paths list replaces the list outright, so a single path added just above is
        // dropped when both extras are present.
        List<String> obj = (List<String>) getIntent().getSerializableExtra("paths");
        videoPath = getIntent().getStringExtra("path_video");
        if (obj != null && obj.size() > 0) {
            paths = obj;
        }

        if (videoPath != null) {

            // The video's thumbnail is saved as a PNG at a fixed location, and uploadVideo later
            // reads that same file as the cover image.
            Bitmap frameAtTime=VideoThumbnailUtils.createVideoThumbnail(videoPath);

            BitmapDrawable bd = new BitmapDrawable(frameAtTime);
            bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            bd.setDither(true);
            BitmapUtils.saveAsPng(bd.getBitmap(), Environment.getExternalStorageDirectory() + "/temp/pet/video.png");

            // The video path goes into paths too, so the grid shows it; submitPost skips its
            // picture branch because videoPath is set.
            paths.add(videoPath);

            setupPicAdapter(1);
        } else {
            setupPicAdapter(0);
        }

        bindPresenter();

    }

    /**
     * Only attaches the mention watcher to the body text, where an inserted '@' opens the contact
     * picker.
     */
    private void bindPresenter() {

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 如果输入的最后一个字符为@ 打开联系人 只打开一次
                if (count == 1 && !TextUtils.isEmpty(s)) {
                    // count == 1 means one character was inserted at start, so this is the
                    // character just typed.
                    char c = s.toString().charAt(start);
                    // After the insert the cursor sits right after the '@', so the range index - 1
                    // to index below covers exactly that character.
                    int index = mEtContent.getSelectionStart();
                    if (c == '@' && !mentionPending) {
                        startActivityForResult(ContactActivity.getStartIntent(AddPostActivity.this),
                                CONTACT_REQUEST_CODE);
                        //选择联系人界面表示一次@的完成 删除输入框中该事件产生的@
                        mEtContent.getText().delete(index - 1, index);
                        // Setting the flag after the delete means the watcher call triggered by
                        // the delete, which goes through the count-0 branch, cannot clear it.
                        mentionPending = true;
                    } else {
                        // Any other single character, including an '@' typed while a mention is
                        // pending, clears the flag without opening the picker.
                        mentionPending = false;
                    }
                } else {
                    // Multi-character changes and deletions keep the flag only while the whole
                    // text still ends with '@'; empty text clears it.
                    if (!TextUtil.isEmpty(s)) {
                        String result = s.toString();
                        if (result.length() > 0) {
                            String rs = result.substring(result.length() - 1);
                            if (!rs.equals("@")) {
                                mentionPending = false;
                            }
                        }
                    } else {
                        mentionPending = false;
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public boolean isFullscreen(Activity activity) {
        // FLAG_FULLSCREEN is 0x400, so masking it out of the window flags gives 1024 only when the
        // flag is set.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 1024;
    }

    @Override
    public void initLazyView() {

        // 截断scrollview的触摸屏事件(滑动和点击)
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch at the ScrollView itself, so its own scroll
                // handling never runs.
                return true;
            }
        });

        // Detects the soft keyboard by large jumps in the ScrollView's bottom edge, then slides
        // the content layout up or back with a 300 ms linear animation.
        scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Zero bottoms are skipped so the first layout pass is not taken for a keyboard
                // change. Example: threshold 640, bottom drops from 1800 to 1000 (800 > 640),
                // content bottom is 1200, so dist is 200 and content moves to translationY -200.
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyboardThreshold) {
                    Log.e("zhangsan", "up------>" + (oldBottom - bottom));
                    int dist = content.getBottom() - bottom;
                    if (dist>0){
                        //键盘弹起才需要移动,执行动画
                        ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(content, "translationY", 0.0F, -dist);
                        mAnimatorTranslateY.setDuration(300);
                        mAnimatorTranslateY.setInterpolator(new LinearInterpolator());
                        mAnimatorTranslateY.start();
                    }
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyboardThreshold) {
                    Log.e("zhangsan", "down------>" + (bottom - oldBottom));
                    int dist = content.getBottom() - oldBottom;
                    if (dist>0) {
                        ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(content, "translationY", content.getTranslationY(), 0);
                        mAnimatorTranslateY.setDuration(300);
                        mAnimatorTranslateY.setInterpolator(new LinearInterpolator());
                        mAnimatorTranslateY.start();
                    }
                }
            }
        });
        if (getIntent().getExtras() != null){
            flag = getIntent().getExtras().getString("flag");
        }
    }
    private  String flag;

    @Override
    public void showLoading() {
    }

    private String videoPath;
    private String videoId;

    @Override
    protected void onStart() {
        super.onStart();
        // Clears uploading whenever the screen becomes visible again, for example after coming
        // back from a picker, so the publish action is not left blocked.
        uploading = false;
        // The check matters because onStart runs on every return while unregistering happens only
        // in onDestroy, and a second register call would otherwise be made.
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

        // Stops the location service started in onCreate, dismisses any upload progress dialog and
        // releases the upload client.
        if (mapServiceIntent != null) {
            stopService(mapServiceIntent);
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        if (videoUploadClient != null) {
            videoUploadClient.release();
        }
    }

    /*底部退出弹出动画*/
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_finish_in, R.anim.activity_finish_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto is created before its saved state is restored; the MapService started here
        // feeds getLocationInfo through EventBus.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        takePhoto = initMultiStateView();
        takePhoto.onCreate(savedInstanceState);
        //启动地图定位
        mapServiceIntent = new Intent(this, MapService.class);
        startService(mapServiceIntent);

        SpUtils sp = new SpUtils();
        // The null check below covers a missing login entry, and in that case identifier stays
        // null.
        LoginBackBean normalBean = JsonUtils.parseJson(sp.getString2("login"), LoginBackBean.class);
        loginBean = normalBean;
        if (normalBean != null) {
            identifier = normalBean.getData().getIdentifier();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Both save overloads forward to TakePhoto so it can store the state of a pending capture.
        super.onSaveInstanceState(outState);
        takePhoto.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        takePhoto.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to TakePhoto first so its camera and crop flow can reach takeSuccess;
        // the picker and contact results are then matched by request code.
        takePhoto.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Request code 2 comes from openVideoPicker; only the first pick is used and its
            // thumbnail overwrites the cover PNG for uploadVideo.
            if (requestCode == 2) {
                // 视频
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                String path = selectList.get(0).getPath();
                videoPath = path;
                Bitmap frameAtTime = VideoThumbnailUtils.createVideoThumbnail(videoPath);
                BitmapUtils.saveAsPng(frameAtTime, Environment.getExternalStorageDirectory() + "/temp/pet/video.png");
                paths.add(path);
                picAdapter.notifyDataSetChanged();
            } else if (requestCode == 189) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                for (int i = 0; i < selectList.size(); i++) {
                    // The compressed path is used whenever one exists, cut or not, and the
                    // original path otherwise; openImagePicker turns compression on and cropping
                    // off.
                    if (selectList.get(i).isCompressed() && selectList.get(i).isCut()) {
                        paths.add(selectList.get(i).getCompressPath());
                    } else if (selectList.get(i).isCompressed()) {
                        paths.add(selectList.get(i).getCompressPath());
                    } else {
                        paths.add(selectList.get(i).getPath());
                    }
                }
                // At nine or more items the add tile is removed, matching the nine-picture limit
                // used across the grid.
                if (paths.size() >= 9) {
                    picAdapter.removeAllFooterView();
                }

                picAdapter.notifyDataSetChanged();

            } else if (data != null && requestCode == CONTACT_REQUEST_CODE) {// 选择联系人
                ContactBean.ContactData contact
                        = (ContactBean.ContactData) data.getSerializableExtra("RESULT_USER");
                // A contact with an empty name puts a literal '@' back and keeps a mention
                // pending; otherwise the nickname plus a trailing space is inserted as a mention.
                if (contact.getName().equals("")) {
                    mEtContent.append("@");
                    mentionPending = true;
                } else {
                    mentionPending = false;
                    // 加上空格
                    contact.setName(contact.getNickname() + " ");
                    mEtContent.insert(contact);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        // Resumes or rejects the TakePhoto call stored by invoke() once the user answers the
        // permission prompt.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Called through the TakePhoto proxy before each capture; a WAIT result means a prompt is
        // showing, so the parameters are kept for onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }


    /**
     * Builds the grid only once, because later calls find picAdapter already set. The remove
     * listener and the add tile together enforce nine pictures, or one video while videoPath is
     * set.
     */
    private void setupPicAdapter(int key) {
        if (picAdapter == null) {
            picAdapter = new MyPicAdapter(paths, new MyPicAdapter.OnPicRemoveListener() {
                @Override
                public void onRemove(String data) {
                    // remove(Object) drops the first equal path string, so a duplicate entry of
                    // the same file stays in place.
                    paths.remove(data);
                    picAdapter.notifyDataSetChanged();
                    if (paths != null) {
                        // videoPath is not cleared when the video tile is removed, so after a
                        // removal the screen stays in video mode and the add tile opens the video
                        // picker.
                        if (videoPath == null) {
                            // Below nine pictures the add tile is rebuilt; all footers are removed
                            // first so only one add tile exists at a time.
                            if (paths.size() < 9) {
                                picAdapter.removeAllFooterView();
                                picAdapter.addFooterView(createFooterView(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (videoPath == null) {
                                            showChooseDialog();
                                            if (picAdapter.getData().size() >= 9) {
                                                ToastUtils.showShort(R.string.max_nine_pic);
                                                picAdapter.removeAllFooterView();
                                            }
                                        } else {
                                            openVideoPicker();
                                            if (picAdapter.getData().size() >= 1) {
                                                ToastUtils.showShort(R.string.max_one_video);
                                                picAdapter.removeAllFooterView();
                                            }
                                        }
                                    }
                                }), ViewGroup.LayoutParams.MATCH_PARENT, 0);
                                picAdapter.setFooterViewAsFlow(true);
                            }
                        } else {
                            // In video mode the add tile returns only once the list is empty.
                            if (paths.size() < 1) {
                                picAdapter.removeAllFooterView();
                                picAdapter.addFooterView(createFooterView(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (videoPath == null) {
                                            showChooseDialog();
                                            if (picAdapter.getData().size() >= 1) {
                                                ToastUtils.showShort(R.string.max_one_video);
                                                picAdapter.removeAllFooterView();
                                            }
                                        } else {
                                            openVideoPicker();
                                            if (picAdapter.getData().size() >= 1) {
                                                ToastUtils.showShort(R.string.max_one_video);
                                                picAdapter.removeAllFooterView();
                                            }
                                        }
                                    }
                                }), ViewGroup.LayoutParams.MATCH_PARENT, 0);
                                picAdapter.setFooterViewAsFlow(true);
                            }
                        }

                    }


                }
            }, key);
            // Four columns, so eight pictures plus the add tile fill three rows.
            mRecyclerView.setLayoutManager(new GridLayoutManager(this
                    , 4));
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setAdapter(picAdapter);
            picAdapter.removeAllFooterView();
            // The first add tile is added only while there are fewer than nine paths; its click
            // opens the chooser for pictures, or the video picker when videoPath is set and the
            // list is empty.
            if (paths.size() < 9) {
                picAdapter.addFooterView(createFooterView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (videoPath == null) {
                            if (paths.size() < 9) {
                                showChooseDialog();
                            }
                            if (picAdapter.getData().size() > 9) {
                                ToastUtils.showShort(R.string.max_nine_pic);
                                picAdapter.removeAllFooterView();
                            }
                        } else {
                            if (paths.size() < 1) {
                                openVideoPicker();
                            }
                            if (picAdapter.getData().size() >= 1) {
                                ToastUtils.showShort(R.string.max_one_video);
                                picAdapter.removeAllFooterView();
                            }
                        }
                    }
                }), ViewGroup.LayoutParams.MATCH_PARENT, 0);
                picAdapter.setFooterViewAsFlow(true);
            }
        }
    }

    private View createFooterView(View.OnClickListener listener) {
        // Inflates against the RecyclerView's parent only to get layout params, since attach is
        // false; the click goes to the add icon, not to the whole footer.
        View footerView = getLayoutInflater().inflate(R.layout.footer_picadd_layout,
                (ViewGroup) mRecyclerView.getParent(), false);
        footerView.findViewById(R.id.iv_add).setOnClickListener(listener);
        return footerView;
    }

    private List<String> paths = new ArrayList<>();

    @Override
    public void takeSuccess(TResult result) {
        // TakePhoto calls this after capture and crop; a null path adds nothing, and reaching nine
        // items removes the add tile with a toast.
        String path1 = result.getImage().getOriginalPath();
        if (paths != null && path1 != null) {
            paths.add(path1);
            picAdapter.notifyDataSetChanged();
            if (paths.size() >= 9) {
                picAdapter.removeAllFooterView();
                ToastUtils.showShort(R.string.max_nine_pic);
            }
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    private TakePhoto initMultiStateView() {
        if (takePhoto == null) {
            // Wraps TakePhotoImpl in TakePhotoInvocationHandler so each call first passes through
            // invoke() here for a permission check; the instance is made once and reused.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Starts true, so the city from location events is used until the user hides it.
     */
    private boolean showLocation = true;

    @OnClick(R.id.txtLocation)
    public void onViewClicked() {
        // Hiding the location also clears city; showing it again leaves city empty until the next
        // LocationBean event arrives.
        showLocation = !showLocation;

        if (showLocation) {
            mTxtLocation.setBackgroundResource(R.drawable.location_shape_gray);
            mTxtLocation.setTextColor(Color.parseColor("#666666"));
            mTxtLocation.setText(R.string.undisplay_location);
        } else {
            mTxtLocation.setBackgroundResource(R.drawable.location_shape_blue);
            mTxtLocation.setTextColor(Color.parseColor("#FFFFFF"));
            mTxtLocation.setText(R.string.displace_location);
            city = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getLocationInfo(LocationBean mLocationBean) {
        if (showLocation) {
            if (mLocationBean != null) {
                city = mLocationBean.getCity();
            }
        }
    }

    /**
     * Comma-joined image IDs built by showUploadResult; sendPost sends them with the commas
     * trimmed.
     */
    private String imgIds = "";

    /**
     * Chooses a path from what is attached. With nothing at all it only shows a prompt and
     * re-enables publishing. Pictures without a video are uploaded one by one, a video first needs
     * upload credentials, and plain text goes straight to sendPost. paths also holds the video
     * path, so the picture branch checks videoPath to stay out of video mode.
     */
    private void submitPost() {
        if (TextUtils.isEmpty(mEtContent.getText()) && (paths == null || paths.size() == 0)
                && (videoPath == null || videoPath.equals(""))) {
            ToastUtils.showShort(R.string.enter_content);
            mToolbarTxt.setTextColor(Color.parseColor("#26b6eb"));
            uploading = false;
        } else { // 有图片或视频
            // 资源上传
            if (paths != null && paths.size() > 0 && (videoPath == null || videoPath.equals(""))) {
                // Every picture is read first, so an unreadable one stops the post before any upload.
                List<UploadPicBean> picBeans = new ArrayList<>();
                for (int j = 0; j < paths.size(); j++) {
                    UploadPicBean picBean = new UploadPicBean();
                    try {
                        // If reading or encoding a file throws, the error is logged and shown,
                        // and publishing is re-enabled without uploading any picture.
                        picBean.setExt(BitmapUtil.getExtensionName(paths.get(j)));
                        picBean.setFile(BitmapUtil.encodeBase64File(paths.get(j)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.error("md5-----" + e.getMessage());
                        ToastUtils.showShort("图片读取失败");
                        mToolbarTxt.setTextColor(Color.parseColor("#26b6eb"));
                        uploading = false;
                        return;
                    }
                    picBean.setType("3");
                    picBean.setIdentifier(identifier);
                    picBeans.add(picBean);
                }
                // Uploads start only after every file was encoded; results arrive in
                // showUploadResult, which sends the post after the last success.
                for (UploadPicBean picBean : picBeans) {
                    this.presenter.uploadPic(picBean);
                }
            } else if (videoPath != null && !videoPath.equals("")) {

                //构造发送数据
                PetTypesBean petTypesBean = new PetTypesBean();
                petTypesBean.setIdentifier(identifier);
                //创建requestBody
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(petTypesBean));
                HttpClient.getService(ApiService.class).getAliyunSts(requestBody)
                        .enqueue(new BaseRetrofitCallback<ResponseBody>() {

                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                super.onResponse(call, response);
                                if (response != null) {
                                    try {
                                        //拿到结果
                                        String result = null;
                                        try {
                                            result = response.body().string();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        LogUtils.error("获取凭证信息" + result);
                                        mToolbarTxt.setTextColor(Color.parseColor("#26b6eb"));
                                        uploading = false;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                super.onFailure(call, t);
                                mToolbarTxt.setTextColor(Color.parseColor("#26b6eb"));
                                uploading = false;
                                LogUtils.error("获取凭证" + t.fillInStackTrace() + "---" + t.getMessage());
                            }

                            @Override
                            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                                mToolbarTxt.setTextColor(Color.parseColor("#26b6eb"));
                                uploading = false;
                                if (response != null) {
                                    try {
                                        String result = response.body().string();
                                        // 结果中含上传凭证，不写入日志
                                        LogUtils.error("获取凭证结果");
                                        try {
                                            uploadVideo(result, videoPath);//开始上传视频
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
            } else {
                sendPost();
            }
        }
    }

    /**
     * Successful picture uploads in the current round, reset to zero on each publish click.
     */
    private int uploadedCount = 0;
    /**
     * True from the publish click until a request finishes or fails; also cleared in onStart.
     */
    private boolean uploading = false;

    /**
     * Presenter callback, called once per picture upload. Example: three pictures returning IDs a,
     * b and c give "a", then "a,b", then "a,b,c", and the third success calls sendPost. IDs are
     * joined in the order the responses arrive, not in the order of paths.
     */
    @Override
    public void showUploadResult(UploadFileBack msg) {
        // Any failure re-enables publishing; uploadedCount then cannot reach paths.size() this
        // round, so no post is sent until the user publishes again.
        if (msg == null || !"200".equals(msg.getCode())) {
            mToolbarTxt.setTextColor(Color.parseColor("#26b6eb"));
            uploading = false;
        }
        if (msg != null) {
            LogUtils.error("图片上传结果" + msg.getCode() + msg.getMessage()
                    + (msg.getData() != null ? msg.getData().getImageUrl() : null));
            if (msg.getCode().equals("200")) {
                uploadedCount += 1;
                UploadFileBack.BackData data = msg.getData();
                if (data != null) {
                    String imageUrl = data.getImageId();
                    // With several pictures the first success of a round overwrites IDs left from
                    // an earlier round; with one picture its ID replaces imgIds outright.
                    if (paths.size() > 1) {
                        if (uploadedCount == 1) {
                            imgIds = imageUrl;
                        } else {
                            imgIds = imgIds + "," + imageUrl;
                        }
                    } else {
                        imgIds = imageUrl;
                    }
                }
                if (uploadedCount == paths.size()) {
                    sendPost();
                }
            }
        }
    }


    /**
     * True while an '@' has just opened the contact picker or been put back, so the watcher does
     * not reopen the picker for that '@'.
     */
    private boolean mentionPending = false;
    private int screenHeight = 0;//屏幕高度
    private int keyboardThreshold = 0;//软件盘弹起阀值

    /**
     * Builds the post from the current text, title, city and identifier plus any media IDs;
     * videoId stays null and imgIds empty unless an upload set them earlier.
     */
    private void sendPost() {
        PostBean postBean = new PostBean();
        postBean.setContent(mEtContent.getText().toString());
        postBean.setTitle(mEtTitle.getText().toString());
        postBean.setLocation(city);
        postBean.setIdentifier(identifier);
        postBean.setVideoId(videoId);
        imgIds = TextHelper.trimCommas(imgIds);
        postBean.setImgIds(imgIds);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(postBean));
        HttpClient.getService(ApiService.class).addPost(requestBody)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        super.onFailure(call, t);
                        mToolbarTxt.setTextColor(Color.parseColor("#26b6eb"));
                        uploading = false;
                        LogUtils.error("发帖失败" + t.fillInStackTrace() + "---" + t.getMessage());
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // This path only re-enables publishing and logs the error body.
                        super.onResponse(call, response);
                        mToolbarTxt.setTextColor(Color.parseColor("#26b6eb"));
                        uploading = false;
                        try {
                            LogUtils.error("发帖结果" + response.message() + response.errorBody().string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        mToolbarTxt.setTextColor(Color.parseColor("#26b6eb"));
                        uploading = false;
                        try {
                            String result = response.body().string();
                            LogUtils.error("发帖的结果" + result);
                            BaseBean normalBean = JsonUtils.parseJson(result, BaseBean.class);
                            if (normalBean != null) {
                                if (normalBean.getCode().equals("200") && normalBean.getMessage().equals(getString(R.string.success))) {
                                    PostInfo postData = new PostInfo();
                                    postData.setState("update_post");
                                    EventBus.getDefault().post(postData);
                                    finish();
                                }
                                ToastUtils.showShort(normalBean.getMessage());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Bottom sheet at full screen width with no dim. In picture mode the first button captures a
     * photo and the second opens the gallery for the remaining slots.
     */
    private void showChooseDialog() {
        chooseDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.camera_chose_dialog)
                .setWidth(ScreenUtils.getScreenWidth(this))
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .setTag("Dialog")
                .setDimAmount(0f)
                .setCancelable(true)
                .setCancelableOutside(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .setOnBindViewListener(new com.timmy.tdialog.listener.OnBindViewListener() {
                    @Override
                    public void bindView(com.timmy.tdialog.base.BindViewHolder viewHolder) {
                        StateButton btnTakePhoto = viewHolder.getView(R.id.btn_take_photo);
                        StateButton btnChoseFromDoc = viewHolder.getView(R.id.btn_chose_from_doc);
                        if (videoPath != null) {
                            btnTakePhoto.setText("拍摄视频");
                            btnChoseFromDoc.setText("相册选择");
                        }
                        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                chooseDialog.dismiss();
                                if (videoPath != null) {
                                    if (paths.size() < 1) {
                                    }
                                } else {
                                    if (paths.size() < 9) {
                                        // Each capture gets a timestamped file under /temp/pet on
                                        // external storage, with the folder created if missing;
                                        // TakePhoto crops the shot with buildCropOptions before
                                        // takeSuccess runs.
                                        File file = new File(Environment.getExternalStorageDirectory(),
                                                "/temp/pet/" + System.currentTimeMillis() + ".jpg");
                                        if (!file.getParentFile().exists()) {
                                            file.getParentFile().mkdirs();
                                        }
                                        Uri imageUri = Uri.fromFile(file);
                                        takePhoto.onPickFromCaptureWithCrop(imageUri, buildCropOptions());
                                    }
                                }
                            }
                        });
                        btnChoseFromDoc.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                chooseDialog.dismiss();
                                if (videoPath != null) {
                                    if (paths.size() < 1) {
                                    }
                                } else {
                                    if (paths.size() < 9) {
                                        // Example: with 3 paths the gallery allows at most 6 more
                                        // picks.
                                        openImagePicker(9 - paths.size());
                                    } else {
                                        ToastUtils.showShort(getResources().getString(R.string.max_nine_pic));
                                    }
                                }
                            }
                        });
                    }
                })
                .create();
        chooseDialog.show();
    }


    private CropOptions buildCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // Square crop with an 800 by 800 output for camera shots.
        builder.setAspectX(1).setAspectY(1);//裁剪比例
        builder.setOutputX(800).setOutputY(800);//显示图片宽，高
        builder.setWithOwnCrop(false);
        return builder.create();
    }


    private void openVideoPicker() {
        // The single pick comes back to onActivityResult as request code 2, where it is added to
        // paths and its thumbnail is saved as the cover.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/" + "Pet")// 自定义拍照保存路径
                .glideOverride(500, 500)// 长.宽(单位:像素px)，主要用于减少图片内存加载大小
                .hideBottomControls(true)// 是否显示uCrop工具栏 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .synOrAsy(false)//同步true或异步false 压缩
                .videoQuality(1)// 视频录制质量 0 or 1 int
                .videoMaxSecond(180)// 显示多少秒以内的视频or音频也可适用 int
                .videoMinSecond(5)// 显示多少秒以内的视频or音频也可适用 int
                .recordVideoSecond(20)//录制视频秒数 int
                .isDragFrame(true)
                .forResult(2);//结果回调onActivityResult code


    }

    /**
     * Upload progress dialog; it is dismissed from the upload callbacks on the main thread and in
     * onDestroy.
     */
    private TDialog progressDialog;
    private View progressLayout;

    /**
     * The first parameter holds the credential JSON from the server, not an ID. The method resets
     * progress, shows the dialog, then starts a new upload of the video with the cover PNG saved
     * earlier.
     */
    public void uploadVideo(String mAccessId, String videoUrl) throws Exception {
        //初始化上传
        uploadedBytes = 0;
        showUploadProgress();
        String accessKeyId = null;
        String accessKeySecret = null;
        String securityToken = null;
        String expriedTime = null;
        // The fields are read with optString, so a missing one becomes an empty string; a body
        // that is not JSON throws here, and handleSuccess catches that.
        JSONObject jsonObj = new JSONObject(mAccessId);
        String code = jsonObj.optString("code"); // 错误码
        String message = jsonObj.optString("message"); //错误消息
        if (code.equals("200")) {
            JSONObject data = jsonObj.getJSONObject("data");
            //上传凭证信息
            accessKeyId = data.optString("accessKeyId");
            securityToken = data.optString("securityToken");
            accessKeySecret = data.optString("accessKeySecret");
            expriedTime = data.optString("expiration");
        } else {
            // With any other code only the server message is shown, and the credential fields stay
            // null.
            ToastUtils.showShort("获取上传凭证" + message);
        }

        // A new client is made on each call, and the previous one is released first.
        if (videoUploadClient != null) {
            videoUploadClient.release();
        }
        videoUploadClient = new VODSVideoUploadClientImpl(MyApp.getContext());
        videoUploadClient.init();
        // The 15 * 1000 timeouts are in milliseconds, that is 15 seconds each.
        VodHttpClientConfig config = new VodHttpClientConfig.Builder()
                .setMaxRetryCount(2)
                .setConnectionTimeout(15 * 1000)
                .setSocketTimeout(15 * 1000)
                .build();
        SvideoInfo videoInfo = new SvideoInfo();
        File file = new File(videoUrl);
        String fileName = file.getName();
        videoInfo.setTitle(fileName);//设置视频名称
        videoInfo.setDesc("android video");//设置视频描述
        videoInfo.setCateId(1);//设置视频分类id
        VodSessionCreateInfo vodSessionCreateInfo = new VodSessionCreateInfo.Builder()
                .setImagePath(Environment.getExternalStorageDirectory() + "/temp/pet/video.png") // 设置本地封面
                .setVideoPath(videoUrl)   //视频本地路径
                .setAccessKeyId(accessKeyId)
                .setAccessKeySecret(accessKeySecret)
                .setSecurityToken(securityToken)
                .setExpriedTime(expriedTime)
                .setIsTranscode(true) //开启转码
                .setSvideoInfo(videoInfo)
                .setVodHttpClientConfig(config)
                .build();

        // View changes in these callbacks are posted through MyApp.runOnMainThread.
        videoUploadClient.uploadWithVideoAndImg(vodSessionCreateInfo, new VODSVideoUploadCallback() {
            @Override
            public void onUploadSucceed(String videoId, String imageUrl) {
                // Stores the returned video ID for sendPost, which publishes the post at once.
                AddPostActivity.this.videoId = videoId;
                sendPost();
                //上传成功处理
                LogUtils.error("onUploadSucceedvideoId:----" + videoId + "imageUrl----" + imageUrl);

            }

            @Override
            public void onUploadFailed(String videoId, String imageUrl) {
                //上传失败处理
                LogUtils.error("onUploadFailedcode" + videoId + "message" + imageUrl);
                if (progressDialog != null) {
                    MyApp.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                        }
                    });

                }

            }

            @Override
            public void onUploadProgress(long uploadedSize, long totalSize) {
                //    上传进度
                if (uploadedBytes <= uploadedSize) {
                    uploadedBytes = uploadedSize;
                }
                MyApp.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The percentage uses integer division: 3,500,000 of 10,000,000 bytes
                        // gives 35. The dialog closes when the stored count equals the total.
                        waveProgress.setValue(uploadedBytes * 100 / totalSize);
                        if (uploadedBytes == totalSize) {
                            progressDialog.dismiss();
                        }

                    }
                });

            }

            @Override
            public void onSTSTokenExpried() {
                //    STS 过期回调
                LogUtils.error("onSTSTokenExpried");
            }

            @Override
            public void onUploadRetry(String code, String message) {
                //    上传重试

                LogUtils.error("onUploadRetrycode" + code + "message" + message);
            }

            @Override
            public void onUploadRetryResume() {
                //    上传恢复
                LogUtils.error("onUploadRetryResume");
            }
        });

    }

    /**
     * Largest uploaded byte count reported so far, reset at the start of each uploadVideo.
     */
    private long uploadedBytes = 0;

    /**
     * Inflates a new layout and dialog on each call and points waveProgress at the new view, so
     * progress updates go to the dialog shown last.
     */
    private void showUploadProgress() {
        progressLayout = LayoutInflater.from(this).inflate(R.layout.upload_progress_layout, null);
        waveProgress = progressLayout.findViewById(R.id.circleProgressBar);

        progressDialog = new TDialog.Builder(getSupportFragmentManager())
                .setDialogView(progressLayout)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .setTag("Dialog")
                .setDimAmount(0f)
                .setCancelable(false)
                .setCancelableOutside(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .create();
        waveProgress.setValue(0);
        progressDialog.show();
    }

    /**
     * available caps how many images one gallery visit can add, so paths stays within nine from a
     * single pick; results return as request code 189 and onActivityResult uses their compressed
     * paths.
     */
    private void openImagePicker(int available) {

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(available)// 最大图片选择数量 int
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
                .setOutputCameraPath("/" + "Pet")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(500, 500)// 长.宽(单位:像素px)，主要用于减少图片内存加载大小
                .withAspectRatio(1, 1)//裁剪比例
                .hideBottomControls(true)// 是否显示uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .compressSavePath(Environment.getExternalStorageDirectory() + "/temp/pet/")//压缩图片保存地址
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .cropCompressQuality(90)// 裁剪压缩质量 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .videoQuality(0)// 视频录制质量 0 or 1 int
                .videoMaxSecond(20)// 显示多少秒以内的视频or音频也可适用 int
                .videoMinSecond(2)// 显示多少秒以内的视频or音频也可适用 int
                .recordVideoSecond(20)//录制视频秒数 int
                .isDragFrame(true)
                .forResult(189);//结果回调onActivityResult code
    }
}

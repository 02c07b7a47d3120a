/*
 * Lets the user find friends: it shows the user's follow list in a paged, pull-to-refresh list,
 * searches users by name or ID, shares the user's own profile card to a social platform, opens the
 * QR scanner, or reads phone contacts. The follow list goes through the injected presenter:
 * initLazyView, onRefresh and onLoadMoreRequested build a FocusBean request and call loadFollows,
 * and the answers arrive in showFollows or showMoreFollows, which update currentPage, lastPage and
 * the adapter. Search skips the presenter and calls the API service directly, replacing the
 * adapter data with the results. Sharing and contact reading first ask for runtime permissions,
 * and onRequestPermissionsResult resumes them by request code. Requests and shares read loginInfo,
 * which initLazyView loads from shared preferences.
 */
package com.valnotix.pet.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api.ApiService;
import app.di.ActivityModule;
import app.di.DaggerPetComponent;
import pet.contract.FollowContract;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;
import pet.presenter.FollowPresenterImpl;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.community.attention.bean.FocusBackBean;
import com.valnotix.pet.community.attention.bean.FocusBean;
import com.valnotix.pet.community.attention.bean.FocusData;
import com.valnotix.pet.device.scanner.CaptureActivity;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.ClickUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.PhoneDto;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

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
 * 类描述：添加好友
 */

public class AddFriendsActivity extends BaseActivity<FollowPresenterImpl> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, FollowContract.FollowView {

    @BindView(R.id.toolbar_txt)
    TextView toolbarTxt;

    @BindView(R.id.img_scanner)
    ImageView imgScanner;

    @BindView(R.id.layout_input)
    AutoLinearLayout layoutInput;

    @BindView(R.id.et_input)
    EditText etInput;

    @BindView(R.id.layout_txt)
    AutoLinearLayout layoutTxt;

    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout layoutRefresh;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.layout_search)
    AutoLinearLayout layoutSearch;
    @BindView(R.id.toolbar_txt_right)
    TextView toolbarTxtRight;
    @BindView(R.id.top_left_img)
    ImageView topLeftImg;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;


    /**
     * Created in bindPresenter; the refresh, paging and search callbacks all use it, so they
     * depend on initLazyView having run.
     */
    private FriendListAdapter friendAdapter;
    /**
     * 1-based page last requested; reset to 1 on first load and refresh, raised by load-more and
     * lowered again when that page fails.
     */
    private int currentPage = 1;
    /**
     * Page value from the last successful response; load-more stops once currentPage goes past it.
     */
    private int lastPage;
    /**
     * List given to the adapter when it is built; a successful search clears it before the results
     * replace the adapter's data.
     */
    private List<FocusData> friendList = new ArrayList<>();
    /**
     * Parsed from the "login" preference; its identifier goes into every follow request, and its
     * nickname, identifier and avatar url fill the share card.
     */
    private LoginBackBean loginInfo;

    @BindView(R.id.toolbar)
    AutoToolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;

    @BindView(R.id.txt_wxhy)
    TextView txtWxhy;
    @BindView(R.id.txt_qqhy)
    TextView txtQqhy;
    @BindView(R.id.txt_wbhy)
    TextView txtWbhy;
    @BindView(R.id.txt_pyq)
    TextView txtPyq;
    @BindView(R.id.txt_txl)
    TextView txtTxl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_friend;
    }

    /**
     * Dagger builds the component from the activity module and injects this activity, which
     * supplies the presenter used for loadFollows.
     */
    @Override
    public void setPresenter(ActivityModule activityModule) {
        DaggerPetComponent.builder()
                .setComponent(activityModule)
                .build()
                .inject(this);
    }


    /**
     * Gives the toolbar a white background and a black title, turns the right image into a scanner
     * button, and swaps the text header for a search field.
     */
    @Override
    public void bindView(View view, Bundle savedInstanceState) {

        setStatusBarColor2(R.color.white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText("添加好友");

        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(R.drawable.scanner);

        toolbarBack.setOnClickListener(v -> {
            finish();
        });
        imgRight.setOnClickListener(v -> {
            Intent intent = new Intent(AddFriendsActivity.this, CaptureActivity.class);
            intent.putExtra("isFinish","isFinish");
            ActivityUtils.startActivity(intent);
        });

        // The text header is hidden and the input row shown, so the search field takes its place
        // on this screen.
        layoutTxt.setVisibility(View.GONE);
        layoutInput.setVisibility(View.VISIBLE);
        imgScanner.setVisibility(View.GONE);
        etInput.setHint("搜索用户名或ID");
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            // IME_NULL comes with a hardware Enter key and IME_ACTION_SEARCH with the keyboard's
            // search action; other actions are ignored.
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search runs on the key down of the Enter key, or when the action arrives
                // with a null event, as from the soft keyboard's search key.
                // Returning false lets the editor's default handling continue.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    searchFriend(etInput.getText().toString());
                    // The keyboard is hidden right after the request is queued, not when the
                    // response arrives.
                    ClickUtils.hideSoftInput(AddFriendsActivity.this);
                }
            }
            return false;
        });
    }

    /**
     * An empty or null key sends nothing. Otherwise a FocusBean holding only the keyword is posted
     * to searchUser, and the result is handled asynchronously in handleSuccess.
     */
    private void searchFriend(String key) {

        if (!TextUtils.isEmpty(key)) {
            FocusBean friendBean = new FocusBean();
            friendBean.setKeyword(key);

            // Gson turns the bean into the application/json request body.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(friendBean));


            ApiService api = HttpClient.getService(ApiService.class);
            api.searchUser(requestBody).enqueue(new BaseRetrofitCallback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Both this and onFailure only defer to BaseRetrofitCallback; the body is read
                    // in handleSuccess.
                    super.onResponse(call, response);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {
                        // If reading the body throws an IOException, the trace is printed and the
                        // list stays as it was.
                        String json = response.body().string();
                        LogUtils.error("搜索好友--" + json);
                        FocusBackBean focusBackBean = JsonUtils.parseJson(json, FocusBackBean.class);
                        // Only code "200" counts as success; any other code shows the server
                        // message as a toast and leaves the list unchanged.
                        if (focusBackBean.getCode().equals("200")) {
                            friendList.clear();
                            // A null data field gives an empty list, so the old rows do not stay
                            // on screen.
                            if (focusBackBean.getData() != null) {
                                friendAdapter.setNewData(focusBackBean.getData());
                            } else {
                                friendAdapter.setNewData(new ArrayList<FocusData>());
                            }
                        } else {
                            ToastUtils.showShort(focusBackBean.getMessage());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }


    }

    /**
     * Resets to page 1, loads the login record, builds the adapter and asks for page 1. The order
     * matters: bindPresenter passes loginInfo's identifier to the adapter, so loginInfo must be
     * parsed first.
     */
    @Override
    public void initLazyView() {
        currentPage = 1;
        // Later calls read loginInfo.getData() without a null check, so a login record with data
        // must be stored under "login".
        loginInfo = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
        bindPresenter();

        FocusBean bean = new FocusBean();
        bean.setIdentifier(loginInfo.getData().getIdentifier());
        bean.setPage(currentPage);
        bean.setType("1");
        presenter.loadFollows(currentPage, bean);

    }

    /**
     * Creates the adapter with the current user's identifier, attaches it under a vertical
     * LinearLayoutManager, and registers this activity as the refresh and load-more listener.
     */
    private void bindPresenter() {

        if (friendList == null) {
            friendList = new ArrayList<>();
        }

        friendAdapter = new FriendListAdapter(this,friendList, loginInfo.getData().getIdentifier());

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(friendAdapter);
        layoutRefresh.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        layoutRefresh.setOnRefreshListener(this);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        friendAdapter.setOnLoadMoreListener(this, recyclerview);


    }

    /**
     * No loading indicator is shown; the refresh spinner is the only progress feedback.
     */
    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Handles the contacts entry and the four share entries. Contacts: from API 23 on,
     * READ_CONTACTS is checked and, if missing, requested with code 1005 so reading waits for the
     * result; earlier versions read at once. Each share entry records its platform in sharing and
     * shareType, then on M and later requests a permission set with code 123 and shares only after
     * the result comes back; earlier versions share at once.
     */
    @OnClick({R.id.txt_txl, R.id.txt_wxhy, R.id.txt_qqhy, R.id.txt_wbhy, R.id.txt_pyq})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_txl:
                if (Build.VERSION.SDK_INT >= 23) {
                    int readContactsPermission = android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
                    if (readContactsPermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1005);
                    } else {
                        readPhoneContacts();
                    }
                } else {
                    readPhoneContacts();
                }

                break;
            case R.id.txt_wxhy:
                // Kept in fields because the share runs later in onRequestPermissionsResult, which
                // only receives the request code.
                sharing = true;
                shareType = 1;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The same list and code 123 are used for every share target; the share goes
                    // ahead after the result whatever was granted, since the handler does not read
                    // grantResults for this code.
                    String[] PERMISSIONS_STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.CALL_PHONE", "android.permission.READ_LOGS", "android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.SET_DEBUG_APP", "android.permission.SYSTEM_ALERT_WINDOW", "android.permission.GET_ACCOUNTS", "android.permission.WRITE_APN_SETTINGS"};
                    ActivityCompat.requestPermissions(
                            this,
                            PERMISSIONS_STORAGE,
                            123
                    );
                } else {
                    // 如果非6.0以上的 就调用该函数
                    try {
                        // Exceptions from building or opening the share panel are printed and
                        // swallowed.
                        shareCard(1);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

                break;
            case R.id.txt_qqhy:
                // Shows a "coming soon" toast; no share is started and sharing is not set.
                ToastUtils.showShort("敬请期待!");
                break;
            case R.id.txt_wbhy:
                sharing = true;
                // Type 3 selects Sina Weibo in shareCard.
                shareType = 3;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] PERMISSIONS_STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.CALL_PHONE", "android.permission.READ_LOGS", "android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.SET_DEBUG_APP", "android.permission.SYSTEM_ALERT_WINDOW", "android.permission.GET_ACCOUNTS", "android.permission.WRITE_APN_SETTINGS"};
                    ActivityCompat.requestPermissions(
                            this,
                            PERMISSIONS_STORAGE,
                            123
                    );
                } else {
                    // 如果非6.0以上的 就调用该函数
                    try {
                        shareCard(3);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
                break;
            case R.id.txt_pyq:
                sharing = true;
                // Type 4 selects WeChat Moments in shareCard.
                shareType = 4;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] PERMISSIONS_STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.CALL_PHONE", "android.permission.READ_LOGS", "android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.SET_DEBUG_APP", "android.permission.SYSTEM_ALERT_WINDOW", "android.permission.GET_ACCOUNTS", "android.permission.WRITE_APN_SETTINGS"};
                    ActivityCompat.requestPermissions(
                            this,
                            PERMISSIONS_STORAGE,
                            123
                    );
                } else {
                    // 如果非6.0以上的 就调用该函数
                    try {
                        shareCard(4);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

                break;
        }
    }


    /**
     * Pull-to-refresh sends the same page-1 request as the first load; the answer goes to
     * showFollows, which replaces the rows rather than adding to them.
     */
    @Override
    public void onRefresh() {
        showEmpty();
        currentPage = 1;
        FocusBean bean = new FocusBean();
        bean.setIdentifier(loginInfo.getData().getIdentifier());
        bean.setPage(currentPage);
        bean.setType("1");
        presenter.loadFollows(currentPage, bean);
    }


    /**
     * Answer for page 1. A null result only stops the spinner and shows content, keeping the old
     * rows; otherwise lastPage is saved and the adapter's data is replaced by the result's list
     * before the spinner stops.
     */
    @Override
    public void showFollows(final FocusBackBean result) {
        if (result == null) {
            setRefreshing(false);
            showContent();
        } else {
            lastPage = result.getPage();
            showEmpty();
            friendAdapter.setNewData(result.getData());
            setRefreshing(false);
        }
    }

    /**
     * Posting to the layout's queue runs the change on the UI thread, so callers on other threads
     * can use it; it does nothing if the layout was never bound.
     */
    public void setRefreshing(final boolean refreshing) {
        if (layoutRefresh != null) {
            layoutRefresh.post(new Runnable() {
                @Override
                public void run() {
                    layoutRefresh.setRefreshing(refreshing);
                }
            });
        }
    }

    /**
     * Answer for a later page. Null means the load failed, so currentPage is lowered to undo the
     * rise in onLoadMoreRequested, and the adapter shows its failed state; otherwise the rows are
     * added and loading is marked complete.
     */
    @Override
    public void showMoreFollows(FocusBackBean result) {
        if (result == null) {
            currentPage--;
            friendAdapter.loadMoreFail();
        } else {
            lastPage = result.getPage();
            friendAdapter.addData(result.getData());
            friendAdapter.loadMoreComplete();
        }
    }

    /**
     * Example: lastPage 3 and currentPage 2 gives 3, so page 3 is requested; from currentPage 3 it
     * becomes 4, and 4 > 3 ends load-more with no request. currentPage then stays at 4 until a
     * refresh sets it back to 1.
     */
    @Override
    public void onLoadMoreRequested() {
        currentPage++;
        if (currentPage > lastPage) {
            friendAdapter.loadMoreEnd();
        } else {
            FocusBean bean = new FocusBean();
            bean.setIdentifier(loginInfo.getData().getIdentifier());
            bean.setPage(currentPage);
            bean.setType("1");
            presenter.loadFollows(currentPage, bean);
        }
    }


    /**
     * 调用系统通讯录
     */
    private void initMultiStateView() {
        // Opens the contacts app's selection screen by explicit package and class name, waiting
        // for a result under request code 112.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setClassName("com.android.contacts", "com.android.contacts.activities.ContactSelectionActivity");
        startActivityForResult(intent, 112);
    }


    /**
     * Builds a web card that links to the user's avatar url, with a title and a description of
     * nickname and ID. It then opens the share panel limited to one platform picked by type: 1
     * WeChat, 2 QQ, 3 Sina Weibo, 4 WeChat Moments. Any other type opens nothing.
     */
    private void shareCard(int type) {

        UMWeb web = new UMWeb(loginInfo.getData().getHeadImageUrl());
        web.setTitle("我的名片信息");//标题
        // Example: nickname "Tom" and identifier "1001" give the description "用户名：Tom", a CRLF,
        // then "ID：1001".
        web.setDescription("用户名：" + loginInfo.getData().getNickname() + "\r\n" + "ID：" + loginInfo.getData().getIdentifier());//描述
        ShareAction shareAction = new ShareAction(this).withMedia(web);
        switch (type) {
            case 1:
                shareAction.setDisplayList(SHARE_MEDIA.WEIXIN).setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Only a finished share clears sharing; onError and onCancel leave it true
                        // until the next share entry sets it again.
                        sharing = false;
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).open();
                break;
            case 2:
                shareAction.setDisplayList(SHARE_MEDIA.QQ).setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        sharing = false;
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).open();
                break;
            case 3:
                shareAction.setDisplayList(SHARE_MEDIA.SINA).setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        sharing = false;
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).open();
                break;
            case 4:
                shareAction.setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        sharing = false;
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).open();
                break;
        }
    }

    /**
     * True while a share waits for the permission result; shareType holds its platform code 1 to 4
     * for shareCard.
     */
    private boolean sharing = false;
    private int shareType;

    /**
     * Dispatches by request code: 123 resumes the pending share when sharing is set, and 1005
     * reads contacts only if the first grant result is granted; otherwise it shows a toast saying
     * the feature cannot be used without authorization.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == 123 && sharing) {
            try {
                shareCard(shareType);
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        if (requestCode == 1005) {
            // An empty grantResults array, which can occur when the request is interrupted, counts
            // as a denial.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                //权限同意，读取通讯录
                readPhoneContacts();
            } else {
                // Permission Denied
                Toast.makeText(this, "未授权不可以使用", Toast.LENGTH_SHORT)
                        .show();

            }
        }


    }

    //读取通信录的方法
    private List<PhoneDto> readPhoneContacts() {
        // Reads every phone row from the contacts provider and keeps those whose number passes
        // isPhone. If any are kept, ContactsActivity opens with the list as the Serializable extra
        // "data"; otherwise a toast says no contacts were found and null is returned. PhoneDto
        // must be Serializable for the extra to be written.
        List<PhoneDto> contactList = new ArrayList<>();
        // 读取通信录的号码列表
        Cursor phone = getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone._ID, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.SORT_KEY_PRIMARY,
                        Phone.CONTACT_ID, Phone.PHOTO_ID, Phone.LOOKUP_KEY}, null, null,
                null);
        while (phone.moveToNext()) {
            // The indexes follow the projection order, so 1 is DISPLAY_NAME and 2 is NUMBER;
            // reordering the projection changes what they read.
            String name = phone.getString(1);
            String number = phone.getString(2);
            PhoneDto phoneDto = new PhoneDto();
            phoneDto.setTelPhone(number);
            phoneDto.setName(name);
            //过滤非电话号码
            if (com.valnotix.pet.util.StringUtils.isPhone(number)) {
                contactList.add(phoneDto);
            }
        }
        // The cursor is closed once every row has been read, before the list is used.
        phone.close();
        if (contactList == null || contactList.size() == 0) {
            contactList = null;
            ToastUtils.showShort("没有获取到通讯录信息");
        } else {
            Intent contactIntent = new Intent(this, ContactsActivity.class);
            contactIntent.putExtra("data", (Serializable) contactList);
            ActivityUtils.startActivity(contactIntent);
        }
        return contactList;
    }
}

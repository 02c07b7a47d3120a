/*
 * Shows and edits one conversation's notification, top and blacklist flags, and can clear that
 * conversation on the server. The conversation is keyed by the identifier and replyedUserId extras
 * read in bindView, and every request sends them in a JSON body built with Gson. initLazyView
 * loads the stored settings, and the load's callback calls applyChatSetting, which sets the three
 * switches and only then attaches listeners that post the whole shared GetMessageBean after every
 * toggle. Tapping the clear label sends a clear request and, on code "200", finishes with result
 * code 132.
 */
package com.valnotix.pet.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.message.bean.BackChatSettingBean;
import com.valnotix.pet.message.bean.GetMessageBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.api.ApiService;
import app.di.ActivityModule;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import retrofit2.Call;
import retrofit2.Response;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ChatSettingActivity extends BaseActivity{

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
    @BindView(R.id.tOp)
    TextView mTOp;
    @BindView(R.id.switchOpenMsg)
    Switch mSwitchOpenMsg;
    @BindView(R.id.tTop)
    TextView mTTop;
    @BindView(R.id.switchTop)
    Switch mSwitchTop;
    @BindView(R.id.tBlack)
    TextView mTBlack;
    @BindView(R.id.switchBlackList)
    Switch mSwitchBlackList;
    @BindView(R.id.tClearChat)
    TextView mTClearChat;
    @BindView(R.id.switchClear)
    Switch mSwitchClear;
    @BindView(R.id.content)
    AutoLinearLayout mContent;
    /**
     * Conversation keys from the launching intent; either is null if its extra is missing, and
     * Gson by default then leaves it out of the JSON body.
     */
    private String identifier;
    private String replyedUserId;

    /**
     * Last known switch states; applyChatSetting overwrites all three before any listener exists,
     * so these starting values are never sent.
     */
    private boolean notificationEnabled = true;
    private boolean topEnabled = false;
    private boolean blackListEnabled = false;
    /**
     * Shared by the three switch listeners: each changes its own flag and resends the whole bean,
     * so every save carries all three flags. applyChatSetting replaces it.
     */
    private GetMessageBean chatSetting=new GetMessageBean();

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_settings;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Every request method below reads these two fields.
        identifier=getIntent().getStringExtra("identifier");
        replyedUserId=getIntent().getStringExtra("replyedUserId");
        LogUtils.error("mIdentifier---"+identifier+"  mReplyedUserId "+replyedUserId);
        setStatusBarColor2(R.color.tab_bottom_select);
        mTopLeftImg.setImageResource(R.drawable.back_white);
        mToolbarBack.setOnClickListener(view2 -> finish());
        mToolbarTitle.setText(getString(R.string.chat_settings));


    }

    /**
     * Applies loaded settings. A non-null chatSet maps 1 to on and any other value to off; with
     * null the switches keep the state they already show. Example: notification 1, top 0,
     * blacklist 2 gives on, off, off, and the rebuilt bean then holds 1, 0, 0.
     */
    private void applyChatSetting(BackChatSettingBean.ChatSetData chatSet) {
        if (chatSet!=null) {
            notificationEnabled = chatSet.getNotification()==1?true:false;
            topEnabled = chatSet.getTop()==1?true:false;
            blackListEnabled = chatSet.getBlacklist()==1?true:false;
        } else {
             notificationEnabled = mSwitchOpenMsg.isChecked();
             topEnabled = mSwitchTop.isChecked();
             blackListEnabled = mSwitchBlackList.isChecked();
        }

        // On the first call no change listener is attached yet, so showing the loaded values does
        // not post a save.
        mSwitchOpenMsg.setChecked(notificationEnabled);
        mSwitchTop.setChecked(topEnabled);
        mSwitchBlackList.setChecked(blackListEnabled);

        // A fresh bean is built from the normalized booleans so its flags match what the switches
        // now show.
        chatSetting=new GetMessageBean();
        chatSetting.setNotification(notificationEnabled?1:0);
        chatSetting.setTop(topEnabled?1:0);
        chatSetting.setBlacklist(blackListEnabled?1:0);
        chatSetting.setIdentifier(identifier);
        chatSetting.setReplyedUserId(replyedUserId);

        // Each toggle writes one flag and resends all three: with notification on, top off and
        // blacklist off, turning top on posts notification 1, top 1, blacklist 0.
        mSwitchOpenMsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                notificationEnabled = isChecked;
                chatSetting.setNotification(notificationEnabled?1:0);
                chatSetting.setIdentifier(identifier);
                chatSetting.setReplyedUserId(replyedUserId);
                saveChatSetting(chatSetting);
            }
        });
        mSwitchTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                topEnabled = isChecked;
                chatSetting.setTop(topEnabled?1:0);
                chatSetting.setIdentifier(identifier);
                chatSetting.setReplyedUserId(replyedUserId);
                saveChatSetting(chatSetting);
            }
        });
        mSwitchBlackList.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                blackListEnabled = isChecked;
                chatSetting.setBlacklist(blackListEnabled?1:0);
                chatSetting.setIdentifier(identifier);
                chatSetting.setReplyedUserId(replyedUserId);
                saveChatSetting(chatSetting);
            }
        });

    }

    @Override
    public void initLazyView() {
        // Loading the stored settings is what attaches the switch listeners; until its callback
        // runs, toggling a switch sends nothing.
        initMultiStateView();

    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the tClearChat click handler through
        // ChatSettingActivity_ViewBinding, after the base onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Posts the given settings as an application/json body to setMessage. On success the body is
     * read as a string and parsed into BaseBean; the server's message is toasted, or
     * report_empty_json if parsing gave null. An IOException while reading the body is only
     * printed, so the user then sees no toast. Failures and errors go to BaseRetrofitCallback.
     */
    private void saveChatSetting(GetMessageBean get) {
        MediaType JSON = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(JSON, new Gson().toJson(get));
        HttpClient.getService(ApiService.class).setMessage(requestBody)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.handleFailure(call, response);
                    }

                    @Override
                    public void handleError(Call<ResponseBody> call, Throwable t) {
                        super.handleError(call, t);
                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // string() reads and closes the body, so it can be read only this
                            // once.
                            String result = response.body().string();
                            LogUtils.error("私信设置结果"+result);
                            //首先将字符串转换为对象
                            BaseBean bean = JsonUtils.parseJson(result, BaseBean.class);
                            if (bean != null) {
                                ToastUtils.showShort(bean.getMessage());
                            } else {
                                ToastUtils.showShort(getString(R.string.report_empty_json));
                            }


                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @OnClick(R.id.tClearChat)
    public void onViewClicked() {

        bindPresenter();
    }

    /**
     * Asks the server to clear this conversation, sending type 1 with the two keys. The response
     * is handled like a save, except that code "200" also sets result code 132 and finishes, so
     * the launching activity receives 132 as the result.
     */
    private void bindPresenter() {
        GetMessageBean get = new GetMessageBean();
        get.setReplyedUserId(replyedUserId);
        get.setIdentifier(identifier);
        get.setType(1);
        MediaType JSON = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(JSON, new Gson().toJson(get));
        HttpClient.getService(ApiService.class).clearMessage(requestBody)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.handleFailure(call, response);
                    }

                    @Override
                    public void handleError(Call<ResponseBody> call, Throwable t) {
                        super.handleError(call, t);
                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String result = response.body().string();
                            LogUtils.error("清除聊天信息结果"+result);
                            //首先将字符串转换为对象
                            BaseBean bean = JsonUtils.parseJson(result, BaseBean.class);
                            if (bean != null) {
                                ToastUtils.showShort(bean.getMessage());
                                if (bean.getCode().equals("200")){
                                Intent intent=new Intent();
                                    setResult(132,intent);
                                    finish();
                                }

                            } else {
                                ToastUtils.showShort(getString(R.string.report_empty_json));
                            }


                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Requests the stored settings for this conversation from getMessageSet. A parsed response
     * with code "200" applies its data, which may itself be null and then falls back to the
     * switches' current states. A response that does not parse shows report_empty_json and applies
     * the same fallback. Any other code leaves the switches without change listeners.
     */
    private void initMultiStateView() {

        GetMessageBean get=new GetMessageBean();
        get.setReplyedUserId(replyedUserId);
        get.setIdentifier(identifier);

        MediaType JSON = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(JSON, new Gson().toJson(get));
        HttpClient.getService(ApiService.class).getMessageSet(requestBody)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.handleFailure(call, response);
                    }

                    @Override
                    public void handleError(Call<ResponseBody> call, Throwable t) {
                        super.handleError(call, t);
                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String result = response.body().string();
                            LogUtils.error("获取聊天信息设置"+result);
                            //首先将字符串转换为对象
                            BackChatSettingBean bean = JsonUtils.parseJson(result, BackChatSettingBean.class);
                            if (bean != null) {

                                if (bean.getCode().equals("200")){
                                applyChatSetting(bean.getData());
                                }

                            } else {
                                ToastUtils.showShort(getString(R.string.report_empty_json));
                                applyChatSetting(null);
                            }


                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

}

/*
 * Shows the user's devices as rows with MAC, name, type icon and online icon, and lets the user
 * rename a device by tapping its name. The tap opens showRenameDialog, whose confirm button has
 * updateDeviceName send the new name, the device MAC and the adapter's userId to the renameDevice
 * endpoint. After a response with code "200" the NameUpdateListener is told; the adapter itself
 * does not change the DevData.
 */
package com.valnotix.pet.device.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.R;
import com.valnotix.pet.device.bean.DevData;
import com.valnotix.pet.device.bean.DevicePutInfo;
import com.valnotix.pet.util.ClickUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import app.network.HttpClient;
import app.network.BaseRetrofitCallback;

import app.api.ApiService;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class DevAdapter extends BaseQuickAdapter<DevData, AutoBaseHolder> {

    private Context context;
    private String userId;
    /**
     * May be null; it is checked before use after a successful rename.
     */
    private NameUpdateListener listener;


    public DevAdapter(Context context, String userId, NameUpdateListener listener) {
        super(R.layout.adapter_dev);
        this.context = context;
        this.userId = userId;
        this.listener = listener;
    }

    @Override
    protected void convert(AutoBaseHolder helper, DevData item) {
        bindDevData(helper, item);
    }

    protected void bindDevData(AutoBaseHolder holder, DevData item) {

        final DevData data = item;
        TextView devNameText = holder.getView(R.id.tv_dev_name);
        TextView devCodeText = holder.getView(R.id.tv_dev_code);

        devCodeText.setText(item.getFeederMac());

        devNameText.setText(item.getName());

        ImageView devImage = holder.getView(R.id.iv_dev);
        ImageView stateImage = holder.getView(R.id.iv_state);


        // Type 0 and type 1 pick different icons; other types set no icon in this method.
        if (item.getType() == 0) {
            devImage.setImageResource(R.drawable.fed_dev);
        } else if (item.getType() == 1) {
            devImage.setImageResource(R.drawable.room_add);
        }
        // Online 0 means offline; any other value shows the online icon.
        stateImage.setImageResource(item.getOnline() == 0 ? R.drawable.offline : R.drawable.online);

        // A tap inside the ClickUtils fast-click window is ignored, so repeated taps do not open
        // several dialogs.
        devNameText.setOnClickListener(c -> {
            //修改设备名称
            if (ClickUtils.isFastClick()) {

            } else {
                showRenameDialog(data);
            }


        });

    }
    /**
     * The dialog cannot be closed by back or an outside tap, so it closes only through cancel, a
     * failed or errored call, or a handled response.
     */
    private void showRenameDialog(DevData data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View view = LayoutInflater.from(context).inflate(R.layout.update_device_name_dialog, null);

        builder.setView(view);
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        EditText text = view.findViewById(R.id.et_info);

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) {

            } else {
                alertDialog.dismiss();
                ClickUtils.hideKeyboard(text);
            }

        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) {

            } else {
                // Empty input shows a toast and keeps the dialog open; a whitespace-only name
                // passes this check.
                if (TextUtils.isEmpty(text.getText().toString())) {
                    ToastUtils.showShort(context.getResources().getString(R.string.not_empty_dev_name));
                    return;
                }

                ClickUtils.hideKeyboard(text);
                //调用接口
                updateDeviceName(alertDialog, text.getText().toString(), data);
            }

        });
    }

    /**
     * The dialog stays open while the request runs and is closed in the callbacks; data supplies
     * only the MAC, and the name comes from the text field.
     */
    private void updateDeviceName(AlertDialog alertDialog, String name, DevData data) {

        DevicePutInfo putInfo = new DevicePutInfo();
        putInfo.setFeederMac(data.getFeederMac());
        putInfo.setName(name);
        putInfo.setUserId(userId);

        // The body is the Gson JSON of DevicePutInfo sent as application/json.
        RequestBody postBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(putInfo));
        HttpClient.getService(ApiService.class).renameDevice(postBody).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.handleFailure(call, response);

                // Failure and error both close the dialog without notifying the listener.
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }

            @Override
            public void handleError(Call<ResponseBody> call, Throwable t) {
                super.handleError(call, t);
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    final String responseData = response.body().string();
                    LogUtils.error("修改设备名称" + responseData);

                    BaseBean baseBean = JsonUtils.parseJson(responseData, BaseBean.class);

                    ToastUtils.showShort(baseBean.getMessage());

                    // Only code "200" triggers the listener; any other code still shows the server
                    // message and closes the dialog.
                    if (baseBean.getCode().equals("200")) {
                        if (listener != null) {
                            listener.onNameUpdated();
                        }
                    }
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                } catch (IOException e) {
                    // If reading the body throws, only the stack trace is printed and the dialog
                    // stays open.
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Called once for each rename response whose code is "200".
     */
    public interface NameUpdateListener {
        void onNameUpdated();
    }


}

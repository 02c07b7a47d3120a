/*
 * Lists contacts by name, each with an invite view that offers to send an SMS invitation. A tap
 * first checks the SIM state through isSimCardReady. With a usable SIM it asks for confirmation in
 * a dialog; otherwise it shows a toast. Confirming opens the system SMS composer addressed to the
 * contact's number with a prefilled message, so the user still has to send it.
 */
package com.valnotix.pet.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.PhoneDto;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @ describe 手机通讯录列表
 */

public class ContactsListAdapter extends BaseQuickAdapter<PhoneDto, AutoBaseHolder> {

    private String logTag;
    /**
     * Hosts the dialog and starts the SMS activity, which is why the constructor takes an
     * Activity.
     */
    private Activity activity;

    @Override
    protected void convert(AutoBaseHolder holder, PhoneDto item) {
        fillItemView((AutoBaseHolder) holder, (PhoneDto) item);
    }

    public ContactsListAdapter(Activity activity) {
        super(R.layout.adapter_contacts);
        this.activity = activity;
    }

    protected void fillItemView(AutoBaseHolder holder, PhoneDto phoneDto) {

        TextView txtName = (TextView) holder.getView(R.id.txt_name);
        txtName.setText(phoneDto.getName());

        View txtYq = holder.getView(R.id.txt_yq);
        // A new listener is set each time a row is bound and captures that row's PhoneDto, so a
        // recycled row invites the right contact.
        txtYq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isSimCardReady(activity)) {
                    new AlertDialog.Builder(activity)
                            .setTitle("提示！")
                            .setMessage("是否邀请该联系人？")
                            .setPositiveButton("否", (dialog, which) -> {

                            })
                            .setNegativeButton("是", (dialog, which) -> {
                                //邀请
                                LogUtils.e("手机号---" + phoneDto.getTelPhone());

                                // ACTION_SENDTO with an smsto: URI is aimed at messaging apps, and
                                // "sms_body" fills in the message text.
                                Intent intent = new Intent(Intent.ACTION_SENDTO);
                                intent.setData(Uri.parse("smsto:" + phoneDto.getTelPhone()));
                                intent.putExtra("sms_body", "“爱宠即是爱家人”，有爱宠，一款集社交和宠物智慧喂养服务的APP," + "https://pet.example/download/app.apk");
                                activity.startActivity(intent);

                            })
                            .create()
                            .show();


                } else {
                    ToastUtils.showShort("没检测到sim卡，请检查后再试！");

                }
            }
        });


    }


    /**
     * Treats the SIM as ready unless its state is ABSENT or UNKNOWN. Any other state, such as one
     * waiting for a PIN, counts as ready and returns true.
     */
    public static boolean isSimCardReady(Context context) {
        // 取得SIM卡管理器
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // 取得SIM卡状态
        int SIMState = telephonyManager.getSimState();
        boolean result = true;
        switch (SIMState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false; // 没有SIM卡
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                result = false;
                break;
        }
        Log.d(TAG, result ? "有SIM卡" : "无SIM卡");
        return result;

    }


}

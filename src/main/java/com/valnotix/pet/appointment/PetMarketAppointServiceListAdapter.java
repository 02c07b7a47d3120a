/*
 * Lists service appointments, showing both service levels, time, note, phone, price and status,
 * and deletes them through ApiService.deleteOrder. convert passes each bean to bindItem, and the
 * delete text there calls deleteAppoint. deleteAppoint picks the type "0" or "1" from the login's
 * shop flag, posts JSON and, when the code is "200", calls the OnServiceDeleteListener given to
 * the constructor.
 */
package com.valnotix.pet.appointment;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.R;
import com.valnotix.pet.appointment.mvp.PetAppointBean;
import com.valnotix.pet.health.HealListParam;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.api.ApiService;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class PetMarketAppointServiceListAdapter extends BaseQuickAdapter<PetAppointBean.DataBean, AutoBaseHolder> {

    private Activity activity;
    /**
     * userId goes into every delete request.
     */
    private String userId;
    /**
     * loginBean is read when a delete starts, and its getData() must not be null then.
     */
    LoginBackBean loginBean;
    OnServiceDeleteListener deleteCallback;

    public PetMarketAppointServiceListAdapter(Activity activity, String userId, LoginBackBean loginBean, OnServiceDeleteListener deleteCallback) {
        // Sets the row layout that provides every id used in bindItem.
        super(R.layout.adapter_pet_appoint_market_service_item);
        this.activity = activity;
        this.userId = userId;
        this.loginBean = loginBean;
        this.deleteCallback = deleteCallback;
    }

    @Override
    protected void convert(AutoBaseHolder helper, PetAppointBean.DataBean item) {
        AutoBaseHolder holder = (AutoBaseHolder) helper;
        PetAppointBean.DataBean bean = (PetAppointBean.DataBean) item;
        // Hands the row to bindItem, which does all of the binding.
        bindItem(holder, bean);
    }

    protected void bindItem(AutoBaseHolder holder, PetAppointBean.DataBean bean) {
        TextView nameTxt = holder.getView(R.id.txt_name);
        TextView itemNameTxt = holder.getView(R.id.txt_project);
        TextView priceTxt = holder.getView(R.id.txt_money);
        // The first-level service name goes to the title and the second-level one to the project
        // field.
        nameTxt.setText(bean.getService1Name());
        itemNameTxt.setText(bean.getService2Name());

        TextView timeTxt = holder.getView(R.id.txt_time);
        timeTxt.setText(bean.getTime());

        TextView commentTxt = holder.getView(R.id.txt_note);
        TextView phoneTxt = holder.getView(R.id.txt_phone);
        // A null or empty reason shows the placeholder "未填写" instead of a blank note.
        commentTxt.setText(TextUtils.isEmpty(bean.getReason()) ? "未填写" : bean.getReason());
        phoneTxt.setText(bean.getMobile() + "");
        // The amount is concatenated unformatted, for example 30.5 shows as "¥30.5" and null as
        // "¥null".
        priceTxt.setText("¥" + bean.getMoney());

        TextView stateTxt = holder.getView(R.id.txt_state);
        // "0" to "4" each map to one label, and "4" always means refunded. Other values leave the
        // label from any earlier use of this recycled row.
        String status = bean.getStatus();
        if (status != null) {
            if (status.equals("0")) {
                stateTxt.setText("未支付");
            } else if (status.equals("1")) {
                stateTxt.setText("预约成功");
            } else if (status.equals("2")) {
                stateTxt.setText("服务成功");
            } else if (status.equals("3")) {
                stateTxt.setText("退款中");
            } else if (status.equals("4")) {
                stateTxt.setText("已退款");
            }
        }

        // The listener is reset on each bind, so it always deletes this row's bean.
        holder.getView(R.id.txt_delete).setOnClickListener(v -> deleteAppoint(bean));

    }

    /**
     * 删除订单
     */
    private void deleteAppoint(PetAppointBean.DataBean bean) {
        HealListParam param = new HealListParam();
        // The order id becomes a String by concatenation. The type follows the shop flag: 0 sends
        // "0", and any other value sends "1".
        param.setOrderId(bean.getOrderId() + "");
        param.setUserId(userId);
        if (loginBean.getData().getShop() == 0) {
            param.setType("0");
        } else {
            param.setType("1");
        }

        // The JSON is built twice from the same param, once for the log line and once for the
        // request body.
        Gson gsonHelper = new GsonBuilder().disableHtmlEscaping().create();
        com.blankj.utilcode.util.LogUtils.e("删除参数---" + gsonHelper.toJson(param));
        RequestBody body = RequestBody.create(MediaType
                .parse("application/json"), gsonHelper.toJson(param));
        // The call is asynchronous. Both failure overrides only defer to BaseRetrofitCallback.
        HttpClient
                .getService(ApiService.class)
                .deleteOrder(body)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.handleFailure(call, response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        super.onFailure(call, t);
                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The body is read once and parsed into BaseBean. The server message is
                        // toasted either way, but only code "200" calls the listener. An
                        // IOException is printed without calling it.
                        try {
                            String s = response.body()
                                    .string();
                            LogUtils.error("删除订单--" + s);
                            BaseBean baseBean = JsonUtils.parseJson(s, BaseBean.class);

                            if (baseBean.getCode().equals("200")) {
                                ToastUtils.showShort(baseBean.getMessage());
                                if (deleteCallback != null) {
                                    deleteCallback.onDeleted();
                                }
                            } else {
                                ToastUtils.showShort(baseBean.getMessage());
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Lets the owning screen refresh after a service delete succeeds.
     */
    public interface OnServiceDeleteListener {
        void onDeleted();
    }

}

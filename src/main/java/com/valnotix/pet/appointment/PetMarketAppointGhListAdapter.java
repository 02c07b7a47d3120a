/*
 * Lists registration (doctor) appointments and deletes them through the same deleteOrder endpoint
 * with a fixed type of "10". convert passes each bean to bindItem, which fills the doctor, time,
 * reason and phone fields and a status label. The delete text calls deleteAppoint. A reply code of
 * "200" calls the OnGhDeleteListener from the constructor. Rows have no logo and no row click.
 */
package com.valnotix.pet.appointment;

import android.app.Activity;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.R;
import com.valnotix.pet.appointment.mvp.MyMarketAppointList;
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

public class PetMarketAppointGhListAdapter extends BaseQuickAdapter<MyMarketAppointList.DataBean, AutoBaseHolder> {

    private Activity activity;
    /**
     * userId goes into every delete request.
     */
    private String userId;
    LoginBackBean loginBean;
    /**
     * May be null because it is checked before each call.
     */
    OnGhDeleteListener deleteCallback;

    public PetMarketAppointGhListAdapter(Activity activity, String userId, LoginBackBean loginBean, OnGhDeleteListener deleteCallback) {
        // Sets the row layout that provides every id used in bindItem.
        super(R.layout.adapter_pet_appoint_market_gh_item);
        this.activity = activity;
        this.userId = userId;
        this.loginBean = loginBean;
        this.deleteCallback = deleteCallback;
    }

    @Override
    protected void convert(AutoBaseHolder helper, MyMarketAppointList.DataBean item) {
        AutoBaseHolder holder = (AutoBaseHolder) helper;
        MyMarketAppointList.DataBean bean = (MyMarketAppointList.DataBean) item;
        // Hands the row to bindItem, which does all of the binding.
        bindItem(holder, bean);
    }

    protected void bindItem(AutoBaseHolder holder, MyMarketAppointList.DataBean bean) {
        TextView nameTxt = holder.getView(R.id.txt_name);
        TextView doctorNameTxt = holder.getView(R.id.txt_doctor);
        nameTxt.setText(bean.getDoctorName());
        doctorNameTxt.setText(bean.getDoctorName());

        TextView timeTxt = holder.getView(R.id.txt_time);
        timeTxt.setText(bean.getTime());

        TextView commentTxt = holder.getView(R.id.txt_note);
        TextView phoneTxt = holder.getView(R.id.txt_phone);
        commentTxt.setText(bean.getReason());
        // The concatenation turns getMobile into a String whatever its type, so a null number
        // shows as "null".
        phoneTxt.setText(bean.getMobile() + "");

        TextView stateTxt = holder.getView(R.id.txt_state);
        // "0" to "4" each map to one label, and "4" always means refunded here. A null or other
        // value leaves the label from any earlier use of this recycled row.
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
    private void deleteAppoint(MyMarketAppointList.DataBean bean) {
        HealListParam param = new HealListParam();
        // The order id is turned into a String by concatenation. The type is always "10", whatever
        // the login's shop flag.
        param.setOrderId(bean.getOrderId() + "");
        param.setUserId(userId);
        param.setType("10");

        // HTML escaping is turned off so characters such as < and & stay literal in the logged and
        // sent JSON.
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
                        // The body is read once as a string and parsed into BaseBean. The server
                        // message is toasted either way, but only code "200" calls the listener.
                        // An IOException is printed without calling it.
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
     * Lets the owning screen refresh after a registration delete succeeds.
     */
    public interface OnGhDeleteListener {
        void onDeleted();
    }

}

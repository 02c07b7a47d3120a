/*
 * Shows the user's service appointments as a list and lets the user delete one on the server.
 * convert passes each row's bean to bindItem, which fills the row's texts, loads the shop logo
 * with Glide and turns the status code into a label. bindItem also sets two clicks: the row opens
 * MyAppointDetailActivity with the bean, and the delete text calls deleteAppoint. deleteAppoint
 * posts a JSON body to ApiService.deleteOrder. When the reply's code is "200" it calls the
 * OnDeleteListener given to the constructor; the adapter never removes the row from its own data.
 */
package com.valnotix.pet.appointment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.appointment.mvp.PetAppointBean;
import com.valnotix.pet.health.HealListParam;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.GlideUtils;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我的预约列表adapter
 */
public class PetAppointListAdapter extends BaseQuickAdapter<PetAppointBean.DataBean, AutoBaseHolder> {

    /**
     * activity is the context for the detail Intent, and userId goes into every delete request.
     */
    private Activity activity;
    private String userId;
    /**
     * loginBean is read only when a delete starts, and its getData() must not be null at that
     * point.
     */
    LoginBackBean loginBean;
    OnDeleteListener deleteCallback;

    /**
     * The row layout is passed to BaseQuickAdapter. deleteCallback may be null because it is
     * checked before each call.
     */
    public PetAppointListAdapter(Activity activity, String userId, LoginBackBean loginBean, OnDeleteListener deleteCallback) {
        super(R.layout.adapter_pet_appoint_item);
        this.activity = activity;
        this.userId = userId;
        this.loginBean = loginBean;
        this.deleteCallback = deleteCallback;
    }

    @Override
    protected void convert(AutoBaseHolder helper, PetAppointBean.DataBean item) {
        // Hands the row to bindItem, which does all of the binding.
        AutoBaseHolder holder = (AutoBaseHolder) helper;
        PetAppointBean.DataBean bean = (PetAppointBean.DataBean) item;
        bindItem(holder, bean);
    }

    protected void bindItem(AutoBaseHolder holder, PetAppointBean.DataBean bean) {
        TextView nameTxt = holder.getView(R.id.txt_name);
        TextView timeTxt = holder.getView(R.id.txt_time);
        TextView stateTxt = holder.getView(R.id.txt_state);
        TextView itemNameTxt = holder.getView(R.id.txt_category);
        TextView payTimeTxt = holder.getView(R.id.txt_pay_time);
        ImageView shopLogoImg = holder.getView(R.id.img_logo);
        TextView deleteTxt = holder.getView(R.id.txt_delete);
        // The concatenation turns the value into a String, so a null shop name shows as the text
        // "null".
        nameTxt.setText("" + bean.getShopName());
        timeTxt.setText(bean.getTime());
        itemNameTxt.setText(bean.getService2Name());
        // A pay status of "0" shows the order time (getCreateTime). Any other value, including
        // null, shows the payment time (getPayTime).
        if ("0".equals(bean.getPayStatus())) {
            payTimeTxt.setText("预约下单时间：" + bean.getCreateTime());
        } else {
            payTimeTxt.setText("付款时间：" + bean.getPayTime());
        }

        // The listener is set again on every bind, which replaces the one left on a recycled row,
        // so a click always carries this row's bean. Passing the bean through putExtra compiles
        // only if its class is Serializable or Parcelable.
        holder.getView(R.id.layout_root).setOnClickListener(v -> {
            Intent intent = new Intent(activity, MyAppointDetailActivity.class);
            intent.putExtra("flag", 0);
            intent.putExtra("data", bean);
            ActivityUtils.startActivity(intent);
        });

        // The logo is loaded only when the image address contains "http". Otherwise no load starts
        // and the ImageView is cleared.
        if (bean.getShopImg() != null && bean.getShopImg().contains("http")) {
            // onResourceReady goes through setDrawable, which runs the superclass handling and
            // then puts the drawable on the view directly.
            GlideUtils.loadImage(MyApp.getContext(), bean.getShopImg(), new DrawableImageViewTarget(shopLogoImg) {
                @Override
                public void onResourceReady(Drawable resource, @Nullable Transition transition) {
                    setDrawable(resource, transition);
                }

                public void setDrawable(Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    super.onResourceReady(drawable, transition);
                    shopLogoImg.setImageDrawable(drawable);
                }
            });
        } else {
            // Clearing cancels any Glide load still pending for this recycled view, so an image
            // that arrives late for an earlier bean cannot replace the empty logo.
            Glide.with(MyApp.getContext()).clear(shopLogoImg);
            shopLogoImg.setImageDrawable(null);
        }
        // Status "0" to "3" each map to one label. For "4", payStatus "1" means refunded and
        // anything else means cancelled. A null or unknown status leaves stateTxt untouched, so a
        // recycled row keeps its earlier label.
        String status = bean.getStatus();
        String payStatus = bean.getPayStatus();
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
                if (payStatus != null && payStatus.equals("1")) {
                    stateTxt.setText("已退款");
                } else {
                    stateTxt.setText("已取消预约");
                }
            }
        }

        // The delete starts at once on click, with no confirmation step.
        holder.getView(R.id.txt_delete).setOnClickListener(v -> {
            deleteAppoint(bean);
        });

    }

    /**
     * 删除订单
     */
    private void deleteAppoint(PetAppointBean.DataBean bean) {
        // The type depends on the login's shop flag: 0 sends "0", and any other value, for example
        // 2, sends "1".
        HealListParam param = new HealListParam();
        param.setOrderId(bean.getOrderId());
        param.setUserId(userId);
        if (loginBean.getData().getShop() == 0) {
            param.setType("0");
        } else {
            param.setType("1");
        }

        // disableHtmlEscaping keeps characters such as <, > and & literal in the JSON. The param
        // is serialized twice, once for the log and once for the body.
        Gson gsonHelper = new GsonBuilder().disableHtmlEscaping().create();
        com.blankj.utilcode.util.LogUtils.e("删除参数---" + gsonHelper.toJson(param));
        RequestBody body = RequestBody.create(MediaType
                .parse("application/json"), gsonHelper.toJson(param));
        // The call is asynchronous, so the result comes back later in the callback below. Both
        // failure overrides only defer to BaseRetrofitCallback, which means this adapter shows no
        // message of its own on failure.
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
                        // body().string() reads and uses up the body, so it can be read only once.
                        // The server's message is toasted in both branches. Only code "200" calls
                        // the listener, and an IOException is printed without calling it.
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
     * Implemented by the screen that owns the list, so it can react after a delete succeeds.
     */
    public interface OnDeleteListener {
        void onDeleted();
    }
}

/*
 * Shows a list of appointment orders, with each row filled from a PetAppointBean.DataBean: shop
 * name and logo, time, doctor, creation time and a status label. Tapping a row opens
 * MyAppointDetailActivity with the item and flag 1. The delete button posts to deleteOrder, and on
 * code "200" the adapter calls OnDeleteListener so the host can reload. The adapter does not
 * remove the row itself.
 */
package com.valnotix.pet.appointment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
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

public class PetAppointGhListAdapter extends BaseQuickAdapter<PetAppointBean.DataBean, AutoBaseHolder> {

    private Activity activity;
    private String userId;
    LoginBackBean loginBean;
    OnDeleteListener deleteListener;

    /**
     * Called only after the server confirms a deletion.
     */
    public interface OnDeleteListener {
        void onDeleted();
    }

    @Override
    protected void convert(AutoBaseHolder helper, PetAppointBean.DataBean item) {
        bindItem((AutoBaseHolder) helper, (PetAppointBean.DataBean) item);
    }

    public PetAppointGhListAdapter(Activity activity, String userId,LoginBackBean loginBean,OnDeleteListener deleteListener) {
        // Every row is inflated from this single layout.
        super(R.layout.adapter_pet_appoint_gh_item);
        this.activity = activity;
        this.userId = userId;
        this.loginBean=loginBean;
        this.deleteListener=deleteListener;
    }

    protected void bindItem(AutoBaseHolder helper, PetAppointBean.DataBean item) {
        TextView txtName = helper.getView(R.id.txt_name);
        TextView txtTime = helper.getView(R.id.txt_time);
        TextView txtState = helper.getView(R.id.txt_state);
        TextView txtCategory = helper.getView(R.id.txt_category);
        TextView txtPayTime = helper.getView(R.id.txt_pay_time);
        ImageView imgLogo = helper.getView(R.id.img_logo);
        TextView txtDelete = helper.getView(R.id.txt_delete);
        // String concatenation turns a null shop name into the text "null" rather than throwing.
        txtName.setText("" + item.getShopName());
        txtTime.setText(item.getTime());
        txtCategory.setText("预约医生："+item.getDoctorName());
        txtCategory.setVisibility(View.VISIBLE);
        txtPayTime.setVisibility(View.VISIBLE);
        txtPayTime.setText("预约下单时间："+item.getCreateTime());
        helper.getView(R.id.layout_root).setOnClickListener(v -> {
            Intent intent=new Intent(activity,MyAppointDetailActivity.class);
            intent.putExtra("flag",1);
            intent.putExtra("data",item);
            ActivityUtils.startActivity(intent);
        });
        // Only addresses containing "http" are loaded. Otherwise, any pending Glide load is
        // cleared and the image emptied, so a recycled row never shows another row's logo.
        if (item.getShopImg() != null && item.getShopImg().contains("http")) {
            GlideUtils.loadImage(MyApp.getContext(), item.getShopImg(), new DrawableImageViewTarget(imgLogo) {

                @Override
                public void onResourceReady(Drawable resource, @Nullable Transition transition) {
                    // setImage lets the base target set the drawable and run the transition, then
                    // sets the same drawable on imgLogo directly.
                    setImage(resource, transition);
                }

                public void setImage(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                    imgLogo.setImageDrawable(resource);
                }
            });
        } else {
            Glide.with(MyApp.getContext()).clear(imgLogo);
            imgLogo.setImageDrawable(null);
        }
        String status = item.getStatus();
        // A null status, or a code outside 0 to 4, leaves txtState with whatever text the recycled
        // view already had.
        if (status != null) {

            //0：未支付，1：预约成功，2：服务成功
            if (status.equals("0")) {
                txtState.setText("未支付");
            } else if (status.equals("1")) {
                txtState.setText("预约成功");
            } else if (status.equals("2")) {
                txtState.setText("服务成功");
            } else if(status.equals("3")){
                txtState.setText("退款中");
            } else if (status.equals("4")) {
                txtState.setText("已取消预约");
            }

        }
        // A new listener is set on each bind so it captures the item now shown in this row.
        helper.getView(R.id.txt_delete).setOnClickListener(v -> {
            //删除订单
            deleteOrder(item);
        });
    }

    //删除订单
    private void deleteOrder(PetAppointBean.DataBean item) {
        // The type sent is "2" when the stored login data has shop 0 and "3" otherwise; the user
        // id is the one given to the constructor.
        HealListParam param = new HealListParam();
        param.setOrderId(item.getOrderId());
        param.setUserId(userId);
        if (loginBean.getData().getShop()==0){
            param.setType("2");
        }else{
            param.setType("3");
        }
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        com.blankj.utilcode.util.LogUtils.e("删除参数---"+gson.toJson(param));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(param));
        HttpClient.getService(ApiService.class).deleteOrder(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String json = response.body().string();
                    LogUtils.error("删除订单--"+json);
                    BaseBean baseBean = JsonUtils.parseJson(json, BaseBean.class);
                    // Both outcomes show the server message, but only code "200" notifies the
                    // listener.
                    if (baseBean.getCode().equals("200")){
                        ToastUtils.showShort(baseBean.getMessage());
                        if (deleteListener!=null){
                            deleteListener.onDeleted();
                        }
                    }else{
                        ToastUtils.showShort(baseBean.getMessage());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }
}

/*
 * Fills each row of a pet shop's service list with the service name and price. When a discount
 * price is present, the row shows that discount price and shows the regular price struck through
 * beside it; otherwise that second text is hidden.
 */
package com.valnotix.pet.appointment;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 *  宠物店 服务项目列表适配器
 */

public class PetShopDetailAdapter extends BaseQuickAdapter<PetShopDetailBean.DataBean.ServiceListBean, AutoBaseHolder> {
    private Activity activity;
    private String shopName;

    public PetShopDetailAdapter(Activity activity, String shopName) {
        super(R.layout.adapter_pet_shop_detail_list);
        this.activity = activity;
        this.shopName=shopName;
    }

    @Override
    protected void convert(AutoBaseHolder helper, PetShopDetailBean.DataBean.ServiceListBean item) {
        AutoBaseHolder holder=(AutoBaseHolder)helper;
        PetShopDetailBean.DataBean.ServiceListBean bean=(PetShopDetailBean.DataBean.ServiceListBean) item;
        bindServiceItem(holder, bean);
    }
    //服务项目 item绑定
    protected void bindServiceItem(AutoBaseHolder holder, PetShopDetailBean.DataBean.ServiceListBean bean) {
        TextView txtName = (TextView) holder.getView(R.id.txt_name);
        TextView txtMoney = (TextView) holder.getView(R.id.txt_money);
        TextView txtDiscount = (TextView) holder.getView(R.id.txt_discount);
        txtName.setText(""+bean.getService2Name());
        txtMoney.setText("\u00a5"+bean.getPrice());
        // For price 100 and discount 80 the row shows ¥80 and a struck-through ¥100; a null or
        // empty discount hides the second text as INVISIBLE, which keeps its layout space.
        if (!TextUtils.isEmpty(bean.getDiscountPrice())) {
            txtMoney.setText("\u00a5"+bean.getDiscountPrice());
            txtDiscount.setVisibility(View.VISIBLE);
            txtDiscount.setText("\u00a5"+bean.getPrice());
            // The strike flag is ORed onto the paint; on a reused row it stays set, but the text
            // is hidden whenever no discount applies.
            txtDiscount.getPaint().setFlags(txtDiscount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        } else {
            txtDiscount.setVisibility(View.INVISIBLE);
        }
    }
}

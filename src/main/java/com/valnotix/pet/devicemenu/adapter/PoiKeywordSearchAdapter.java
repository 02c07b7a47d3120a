/*
 * Binds PoiAddressBean entries into item_poi_keyword_search rows, putting each entry's detail
 * address and its text into two text views.
 */
package com.valnotix.pet.devicemenu.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.valnotix.pet.devicemenu.bean.PoiAddressBean;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class PoiKeywordSearchAdapter extends BaseQuickAdapter<PoiAddressBean, AutoBaseHolder> {
    List<PoiAddressBean> addresses;
    Context context;

    @Override
    protected void convert(AutoBaseHolder helper, PoiAddressBean item) {
        bindAddress(helper, item);
    }

    /**
     * The list is handed to the base adapter as the row data, and the context is kept in a field.
     */
    public PoiKeywordSearchAdapter(@Nullable List<PoiAddressBean> data, Context context) {
        super(R.layout.item_poi_keyword_search, data);
        this.context = context;
    }

    /**
     * Called from convert for each bound or recycled row; both texts are overwritten, so a reused
     * row shows only the current entry.
     */
    protected void bindAddress(AutoBaseHolder holder, PoiAddressBean item) {
        TextView tv_detailAddress = (TextView) holder.getView(R.id.tv_detailAddress);
        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
        tv_detailAddress.setText(item.getDetailAddress());
        tv_content.setText(item.getText());
    }

}

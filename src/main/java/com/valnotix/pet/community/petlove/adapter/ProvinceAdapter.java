/*
 * Shows a list of provinces and highlights the row tapped last. A tap reports the item to
 * OnProvinceSelectListener, stores that row's adapter position in selectedPosition, and rebinds
 * every row so bindItem can recolor them. Only the text color marks the selected row; every row
 * keeps a white background.
 */
package com.valnotix.pet.community.petlove.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.valnotix.pet.community.petlove.bean.DistrictBean;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<DistrictBean.DisData, AutoBaseHolder> {

    /**
     * -1 means no province has been tapped yet, so no row is highlighted.
     */
    private int selectedPosition = -1;
    private OnProvinceSelectListener listener;
    private Activity activity;

    public ProvinceAdapter(Activity activity, @Nullable List<DistrictBean.DisData> data, OnProvinceSelectListener listener) {
        super(R.layout.province_list, data);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void convert(AutoBaseHolder helper, DistrictBean.DisData item) {
        bindItem(((AutoBaseHolder) helper), item);
    }

    protected void bindItem(final AutoBaseHolder helper, final DistrictBean.DisData item) {
        final TextView textView = (TextView) helper.getView(R.id.txtProvince);
        final LinearLayout layout = (LinearLayout) helper.getView(R.id.layout);

        textView.setText(item.getProvince());
        // The selection is compared by adapter position at bind time, so it follows the row
        // position rather than the DisData item.
        if (selectedPosition == helper.getAdapterPosition()) {
            textView.setTextColor(activity.getResources().getColor(R.color.c_f07a35));
            layout.setBackgroundColor(Color.WHITE);
        } else {
            textView.setTextColor(Color.parseColor("#666666"));
            layout.setBackgroundColor(Color.WHITE);
        }

        ((TextView) helper.getView(R.id.txtProvince)).setCompoundDrawables(null, null, null, null);
        layout.setEnabled(true);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told first, then the position is stored, then
                // notifyDataSetChanged rebinds all rows so the old and new selections are both
                // repainted.
                listener.onProvinceSelected(item);
                selectedPosition = helper.getAdapterPosition();
                ProvinceAdapter.this.notifyDataSetChanged();
            }
        });

    }

    public interface OnProvinceSelectListener {
        void onProvinceSelected(DistrictBean.DisData item);
    }
}

/*
 * Shows a single-choice list of city names, each row with a selection icon, and reports taps to a
 * CitySelectListener. Selection lives only in selectedPosition: a tap records the row's adapter
 * position and calls notifyDataSetChanged, so every row is rebound and bindItem paints only the
 * matching row as selected.
 */
package com.valnotix.pet.community.petlove.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.valnotix.pet.community.petlove.bean.DistrictBean;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<DistrictBean.DisData.Citys, AutoBaseHolder> {
    private Activity activity;
    private CitySelectListener listener;
    private int selectedPosition = -1; // 记录当前选中项，-1表示未选中

    public CityAdapter(final Activity activity, @Nullable List<DistrictBean.DisData.Citys> cityList, CitySelectListener listener){
        super(R.layout.city_list,cityList);
        this.activity = activity;
        this.listener = listener;

    }

    @Override
    protected void convert(AutoBaseHolder holder, DistrictBean.DisData.Citys o) {
        bindItem((AutoBaseHolder )holder,(DistrictBean.DisData.Citys)o);
    }

    protected void bindItem(final AutoBaseHolder holder, final DistrictBean.DisData.Citys item){
        final TextView txtCity = (TextView)holder.getView(R.id.txtCity);
        LinearLayout layout = (LinearLayout) holder.getView(R.id.layout);
        ImageView imgSelect = (ImageView) holder.getView(R.id.imgSelect);

        txtCity.setText(item.getCity());

        // For example, with row 0 selected, a tap on row 2 gives the listener row 2's city and
        // sets selectedPosition to 2. The full rebind then turns row 0 back to un_select and
        // #666666, while row 2 gets select and the accent color.
        if(selectedPosition == holder.getAdapterPosition()){
            imgSelect.setImageResource(R.drawable.select);
            txtCity.setTextColor(activity.getResources().getColor(R.color.c_f07a35));
        }
        else{
            // 未选中状态，设置为未选中图标和灰色字体
            imgSelect.setImageResource(R.drawable.un_select);
            txtCity.setTextColor(Color.parseColor("#666666"));
        }
        // A new listener is set on every bind, so it captures the item and holder of this binding
        // rather than data a recycled row showed earlier.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCitySelected(item.getCity());

                // 更新选中位置
                selectedPosition = holder.getAdapterPosition();
                // 通知适配器数据已更改
                notifyDataSetChanged();
            }
        });
    }


    public interface CitySelectListener{
        void onCitySelected(String cityName);
    }

    /**
     * Only resets the field; rows show the unselected look when they are next bound.
     */
    public void clearSelection() {
        selectedPosition = -1;
    }
}

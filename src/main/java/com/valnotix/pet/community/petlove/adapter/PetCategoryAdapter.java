/*
 * Lists pet kinds as a single-choice list and hands the tapped PetData to a
 * CategorySelectListener. selectedPosition holds the chosen adapter position. A tap updates it and
 * calls notifyDataSetChanged. Each bind then compares its own position with it to pick the select
 * or un_select look.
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
import com.valnotix.pet.mine.apibean.PetsCategory;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PetCategoryAdapter extends BaseQuickAdapter<PetsCategory.PetData, AutoBaseHolder> {
    private Activity activity;
    private CategorySelectListener listener;
    private int selectedPosition = -1; // 记录当前选中项，-1表示未选中

    public PetCategoryAdapter(final Activity activity, @Nullable List<PetsCategory.PetData> cityList, CategorySelectListener listener){
        // Each row is inflated from pet_category_list, and the given list, which may be null as
        // the annotation allows, becomes the adapter's data.
        super(R.layout.pet_category_list,cityList);
        this.activity = activity;
        this.listener = listener;

    }

    @Override
    protected void convert(AutoBaseHolder holder, PetsCategory.PetData o) {
        bindItem((AutoBaseHolder )holder,(PetsCategory.PetData)o);
    }

    protected void bindItem(final AutoBaseHolder holder, final PetsCategory.PetData item){
        final TextView txtCity = (TextView)holder.getView(R.id.txtCity);
        LinearLayout layout = (LinearLayout) holder.getView(R.id.layout);
        ImageView imgSelect = (ImageView) holder.getView(R.id.imgSelect);

        // The row shows only the kind name, but the click passes on the whole PetData object.
        txtCity.setText(item.getPetKindName());

        if(selectedPosition == holder.getAdapterPosition()){
            imgSelect.setImageResource(R.drawable.select);
            // 选中状态，设置为浅蓝色字体
            txtCity.setTextColor(Color.parseColor("#26b6eb"));
        }
        else{
            // 未选中状态，设置为未选中图标和灰色字体
            imgSelect.setImageResource(R.drawable.un_select);
            txtCity.setTextColor(Color.parseColor("#666666"));
        }
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener fires before the selection moves, then the full rebind repaints the
                // old and new rows. A tap on the row that is already selected just repaints it
                // unchanged.
                listener.onCategorySelected(item);
                // 更新选中位置
                selectedPosition = holder.getAdapterPosition();
                // 通知适配器数据已更改
                notifyDataSetChanged();


            }
        });
    }


    public interface CategorySelectListener{
        void onCategorySelected(PetsCategory.PetData data);
    }

    /**
     * -1 matches no adapter position, so rows bound after this call use the unselected look.
     */
    public void clearSelection() {
        selectedPosition = -1;
    }
}

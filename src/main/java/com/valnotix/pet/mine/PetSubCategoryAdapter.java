/*
 * Shows the sub-kinds of one pet category as rows that hold only each kind's name. convert hands
 * every item to bindHolder, and both constructors use the same row layout.
 */
package com.valnotix.pet.mine;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.valnotix.pet.mine.apibean.PetsCategory;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class PetSubCategoryAdapter extends BaseQuickAdapter<PetsCategory.PetData.DetailPets, AutoBaseHolder> {

    protected void convert(AutoBaseHolder holder, PetsCategory.PetData.DetailPets data) {
        bindHolder(holder, data);
    }

    /**
     * Takes a raw List, so callers are expected to pass DetailPets elements for binding to work.
     */
    public PetSubCategoryAdapter( @Nullable List data) {
        super(R.layout.adapter_pet_category_sub_list, data);
    }

    public PetSubCategoryAdapter( int layoutResId) {
        super(R.layout.adapter_pet_category_sub_list);
    }

    protected void bindHolder(AutoBaseHolder holder, final PetsCategory.PetData.DetailPets item) {
        TextView tv = holder.getView(R.id.tv_name);
        tv.setText(item.getPetKindName());
    }
}

package com.valnotix.pet.widget.sortview;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnotix.pet.R;
import com.valnotix.pet.mine.apibean.PetsCategory;

import java.util.List;

/**
 * Pet kinds sorted by pinyin, one name per row; getPositionForSection finds where a sort letter
 * starts.
 */
public class SortAdapter extends BaseQuickAdapter<PetsCategory.PetData.DetailPets, BaseViewHolder> {

    private List<PetsCategory.PetData.DetailPets> list;

    public SortAdapter(List<PetsCategory.PetData.DetailPets> list, Context context) {
        super(R.layout.adapter_pet_category_sub_list, list);
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, PetsCategory.PetData.DetailPets item) {
        TextView name = helper.getView(R.id.tv_name);
        name.setText(item.getPetKindName());
    }

    /**
     * Keeps the list that getPositionForSection searches.
     */
    public void updateList(List<PetsCategory.PetData.DetailPets> list) {
        this.list = list;
    }

    /**
     * Index of the first entry whose sort letter starts with section, or -1 when there is none.
     */
    public int getPositionForSection(char section) {
        if (list == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            String letters = list.get(i).getSortLetters();
            if (letters != null && !letters.isEmpty() && Character.toUpperCase(letters.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }
}

/*
 * Shows each pet category as a row with its kind name and logo. Tapping a row whose sub-list is
 * non-empty starts SubCategoryActivity through the owning PetCategoryActivity, with request code
 * 97 and the sub-list as the "data" extra. The activity's onActivityResult handles the answer.
 * Rows with no sub-kinds only show a toast.
 */
package com.valnotix.pet.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.mine.apibean.PetsCategory;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class PetCategoryAdapter extends BaseQuickAdapter<PetsCategory.PetData, AutoBaseHolder> {

    /**
     * Set only by the two-argument constructor, and the row click handler starts the sub-category
     * screen through it.
     */
    private PetCategoryActivity activity;

    protected void convert(AutoBaseHolder holder, PetsCategory.PetData data) {
        bindHolder(holder, data);
    }

    public PetCategoryAdapter(@Nullable List<PetsCategory.PetData> data, PetCategoryActivity petLoveActivity) {
        super(R.layout.adapter_petcategory_list, data);
        this.activity = petLoveActivity;
    }

    public PetCategoryAdapter(int layoutResId) {
        super(R.layout.adapter_petcategory_list);
    }

    protected void bindHolder(AutoBaseHolder holder, final PetsCategory.PetData item) {
        holder.getView(R.id.layout).setOnClickListener(v -> {
            // A null sub-list and an empty one are treated the same way.
            if (item.getList() != null && item.getList().size() != 0) {
                Intent intent = new Intent(mContext, SubCategoryActivity.class);
                intent.putExtra("type", item.getPetKindName());
                // The cast requires the list returned by getList to be Serializable; otherwise it
                // throws ClassCastException when the row is tapped.
                intent.putExtra("data", (Serializable) item.getList());
                activity.startActivityForResult(intent, 97);
            } else {
                ToastUtils.showShort(R.string.no_chose_pet_type);
            }
        });
        TextView tv = holder.getView(R.id.tv_name);
        tv.setText(item.getPetKindName());

        CircleImageView imageView = holder.getView(R.id.iv_pet_logo);
        // When the logo URL is null, no image load is started for this row.
        if (item.getLogoUrl()!=null){
            // remote logos go through the network loader, anything else is read as a local file
            if (item.getLogoUrl().contains("http")){
                GlideUtils.loadImage(MyApp.getContext(), item.getLogoUrl(), new DrawableImageViewTarget(imageView){

                    @Override
                    public void onResourceReady(Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(drawable, transition);
                        // Sets the drawable on the view explicitly, after the parent target has
                        // handled it.
                        imageView.setImageDrawable(drawable);
                    }

                });
            }else{
                // Example: a path such as "/data/logo.png" contains no "http", so it is loaded as
                // a local file.
                Glide.with(MyApp.getContext()).load(new File(item.getLogoUrl())).into(imageView);
            }
        }
    }
}

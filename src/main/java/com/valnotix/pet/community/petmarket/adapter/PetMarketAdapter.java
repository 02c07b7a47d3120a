/*
 * Binds each MarketBean to one row of the adapter_pet_market layout in a BaseQuickAdapter list.
 * convert passes every row to bindData, which fills the name, address, distance and category
 * texts, loads the first photo with Glide, and sets up clicks. A tap on the info area opens
 * MarketMapActivity with the bean as JSON. A tap on the image opens ImageBrowseActivity on each
 * photo that has a URL. The Activity given to the constructor serves all rows as the Glide and
 * navigation context.
 */
package com.valnotix.pet.community.petmarket.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.poisearch.Photo;
import com.blankj.utilcode.util.ActivityUtils;
import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.community.ImageBrowseActivity;
import com.valnotix.pet.community.petmarket.MarketMapActivity;
import com.valnotix.pet.community.petmarket.bean.MarketBean;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.ScreenUtils;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class PetMarketAdapter extends BaseQuickAdapter<MarketBean, AutoBaseHolder> {

    private Activity mActivity;

    @Override
    protected void convert(AutoBaseHolder helper, MarketBean item) {
        bindData((AutoBaseHolder) helper, (MarketBean) item);
    }

    public PetMarketAdapter(Activity activity, @Nullable List<MarketBean> data) {
        super(R.layout.adapter_pet_market, data);
        this.mActivity = activity;
    }

    /**
     * This runs for every bind, including holders being reused for another row, so the image and
     * listeners are reset or set again here and never assumed empty.
     */
    protected void bindData(final AutoBaseHolder autoBaseHolder, final MarketBean marketBean) {
        TextView txtName = (TextView) autoBaseHolder.getView(R.id.txtName);

        View txtInfoLayout = autoBaseHolder.getView(R.id.layout_info);
        txtInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, MarketMapActivity.class);
                // Gson serializes the bean when the tap happens, and the JSON string travels under
                // the "data" extra.
                intent.putExtra("data", new Gson().toJson(marketBean));
                ActivityUtils.startActivity(intent);
            }
        });

        txtName.setText(marketBean.getTitle());
        TextView txtAddress = (TextView) autoBaseHolder.getView(R.id.txtAddress);
        // City, area name and snippet are joined with no separator; for example "A" + "B" + "C"
        // shows as "ABC".
        txtAddress.setText(marketBean.getCityName() + marketBean.getAdName() + marketBean.getSnippet());

        TextView txtDistance = (TextView) autoBaseHolder.getView(R.id.txtDistance);
        txtDistance.setText("" + marketBean.getDistance() + "米");

        TextView txtDescribe = (TextView) autoBaseHolder.getView(R.id.txtDescribe);

        String typeDes = marketBean.getTypeDes();
        if (typeDes != null) {
            // Removes the "购物服务;" segment wherever it occurs, so "购物服务;X" shows as "X". A null
            // type goes straight to setText.
            typeDes = typeDes.replace("购物服务;", "");
        }
        txtDescribe.setText(typeDes);
        ImageView img = (ImageView) autoBaseHolder.getView(R.id.img);


        List<Photo> photos = marketBean.getPhotos();
        // Cancels any load still pending for this recycled ImageView and clears its image, so an
        // earlier row's photo cannot land in this row.
        Glide.with(mActivity).clear(img);
        img.setOnClickListener(null);
        // getPhotos() must not return null here. An empty list leaves the image cleared and
        // with no click action.
        if (photos.size() > 0) {
            // If the first photo has no URL, nothing is loaded and no image click is set.
            // Returning here also skips the row-layout listener set at the end of this method.
            if (photos.get(0).getUrl() == null || photos.get(0).getUrl().equals("")) {
                return;
            }
            GlideUtils.loadImage(mActivity, photos.get(0).getUrl(), new DrawableImageViewTarget(img) {
                @Override
                public void onResourceReady(Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                    int imgeWidth = ScreenUtils.getScreenWidth(MyApp.getContext());
                    int imgeHeight = (int) Math.ceil(ScreenUtils.getScreenHeight(MyApp.getContext()) / (float) imgeWidth * resource.getIntrinsicWidth());
                    AutoLinearLayout.LayoutParams layoutParams = new AutoLinearLayout.LayoutParams(126, AutoLinearLayout.LayoutParams.MATCH_PARENT);
                    img.setImageDrawable(resource);
                }
            });

            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Built at tap time from the list captured at bind time, keeping only photos
                    // with a non-empty URL. For URLs "a", "" and "b" the browser gets {"a", "b"}
                    // and opens at the first.
                    List<Photo> multiPictures = new ArrayList<>();

                    for (int i = 0; i < photos.size(); i++) {
                        if (photos.get(i).getUrl() != null && !photos.get(i).getUrl().equals("")) {
                            multiPictures.add(photos.get(i));
                        }
                    }

                    String[] multiPictureArray = new String[multiPictures.size()];
                    for (int i = 0; i < multiPictureArray.length; i++) {
                        multiPictureArray[i] = multiPictures.get(i).getUrl();
                    }
                    multiPictureArray[0] = multiPictures.get(0).getUrl();

                    ImageBrowseActivity.start(mActivity, multiPictureArray, 0);
                }
            });
        }


        // Setting any listener marks the row layout clickable, so taps elsewhere on the row are
        // taken here and do nothing.
        autoBaseHolder.getView(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }


}

/*
 * Adapts Glide to the banner library's ImageLoader: each banner image is loaded from the given
 * path into its ImageView using the application context.
 */
package com.valnotix.pet.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //Glide 加载图片简单用法
        Glide.with(context.getApplicationContext()).load(path).into(imageView);
    }
}

/*
 * Loads images through Glide with overloads that differ in lifecycle owner (Context or Fragment),
 * request options, and target (ImageView, custom Target, or ImageView plus listener). Each builds
 * one request from the given source object, applies options, adds the 800 ms cross-fade and starts
 * the load; none return a value.
 */
package com.valnotix.pet.util;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * 描    述：Glide的工具类
 */
public class GlideUtils {

    // 以下方法均使用800毫秒的渐显动画
    public static void loadImage(Context context, Object photo, ImageView target) {
        // This is the only overload that center-crops. DiskCacheStrategy.ALL caches both the
        // source data and the transformed result.
        Glide.with(context)
                .load(photo)
                .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                .transition(new DrawableTransitionOptions().crossFade(800))
                .into(target);
    }

    public static void loadImage(Context context, Object photo, ImageView target,
                                 RequestOptions options) {
        // The caller's options are applied as given, with no cropping or cache strategy added.
        Glide.with(context)
                .load(photo)
                .apply(options)
                .transition(new DrawableTransitionOptions().crossFade(800))
                .into(target);
    }

    public static void loadImage(Fragment fragment, Object photo, ImageView target,
                                 RequestOptions options) {
        // Tying the request to the Fragment lets Glide pause or clear it with the fragment's
        // lifecycle.
        Glide.with(fragment)
                .load(photo)
                .apply(options)
                .transition(new DrawableTransitionOptions().crossFade(800))
                .into(target);
    }

    public static void loadImage(Context context, Object photo, com.bumptech.glide.request.target.Target target) {
        // The result goes to a custom Target rather than an ImageView, and no cropping is applied.
        Glide.with(context)
                .load(photo)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .transition(new DrawableTransitionOptions().crossFade(800))
                .into(target);
    }

    public static void loadImage(Context context, Object photo, ImageView target,
                                 RequestListener requestListener) {
        // If the listener returns true from its callback, Glide does not deliver that result to
        // the ImageView.
        Glide.with(context)
                .load(photo)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .transition(new DrawableTransitionOptions().crossFade(800))
                .listener(requestListener)
                .into(target);
    }

}

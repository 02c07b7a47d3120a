/*
 * A full-screen pager over picture URLs that are passed in the Intent extras "images" and
 * "position". start packs the extras, and bindView reads them back. bindView builds an inline
 * PagerAdapter that makes one ImageView per page, and it keeps the "current/total" text in step
 * through a page listener. Tapping any picture finishes the activity.
 */
package com.valnotix.pet.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.widget.HackyViewPager;

/**
 * 图片浏览: full-screen pager over the given picture urls, opened at the given position. The
 * text shows "current/total"; tapping a picture closes the page.
 */
public class ImageBrowseActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    HackyViewPager mViewPager;
    @BindView(R.id.page_text)
    TextView mTvImageSize;
    @BindView(R.id.rl_imagebrowse)
    RelativeLayout mRlImageBrowse;

    private String[] images;
    private int position;

    /**
     * The extra keys used here must match the ones bindView reads back; position is zero-based.
     */
    public static void start(Context context, String[] images, int position) {
        Intent intent = new Intent(context, ImageBrowseActivity.class);
        intent.putExtra("images", images);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_browse;
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // A missing array becomes an empty one, so getCount and showPageText never dereference
        // null; with no images the pager is empty and the text reads "1/0".
        images = getIntent().getStringArrayExtra("images");
        if (images == null) {
            images = new String[0];
        }
        // When the extra is missing, the pager opens on the first page.
        position = getIntent().getIntExtra("position", 0);
        setStatusBarColor2(R.color.black);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so the key is
                // matched by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ImageView is made for each instantiation; views are not reused after
                // destroyItem removes them.
                ImageView imageView = new ImageView(ImageBrowseActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A null URL entry leaves that page blank instead of passing null to Glide.
                if (images[position] != null) {
                    GlideUtils.loadImage(ImageBrowseActivity.this, images[position], imageView);
                }
                imageView.setOnClickListener(v -> finish());
                // The view must be added to the container before it is returned; destroyItem
                // removes the same object when the page leaves the pager's window.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // This keeps the counter in step while swiping; the parameter shadows the field position,
        // which stays at the opening page.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPageText(position);
            }
        });
        mViewPager.setCurrentItem(position);
        // Called directly because the pager fires no onPageSelected when the current item does not
        // change, for example when it opens at position 0.
        showPageText(position);
    }

    private void showPageText(int position) {
        // Shows a one-based index over the total; position 2 in an array of 5 pictures shows
        // "3/5".
        mTvImageSize.setText((position + 1) + "/" + images.length);
    }

    @Override
    public void showLoading() {
    }
}

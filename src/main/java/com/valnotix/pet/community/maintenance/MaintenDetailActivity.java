/*
 * Fills an article detail page from the MaintenData in the intent extra "data": the title is
 * always set, the author only when non-empty, and the cover only when a URL is given. The back
 * area closes the page either way.
 */
package com.valnotix.pet.community.maintenance;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.util.GlideUtils;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 养护文章详情: shows the MaintenData passed as "data" (title, author, cover picture).
 * No generated view binding exists for this page, so the views are looked up in bindView.
 */
public class MaintenDetailActivity extends BaseActivity {

    ImageView mTopLeftImg;
    AutoRelativeLayout mToolbarBack;
    TextView txtTitle;
    TextView txtAuthor;
    ImageView img;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mainten_detail;
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.tab_bottom_select);
        mTopLeftImg = findViewById(R.id.top_left_img);
        mToolbarBack = findViewById(R.id.toolbar_back);
        txtTitle = findViewById(R.id.txt_title);
        txtAuthor = findViewById(R.id.txtAuthor);
        img = findViewById(R.id.img);
        // The toolbar's left image is swapped for the white back arrow; the whole toolbar_back
        // area, not just the icon, takes the click.
        mTopLeftImg.setImageResource(R.drawable.back_white);
        mToolbarBack.setOnClickListener(v -> finish());

        // Without the extra the back handling still works, but title, author and image stay as the
        // layout defines them.
        MaintenData data = (MaintenData) getIntent().getSerializableExtra("data");
        if (data == null) {
            return;
        }
        txtTitle.setText(data.getTitle());
        // A null or empty author hides the author view with GONE, so it takes no space instead of
        // showing blank text.
        if (data.getAuthor() == null || data.getAuthor().equals("")) {
            txtAuthor.setVisibility(View.GONE);
        } else {
            txtAuthor.setText(data.getAuthor());
        }
        // With no cover URL no image request is made and the ImageView keeps what the layout gives
        // it.
        if (data.getCoverUrl() != null && !data.getCoverUrl().equals("")) {
            GlideUtils.loadImage(this, data.getCoverUrl(), img);
        }
    }

    @Override
    public void showLoading() {
    }
}

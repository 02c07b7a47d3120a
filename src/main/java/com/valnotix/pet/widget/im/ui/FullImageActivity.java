package com.valnotix.pet.widget.im.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.widget.im.enity.FullImageInfo;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * A chat picture full screen. The picture comes as the sticky FullImageInfo the chat posts before
 * starting this page; a tap closes it. No generated view binding exists for this page, so the view
 * is looked up in bindView.
 */
public class FullImageActivity extends BaseActivity {

    ImageView fullImage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_image;
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.black);
        fullImage = findViewById(R.id.full_image);
        fullImage.setOnClickListener(v -> {
            finish();
            overridePendingTransition(0, 0);
        });
        // Delivers the sticky FullImageInfo at once.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
    public void onEvent(FullImageInfo fullImageInfo) {
        EventBus.getDefault().removeStickyEvent(fullImageInfo);
        if (fullImageInfo.getImageUrl() != null) {
            GlideUtils.loadImage(this, fullImageInfo.getImageUrl(), fullImage);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showLoading() {
    }
}

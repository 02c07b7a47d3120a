/*
 * ViewHolder for BaseQuickAdapter lists that runs AutoUtils.autoSize on each item view as the
 * holder is built, so the view's dimensions are scaled before any binding.
 */
package com.valnotix.pet.widget.autolayout;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.zhy.autolayout.utils.AutoUtils;

/**
 * 自定义ViewHolder
 */
public class AutoBaseHolder extends BaseViewHolder {
    public AutoBaseHolder(View view) {
        super(view);
        AutoUtils.autoSize(view);
    }

    @Override
    protected BaseViewHolder setAdapter(BaseQuickAdapter adapter) {

        return super.setAdapter(adapter);
    }
}

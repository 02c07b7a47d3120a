/*
 * Adapter for the search history chips. Each row shows the name of one SearchTextBean. A tap on
 * that text forwards the name to the OnKeywordClickListener given at construction, which
 * SearchActivity uses to run a new search.
 */
package com.valnotix.pet.community.search;

import android.support.annotation.NonNull;
import android.view.View;

import com.valnotix.pet.R;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 历史记录adapter
 */
public class SearchTextAdapter extends BaseQuickAdapter<SearchTextBean, AutoBaseHolder> {

    private OnKeywordClickListener listener;

    public SearchTextAdapter(@NonNull List<SearchTextBean> data, OnKeywordClickListener listener) {
        super(R.layout.adapter_search, data);
        this.listener = listener;
    }

    @Override
    protected void convert(AutoBaseHolder helper, final SearchTextBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // The listener is set again on every bind and captures that bind's item, so a recycled row
        // reports the keyword it currently shows.
        helper.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onKeywordClick(item.getName());
            }
        });
    }

    public interface OnKeywordClickListener {
        void onKeywordClick(String keyword);
    }
}

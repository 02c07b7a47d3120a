/*
 * Shows hot search keywords as a list and reports a tapped keyword to a listener. convert writes
 * each HotWord's keyword into tv_name and attaches a click handler that passes that keyword to
 * OnWordClickListener.onWordClick.
 */
package com.valnotix.pet.community.search;

import android.support.annotation.Nullable;
import android.view.View;

import com.valnotix.pet.R;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class HotWordAdapter  extends BaseQuickAdapter<HotResultBean.HotWord, AutoBaseHolder> {
    private OnWordClickListener listener;
    public HotWordAdapter(@Nullable List<HotResultBean.HotWord> data,OnWordClickListener listener) {
        super(R.layout.adapter_search, data);
        this.listener=listener;
    }

    @Override
    protected void convert(AutoBaseHolder holder, HotResultBean.HotWord item) {
        holder.setText(R.id.tv_name,item.getKeyword());
        holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyword is read again at click time from the captured item. A null listener
                // throws here only when a word is tapped, not at construction.
                listener.onWordClick(item.getKeyword());
            }
        });
    }
    /**
     * Receives the plain keyword text of the tapped row.
     */
    public interface OnWordClickListener{
        void onWordClick(String word);

    }
}

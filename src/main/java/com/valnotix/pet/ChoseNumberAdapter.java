/*
 * Shows each string of its list as one row by writing the text into the row layout's tv_name view,
 * in list order.
 */
package com.valnotix.pet;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ChoseNumberAdapter extends BaseQuickAdapter<String, AutoBaseHolder> {
	public ChoseNumberAdapter(@Nullable List<String> data) {
		super(R.layout.adapter_number_list, data);
	}
	
	public ChoseNumberAdapter(int layoutId) {
		super(R.layout.adapter_number_list);
	}
	
	@Override
	protected void convert(AutoBaseHolder helper, String item) {
		setItemText(helper, item);
	}

	protected void setItemText(AutoBaseHolder baseViewHolder, String item) {
		TextView textView = baseViewHolder.getView(R.id.tv_name);
        textView.setText(item);

	}
}

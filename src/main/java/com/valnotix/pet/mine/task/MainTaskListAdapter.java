/*
 * Binds each service category row: a label, a nested list of its sub-services and an editable
 * service time in minutes. Rows are recycled, so each EditText keeps its current TextWatcher in
 * its view tag. Binding removes the old watcher, sets the new item's text, then attaches a fresh
 * watcher that writes typed integers back into that item. The nested list uses
 * MainTaskSubListAdapter, which edits the sub-items the same way.
 */
package com.valnotix.pet.mine.task;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.valnotix.pet.util.StringUtils;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MainTaskListAdapter extends BaseQuickAdapter<TaskBeanBack.DataBean, AutoBaseHolder> {

    private Activity activity;

    public MainTaskListAdapter(Activity activity) {
        super(R.layout.adapter_main_task_list);
        this.activity = activity;
    }

    @Override
    protected void convert(AutoBaseHolder helper, TaskBeanBack.DataBean item) {
        convertItem((AutoBaseHolder) helper, item);
    }

    protected void convertItem(AutoBaseHolder holder, final TaskBeanBack.DataBean item) {
        TextView txtCategory = (TextView) holder.getView(R.id.txt_category);
        EditText txtServiceTime = (EditText) holder.getView(R.id.txt_service_time);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);

        // Shows name and type together, e.g. name "A" with type 2 gives "A(2)".
        txtCategory.setText(item.getName() + "(" + item.getType() + ")");

        List<TaskBeanBack.DataBean.ListBean> list = item.getList();
        if (list != null && list.size() > 0) {
            MainTaskSubListAdapter adapter = new MainTaskSubListAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);

            adapter.setNewData(list);

        } else {
            // Clearing the adapter keeps a recycled row from showing the previous category's
            // sub-services.
            recyclerView.setAdapter(null);
        }
        // The old watcher must go before setText, or setting this item's value would be written
        // into the item the row showed before.
        if (txtServiceTime.getTag() instanceof TextWatcher) {
            txtServiceTime.removeTextChangedListener((TextWatcher) txtServiceTime.getTag());
        }
        txtServiceTime.setText(item.getTimeMinute() + "");
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String priceString = txtServiceTime.getText().toString().trim();
                    // Text the integer check rejects, such as an empty field mid-edit, leaves
                    // timeMinute at its last value. A parse failure is swallowed by the catch with
                    // the same effect.
                    if (StringUtils.isInteger(priceString)) {
                        item.setTimeMinute(Integer.parseInt(priceString));
                    }
                } catch (Exception ignored) {
                }
            }
        };
        txtServiceTime.addTextChangedListener(mTextWatcher);
        txtServiceTime.setTag(mTextWatcher);

    }
}

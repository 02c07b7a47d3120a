/*
 * Binds each service category row: a title of name and type, a nested list of its sub-items, and
 * an editable minutes field whose numeric input is written back onto the row's bean. Rows are
 * recycled, so the watcher from the previous bind is kept in the EditText's tag and removed before
 * new text is set. Otherwise the new text would overwrite the old item, and watchers would pile
 * up.
 */
package com.valnotix.pet.mine.petshop;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.valnotix.pet.mine.apibean.PetShopDetail;
import com.valnotix.pet.util.StringUtils;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class PetShopTaskListAdapter extends BaseQuickAdapter<PetShopDetail.DataBean.ServiceListBean, AutoBaseHolder> {

    private Activity context;

    public PetShopTaskListAdapter(Activity context) {
        super(R.layout.adapter_main_task_list);
        this.context = context;
    }

    @Override
    protected void convert(AutoBaseHolder helper, final PetShopDetail.DataBean.ServiceListBean item) {
        convertServiceItem(helper, item);
    }

    protected void convertServiceItem(AutoBaseHolder helper, final PetShopDetail.DataBean.ServiceListBean item) {

        TextView txt_category = helper.getView(R.id.txt_category);
        final EditText txt_service_time = helper.getView(R.id.txt_service_time);
        RecyclerView subRecyclerView = helper.getView(R.id.recyclerView);

        txt_category.setText(item.getName() + "(" + item.getType() + ")");

        List<PetShopDetail.DataBean.ServiceListBean.ListBean> list = item.getList();
        // A fresh sub-adapter is created on every bind and given the bean's own sub-item list, so
        // price edits land on those beans.
        if (list != null && list.size() > 0) {
            PetShopTaskSubListAdapter mAdapter = new PetShopTaskSubListAdapter();
            subRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            subRecyclerView.setAdapter(mAdapter);
            subRecyclerView.setHasFixedSize(true);
            mAdapter.setNewData(list);
        } else {
            // Clearing the adapter stops a recycled row from showing the previous category's
            // sub-items.
            subRecyclerView.setAdapter(null);
        }


        if (txt_service_time.getTag() instanceof TextWatcher) {
            TextWatcher textWatcher = (TextWatcher) txt_service_time.getTag();
            txt_service_time.removeTextChangedListener(textWatcher);
        }

        // Set while no watcher is attached, so showing the stored value does not write it back.
        txt_service_time.setText(item.getTimeMinute()+"");

        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                try {
                    String time = txt_service_time.getText().toString().trim();

                    // Empty or non-numeric text leaves the previous minutes on the bean, so
                    // clearing the field keeps the old value for submission.
                    if (StringUtils.isNumeric(time)) {

                        // A digit string too large for an int makes parseInt throw, and the catch
                        // below keeps the old value.
                        item.setTimeMinute(Integer.parseInt(time));


                    }

                } catch (Exception e) {

                }
            }
        };

        txt_service_time.addTextChangedListener(textWatcher);

        // Stored so that the next bind of this view can remove it.
        txt_service_time.setTag(textWatcher);


    }


}

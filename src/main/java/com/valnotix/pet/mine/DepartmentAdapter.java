/*
 * Draws each department as a name with a tick image and flips the item's status between 0 and 1
 * when its row is tapped. The status lives on the data bean itself, so the activity learns the
 * selection by scanning the adapter data, and the listener tells it when to scan. convert passes
 * each row to bindItem.
 */
package com.valnotix.pet.mine;

import android.widget.ImageView;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.valnotix.pet.mine.apibean.Department;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoLinearLayout;

public class DepartmentAdapter extends BaseQuickAdapter<Department.DataBean, AutoBaseHolder> {
    /**
     * Can be null; it is checked before each call.
     */
    private StatusChangeListener listener;

    @Override
    protected void convert(AutoBaseHolder baseViewHolder, Department.DataBean doctorList) {
        bindItem(baseViewHolder,doctorList);
    }

    public DepartmentAdapter( StatusChangeListener listener) {
        super(R.layout.adapter_department_item);
        this.listener=listener;
    }


    protected void bindItem(AutoBaseHolder helper, Department.DataBean bean) {
        AutoLinearLayout layout_state = helper.getView(R.id.layout_state);
        TextView txt_name = helper.getView(R.id.txt_name);
        ImageView img_state = helper.getView(R.id.img_state);
        txt_name.setText(bean.getServiceName() + "");
        // The handler captures this bean and this row's image and is set again each time the row
        // is reused, so a tap always toggles the bean the row currently shows.
        layout_state.setOnClickListener(v -> {
            // Only 0 and 1 flip. Any other status is left as it is, yet it draws as selected,
            // because only 0 draws unselected.
            if (bean.getStatus() == 0) {
                bean.setStatus(1);
            } else if (bean.getStatus() == 1) {
                bean.setStatus(0);
            }
            // The listener runs after the status changes, so the activity's scan sees the new
            // value.
            if(listener!=null){listener.onStatusChanged();}
            if(bean.getStatus()==0){img_state.setImageResource(R.drawable.service_unselect);}else {
                img_state.setImageResource(R.drawable.service_select);
            }
        });

        // The image is set on every bind because a reused row would otherwise keep the previous
        // item's image.
        if(bean.getStatus()==0){img_state.setImageResource(R.drawable.service_unselect);}else {
            img_state.setImageResource(R.drawable.service_select);
        }
    }

    public interface StatusChangeListener {

        void onStatusChanged();
    }

}

/*
 * Shows strings as selectable rows of a filter list and reports a choice through OnSelectListener,
 * keeping at most one row selected per adapter. Tapping a row selects it and reports its string.
 * Tapping the row that is already selected clears the selection and reports null. In both cases
 * the whole list is redrawn, so the select or un_select icon moves to the new position.
 */
package com.valnotix.pet.appointment;

import android.app.Activity;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.valnotix.pet.util.DrawableUtil;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 筛选的自定义适配器
 */

public class ServiceDropDownAdapter extends BaseQuickAdapter<String, AutoBaseHolder> {
    public static final String TAG = "ServiceDropDownAdapter";
    /**
     * The selected row's position, kept by each instance of this adapter for its own list.
     */
    private int selectedPosition = -100;
    private Activity activity;
    private String title;
    private OnSelectListener listener;

    @Override
    protected void convert(AutoBaseHolder helper, String item) {

        // BaseQuickAdapter calls convert for each row it binds, and the work is passed to the
        // protected bindItem, which a subclass can override.
        bindItem((AutoBaseHolder) helper, (String) item);

    }

    public ServiceDropDownAdapter(Activity activity, String title, OnSelectListener listener) {
        super(R.layout.adapter_chose_item);
        this.activity = activity;
        this.title = title;
        this.listener = listener;
    }

    protected void bindItem(AutoBaseHolder helper, String item) {

        final TextView txtName = (TextView) helper.getView(R.id.txt_name);
        txtName.setText(item);

        AutoLinearLayout layout = (AutoLinearLayout) helper.getView(R.id.layout);
        // The listener reads getAdapterPosition at click time rather than at bind time, so it uses
        // the row's current position. When no listener is set, a click changes nothing, not even
        // the selection.
        layout.setOnClickListener(v -> {
            int i = selectedPosition;

            if (listener != null) {
                // Example: with row 2 selected, tapping row 2 reports null and resets the position
                // to -100, while tapping row 4 reports that row's string and stores 4.
                if (i == helper.getAdapterPosition()) {
                    // 再次点击已选中项时取消选择
                    listener.onSelected(null);

                    selectedPosition = -100;
                    notifyDataSetChanged();
                } else {

                    listener.onSelected(item);
                    selectedPosition = helper.getAdapterPosition();
                    notifyDataSetChanged();
                }
            }

        });

        // 选中状态的图标颜色
        if (selectedPosition == helper.getAdapterPosition()) {
            // The icon is chosen on each bind because rows are recycled. notifyDataSetChanged
            // above rebinds the rows, so each visible row gets this check again after a click.
            txtName.setCompoundDrawables(null, null, DrawableUtil.getDrawable(txtName, R.drawable.select), null);
        } else {
            txtName.setCompoundDrawables(null, null, DrawableUtil.getDrawable(txtName, R.drawable.un_select), null);
        }
    }


    public interface OnSelectListener {
        void onSelected(String item);
    }
}

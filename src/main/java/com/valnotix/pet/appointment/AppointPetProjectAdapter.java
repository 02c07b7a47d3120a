/*
 * Lists services as selectable rows showing name and type, with at most one row selected. The
 * selected row's adapter position is kept in SpUtils storage under SELECTED_POSITION_KEY, not in
 * the adapter. It is therefore read on every bind and every click, and it outlives any one adapter
 * instance. A click toggles that row, passes the chosen bean or null to the listener, and redraws
 * all rows.
 */
package com.valnotix.pet.appointment;

import android.app.Activity;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.AutoLinearLayout;

public class AppointPetProjectAdapter extends BaseQuickAdapter<AppointServiceBean.DataBean.ServiceBean, AutoBaseHolder> {
    public static final String ADAPTER_TAG = "AppointPetProjectAdapter";
    public static final String SELECTED_POSITION_KEY = "AppointPetProjectAdapter_int";
    private Activity activity;
    /**
     * Holds the selected position in shared storage, so any code using the same key sees the same
     * selection.
     */
    SpUtils userStorage = new SpUtils();

    /**
     * When null, row clicks change neither the selection nor the display.
     */
    private ServiceSelectListener listener;


    public interface ServiceSelectListener {
        void onServiceSelected(AppointServiceBean.DataBean.ServiceBean serviceBean);
    }

    public AppointPetProjectAdapter(Activity activity, ServiceSelectListener listener) {
        super(R.layout.adapter_service_project);
        this.activity = activity;
        this.listener = listener;
    }


    @Override
    protected void convert(AutoBaseHolder helper, AppointServiceBean.DataBean.ServiceBean item) {
        AppointServiceBean.DataBean.ServiceBean mBean = (AppointServiceBean.DataBean.ServiceBean) item;
        convertItem((AutoBaseHolder) helper, mBean);
    }

    protected void convertItem(AutoBaseHolder helper, AppointServiceBean.DataBean.ServiceBean bean) {


        TextView txtName = helper.getView(R.id.txt_name);
        // Shown as the name followed by the type in parentheses.
        txtName.setText(bean.getName()+"("+bean.getType()+")");
        AutoLinearLayout mLayout = helper.getView(R.id.layout);

        mLayout.setOnClickListener(v -> {
            int selectedPosition = userStorage.getInt2(SELECTED_POSITION_KEY);
            if (listener != null) {
                // Tapping the selected row clears the selection: the listener gets null and -100
                // is stored. An adapter position is never -100, so no row is highlighted. Tapping
                // any other row makes it the selection instead.
                if (selectedPosition == helper.getAdapterPosition()) {
                    listener.onServiceSelected(null);
                    userStorage.saveInt(SELECTED_POSITION_KEY, -100);
                    // A full refresh is needed because the previously selected row must lose its
                    // highlight as well.
                    notifyDataSetChanged();
                } else {
                    listener.onServiceSelected(bean);
                    userStorage.saveInt(SELECTED_POSITION_KEY, helper.getAdapterPosition());
                    notifyDataSetChanged();
                }
            }

        });

        // The highlight is derived from storage on each bind, so a recycled holder picks up the
        // current selection.
        if (userStorage.getInt2(SELECTED_POSITION_KEY) == helper.getAdapterPosition()) {
            //选中
            txtName.setBackgroundResource(R.drawable.service_select_shape);
            txtName.setTextColor(activity.getResources().getColor(R.color.c_f07a35));
        } else {
            //未选中
            txtName.setTextColor(activity.getResources().getColor(R.color.black));
            txtName.setBackgroundResource(R.drawable.service_unselect_shape);
        }

    }
}

/*
 * Shows service types as selectable tiles and keeps the single chosen row position in SpUtils
 * under SELECTED_POSITION_KEY rather than in the adapter. A tap on an unselected tile reports its
 * bean to the listener and stores its position. A tap on the selected tile reports null and stores
 * -100. Both redraw every row so that the highlight moves.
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

/**
 * 宠物服务-服务类型选择
 */

public class AppointPetTypeAdapter extends BaseQuickAdapter<AppointServiceBean.DataBean.ServiceBean.ListBean, AutoBaseHolder> {
    public static final String SELECTED_KEY_TAG = "AppointPetTypeAdapter";
    public static final String SELECTED_POSITION_KEY = SELECTED_KEY_TAG + "_int";

    public interface ServiceSelectListener {
        void onServiceSelected(AppointServiceBean.DataBean.ServiceBean.ListBean service);
    }

    SpUtils spUtils = new SpUtils();
    private Activity activity;
    private ServiceSelectListener listener;

    @Override
    protected void convert(AutoBaseHolder holder, AppointServiceBean.DataBean.ServiceBean.ListBean data) {
        bindItem((AutoBaseHolder) holder, data);
    }

    public AppointPetTypeAdapter(Activity activity, ServiceSelectListener listener) {
        super(R.layout.adapter_pet_service_type);
        this.activity = activity;
        this.listener = listener;
    }

    protected void bindItem(AutoBaseHolder holder, final AppointServiceBean.DataBean.ServiceBean.ListBean bean) {
        TextView txtName = (TextView)holder.getView(R.id.txt_name);
        // Spaces become line breaks, parentheses are dropped, and the price goes on its own last
        // line: the name "Bath (Large)" with price 30 gives "Bath\r\nLarge\r\n30".
        txtName.setText(bean.getService2Name().replace(" ", "\r\n").replace("(", "").replace(")", "") + "\r\n" + bean.getPrice());

        AutoLinearLayout layout = (AutoLinearLayout)holder.getView(R.id.layout);
        layout.setOnClickListener(v -> {
            int position = spUtils.getInt2(SELECTED_POSITION_KEY);
            // With a null listener a tap changes nothing, not even the stored position.
            if (listener != null) {
                if (position == holder.getAdapterPosition()) {
                    listener.onServiceSelected(null);
                    spUtils.saveInt(SELECTED_POSITION_KEY, -100);
                    notifyDataSetChanged();
                } else {
                    listener.onServiceSelected(bean);
                    spUtils.saveInt(SELECTED_POSITION_KEY, holder.getAdapterPosition());
                    notifyDataSetChanged();
                }
            }
        });

        // The highlight is chosen at bind time from the stored value, which is why each tap calls
        // notifyDataSetChanged to redraw every row.
        int position = spUtils.getInt2(SELECTED_POSITION_KEY);
        if (position == holder.getAdapterPosition()) {
            txtName.setBackgroundResource(R.drawable.service_select_shape);
            txtName.setTextColor(activity.getResources().getColor(R.color.c_f07a35));
        } else {
            txtName.setTextColor(activity.getResources().getColor(R.color.black));
            txtName.setBackgroundResource(R.drawable.service_unselect_shape);
        }
    }
}

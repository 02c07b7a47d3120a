/*
 * Shows OrderItem names as a single-choice list in which exactly one row is highlighted, starting
 * with the first. Tapping a row's text records its position and hands the item to the
 * OrderSelectListener. It then redraws every row so the highlight moves to the tapped one.
 */
package com.valnotix.pet.devicemenu.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.valnotix.pet.devicemenu.bean.OrderItem;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderItem, AutoBaseHolder> {
    /**
     * Adapter position of the highlighted row; the initial 0 highlights the first row before any
     * tap.
     */
    private int selectedPosition = 0;
    private OrderSelectListener listener;

    public OrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    public OrderAdapter(@Nullable List<OrderItem> data, OrderSelectListener listener) {
        super(R.layout.adapter_order_list, data);
        this.listener = listener;
    }

    @Override
    protected void convert(AutoBaseHolder helper, OrderItem item) {
        bindOrder(helper, item);
    }

    protected void bindOrder(final AutoBaseHolder holder, final OrderItem item) {
        TextView txtOrder = (TextView) holder.getView(R.id.txtOrder);
        txtOrder.setText(item.getName());

        // For example, after a tap on row 2, selectedPosition is 2. On redraw, row 2 gets the
        // accent text and bar with a grey background, while row 0 returns to grey text on white.
        if(selectedPosition==holder.getAdapterPosition()){
            txtOrder.setTextColor(Color.parseColor("#26b6eb"));
            holder.getView(R.id.v).setBackgroundColor(Color.parseColor("#26b6eb"));
            holder.getView(R.id.layout).setBackgroundColor(Color.parseColor("#f3f3f3"));
        }else{
            txtOrder.setTextColor(Color.parseColor("#666666"));
            holder.getView(R.id.v).setBackgroundColor(Color.parseColor("#ffffff"));
            holder.getView(R.id.layout).setBackgroundColor(Color.parseColor("#ffffff"));
        }

        txtOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition=holder.getAdapterPosition();
                listener.onOrderSelected(item);
                // A full refresh is needed because the previously highlighted row must be rebound
                // to drop its colours.
                OrderAdapter.this.notifyDataSetChanged();
            }
        });
    }

    /**
     * 事件处理
     */
    public interface OrderSelectListener {
        /**
         * Receives the tapped item before the list is redrawn.
         */
        void onOrderSelected(OrderItem item);
    }
}

/*
 * Binds each sub-service row: its name plus two EditTexts for price and discount price. Both
 * fields follow the same recycling pattern: remove the TextWatcher kept in the view tag, show the
 * item's stored string, and attach a new watcher. That watcher copies the trimmed text back into
 * the item on every change. Prices are kept as strings with no validation, so whatever is typed,
 * including an empty string, is what the activity later returns.
 */
package com.valnotix.pet.mine.task;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MainTaskSubListAdapter extends BaseQuickAdapter<TaskBeanBack.DataBean.ListBean, AutoBaseHolder> {

    public MainTaskSubListAdapter() {
        super(R.layout.adapter_main_task_sublist);
    }

    @Override
    protected void convert(AutoBaseHolder helper, TaskBeanBack.DataBean.ListBean item) {
        convertSubItem((AutoBaseHolder) helper, item);
    }

    protected void convertSubItem(AutoBaseHolder holder, final TaskBeanBack.DataBean.ListBean item) {
        TextView txtSubName = (TextView) holder.getView(R.id.txt_sub_name);
        EditText txtPrice = (EditText) holder.getView(R.id.txt_money);
        EditText txtDiscount = (EditText) holder.getView(R.id.txt_discount_money);

        txtSubName.setText(item.getService2Name());

        // Removing the previous watcher before setText stops the new item's price from being
        // written into the item this row held before.
        if (txtPrice.getTag() instanceof TextWatcher) {
            txtPrice.removeTextChangedListener((TextWatcher) txtPrice.getTag());
        }
        txtPrice.setText(item.getPrice());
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
                    String priceString = txtPrice.getText().toString().trim();
                    // Stored as typed after trimming, e.g. " 12.5 " becomes "12.5".
                    item.setPrice(priceString);
                } catch (Exception ignored) {
                }
            }
        };
        txtPrice.addTextChangedListener(mTextWatcher);
        txtPrice.setTag(mTextWatcher);

        // Same remove, set, attach order as the price field, for the same reason.
        if (txtDiscount.getTag() instanceof TextWatcher) {
            txtDiscount.removeTextChangedListener((TextWatcher) txtDiscount.getTag());
        }
        txtDiscount.setText(item.getDiscountPrice());
        TextWatcher mTextDiscountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String discountString = txtDiscount.getText().toString().trim();
                    item.setDiscountPrice(discountString);
                } catch (Exception ignored) {
                }
            }
        };

        txtDiscount.addTextChangedListener(mTextDiscountWatcher);
        // The next bind of this row reads this tag to find and remove this watcher.
        txtDiscount.setTag(mTextDiscountWatcher);

    }
}

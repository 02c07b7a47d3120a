/*
 * Binds each sub-item row: its name, plus price and discount EditTexts whose trimmed text is
 * stored on the row's bean as the user types. Each field keeps its current watcher in its tag. The
 * bind removes that watcher before setting the new bean's text and then attaches a fresh one, so
 * recycled rows neither rewrite other beans nor collect watchers.
 */
package com.valnotix.pet.mine.petshop;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.valnotix.pet.mine.apibean.PetShopDetail;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class PetShopTaskSubListAdapter extends BaseQuickAdapter<PetShopDetail.DataBean.ServiceListBean.ListBean, AutoBaseHolder> {


    public PetShopTaskSubListAdapter() {
        super(R.layout.adapter_main_task_sublist);
    }

    @Override
    protected void convert(AutoBaseHolder helper, PetShopDetail.DataBean.ServiceListBean.ListBean item) {
        convertSubItem(helper, item);
    }

    protected void convertSubItem(AutoBaseHolder helper, PetShopDetail.DataBean.ServiceListBean.ListBean item) {
        TextView txt_sub_name = helper.getView(R.id.txt_sub_name);
        final EditText txt_money = helper.getView(R.id.txt_money);
        final EditText edt_discount_money = helper.getView(R.id.txt_discount_money);

        txt_sub_name.setText(item.getService2Name());

        if (txt_money.getTag() instanceof TextWatcher) {
            TextWatcher textWatcher = (TextWatcher) txt_money.getTag();
            txt_money.removeTextChangedListener(textWatcher);
        }
        // Set after the old watcher is removed and before the new one is added, so displaying a
        // price does not reassign it.
        txt_money.setText(item.getPrice());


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
                    String trim = txt_money.getText().toString().trim();
                    // Any text is stored, empty included; an empty price makes the activity's
                    // submit skip this sub-item.
                    item.setPrice(trim);

                } catch (Exception ex) {
                }
            }
        };

        txt_money.addTextChangedListener(textWatcher);
        txt_money.setTag(textWatcher);

        if (edt_discount_money.getTag() instanceof TextWatcher) {
            TextWatcher textWatcher2 = (TextWatcher) edt_discount_money.getTag();
            edt_discount_money.removeTextChangedListener(textWatcher2);
        }
        // Same order as for the price field: remove the old watcher, set the text, then attach.
        edt_discount_money.setText(item.getDiscountPrice());
        TextWatcher textWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                try {
                    String trim = edt_discount_money.getText().toString().trim();
                    // An empty discount is stored as it is, and the activity's submit sends it as
                    // "0".
                    item.setDiscountPrice(trim);

                } catch (Exception ex) {
                }


            }
        };

        edt_discount_money.addTextChangedListener(textWatcher2);
        // Kept so it can be removed on this view's next bind.
        edt_discount_money.setTag(textWatcher2);

    }


}

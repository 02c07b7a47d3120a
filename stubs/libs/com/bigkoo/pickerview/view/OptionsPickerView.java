// Stand-in for Android-PickerView's OptionsPickerView (not served here): one or two linked wheels
// of options; the second wheel shows the list that belongs to the first wheel's choice.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wv1;
    private final WheelView wv2;
    private List<List<T>> options2Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wv1 = addWheel(pickerOptions.label1);
        wv2 = addWheel(pickerOptions.label2);
        wv1.setCyclic(false);
        wv2.setCyclic(false);
        wv1.setOnItemSelectedListener(index -> {
            if (options2Items != null) {
                int keep = mPickerOptions.isRestoreItem ? 0 : wv2.getCurrentItem();
                wv2.setAdapter(new ArrayWheelAdapter<>(options2Items.get(index)));
                wv2.setCurrentItem(keep);
            }
            selectChanged();
        });
        wv2.setOnItemSelectedListener(index -> selectChanged());
    }

    private void selectChanged() {
        if (mPickerOptions.optionsSelectChangeListener != null) {
            // The third index is always 0 because this stub has no third wheel, whereas the
            // library reports the third wheel's item.
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(
                    wv1.getCurrentItem(), options2Items == null ? 0 : wv2.getCurrentItem(), 0);
        }
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options2Items = options2Items;
        wv1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wv1.setCurrentItem(mPickerOptions.option1);
        if (options2Items != null && !options2Items.isEmpty()) {
            wv2.setAdapter(new ArrayWheelAdapter<>(options2Items.get(wv1.getCurrentItem())));
            wv2.setCurrentItem(mPickerOptions.option2);
            wv2.setVisibility(View.VISIBLE);
        } else {
            this.options2Items = null;
            wv2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void returnData(View clicked) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(
                    wv1.getCurrentItem(), options2Items == null ? 0 : wv2.getCurrentItem(), 0, clicked);
        }
    }
}

// Stand-in for Android-PickerView (not served by any registry): one to three linked option columns;
// changing a level refreshes the levels under it. 确定 reports the indexes, 0 for a level not shown.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker picker1;
    private final NumberPicker picker2;
    private final NumberPicker picker3;
    private List<?> items2;
    private List<?> items3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
        picker1 = addColumn();
        picker2 = addColumn();
        picker3 = addColumn();
        picker1.setOnValueChangedListener((picker, oldVal, newVal) -> refresh());
        picker2.setOnValueChangedListener((picker, oldVal, newVal) -> refresh());
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items2 = options2Items;
        items3 = options3Items;
        setItems(picker1, options1Items);
        picker2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        picker3.setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        refresh();
    }

    private void refresh() {
        if (items2 != null) {
            setItems(picker2, child(items2, picker1.getValue()));
        }
        if (items3 != null) {
            setItems(picker3, child(child(items3, picker1.getValue()), picker2.getValue()));
        }
    }

    private static List<?> child(List<?> lists, int index) {
        return index < lists.size() ? (List<?>) lists.get(index) : Collections.emptyList();
    }

    @Override
    protected void onSubmit(View v) {
        listener.onOptionsSelect(picker1.getValue(), items2 == null ? 0 : picker2.getValue(),
                items3 == null ? 0 : picker3.getValue(), v);
    }
}

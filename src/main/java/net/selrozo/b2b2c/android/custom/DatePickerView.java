/*
 * Wraps a NumberPicker around a list of DatePickerRes entries. setData replaces both the list and
 * the wheel's labels, and the value-change listener maps the wheel value back to the entry at that
 * index. The wheel value is always a 0-based index into data, so the listener can be set before or
 * after the data.
 */
package net.selrozo.b2b2c.android.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.bean.DatePickerRes;

/**
 * Wheel picker of named entries (reasons, shipping companies, subjects). Turning the wheel reports
 * the entry's name, id and position to the select listener.
 */
public class DatePickerView extends NumberPicker {

    /**
     * Starts empty, so a value change before setData finds no entry and reports nothing.
     */
    private List<DatePickerRes> data = new ArrayList<>();
    private onSelectListener selectListener;

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps the picker's inner text field from taking focus, so entries can't be typed over
        // and only turning the wheel selects.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The size check covers the empty case: with no entries the wheel still holds
                // value 0, but 0 < 0 fails, so nothing is reported.
                if (selectListener != null && newVal < data.size()) {
                    selectListener.onSelect(data.get(newVal).getName(), data.get(newVal).getId(), newVal);
                }
            }
        });
    }

    public void setData(ArrayList<DatePickerRes> datas) {
        // Keeps the caller's list itself; a later change to it shifts which entry a wheel position
        // reports, but the labels stay as built below.
        data = datas;
        String[] names = new String[datas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = datas.get(i).getName();
        }
        // Labels are cleared before the range changes, so the new range is never paired with the
        // old label array. For example, going from 3 entries to 5 would otherwise give max 4 with
        // only 3 labels.
        setDisplayedValues(null);
        setMinValue(0);
        // With an empty list, max stays 0 and no labels are set, so the wheel shows a bare 0. With
        // 4 entries the range is 0..3.
        setMaxValue(Math.max(0, names.length - 1));
        if (names.length > 0) {
            setDisplayedValues(names);
        }
        setValue(0);
    }

    public void setOnSelectListener(onSelectListener listener) {
        selectListener = listener;
    }

    public interface onSelectListener {
        void onSelect(String text, String id, int position);
    }
}

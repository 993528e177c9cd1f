/*
 * An empty list leaves the wheel with a single unlabelled value 0; screenheight is never read
 * here.
 */
package com.bigkoo.pickerview.lib;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * Stand-in for Android-PickerView's lib.WheelOptions: an option wheel (android.widget.NumberPicker)
 * added to the given view group. Its callers pass one list, (list, null, null, false); the
 * stand-in shows that first list only, and getCurrentItems reports 0 for the other two wheels.
 */
public class WheelOptions {

    public int screenheight;

    private final NumberPicker wheel;

    public WheelOptions(View view) {
        wheel = new NumberPicker(view.getContext());
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        ((ViewGroup) view).addView(wheel);
    }

    public void setPicker(ArrayList<String> options1, ArrayList<ArrayList<String>> options2,
                          ArrayList<ArrayList<ArrayList<String>>> options3, boolean linkage) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(options1.size() - 1, 0));
        wheel.setDisplayedValues(options1.isEmpty() ? null : options1.toArray(new String[0]));
        wheel.setWrapSelectorWheel(false);
    }

    public void setCurrentItems(int option1) {
        wheel.setValue(option1);
    }

    public int[] getCurrentItems() {
        return new int[] {wheel.getValue(), 0, 0};
    }
}

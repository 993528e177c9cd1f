/*
 * Stores the string at the chosen wheel index as the owner's selected value and logs the index.
 */
package cn.belvabex.datepicker;

import android.util.Log;

import cn.belvabex.view.pickerview.LoopListener;

class SinglePickerItemListener implements LoopListener {
    final SexPicker owner;

    SinglePickerItemListener(SexPicker picker) {
        owner = picker;
    }


    @Override
    public void onItemSelected(int item) {
        owner.selected = owner.items.get(item);
        Log.e("TAG", "_item.." + item);

    }
}

/*
 * Writes the equipment option picked in the options picker into its text view, then rechecks
 * whether the form can be committed.
 */
package cn.belvabex.fragment;

import com.bigkoo.pickerview.OptionsPopupWindow;

class EquipmentSelectListener implements OptionsPopupWindow.OnOptionsSelectListener{

    final ApplyFragment fragment;


    EquipmentSelectListener(ApplyFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        // Only the first wheel index is used, and it indexes the fragment's shared pickerItems
        // list.
        fragment.tvEquipment.setText(fragment.pickerItems.get(options1));
        fragment.updateCommitState();
    }
}

/*
 * Writes the height option picked in the options picker into its text view, then rechecks whether
 * the form can be committed.
 */
package cn.belvabex.fragment;

import com.bigkoo.pickerview.OptionsPopupWindow;

class HeightSelectListener implements OptionsPopupWindow.OnOptionsSelectListener{

    final ApplyFragment fragment;

    HeightSelectListener(ApplyFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        // pickerItems is one list shared by the height, weight, size and equipment pickers, so it
        // must hold this picker's options when it fires.
        fragment.tvHeight.setText(fragment.pickerItems.get(options1));
        fragment.updateCommitState();
    }
}

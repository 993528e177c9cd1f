/*
 * Writes the size option picked in the options picker into its text view, then rechecks whether
 * the form can be committed.
 */
package cn.belvabex.fragment;

import com.bigkoo.pickerview.OptionsPopupWindow;

class SizeSelectListener implements OptionsPopupWindow.OnOptionsSelectListener{

    final ApplyFragment fragment;

    SizeSelectListener(ApplyFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        // Reads the shared pickerItems list at the first wheel index; the other two indexes are
        // ignored.
        fragment.tvSize.setText(fragment.pickerItems.get(options1));
        fragment.updateCommitState();
    }
}

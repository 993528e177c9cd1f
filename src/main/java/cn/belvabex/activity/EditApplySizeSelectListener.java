/*
 * Picker callback that writes the chosen entry of the activity's shared pickerItems into tvSize,
 * then has updateCommitState recheck the form; only options1 is used.
 */
package cn.belvabex.activity;

import com.bigkoo.pickerview.OptionsPopupWindow;

class EditApplySizeSelectListener implements OptionsPopupWindow.OnOptionsSelectListener {
  final EditApplyActivity activity;
  EditApplySizeSelectListener(EditApplyActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onOptionsSelect(int options1, int option2, int options3) {
    activity.tvSize.setText(activity.pickerItems.get(options1));
    activity.updateCommitState();
  }
}

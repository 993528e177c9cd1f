/*
 * Click handler that closes the activity's explainDialog when it exists and is showing; in any
 * other state the click does nothing.
 */
package cn.belvabex.activity;

import android.view.View;

class EditApplyDismissListener implements View.OnClickListener {
  final EditApplyActivity activity;
  EditApplyDismissListener(EditApplyActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View view) {
    if (activity.explainDialog != null && activity.explainDialog.isShowing()) {
      activity.explainDialog.dismiss();
    }
  }
}

/*
 * Click handler that ends the EditApplyActivity it holds by calling finish on it.
 */
package cn.belvabex.activity;

import android.view.View;

class EditApplyCloseListener implements View.OnClickListener {
  final EditApplyActivity activity;
  EditApplyCloseListener(EditApplyActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View view) {
    activity.finish();
  }
}

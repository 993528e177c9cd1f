/*
 * Click handler that ends the EditorActivity it holds by calling finish on it.
 */
package cn.belvabex.activity;

import android.view.View;

class EditorCloseListener implements View.OnClickListener {
  final EditorActivity activity;
  EditorCloseListener(EditorActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View view) {
    activity.finish();
  }
}

/*
 * Click handler that returns the editor's text to the caller under the extra "note" with result
 * code 101, then finishes the activity.
 */
package cn.belvabex.activity;

import android.content.Intent;
import android.view.View;

class EditorSaveListener implements View.OnClickListener {
  final EditorActivity activity;
  EditorSaveListener(EditorActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View view) {
    Intent intent = new Intent();
    intent.putExtra("note", activity.etEditor.getText().toString());
    activity.setResult(101, intent);
    activity.finish();
  }
}

/*
 * Receives the delete callback for edited photos and passes it to
 * EditApplyActivity.updateCommitState; it keeps no state beyond the activity.
 */
package cn.belvabex.activity;

import cn.belvabex.listener.ApplyPicsListener;

/**
 * A removed picture only rechecks the commit state; no data is fetched here.
 */
class EditApplyPicDeleteListener implements ApplyPicsListener {
  final EditApplyActivity activity;
  EditApplyPicDeleteListener(EditApplyActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onDelete() {
    activity.updateCommitState();
  }
}

package cn.belvabex.activity;

import cn.belvabex.listener.ReloadListener;

/**
 * A reload only rechecks the commit state; no data is fetched here.
 */
class EditApplyReloadListener implements ReloadListener {
  final EditApplyActivity activity;
  EditApplyReloadListener(EditApplyActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onReload() {
    activity.updateCommitState();
  }
}

/*
 * Debounced click handler created with EditApplyActivity's view binder; each click it accepts
 * calls showKind2 on the activity, and rapid repeat clicks are dropped.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditApplyKind2ClickListener extends DebouncingOnClickListener {
  final EditApplyActivity$$ViewBinder binder;
  final EditApplyActivity activity;
  EditApplyKind2ClickListener(EditApplyActivity$$ViewBinder binder, EditApplyActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }
  @Override
  public void doClick(View view) {
    activity.showKind2();
  }
}

/*
 * Debounced click handler created with GoodsIntroActivity's view binder; each click it accepts
 * passes the clicked view to showDescribe on the activity.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsIntroDescribeListener extends DebouncingOnClickListener {
  final GoodsIntroActivity$$ViewBinder binder;
  final GoodsIntroActivity activity;
  GoodsIntroDescribeListener(GoodsIntroActivity$$ViewBinder binder, GoodsIntroActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }
  @Override
  public void doClick(View view) {
    activity.showDescribe(view);
  }
}

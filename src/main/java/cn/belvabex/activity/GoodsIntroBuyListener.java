/*
 * Debounced click handler created with GoodsIntroActivity's view binder; each click it accepts
 * calls buy on the activity, and rapid repeat clicks are dropped.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsIntroBuyListener extends DebouncingOnClickListener {
  final GoodsIntroActivity$$ViewBinder binder;
  final GoodsIntroActivity activity;
  GoodsIntroBuyListener(GoodsIntroActivity$$ViewBinder binder, GoodsIntroActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }
  @Override
  public void doClick(View view) {
    activity.buy();
  }
}

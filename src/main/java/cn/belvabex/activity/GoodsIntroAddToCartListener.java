/*
 * Debounced click handler created with GoodsIntroActivity's view binder; each click it accepts
 * calls addToCart on the activity, and rapid repeat clicks are dropped.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsIntroAddToCartListener extends DebouncingOnClickListener {
  final GoodsIntroActivity$$ViewBinder binder;
  final GoodsIntroActivity activity;
  GoodsIntroAddToCartListener(GoodsIntroActivity$$ViewBinder binder, GoodsIntroActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }
  @Override
  public void doClick(View view) {
    activity.addToCart();
  }
}

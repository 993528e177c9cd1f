/*
 * Plain, undebounced click listener that opens ShoppingCartActivity through the fragment's
 * activity on every click, with no login check.
 */
package cn.belvabex.fragment;

import android.view.View;

import cn.belvabex.activity.ShoppingCartActivity;

class OrderFragmentShoppingCartClick implements View.OnClickListener {
  final OrderFragment fragment;

  OrderFragmentShoppingCartClick(OrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.activity.startActivityOf(ShoppingCartActivity.class);
  }
}

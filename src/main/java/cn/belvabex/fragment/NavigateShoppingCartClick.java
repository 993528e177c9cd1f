/*
 * Plain, undebounced click listener that opens ShoppingCartActivity through the fragment's
 * activity, but only when UiUtil.isLoggedIn returns true for that activity.
 */
package cn.belvabex.fragment;

import android.view.View;

import cn.belvabex.activity.ShoppingCartActivity;
import cn.belvabex.util.UiUtil;

class NavigateShoppingCartClick implements View.OnClickListener {
  final NavigateFragment fragment;

  NavigateShoppingCartClick(NavigateFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    if (UiUtil.isLoggedIn(fragment.getActivity())) {
      fragment.activity.startActivityOf(ShoppingCartActivity.class);
    }
  }
}

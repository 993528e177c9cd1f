/*
 * Holds the fragment strongly, so the fragment stays reachable for as long as the view that owns
 * this listener.
 */
package cn.belvabex.fragment;

import android.view.View;

/**
 * Plain listener with no debouncing; every click calls fragment.loadGoods again.
 */
class NavigateRetryClickListener implements View.OnClickListener {
  final NavigateFragment fragment;

  NavigateRetryClickListener(NavigateFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.loadGoods();
  }
}

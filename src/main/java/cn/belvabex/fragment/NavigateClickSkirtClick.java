/*
 * Debounced click listener that calls NavigateFragment.clickSkirt on each accepted click, without
 * passing the clicked view; the binder given at construction is only stored.
 */
package cn.belvabex.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NavigateClickSkirtClick extends DebouncingOnClickListener {
  final NavigateFragment$$ViewBinder binder;

  final NavigateFragment fragment;

  NavigateClickSkirtClick(NavigateFragment$$ViewBinder binder, NavigateFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.clickSkirt();
  }
}

/*
 * Debounced click listener that calls MineFragment.addressManager on each accepted click, without
 * passing the clicked view; the binder given at construction is only stored.
 */
package cn.belvabex.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineAddressManagerClick extends DebouncingOnClickListener {
  final MineFragment$$ViewBinder binder;

  final MineFragment fragment;

  MineAddressManagerClick(MineFragment$$ViewBinder binder, MineFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.addressManager();
  }
}

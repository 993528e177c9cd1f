/*
 * Debounced click listener that calls MineFragment.sending on each accepted click, ignoring the
 * clicked view; the binder given at construction is only stored.
 */
package cn.belvabex.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineSendingClick extends DebouncingOnClickListener {
  final MineFragment$$ViewBinder binder;

  final MineFragment fragment;

  MineSendingClick(MineFragment$$ViewBinder binder, MineFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.sending();
  }
}

/*
 * Debounced click listener that calls ApplyFragment.showKind1 on each accepted click, ignoring the
 * clicked view; the binder given at construction is only stored.
 */
package cn.belvabex.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyShowKind1Click extends DebouncingOnClickListener {
  final ApplyFragment$$ViewBinder binder;

  final ApplyFragment fragment;

  ApplyShowKind1Click(ApplyFragment$$ViewBinder binder, ApplyFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.showKind1();
  }
}

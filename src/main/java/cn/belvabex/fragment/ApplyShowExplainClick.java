/*
 * Debounced click listener that calls ApplyFragment.showExplain on each accepted click, without
 * passing the clicked view; the binder given at construction is only stored.
 */
package cn.belvabex.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyShowExplainClick extends DebouncingOnClickListener {
  final ApplyFragment$$ViewBinder binder;

  final ApplyFragment fragment;

  ApplyShowExplainClick(ApplyFragment$$ViewBinder binder, ApplyFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.showExplain();
  }
}

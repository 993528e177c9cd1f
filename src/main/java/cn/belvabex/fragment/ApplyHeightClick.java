/*
 * Debounced click listener that passes each accepted click, with its view, to
 * ApplyFragment.applyHeight; the binder given at construction is only stored.
 */
package cn.belvabex.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyHeightClick extends DebouncingOnClickListener {
  final ApplyFragment$$ViewBinder binder;

  final ApplyFragment fragment;

  ApplyHeightClick(ApplyFragment$$ViewBinder binder, ApplyFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.applyHeight(view);
  }
}

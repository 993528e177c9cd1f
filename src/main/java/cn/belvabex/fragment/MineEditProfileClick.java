/*
 * Keeps both the binder and the fragment, but doClick reads only the fragment;
 * DebouncingOnClickListener turns a quick burst of taps into a single doClick call.
 */
package cn.belvabex.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that calls fragment.editProfile; the clicked view is not passed.
 */
class MineEditProfileClick extends DebouncingOnClickListener {
  final MineFragment$$ViewBinder binder;

  final MineFragment fragment;

  MineEditProfileClick(MineFragment$$ViewBinder binder, MineFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.editProfile();
  }
}

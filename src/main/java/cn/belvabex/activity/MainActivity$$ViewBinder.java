/*
 * Connects MainActivity's footer field to the main_footer view of the layout being bound, and
 * clears that field again on unbind.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.belvabex.R;
import cn.belvabex.view.main.CustomRadioGroup;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with the quoted description if the layout has no main_footer,
    // so bind never leaves the field null.
    view = finder.findRequiredView(source, R.id.main_footer, "field 'mainFooter'");
    target.mainFooter = finder.castView(view, R.id.main_footer, "field 'mainFooter'");
  }

  @Override public void unbind(T target) {
    target.mainFooter = null;
  }
}

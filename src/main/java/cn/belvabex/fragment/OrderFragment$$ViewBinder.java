/*
 * Looks up the tab strip and the pager by id, casts them into OrderFragment's fields and nulls
 * both on unbind; a missing id makes bind throw.
 */
package cn.belvabex.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cn.belvabex.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tl_order, "field 'tlOrder'");
    target.tlOrder = finder.castView(view, R.id.tl_order, "field 'tlOrder'");
    view = finder.findRequiredView(source, R.id.vp_order, "field 'vpOrder'");
    target.vpOrder = finder.castView(view, R.id.vp_order, "field 'vpOrder'");
  }

  @Override public void unbind(T target) {
    target.tlOrder = null;
    target.vpOrder = null;
  }
}

/*
 * Looks up four views of OrderListFragment by resource id as required views and casts each to its
 * field's type in bind, then clears the same four fields in unbind; each string names the field in
 * the error ButterKnife raises when a view is missing.
 */
package cn.belvabex.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.belvabex.R;

public class OrderListFragment$$ViewBinder<T extends cn.belvabex.fragment.OrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_order_list, "field 'mPullRefreshRecyclerView'");
    target.mPullRefreshRecyclerView = finder.castView(view, R.id.rv_order_list, "field 'mPullRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.iv_no_data, "field 'ivNoData'");
    target.ivNoData = finder.castView(view, R.id.iv_no_data, "field 'ivNoData'");
  }

  /**
   * Drops the fragment's references to the old view hierarchy; OrderListFragment reaches this
   * through ButterKnife.unbind in onDestroyView.
   */
  @Override public void unbind(T target) {
    target.mPullRefreshRecyclerView = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.ivNoData = null;
  }
}

/*
 * Fills the six @Bind fields of TradeActivity from the given source. It also attaches three click
 * listeners, each built from this binder and the target. The filter icon gets both a field and a
 * listener. The two sort rows only get listeners and have no field. unbind nulls the six fields
 * and leaves the listeners in place.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.belvabex.R;

public class TradeActivity$$ViewBinder<T extends cn.belvabex.activity.TradeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here with the quoted description.
    view = finder.findRequiredView(source, R.id.rv_goods_list, "field 'mPullRefreshRecyclerView'");
    target.mPullRefreshRecyclerView = finder.castView(view, R.id.rv_goods_list, "field 'mPullRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.multi_state_view, "field 'multi_state_view'");
    target.multi_state_view = finder.castView(view, R.id.multi_state_view, "field 'multi_state_view'");
    view = finder.findRequiredView(source, R.id.default_sort, "field 'default_sort'");
    target.default_sort = finder.castView(view, R.id.default_sort, "field 'default_sort'");
    view = finder.findRequiredView(source, R.id.price_sort, "field 'price_sort'");
    target.price_sort = finder.castView(view, R.id.price_sort, "field 'price_sort'");
    view = finder.findRequiredView(source, R.id.ll_filter, "field 'll_filter'");
    target.ll_filter = finder.castView(view, R.id.ll_filter, "field 'll_filter'");
    view = finder.findRequiredView(source, R.id.filter, "field 'filter' and method 'filter'");
    target.filter = finder.castView(view, R.id.filter, "field 'filter'");
    // Attached to the same view just cast into target.filter, before the local is reused.
    view.setOnClickListener(
      new TradeFilterClick(this,target));
    // Looked up only to attach a listener, so nothing is stored on the target and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_default_sort, "method 'defaultSort'");
    view.setOnClickListener(
      new TradeDefaultSortClick(this,target));
    // Like the default-sort row, this view is kept only through its listener.
    view = finder.findRequiredView(source, R.id.ll_price_sort, "method 'priceSort'");
    view.setOnClickListener(
      new TradePriceSortClick(this,target));
  }

  @Override public void unbind(T target) {
    target.mPullRefreshRecyclerView = null;
    target.multi_state_view = null;
    target.default_sort = null;
    target.price_sort = null;
    target.ll_filter = null;
    target.filter = null;
  }
}

/*
 * Connects a GoodsListActivity to its layout. bind looks up seven views by id, casts each into the
 * matching activity field, and sets click listeners on the price sort, filter sort and
 * layout-toggle views. unbind clears the same seven fields so the activity no longer holds those
 * views.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.belvabex.R;

public class GoodsListActivity$$ViewBinder<T extends cn.belvabex.activity.GoodsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so
    // every one of these views must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.rv_goods_list, "field 'mPullRefreshRecyclerView'");
    target.mPullRefreshRecyclerView = finder.castView(view, R.id.rv_goods_list, "field 'mPullRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.multi_state_view, "field 'multi_state_view'");
    target.multi_state_view = finder.castView(view, R.id.multi_state_view, "field 'multi_state_view'");
    view = finder.findRequiredView(source, R.id.ll_home_title, "field 'll_home_title'");
    target.ll_home_title = finder.castView(view, R.id.ll_home_title, "field 'll_home_title'");
    view = finder.findRequiredView(source, R.id.radio_sort, "field 'radio_sort'");
    target.radio_sort = finder.castView(view, R.id.radio_sort, "field 'radio_sort'");
    view = finder.findRequiredView(source, R.id.price_sort, "field 'price_sort' and method 'sortByPrice'");
    target.price_sort = finder.castView(view, R.id.price_sort, "field 'price_sort'");
    // The listener gets both this binder and the target. It must be set before view is reassigned
    // to the next lookup, because the same local is reused for every view.
    view.setOnClickListener(new GoodsListPriceSortClickListener(this, target));
    view = finder.findRequiredView(source, R.id.filter_sort, "field 'filter_sort' and method 'sortByFilter'");
    target.filter_sort = finder.castView(view, R.id.filter_sort, "field 'filter_sort'");
    view.setOnClickListener(new GoodsListFilterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_choose_list1, "field 'iv_choose_list1' and method 'chooseList'");
    target.iv_choose_list1 = finder.castView(view, R.id.iv_choose_list1, "field 'iv_choose_list1'");
    view.setOnClickListener(new GoodsListChooseListClickListener(this, target));
  }

  /**
   * Nulls exactly the fields assigned in bind; the click listeners set on the views are not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.mPullRefreshRecyclerView = null;
    target.multi_state_view = null;
    target.ll_home_title = null;
    target.radio_sort = null;
    target.price_sort = null;
    target.filter_sort = null;
    target.iv_choose_list1 = null;
  }
}

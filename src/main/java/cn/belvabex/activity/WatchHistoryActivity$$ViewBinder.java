/*
 * ButterKnife binder that binds the rv_goods_list view into WatchHistoryActivity's
 * mPullRefreshRecyclerView, failing with that field name if the layout lacks it, and nulls the
 * field on unbind.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.belvabex.R;

public class WatchHistoryActivity$$ViewBinder<T extends WatchHistoryActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_goods_list, "field 'mPullRefreshRecyclerView'");
    target.mPullRefreshRecyclerView = finder.castView(view, R.id.rv_goods_list, "field 'mPullRefreshRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mPullRefreshRecyclerView = null;
  }
}

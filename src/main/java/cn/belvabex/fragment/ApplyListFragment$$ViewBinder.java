/*
 * Connects four views of ApplyListFragment's layout to its fields and detaches them again. bind
 * looks up each required view by id in the source and casts it to the field's type. unbind sets
 * the same four fields to null, so the fragment keeps no view references after its view is gone.
 */
package cn.belvabex.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.belvabex.R;
import cn.belvabex.view.recyclerview.PullToRefreshRecyclerView;

public class ApplyListFragment$$ViewBinder<T extends ApplyListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field in its description when the id is
    // absent, so a layout without any of these four ids cannot be bound.
    view = finder.findRequiredView(source, R.id.rv_apply_list, "field 'mPullRefreshRecyclerView'");
    target.mPullRefreshRecyclerView = finder.castView(view, R.id.rv_apply_list, "field 'mPullRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.iv_no_data, "field 'ivNoData'");
    target.ivNoData = finder.castView(view, R.id.iv_no_data, "field 'ivNoData'");
  }

  /**
   * This nulls exactly the four fields that bind set, leaving the fragment's other state
   * untouched.
   */
  @Override public void unbind(T target) {
    target.mPullRefreshRecyclerView = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.ivNoData = null;
  }
}

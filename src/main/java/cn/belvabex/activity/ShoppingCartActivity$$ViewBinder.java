/*
 * Fills the five @Bind fields of ShoppingCartActivity from the given source. Each view is looked
 * up by id, then cast to its field's type. The settle button also gets a ShoppingSettleClick built
 * from this binder and the target. unbind nulls the same five fields, so the activity keeps no
 * view references after unbinding.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.belvabex.R;

public class ShoppingCartActivity$$ViewBinder<T extends cn.belvabex.activity.ShoppingCartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every bound view
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.rv_cart_list, "field 'mPullRefreshRecyclerView'");
    target.mPullRefreshRecyclerView = finder.castView(view, R.id.rv_cart_list, "field 'mPullRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll'");
    target.ivSelectAll = finder.castView(view, R.id.iv_select_all, "field 'ivSelectAll'");
    view = finder.findRequiredView(source, R.id.tv_count_money, "field 'tvCountMoney'");
    target.tvCountMoney = finder.castView(view, R.id.tv_count_money, "field 'tvCountMoney'");
    view = finder.findRequiredView(source, R.id.btn_settle, "field 'btnSettle' and method 'settle'");
    target.btnSettle = finder.castView(view, R.id.btn_settle, "field 'btnSettle'");
    // The listener goes on the view just found for btnSettle, before the local is reused for the
    // next lookup.
    view.setOnClickListener(
      new ShoppingSettleClick(this,target));
    view = finder.findRequiredView(source, R.id.multiStateView, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, R.id.multiStateView, "field 'multiStateView'");
  }

  /**
   * The click listener set in bind is left on the button; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.mPullRefreshRecyclerView = null;
    target.ivSelectAll = null;
    target.tvCountMoney = null;
    target.btnSettle = null;
    target.multiStateView = null;
  }
}

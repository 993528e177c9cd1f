/*
 * Attaches the nine view fields of an OrderListAdapter row holder to views in the order row
 * layout, and releases them. bind looks up each id as a required view and, where the field is
 * typed, casts the view to that type. unbind sets the same nine fields back to null.
 */
package cn.belvabex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.belvabex.R;

public class OrderListAdapter$SimpleViewHolder$$ViewBinder<T extends OrderListAdapter.SimpleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field name, so the row layout must
    // contain all nine ids.
    view = finder.findRequiredView(source, R.id.tv_transaction_status, "field 'tvTransactionStatus'");
    target.tvTransactionStatus = finder.castView(view, R.id.tv_transaction_status, "field 'tvTransactionStatus'");
    view = finder.findRequiredView(source, R.id.ll_item_order_all_list, "field 'llItemOrderAllList'");
    target.llItemOrderAllList = finder.castView(view, R.id.ll_item_order_all_list, "field 'llItemOrderAllList'");
    view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'");
    target.tvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_express_fee, "field 'tvExpressFee'");
    target.tvExpressFee = finder.castView(view, R.id.tv_express_fee, "field 'tvExpressFee'");
    // line is declared as a plain View, so it is assigned without a cast, and any view type with
    // this id is accepted.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.tv_bottom_left, "field 'tvBottomLeft'");
    target.tvBottomLeft = finder.castView(view, R.id.tv_bottom_left, "field 'tvBottomLeft'");
    view = finder.findRequiredView(source, R.id.tv_bottom_right, "field 'tvBottomRight'");
    target.tvBottomRight = finder.castView(view, R.id.tv_bottom_right, "field 'tvBottomRight'");
    view = finder.findRequiredView(source, R.id.ll_item_order_all, "field 'llItemOrderAll'");
    target.llItemOrderAll = finder.castView(view, R.id.ll_item_order_all, "field 'llItemOrderAll'");
  }

  /**
   * Clears exactly the fields bind set, leaving the holder without view references.
   */
  @Override public void unbind(T target) {
    target.tvTransactionStatus = null;
    target.llItemOrderAllList = null;
    target.tvGoodsNum = null;
    target.tvOrderPrice = null;
    target.tvExpressFee = null;
    target.line = null;
    target.tvBottomLeft = null;
    target.tvBottomRight = null;
    target.llItemOrderAll = null;
  }
}

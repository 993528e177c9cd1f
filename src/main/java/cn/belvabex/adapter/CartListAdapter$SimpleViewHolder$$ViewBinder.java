/*
 * Binds the twelve views of a shopping-cart row to the holder's fields, casting each to its
 * declared ImageView, TextView, LinearLayout or RelativeLayout type. A missing id makes
 * findRequiredView fail, and its description string names the field in that error. unbind nulls
 * every field again.
 */
package cn.belvabex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.belvabex.R;

public class CartListAdapter$SimpleViewHolder$$ViewBinder<T extends CartListAdapter.SimpleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_check_goods, "field 'ivCheckGoods'");
    target.ivCheckGoods = finder.castView(view, R.id.iv_check_goods, "field 'ivCheckGoods'");
    view = finder.findRequiredView(source, R.id.iv_goods, "field 'ivGoods'");
    target.ivGoods = finder.castView(view, R.id.iv_goods, "field 'ivGoods'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    // llGoodsInfo is the normal-mode info block. bindItem shows either it or rlEditStatus,
    // depending on edit mode.
    view = finder.findRequiredView(source, R.id.ll_goods_info, "field 'llGoodsInfo'");
    target.llGoodsInfo = finder.castView(view, R.id.ll_goods_info, "field 'llGoodsInfo'");
    // ivAdd, tvEditNum and ivReduce make up the quantity editor inside rlEditStatus. bindItem tags
    // both buttons with the row position.
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.tv_edit_num, "field 'tvEditNum'");
    target.tvEditNum = finder.castView(view, R.id.tv_edit_num, "field 'tvEditNum'");
    view = finder.findRequiredView(source, R.id.iv_reduce, "field 'ivReduce'");
    target.ivReduce = finder.castView(view, R.id.iv_reduce, "field 'ivReduce'");
    // llGoodsLeft is bound here, but bindItem does not use it.
    view = finder.findRequiredView(source, R.id.ll_goods_left, "field 'llGoodsLeft'");
    target.llGoodsLeft = finder.castView(view, R.id.ll_goods_left, "field 'llGoodsLeft'");
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tvDel'");
    target.tvDel = finder.castView(view, R.id.tv_del, "field 'tvDel'");
    // rlEditStatus is the edit-mode panel. It is visible only while the adapter's editMode is
    // true.
    view = finder.findRequiredView(source, R.id.rl_edit_status, "field 'rlEditStatus'");
    target.rlEditStatus = finder.castView(view, R.id.rl_edit_status, "field 'rlEditStatus'");
  }

  /**
   * Clears all twelve references set in bind so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivCheckGoods = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvNum = null;
    target.llGoodsInfo = null;
    target.ivAdd = null;
    target.tvEditNum = null;
    target.ivReduce = null;
    target.llGoodsLeft = null;
    target.tvDel = null;
    target.rlEditStatus = null;
  }
}

/*
 * ButterKnife binder that fills the five @Bind view fields of a TradeGoodsIntroActivity from its
 * inflated layout and clears them again on unbind.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.belvabex.R;

public class TradeGoodsIntroActivity$$ViewBinder<T extends TradeGoodsIntroActivity> implements ViewBinder<T> {
  /**
   * Each field is found by id with findRequiredView, which fails naming the quoted field if the
   * layout lacks that id; castView then casts the view to the field's declared type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_goods_pics, "field 'vp_goods_pics'");
    target.vp_goods_pics = finder.castView(view, R.id.vp_goods_pics, "field 'vp_goods_pics'");
    view = finder.findRequiredView(source, R.id.ll_dot, "field 'll_dot'");
    target.ll_dot = finder.castView(view, R.id.ll_dot, "field 'll_dot'");
    view = finder.findRequiredView(source, R.id.ll_goods_pics, "field 'llGoodsPics'");
    target.llGoodsPics = finder.castView(view, R.id.ll_goods_pics, "field 'llGoodsPics'");
    view = finder.findRequiredView(source, R.id.ll_choose_color_size, "field 'llChooseColorSize'");
    target.llChooseColorSize = finder.castView(view, R.id.ll_choose_color_size, "field 'llChooseColorSize'");
    view = finder.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    target.bottomBar = finder.castView(view, R.id.bottom_bar, "field 'bottomBar'");
  }

  /**
   * Nulls the same five fields that bind set, so the target must not touch them after unbinding.
   */
  @Override public void unbind(T target) {
    target.vp_goods_pics = null;
    target.ll_dot = null;
    target.llGoodsPics = null;
    target.llChooseColorSize = null;
    target.bottomBar = null;
  }
}

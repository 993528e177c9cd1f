/*
 * Binds and releases the three views of a WatchLayoutAdapter holder. bind looks up each required
 * view by id in the holder's item view, casts it, and stores it in the matching field; a missing
 * view raises an error naming that field. unbind sets the same fields back to null.
 */
package cn.belvabex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.belvabex.R;

public class WatchLayoutAdapter$SimpleViewHolder$$ViewBinder<T extends WatchLayoutAdapter.SimpleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_goods_pic, "field 'ivGoodsPic'");
    target.ivGoodsPic = finder.castView(view, R.id.iv_goods_pic, "field 'ivGoodsPic'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_goods_name, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.ivGoodsPic = null;
    target.tvGoodsPrice = null;
    target.tvName = null;
  }
}

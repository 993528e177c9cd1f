/*
 * Binds the eight view fields of a GoodsListAdapter row holder to views in its layout, and
 * releases them. bind finds each id as a required view and casts it to the field's type. unbind
 * sets the same eight fields back to null. Because every lookup is required, any layout given to
 * GoodsListAdapter must contain all these ids, including the brand, kind, size, equipment and
 * colour views, even when that adapter leaves them unfilled.
 */
package cn.belvabex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.belvabex.R;

public class GoodsListAdapter$SimpleViewHolder$$ViewBinder<T extends GoodsListAdapter.SimpleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_goods_pic, "field 'ivGoodsPic'");
    target.ivGoodsPic = finder.castView(view, R.id.iv_goods_pic, "field 'ivGoodsPic'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'tv_brand'");
    target.tv_brand = finder.castView(view, R.id.tv_brand, "field 'tv_brand'");
    view = finder.findRequiredView(source, R.id.tv_kind, "field 'tv_kind'");
    target.tv_kind = finder.castView(view, R.id.tv_kind, "field 'tv_kind'");
    view = finder.findRequiredView(source, R.id.tv_goods_size, "field 'tv_goods_size'");
    target.tv_goods_size = finder.castView(view, R.id.tv_goods_size, "field 'tv_goods_size'");
    view = finder.findRequiredView(source, R.id.tv_equipment, "field 'tv_equipment'");
    target.tv_equipment = finder.castView(view, R.id.tv_equipment, "field 'tv_equipment'");
    // llColor is bound as a LinearLayout, so castView fails if the view with this id is of another
    // type.
    view = finder.findRequiredView(source, R.id.ll_color, "field 'llColor'");
    target.llColor = finder.castView(view, R.id.ll_color, "field 'llColor'");
  }

  /**
   * Releases exactly the fields bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.ivGoodsPic = null;
    target.tvGoodsPrice = null;
    target.tvGoodsName = null;
    target.tv_brand = null;
    target.tv_kind = null;
    target.tv_goods_size = null;
    target.tv_equipment = null;
    target.llColor = null;
  }
}

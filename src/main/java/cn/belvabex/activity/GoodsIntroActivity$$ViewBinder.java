/*
 * Connects GoodsIntroActivity's view fields to the inflated layout and releases them again. bind
 * looks up each required view id in source, casts the view to the field's declared type and stores
 * it on the target. It also attaches click listeners to the add-to-cart, buy and description-arrow
 * views. unbind clears the same nineteen fields, so bind must run before any field is read, and
 * unbind only once the views are no longer needed.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.belvabex.R;

/**
 * The type bound T lets one binder serve GoodsIntroActivity or any subclass of it; because the
 * fields are written directly on target, they must be non-private in the activity.
 */
public class GoodsIntroActivity$$ViewBinder<T extends cn.belvabex.activity.GoodsIntroActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup. In each pair of calls, findRequiredView fails
        // with the quoted field description if the id is absent from source, and castView then
        // casts the view to the target field's type.
        View view;
        view = finder.findRequiredView(source, R.id.good_infos, "field 'good_infos'");
        target.good_infos = finder.castView(view, R.id.good_infos, "field 'good_infos'");
        view = finder.findRequiredView(source, R.id.ll_goods_info_bottom, "field 'll_goods_info_bottom'");
        target.ll_goods_info_bottom = finder.castView(view, R.id.ll_goods_info_bottom, "field 'll_goods_info_bottom'");
        view = finder.findRequiredView(source, R.id.vp_goods_pics, "field 'vpGoodsPics'");
        target.vpGoodsPics = finder.castView(view, R.id.vp_goods_pics, "field 'vpGoodsPics'");
        view = finder.findRequiredView(source, R.id.ll_dot, "field 'llDot'");
        target.llDot = finder.castView(view, R.id.ll_dot, "field 'llDot'");
        view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.ll_goods_pics, "field 'llGoodsPics'");
        target.llGoodsPics = finder.castView(view, R.id.ll_goods_pics, "field 'llGoodsPics'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        // This lookup description names both the field and the method addToCart. The listener is
        // created from this binder and the target after the field is set, so the same view fills
        // tvAddToCart and also receives clicks.
        view = finder.findRequiredView(source, R.id.tv_add_to_cart, "field 'tvAddToCart' and method 'addToCart'");
        target.tvAddToCart = finder.castView(view, R.id.tv_add_to_cart, "field 'tvAddToCart'");
        view.setOnClickListener(new GoodsIntroAddToCartListener(this, target));
        // The buy view follows the same pattern: it is stored in tvBuy and gets a listener, and
        // its description names the method buy.
        view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'buy'");
        target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
        view.setOnClickListener(new GoodsIntroBuyListener(this, target));
        view = finder.findRequiredView(source, R.id.ll_goods_button, "field 'llGoodsButton'");
        target.llGoodsButton = finder.castView(view, R.id.ll_goods_button, "field 'llGoodsButton'");
        view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
        target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
        view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
        target.tvHeight = finder.castView(view, R.id.tv_height, "field 'tvHeight'");
        view = finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'");
        target.tvSize = finder.castView(view, R.id.tv_size, "field 'tvSize'");
        view = finder.findRequiredView(source, R.id.tv_equipment, "field 'tvEquipment'");
        target.tvEquipment = finder.castView(view, R.id.tv_equipment, "field 'tvEquipment'");
        view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
        target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
        view = finder.findRequiredView(source, R.id.tv_brand, "field 'tvBrand'");
        target.tvBrand = finder.castView(view, R.id.tv_brand, "field 'tvBrand'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
        view = finder.findRequiredView(source, R.id.good_describe, "field 'good_describe'");
        target.good_describe = finder.castView(view, R.id.good_describe, "field 'good_describe'");
        // This is the third clickable view; its description names showDescribe, whose View
        // parameter in the activity is the clicked view, here this arrow.
        view = finder.findRequiredView(source, R.id.goods_detail_arrow, "field 'goods_detail_arrow' and method 'showDescribe'");
        target.goods_detail_arrow = finder.castView(view, R.id.goods_detail_arrow, "field 'goods_detail_arrow'");
        view.setOnClickListener(new GoodsIntroDescribeListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields set in bind so the activity no longer holds the views; the
        // click listeners set on the views are not removed here.
        target.good_infos = null;
        target.ll_goods_info_bottom = null;
        target.vpGoodsPics = null;
        target.llDot = null;
        target.tvGoodsName = null;
        target.llGoodsPics = null;
        target.tvPrice = null;
        target.tvAddToCart = null;
        target.tvBuy = null;
        target.llGoodsButton = null;
        target.linearLayout = null;
        target.tvHeight = null;
        target.tvSize = null;
        target.tvEquipment = null;
        target.tvWeight = null;
        target.tvBrand = null;
        target.tv_type = null;
        target.good_describe = null;
        target.goods_detail_arrow = null;
    }
}

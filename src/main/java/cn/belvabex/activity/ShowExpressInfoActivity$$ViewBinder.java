/*
 * Fills the five @Bind fields of ShowExpressInfoActivity by looking up each id in the source and
 * casting the view to the field's type. No click listeners are attached. unbind nulls the same
 * fields. The list view of that screen is not bound here; the activity finds it itself.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.belvabex.R;

public class ShowExpressInfoActivity$$ViewBinder<T extends cn.belvabex.activity.ShowExpressInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here with the quoted field description.
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.express_code, "field 'express_code'");
    target.express_code = finder.castView(view, R.id.express_code, "field 'express_code'");
    view = finder.findRequiredView(source, R.id.express_company, "field 'express_company'");
    target.express_company = finder.castView(view, R.id.express_company, "field 'express_company'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'data_layout'");
    target.data_layout = finder.castView(view, R.id.data_layout, "field 'data_layout'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
  }

  @Override public void unbind(T target) {
    target.icon = null;
    target.express_code = null;
    target.express_company = null;
    target.data_layout = null;
    target.empty = null;
  }
}

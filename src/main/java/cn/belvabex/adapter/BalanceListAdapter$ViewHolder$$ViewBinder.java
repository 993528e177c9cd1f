/*
 * Looks up the four TextViews of a balance row by id and casts each one to the field's type; a
 * missing id makes findRequiredView fail. unbind nulls the same four fields.
 */
package cn.belvabex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.belvabex.R;

public class BalanceListAdapter$ViewHolder$$ViewBinder<T extends BalanceListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_img, "field 'tvImg'");
    target.tvImg = finder.castView(view, R.id.tv_img, "field 'tvImg'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
  }

  @Override public void unbind(T target) {
    target.tvImg = null;
    target.tvType = null;
    target.tvDate = null;
    target.tvPrice = null;
  }
}

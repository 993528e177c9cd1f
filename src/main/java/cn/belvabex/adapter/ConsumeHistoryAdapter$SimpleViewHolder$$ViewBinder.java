/*
 * Fills the four view fields of a ConsumeHistoryAdapter row holder from its layout, and clears
 * them again. bind looks each id up as a required view, casts it to the field's type and assigns
 * it. unbind sets the same four fields back to null, so the holder no longer refers to the views.
 */
package cn.belvabex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.belvabex.R;

public class ConsumeHistoryAdapter$SimpleViewHolder$$ViewBinder<T extends ConsumeHistoryAdapter.SimpleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so the row
    // layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.tv_mine_asset_consume_in, "field 'consume'");
    target.consume = finder.castView(view, R.id.tv_mine_asset_consume_in, "field 'consume'");
    view = finder.findRequiredView(source, R.id.tv_mine_asset_name_in, "field 'name'");
    target.name = finder.castView(view, R.id.tv_mine_asset_name_in, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_mine_asset_name_in_date, "field 'date'");
    target.date = finder.castView(view, R.id.tv_mine_asset_name_in_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.iv_mine_asset_consume_in, "field 'IvConsume'");
    target.IvConsume = finder.castView(view, R.id.iv_mine_asset_consume_in, "field 'IvConsume'");
  }

  @Override public void unbind(T target) {
    target.consume = null;
    target.name = null;
    target.date = null;
    target.IvConsume = null;
  }
}

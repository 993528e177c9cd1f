/*
 * Looks up each ViewHolder view in an address row by id and assigns it to the matching holder
 * field, then clears them all again on unbind. The ViewHolder constructor reaches bind through
 * ButterKnife.bind.
 */
package cn.belvabex.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.belvabex.R;

public class AddressListAdapter$ViewHolder$$ViewBinder<T extends AddressListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is missing from the row layout, putting the quoted field
    // name into the error; castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_provinces, "field 'tvProvinces'");
    target.tvProvinces = finder.castView(view, R.id.tv_provinces, "field 'tvProvinces'");
    view = finder.findRequiredView(source, R.id.tv_checked, "field 'tvChecked'");
    target.tvChecked = finder.castView(view, R.id.tv_checked, "field 'tvChecked'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine is declared as a plain View, so it needs no cast.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit'");
    target.ivEdit = finder.castView(view, R.id.iv_edit, "field 'ivEdit'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    view = finder.findRequiredView(source, R.id.fl_address_item, "field 'flAddressItem'");
    target.flAddressItem = finder.castView(view, R.id.fl_address_item, "field 'flAddressItem'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field lets the holder drop its references to the row's views.
    target.tvName = null;
    target.tvPhone = null;
    target.tvProvinces = null;
    target.tvChecked = null;
    target.viewLine = null;
    target.ivEdit = null;
    target.llItem = null;
    target.flAddressItem = null;
  }
}

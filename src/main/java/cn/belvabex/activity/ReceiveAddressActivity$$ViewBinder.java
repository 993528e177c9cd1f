/*
 * Binds the lv_address_list view into ReceiveAddressActivity's lvAddressList field, failing at
 * bind time if the layout lacks it, and clears that field again on unbind.
 */
package cn.belvabex.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.belvabex.R;

public class ReceiveAddressActivity$$ViewBinder<T extends ReceiveAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_address_list, "field 'lvAddressList'");
    target.lvAddressList = finder.castView(view, R.id.lv_address_list, "field 'lvAddressList'");
  }

  @Override public void unbind(T target) {
    target.lvAddressList = null;
  }
}

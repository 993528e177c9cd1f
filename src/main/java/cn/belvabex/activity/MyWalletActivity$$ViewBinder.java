/*
 * Binds MyWalletActivity's balance TextView, and gives the right-hand button a
 * MyWalletRechargeClickListener built with this binder and the target. A missing view id stops
 * bind with the quoted description; unbind clears only tvBalance.
 */
package cn.belvabex.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.belvabex.R;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.ib_mine_right_consignment, "method 'rechargeRecharge'");
    view.setOnClickListener(new MyWalletRechargeClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tvBalance = null;
  }
}

/*
 * Binds MineFragment's views from an inflated layout by id. bind looks up each id in source,
 * stores twelve of the views in the target's fields, and attaches a click listener to nineteen of
 * them. Each listener carries the target, so a click reaches the matching fragment method. unbind
 * clears the twelve fields again, so the fragment can use them only between bind and unbind.
 */
package cn.belvabex.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.belvabex.R;

/**
 * T is bounded by MineFragment so bind and unbind can write its package-private view fields
 * directly, which works because the binder sits in the same package.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws an exception that names its description string when the id
   * is absent from source, so a layout missing any of these ids stops binding at that point and
   * leaves later fields unset; castView likewise reports a view of the wrong class.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener goes on the view found just before
    // it, so a lookup and its setOnClickListener must stay adjacent.
    View view;
    view = finder.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait' and method 'editProfile'");
    target.ivPortrait = finder.castView(view, R.id.iv_portrait, "field 'ivPortrait'");
    // The Mine...Click listeners extend DebouncingOnClickListener, which ignores further clicks
    // until the current one has been posted back through the main loop, so a double tap does not
    // open two screens.
    view.setOnClickListener(new MineEditProfileClick(this, target));
    // No listener here: only the lookups whose description names a method get one.
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.ll_account_info, "field 'llAccountInfo'");
    target.llAccountInfo = finder.castView(view, R.id.ll_account_info, "field 'llAccountInfo'");
    view = finder.findRequiredView(source, R.id.tv_go_to_login, "field 'tvGoToLogin' and method 'goToLogin'");
    target.tvGoToLogin = finder.castView(view, R.id.tv_go_to_login, "field 'tvGoToLogin'");
    view.setOnClickListener(new MineGoToLoginClick(this, target));
    view = finder.findRequiredView(source, R.id.ll_mine, "field 'llMine'");
    target.llMine = finder.castView(view, R.id.ll_mine, "field 'llMine'");
    view = finder.findRequiredView(source, R.id.iv_address, "field 'ivAddress'");
    target.ivAddress = finder.castView(view, R.id.iv_address, "field 'ivAddress'");
    view = finder.findRequiredView(source, R.id.tv_address_province, "field 'tvAddressProvince'");
    target.tvAddressProvince = finder.castView(view, R.id.tv_address_province, "field 'tvAddressProvince'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll_receive_address, "field 'llReceiveAddress'");
    target.llReceiveAddress = finder.castView(view, R.id.ll_receive_address, "field 'llReceiveAddress'");
    view = finder.findRequiredView(source, R.id.tv_no_address, "field 'tvNoAddress'");
    target.tvNoAddress = finder.castView(view, R.id.tv_no_address, "field 'tvNoAddress'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // btnLogout gets both a field and a listener, as ivPortrait and tvGoToLogin do, so the
    // fragment can hide it and still receive its clicks.
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'logout'");
    target.btnLogout = finder.castView(view, R.id.btn_logout, "field 'btnLogout'");
    view.setOnClickListener(new MineLogoutClick(this, target));
    // From here on the ids are bound only for clicks and no field is kept, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.item_apply, "method 'goToCompleteApply'");
    view.setOnClickListener(new MineGoToCompleteApplyClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_order_all, "method 'orderAll'");
    view.setOnClickListener(new MineOrderAllClick(this, target));
    view = finder.findRequiredView(source, R.id.ll_paying, "method 'paying'");
    view.setOnClickListener(new MinePayingClick(this, target));
    view = finder.findRequiredView(source, R.id.ll_sending, "method 'sending'");
    view.setOnClickListener(new MineSendingClick(this, target));
    view = finder.findRequiredView(source, R.id.ll_receiving, "method 'receiving'");
    view.setOnClickListener(new MineReceivingClick(this, target));
    view = finder.findRequiredView(source, R.id.ll_complete, "method 'complete'");
    view.setOnClickListener(new MineCompleteClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_address_manager, "method 'addressManager'");
    view.setOnClickListener(new MineAddressManagerClick(this, target));
    view = finder.findRequiredView(source, R.id.item_balance, "method 'itemBalance'");
    view.setOnClickListener(new MineItemBalanceClick(this, target));
    view = finder.findRequiredView(source, R.id.item_about, "method 'itemAbout'");
    view.setOnClickListener(new MineItemAboutClick(this, target));
    view = finder.findRequiredView(source, R.id.item_history, "method 'watchHistory'");
    view.setOnClickListener(new MineWatchHistoryClick(this, target));
    view = finder.findRequiredView(source, R.id.item_help, "method 'itemHelp'");
    view.setOnClickListener(new MineItemHelpClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_apply_all, "method 'applyAll'");
    view.setOnClickListener(new MineApplyAllClick(this, target));
    view = finder.findRequiredView(source, R.id.ll_wait_apply, "method 'waitApply'");
    view.setOnClickListener(new MineWaitApplyClick(this, target));
    view = finder.findRequiredView(source, R.id.ll_waiting_agree_apply, "method 'waitingAgreeApply'");
    view.setOnClickListener(new MineWaitingAgreeApplyClick(this, target));
    view = finder.findRequiredView(source, R.id.ll_cancel_apply, "method 'cancelApply'");
    view.setOnClickListener(new MineCancelApplyClick(this, target));
    view = finder.findRequiredView(source, R.id.ll_no_pass_agree, "method 'noPassAgree'");
    view.setOnClickListener(new MineNoPassAgreeClick(this, target));
  }

  /**
   * Nulls exactly the twelve fields bind set; the listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivPortrait = null;
    target.tvBalance = null;
    target.llAccountInfo = null;
    target.tvGoToLogin = null;
    target.llMine = null;
    target.ivAddress = null;
    target.tvAddressProvince = null;
    target.tvAddress = null;
    target.llReceiveAddress = null;
    target.tvNoAddress = null;
    target.tvPhone = null;
    target.btnLogout = null;
  }
}

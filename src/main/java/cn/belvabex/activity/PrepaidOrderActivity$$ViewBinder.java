/*
 * Looks up the nine views of the prepaid-order layout by id, casts each and stores it in the
 * activity's matching field. Two of them also get click handling: the recharge link calls
 * jump2Recharge and the pay button calls payment. unbind clears all nine fields.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.belvabex.R;

public class PrepaidOrderActivity$$ViewBinder<T extends PrepaidOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each findRequiredView fails with the quoted field description when the layout lacks the
        // id, so every bound view must exist in the inflated layout.
        target.tvKeepTime = finder.castView(finder.findRequiredView(source, R.id.tv_keep_time, "field 'tvKeepTime'"), R.id.tv_keep_time, "field 'tvKeepTime'");
        target.llGoodsList = finder.castView(finder.findRequiredView(source, R.id.ll_goods_list, "field 'llGoodsList'"), R.id.ll_goods_list, "field 'llGoodsList'");
        target.tvBalance = finder.castView(finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'"), R.id.tv_balance, "field 'tvBalance'");
        target.tv_pay_num = finder.castView(finder.findRequiredView(source, R.id.tv_pay_num, "field 'tv_pay_num'"), R.id.tv_pay_num, "field 'tv_pay_num'");
        target.tv_my_money = finder.castView(finder.findRequiredView(source, R.id.tv_my_money, "field 'tv_my_money'"), R.id.tv_my_money, "field 'tv_my_money'");
        target.tvSumMoney = finder.castView(finder.findRequiredView(source, R.id.tv_sum_money, "field 'tvSumMoney'"), R.id.tv_sum_money, "field 'tvSumMoney'");
        // view is reused for the two clickable views, because each needs both the field assignment
        // and a listener.
        View view;
        view = finder.findRequiredView(source, R.id.tv_recharge_now, "field 'tv_recharge_now' and method 'jump2Recharge'");
        target.tv_recharge_now = finder.castView(view, R.id.tv_recharge_now, "field 'tv_recharge_now'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.jump2Recharge();
          }
        });
        view = finder.findRequiredView(source, R.id.btn_init_order, "field 'btn_init_order' and method 'payment'");
        target.btn_init_order = finder.castView(view, R.id.btn_init_order, "field 'btn_init_order'");
        // Pay-button clicks go through the debouncing wrapper, which drops rapid repeat clicks
        // before they reach payment().
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.payment();
          }
        });
        target.rg_payment = finder.castView(finder.findRequiredView(source, R.id.rg_payment, "field 'rg_payment'"), R.id.rg_payment, "field 'rg_payment'");
    }

    @Override
    public void unbind(T target) {
        target.tvKeepTime = null;
        target.llGoodsList = null;
        target.tvBalance = null;
        target.tv_pay_num = null;
        target.tv_my_money = null;
        target.tvSumMoney = null;
        target.tv_recharge_now = null;
        target.btn_init_order = null;
        target.rg_payment = null;
    }
}

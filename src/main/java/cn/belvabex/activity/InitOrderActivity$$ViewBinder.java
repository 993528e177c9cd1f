/*
 * ButterKnife view binder for InitOrderActivity. bind looks up each required view in the source,
 * casts it into the matching target field and wires the clicks, and unbind clears those fields.
 * findRequiredView fails with the quoted description when the layout lacks an id, so the layout
 * and this binder must change together. One local view variable is reused for every lookup that
 * also gets a listener.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.belvabex.R;

public class InitOrderActivity$$ViewBinder<T extends InitOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_set_address, "field 'tvSetAddress' and method 'jump2setAddress'");
        target.tvSetAddress = finder.castView(view, R.id.tv_set_address, "field 'tvSetAddress'");
        // Address and submit clicks go to separate listener classes, which receive both this
        // binder and the target.
        view.setOnClickListener(new InitOrderSetAddressClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_receive_address, "field 'rlReceiveAddress' and method 'rl_receive_address'");
        target.rlReceiveAddress = finder.castView(view, R.id.rl_receive_address, "field 'rlReceiveAddress'");
        view.setOnClickListener(new InitOrderAddressClickListener(this, target));
        target.tvOrderName = finder.castView(finder.findRequiredView(source, R.id.tv_order_name, "field 'tvOrderName'"), R.id.tv_order_name, "field 'tvOrderName'");
        target.tvOrderPhone = finder.castView(finder.findRequiredView(source, R.id.tv_order_phone, "field 'tvOrderPhone'"), R.id.tv_order_phone, "field 'tvOrderPhone'");
        target.tvOrderAddress = finder.castView(finder.findRequiredView(source, R.id.tv_order_address, "field 'tvOrderAddress'"), R.id.tv_order_address, "field 'tvOrderAddress'");
        target.llOrderGoods = finder.castView(finder.findRequiredView(source, R.id.ll_order_goods, "field 'llOrderGoods'"), R.id.ll_order_goods, "field 'llOrderGoods'");
        target.tvOrderNote = finder.castView(finder.findRequiredView(source, R.id.tv_order_note, "field 'tvOrderNote'"), R.id.tv_order_note, "field 'tvOrderNote'");
        target.tvOrderTotal = finder.castView(finder.findRequiredView(source, R.id.tv_order_total, "field 'tvOrderTotal'"), R.id.tv_order_total, "field 'tvOrderTotal'");
        view = finder.findRequiredView(source, R.id.rl_order_note, "method 'editNote'");
        // The note row has no field; only its click is wired, and it is debounced so a quick
        // second tap is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.editNote();
          }
        });
        view = finder.findRequiredView(source, R.id.btn_submit_order, "method 'initOrder'");
        view.setOnClickListener(new InitOrderSubmitClickListener(this, target));
    }

    /**
     * Only the fields are cleared; the click listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.tvSetAddress = null;
        target.rlReceiveAddress = null;
        target.tvOrderName = null;
        target.tvOrderPhone = null;
        target.tvOrderAddress = null;
        target.llOrderGoods = null;
        target.tvOrderNote = null;
        target.tvOrderTotal = null;
    }
}

/*
 * Connects the recharge layout to RechargeActivity. bind looks up each of the thirteen views by id
 * and casts it into the field of the same name. The one exception is tv_recharge_digit, which goes
 * into tvRecharge. The confirm button also gets a debounced click listener that calls confirm.
 * unbind nulls the same thirteen fields. Every lookup uses findRequiredView, so a layout missing
 * any of these ids fails at bind time with the field named in the message.
 */
package cn.belvabex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.belvabex.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_prompt, "field 'tv_prompt'");
    target.tv_prompt = finder.castView(view, R.id.tv_prompt, "field 'tv_prompt'");
    view = finder.findRequiredView(source, R.id.txt_num, "field 'txt_num'");
    target.txt_num = finder.castView(view, R.id.txt_num, "field 'txt_num'");
    // The RadioGroup holding the amount buttons is bound separately from its children.
    // RechargeActivity listens for check changes on the group itself.
    view = finder.findRequiredView(source, R.id.recharge_num, "field 'recharge_num'");
    target.recharge_num = finder.castView(view, R.id.recharge_num, "field 'recharge_num'");
    view = finder.findRequiredView(source, R.id.recharge_10, "field 'recharge_10'");
    target.recharge_10 = finder.castView(view, R.id.recharge_10, "field 'recharge_10'");
    view = finder.findRequiredView(source, R.id.recharge_20, "field 'recharge_20'");
    target.recharge_20 = finder.castView(view, R.id.recharge_20, "field 'recharge_20'");
    view = finder.findRequiredView(source, R.id.recharge_50, "field 'recharge_50'");
    target.recharge_50 = finder.castView(view, R.id.recharge_50, "field 'recharge_50'");
    view = finder.findRequiredView(source, R.id.recharge_100, "field 'recharge_100'");
    target.recharge_100 = finder.castView(view, R.id.recharge_100, "field 'recharge_100'");
    view = finder.findRequiredView(source, R.id.recharge_500, "field 'recharge_500'");
    target.recharge_500 = finder.castView(view, R.id.recharge_500, "field 'recharge_500'");
    // This button is both a field and the click source for confirm, as its description string
    // says.
    view = finder.findRequiredView(source, R.id.ib_mine_right_consignment, "field 'ib_mine_right_consignment' and method 'confirm'");
    target.ib_mine_right_consignment = finder.castView(view, R.id.ib_mine_right_consignment, "field 'ib_mine_right_consignment'");
    // Debouncing drops a repeated tap before the first is handled, so one tap creates only one
    // order request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.confirm();
      }
    });
    // Field and id names differ here: the id is tv_recharge_digit, the field is tvRecharge.
    view = finder.findRequiredView(source, R.id.tv_recharge_digit, "field 'tvRecharge'");
    target.tvRecharge = finder.castView(view, R.id.tv_recharge_digit, "field 'tvRecharge'");
    view = finder.findRequiredView(source, R.id.num_edit, "field 'num_edit'");
    target.num_edit = finder.castView(view, R.id.num_edit, "field 'num_edit'");
    view = finder.findRequiredView(source, R.id.rb_alipay, "field 'rb_alipay'");
    target.rb_alipay = finder.castView(view, R.id.rb_alipay, "field 'rb_alipay'");
    view = finder.findRequiredView(source, R.id.rb_wechat, "field 'rb_wechat'");
    target.rb_wechat = finder.castView(view, R.id.rb_wechat, "field 'rb_wechat'");
  }

  /**
   * Clears every field set in bind. The confirm listener stays on the button view.
   */
  @Override public void unbind(T target) {
    target.tv_prompt = null;
    target.txt_num = null;
    target.recharge_num = null;
    target.recharge_10 = null;
    target.recharge_20 = null;
    target.recharge_50 = null;
    target.recharge_100 = null;
    target.recharge_500 = null;
    target.ib_mine_right_consignment = null;
    target.tvRecharge = null;
    target.num_edit = null;
    target.rb_alipay = null;
    target.rb_wechat = null;
  }
}

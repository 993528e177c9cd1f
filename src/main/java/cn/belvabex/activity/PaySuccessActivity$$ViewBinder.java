/*
 * Binds the see-order and buy views into the activity's fields and routes clicks on both to the
 * single onClick method, which switches on the view id; unbind clears both fields.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.belvabex.R;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout has no view with this
        // id.
        view = finder.findRequiredView(source, R.id.see_order, "field 'seeOrder' and method 'onClick'");
        target.seeOrder = finder.castView(view, R.id.see_order, "field 'seeOrder'");
        // The listener captures target, hence its final parameter; the debouncing wrapper drops
        // rapid repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.onClick(view);
          }
        });
        view = finder.findRequiredView(source, R.id.buy, "field 'buy' and method 'onClick'");
        target.buy = finder.castView(view, R.id.buy, "field 'buy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.onClick(view);
          }
        });
    }

    @Override
    public void unbind(T target) {
        target.seeOrder = null;
        target.buy = null;
    }
}

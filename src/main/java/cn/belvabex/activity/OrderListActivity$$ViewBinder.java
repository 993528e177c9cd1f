/*
 * Looks up the tab strip and the pager by id in source, casts each and stores it in the activity's
 * tlOrder and vpOrder fields; unbind clears both fields again.
 */
package cn.belvabex.activity;

import butterknife.ButterKnife;

import cn.belvabex.R;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tlOrder = finder.castView(finder.findRequiredView(source, R.id.tl_order, "field 'tlOrder'"), R.id.tl_order, "field 'tlOrder'");
        target.vpOrder = finder.castView(finder.findRequiredView(source, R.id.vp_order, "field 'vpOrder'"), R.id.vp_order, "field 'vpOrder'");
    }

    @Override
    public void unbind(T target) {
        target.tlOrder = null;
        target.vpOrder = null;
    }
}

/*
 * Shows shipping details for the bean given at construction.
 */
package cn.belvabex.adapter;

import android.view.View;

import cn.belvabex.javabean.IsThroughApplyBean;

class ViewLogisticsListener implements View.OnClickListener {
    final ApplyListAdapter adapter;
    final IsThroughApplyBean bean;

    ViewLogisticsListener(ApplyListAdapter adapter, IsThroughApplyBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // The code and name are read when tapped, not when the listener is built, so later changes
        // to the bean are seen.
        String expressCode = this.bean.getFromExpressCode();
        String expressName = this.bean.getFromExpressName();
        this.adapter.openExpressInfo(expressCode, expressName);
    }
}

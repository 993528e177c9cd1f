/*
 * Shows courier tracking for one application. It keeps the row's bean and, on tap, passes the
 * bean's to-express code and name to the adapter's openExpressInfo.
 */
package cn.belvabex.adapter;

import android.view.View;

import cn.belvabex.javabean.IsThroughApplyBean;

// 查看快递
class ApplyExpressTrackListener implements View.OnClickListener
{
    final ApplyListAdapter adapter;
    final IsThroughApplyBean bean;

    ApplyExpressTrackListener(ApplyListAdapter adapter, IsThroughApplyBean bean)
    {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v)
    {
        String expressCode = bean.getToExpressCode();
        String expressName = bean.getToExpressName();
        adapter.openExpressInfo(expressCode, expressName);
    }
}

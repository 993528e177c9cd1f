/*
 * Submits the tracking number typed into the adapter's express dialog for the row of the listener
 * that opened it. Both the number and the courier name are read back from editExpressDialog at
 * confirm time.
 */
package cn.belvabex.adapter;

import android.text.TextUtils;

import cn.belvabex.App;
import cn.belvabex.dialog.ApplyEditExpressDialog;
import cn.belvabex.util.ToastUtil;

class ApplyExpressSubmitListener implements ApplyEditExpressDialog.OnConfirmCallback
{
    final ApplyEditExpressListener parentListener;

    ApplyExpressSubmitListener(ApplyEditExpressListener parentListener)
    {
        this.parentListener = parentListener;
    }

    @Override
    public void onConfirm()
    {
        String expressId = parentListener.adapter.editExpressDialog.getExpressId();
        String expressName = parentListener.adapter.editExpressDialog.getExpressName();
        // Both a non-empty number and a courier other than the prompt text are required, or a
        // toast asks for complete input. The courier name is looked up in the local database for
        // its code. The reply goes to an ApplyRequestCallback with code 5 and the row position.
        if (!TextUtils.isEmpty(expressId) && !TextUtils.equals(expressName, "请输入您发货的快递单号"))
        {
            String code = App.getInstance().getDbManager().findExpress(expressName).getCode();
            // 提交快递单号
            parentListener.adapter.activity.getApiRequests().submitApplyExpress(parentListener.adapter.activity.getSessionPrefs().getToken(),parentListener.adapter.items.get(parentListener.position).getId(),expressId,code, parentListener.adapter.new ApplyRequestCallback(5, parentListener.position));
        }
        else ToastUtil.showToast("请填写完整发布信息");
    }
}

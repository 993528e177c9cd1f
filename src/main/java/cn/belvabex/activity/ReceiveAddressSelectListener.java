/*
 * Hands a chosen address back to the caller. The id goes into an Intent as "addressId" with result
 * code 102 on the address screen, which then closes.
 */
package cn.belvabex.activity;

import android.content.Intent;
import android.util.Log;

import cn.belvabex.adapter.AddressListAdapter;
import cn.belvabex.util.ToastUtil;

class ReceiveAddressSelectListener implements AddressListAdapter.OnChooseListener {

    /**
     * The load callback; the actual screen is its receiveActivity.
     */
    final ReceiveAddressActivity.AddressLoadCallback callback;

    ReceiveAddressSelectListener(ReceiveAddressActivity.AddressLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onChoose(Long addressId) {
        Intent intent = new Intent();
        intent.putExtra("addressId", addressId);
        // String concatenation means a null addressId logs as "null" instead of throwing.
        Log.i("addressId", addressId + "");
        // setResult comes before finish so that code 102 and the intent reach the caller when the
        // screen closes.
        callback.receiveActivity.setResult(102, intent);
        ToastUtil.showToast("修改地址");
        callback.receiveActivity.finish();
    }
}

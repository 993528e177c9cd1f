package cn.belvabex.activity;

import android.content.Intent;
import android.util.Log;

import cn.belvabex.adapter.AddressListAdapter;
import cn.belvabex.util.ToastUtil;

class ReceiveAddressSelectListener implements AddressListAdapter.OnChooseListener {

    /**
     * Named activity but holds the load callback; the actual screen is its receiveActivity.
     */
    final ReceiveAddressActivity.AddressLoadCallback activity;

    ReceiveAddressSelectListener(ReceiveAddressActivity.AddressLoadCallback activity) {
        this.activity = activity;
    }

    @Override
    public void onChoose(Long addressId) {
        Intent intent = new Intent();
        intent.putExtra("addressId", addressId);
        Log.i("addressId", addressId + "");
        // Callers must check for result code 102 and read the "addressId" extra.
        activity.receiveActivity.setResult(102, intent);
        ToastUtil.showToast("修改地址");
        activity.receiveActivity.finish();
    }
}

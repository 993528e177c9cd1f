/*
 * Validates the address form and, when it is complete, asks the server to add a new address
 * through the activity's API requests, using the session token and a callback tagged 1.
 */
package cn.belvabex.activity;

import android.text.TextUtils;
import android.view.View;

import cn.belvabex.util.ToastUtil;

class EditAddressSaveListener implements View.OnClickListener {
    final EditAddressActivity activity;

    EditAddressSaveListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // All four text fields must be non-empty; only the tvProvinces text is checked, not
        // selectedProvince, selectedCity or selectedDistrict, though those are what gets sent. If
        // any field is empty, a toast is shown and no request is made.
        if (TextUtils.isEmpty(activity.etAddName.getText().toString())
                || TextUtils.isEmpty(activity.etPhone.getText().toString())
                || TextUtils.isEmpty(activity.tvProvinces.getText().toString())
                || TextUtils.isEmpty(activity.etDetailedAddress.getText().toString())) {
            ToastUtil.showToast("信息不完整");
        } else {
            // The selected state of ivCheckUsual decides whether the new address is sent as the
            // default.
            boolean isDefault = activity.ivCheckUsual.isSelected();
            activity.getApiRequests().addAddress(activity.getSessionPrefs().getToken()
                    , activity.etAddName.getText().toString()
                    , activity.etPhone.getText().toString()
                    , activity.selectedProvince
                    , activity.selectedCity
                    , activity.selectedDistrict
                    , activity.etDetailedAddress.getText().toString()
                    , isDefault
                    , activity.new AddressActionCallback(1));
        }
    }
}

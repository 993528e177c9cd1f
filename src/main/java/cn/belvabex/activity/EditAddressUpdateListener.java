/*
 * Copies the form into the activity's existing address object and sends it as an update with the
 * session token and a callback tagged 2.
 */
package cn.belvabex.activity;

import android.text.TextUtils;
import android.view.View;

class EditAddressUpdateListener implements View.OnClickListener {
    final EditAddressActivity activity;

    EditAddressUpdateListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Name, phone and detail are overwritten from the fields even when empty, and the object
        // is changed before the request is sent, so it keeps these edits even if the request
        // fails.
        activity.address.setName(activity.etAddName.getText().toString());
        activity.address.setPhone(activity.etPhone.getText().toString());
        // Region parts are replaced only when a new one was picked; for example an empty
        // selectedCity leaves the stored city as it was while province and district may still
        // change.
        if (!TextUtils.isEmpty(activity.selectedProvince)) {
            activity.address.setProvince(activity.selectedProvince);
        }
        if (!TextUtils.isEmpty(activity.selectedCity)) {
            activity.address.setCity(activity.selectedCity);
        }
        if (!TextUtils.isEmpty(activity.selectedDistrict)) {
            activity.address.setDistrict(activity.selectedDistrict);
        }
        activity.address.setAddress(activity.etDetailedAddress.getText().toString());
        // Values are read back from the updated object, so region parts that were not re-picked
        // are sent with their old values.
        activity.getApiRequests().updateAddress(activity.getSessionPrefs().getToken()
                , activity.address.getId().longValue()
                , activity.address.getName()
                , activity.address.getPhone()
                , activity.address.getProvince()
                , activity.address.getCity()
                , activity.address.getDistrict()
                , activity.address.getAddress()
                , activity.new AddressActionCallback(2));
    }
}

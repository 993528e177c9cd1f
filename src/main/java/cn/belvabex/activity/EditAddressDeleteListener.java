/*
 * Sends a delete request for the activity's current address with the session token;
 * activity.address must be non-null, and the callback is tagged 3, unlike save and update.
 */
package cn.belvabex.activity;

import android.view.View;

class EditAddressDeleteListener implements View.OnClickListener {
    final EditAddressActivity activity;

    EditAddressDeleteListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.getApiRequests().deleteAddress(activity.getSessionPrefs().getToken(), activity.address.getId().longValue(), activity.new AddressActionCallback(3));
    }
}

/*
 * Empties the address form: unselects ivCheckUsual and blanks the name, detail, phone and region
 * text; selectedProvince, selectedCity and selectedDistrict are left as they are.
 */
package cn.belvabex.activity;

import android.view.View;

class EditAddressClearListener implements View.OnClickListener {
    final EditAddressActivity activity;

    EditAddressClearListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.ivCheckUsual.setSelected(false);
        activity.etAddName.setText("");
        activity.etDetailedAddress.setText("");
        activity.etPhone.setText("");
        activity.tvProvinces.setText("");
    }
}

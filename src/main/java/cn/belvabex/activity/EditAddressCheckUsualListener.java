/*
 * On a click, installs a toggle listener on llCheckUsual; the selected state only flips on later
 * clicks of that view, and this click itself changes nothing.
 */
package cn.belvabex.activity;

import android.view.View;

class EditAddressCheckUsualListener implements View.OnClickListener {
    final EditAddressActivity activity;

    EditAddressCheckUsualListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.llCheckUsual.setOnClickListener(new EditAddressCheckToggleListener(this));
    }
}

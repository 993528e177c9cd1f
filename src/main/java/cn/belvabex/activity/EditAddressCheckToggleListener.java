/*
 * Flips the selected state of the activity's ivCheckUsual view on each click, so a selected view
 * becomes unselected and the reverse; the activity is reached through the parent listener.
 */
package cn.belvabex.activity;

import android.view.View;

class EditAddressCheckToggleListener implements View.OnClickListener {
    final EditAddressCheckUsualListener parent;

    EditAddressCheckToggleListener(EditAddressCheckUsualListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        if (parent.activity.ivCheckUsual.isSelected()) {
            parent.activity.ivCheckUsual.setSelected(false);
        } else {
            parent.activity.ivCheckUsual.setSelected(true);
        }
    }
}

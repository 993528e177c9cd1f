/*
 * Opens EditAddressActivity with extra "tag" set to "save". It uses startActivity, so no result
 * comes back to this screen.
 */
package cn.belvabex.activity;

import android.content.Intent;
import android.view.View;

class ReceiveAddressAddClick implements View.OnClickListener {

    final ReceiveAddressActivity activity;

    ReceiveAddressAddClick(ReceiveAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, EditAddressActivity.class);
        intent.putExtra("tag", "save");
        activity.startActivity(intent);
    }
}

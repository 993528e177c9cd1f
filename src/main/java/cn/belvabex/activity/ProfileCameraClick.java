/*
 * Camera choice of ProfileActivity's photo dialog: it starts a capture through ImageUtil, keeps
 * the returned Uri on the activity and closes the dialog.
 */
package cn.belvabex.activity;

import android.view.View;

import cn.belvabex.util.ImageUtil;

class ProfileCameraClick implements View.OnClickListener {

    final ProfileActivity activity;

    ProfileCameraClick(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // photoUri is stored on the activity so the capture result can be read back later.
        activity.photoUri = ImageUtil.capturePhoto(activity);
        activity.dismissAlertDialog();
    }
}

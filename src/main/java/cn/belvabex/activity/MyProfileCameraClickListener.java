/*
 * Click handler that starts photo capture through ImageUtil.capturePhoto, stores the returned Uri
 * in cameraUri and then dismisses the activity's alert dialog.
 */
package cn.belvabex.activity;

import android.view.View;

import cn.belvabex.util.ImageUtil;

class MyProfileCameraClickListener implements View.OnClickListener {
    final MyProfileActivity activity;

    MyProfileCameraClickListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cameraUri = ImageUtil.capturePhoto(activity);
        activity.dismissAlertDialog();
    }
}

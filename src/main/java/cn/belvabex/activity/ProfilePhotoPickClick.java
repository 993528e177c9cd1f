package cn.belvabex.activity;

import android.content.Intent;
import android.view.View;

import com.maplejaw.library.PhotoPickActivity;

class ProfilePhotoPickClick implements View.OnClickListener {

    final ProfileActivity activity;

    ProfilePhotoPickClick(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PhotoPickActivity.class);
        // The activity's result handler must match request code 1002 to get the picked photo.
        activity.startActivityForResult(intent, 1002);
        // The previous bitmap is recycled and nulled so no later code reuses it.
        if (activity.portraitBitmap != null) {
            activity.portraitBitmap.recycle();
            activity.portraitBitmap = null;
        }
        activity.dismissAlertDialog();
    }
}

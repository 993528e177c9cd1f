package cn.belvabex.activity;

import android.content.Intent;
import android.view.View;

import com.maplejaw.library.PhotoPickActivity;

import cn.belvabex.R;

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
        // A recycled bitmap must not be drawn, so the view goes back to the default head before
        // the bitmap is recycled and the reference nulled.
        if (activity.portraitBitmap != null) {
            activity.ivPortrait.setImageResource(R.drawable.editdata_head);
            activity.portraitBitmap.recycle();
            activity.portraitBitmap = null;
        }
        activity.dismissAlertDialog();
    }
}

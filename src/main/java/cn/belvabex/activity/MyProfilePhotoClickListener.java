package cn.belvabex.activity;

import android.content.Intent;
import android.view.View;

import com.maplejaw.library.PhotoPickActivity;

import cn.belvabex.R;

class MyProfilePhotoClickListener implements View.OnClickListener {
    final MyProfileActivity activity;

    MyProfilePhotoClickListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PhotoPickActivity.class);
        // 1002 is the request code that the picker's result comes back with.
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

/*
 * Opens the photo picker, limited to the number of slots still free.
 */
package cn.belvabex.adapter;

import android.content.Intent;
import android.view.View;

import com.maplejaw.library.PhotoPickActivity;

import cn.belvabex.util.ToastUtil;

class PickPhotoClickListener implements View.OnClickListener {
    final PicClickListener parent;

    PickPhotoClickListener(PicClickListener parent) {
        this.parent = parent;
    }

    public void onClick(View view) {
        // The alert is dismissed before the count check, so it closes even when no slot is free.
        this.parent.adapter.activity.dismissAlertDialog();
        // At most four photos can be attached
        int remaining = 4 - this.parent.adapter.pics.size() + (this.parent.adapter.pics.contains("default") ? 1 : 0);
        if (remaining != 0) {
            Intent intent = new Intent(this.parent.adapter.activity, PhotoPickActivity.class);
            // The picker receives the free-slot count, so it cannot exceed the limit.
            intent.putExtra("max_pick_count", remaining);
            this.parent.adapter.activity.startActivityForResult(intent, 1002);
        } else {
            ToastUtil.showToast("照片已经选满");
        }

    }
}

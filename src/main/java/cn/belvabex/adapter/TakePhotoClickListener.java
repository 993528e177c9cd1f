/*
 * Starts camera capture when fewer than four real photos are attached, using the same free-slot
 * count as the picker listener.
 */
package cn.belvabex.adapter;

import android.view.View;

import cn.belvabex.util.ImageUtil;
import cn.belvabex.util.ToastUtil;

class TakePhotoClickListener implements View.OnClickListener {
    final PicClickListener parent;

    TakePhotoClickListener(PicClickListener parent) {
        this.parent = parent;
    }

    public void onClick(View view) {
        int remaining = 4 - this.parent.adapter.pics.size() + (this.parent.adapter.pics.contains("default") ? 1 : 0);
        if (remaining != 0) {
            // The returned Uri replaces any earlier value on the adapter's shared uri field.
            this.parent.adapter.uri = ImageUtil.capturePhoto(this.parent.adapter.activity);
            // Unlike the picker listener, the alert closes only when a capture actually starts.
            this.parent.adapter.activity.dismissAlertDialog();
        } else {
            ToastUtil.showToast("照片已经选满");
        }

    }
}

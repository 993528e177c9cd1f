/*
 * Click listener shared by ApplyPicsAdapter's photo cells. It reads the cell's position from the
 * view tag and acts on the adapter's pics list, activity, editable flag and optional listener.
 */
package cn.belvabex.adapter;

import android.content.Intent;
import android.view.View;

import cn.belvabex.R;
import cn.belvabex.activity.GoodsPicsActivity;

/**
 * Handles taps on a photo cell. What happens depends on the entry and on the adapter's editable
 * flag.
 */
class PicClickListener implements View.OnClickListener {
    final ApplyPicsAdapter adapter;

    PicClickListener(ApplyPicsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The view's tag must hold the Integer position; any other tag fails the cast.
        int position = (Integer) view.getTag();
        // Only the photo view reacts; other ids are ignored.
        if (view.getId() == R.id.iv_apply_pic) {
            // The "default" entry is the placeholder for adding a new photo
            if (this.adapter.pics.get(position).equals("default")) {
                // Both dialog buttons get listeners that hold this object, which gives them access
                // to the same adapter.
                this.adapter.activity.showAlertDialog("选取照片", "", "选取相册", new PickPhotoClickListener(this), "拍摄照片", new TakePhotoClickListener(this), -1);
            } else if (this.adapter.editable) {
                // The removal comes first, so the listener sees the list without the photo.
                this.adapter.removeAt(position);
                // The listener is optional; without one, only the removal happens.
                if (this.adapter.listener != null) {
                    this.adapter.listener.onDelete();
                }
            } else {
                // Read-only mode opens that single photo in the viewer along with its index.
                Intent intent = new Intent(this.adapter.activity, GoodsPicsActivity.class);
                // Only the tapped path is passed, not the whole list.
                intent.putExtra("pics", this.adapter.pics.get(position));
                intent.putExtra("position", position);
                this.adapter.activity.startActivity(intent);
            }
        }
    }
}

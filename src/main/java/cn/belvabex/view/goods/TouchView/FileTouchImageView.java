/*
 * Turns a device path into a file URI and hands it on to UrlTouchImageView.setUrl.
 */
package cn.belvabex.view.goods.TouchView;

import android.content.Context;

/**
 * A zoomable picture loaded from a file on the device.
 */
public class FileTouchImageView extends UrlTouchImageView {

    public FileTouchImageView(Context context) {
        super(context);
    }

    /** Takes the picture file's path. */
    @Override
    public void setUrl(String path) {
        super.setUrl("file://" + path);
    }
}

/*
 * Stacks a TouchImageView under a centred ProgressBar and lets the shared ImageLoader fill the
 * image from a url. setUrl shows the spinner and starts the load, and the listener hides the
 * spinner whether the load completes or fails. release cancels the display task keyed on the same
 * image view and clears its drawable, so a view being dropped or reused no longer holds the old
 * picture.
 */
package cn.belvabex.view.goods.TouchView;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * A zoomable picture loaded from a url by the app's image loader, with a spinner until it
 * arrives.
 */
public class UrlTouchImageView extends RelativeLayout {
    private final TouchImageView imageView;
    private final ProgressBar progressBar;

    public UrlTouchImageView(Context context) {
        super(context);
        imageView = new TouchImageView(context);
        // Added first so it lies underneath; the progress bar added next is drawn on top of it,
        // centred.
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(progressBar, lp);
    }

    public void setUrl(String url) {
        // Shown again on every call, so reusing the view for another url shows the spinner until
        // that load ends.
        progressBar.setVisibility(VISIBLE);
        ImageLoader.getInstance().displayImage(url, imageView, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                progressBar.setVisibility(GONE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                progressBar.setVisibility(GONE);
            }
        });
    }

    public TouchImageView getImageView() {
        return imageView;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }

    /** Stops a pending load and lets go of the picture. */
    public void release() {
        // The cancel is keyed on the image view, the same object handed to displayImage in setUrl.
        ImageLoader.getInstance().cancelDisplayTask(imageView);
        imageView.setImageDrawable(null);
    }
}

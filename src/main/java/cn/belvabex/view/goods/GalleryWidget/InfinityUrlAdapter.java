/*
 * Uses the same repeating scheme as the file-based adapter, but each page is a UrlTouchImageView
 * that loads its image from a url. getCount multiplies the real count by repeatCount, and
 * instantiateItem wraps positions with a modulo.
 */
package cn.belvabex.view.goods.GalleryWidget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.belvabex.view.goods.TouchView.UrlTouchImageView;

import java.util.List;

public class InfinityUrlAdapter extends BasePagerAdapter {
    private ImageView.ScaleType scaleType;
    private int itemCount;
    private int repeatCount;
    public int currentPosition;

    public InfinityUrlAdapter(Context context, List<String> urls, int repeatCount) {
        super(context, urls);
        this.itemCount = urls.size();
        this.repeatCount = repeatCount;
    }

    @Override
    public int getCount() {
        // With 4 urls and repeatCount 50 the pager sees 200 pages.
        return itemCount * repeatCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Wraps before indexing: position 9 with 4 urls loads urls.get(1).
        position = position % itemCount;
        UrlTouchImageView iv = new UrlTouchImageView(context);
        iv.setUrl(urls.get(position));
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        iv.setLayoutParams(params);
        if (scaleType != null) {
            iv.setScaleType(scaleType);
        }
        container.addView(iv, 0);
        return iv;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The position handed to super is the public currentPosition field rather than the
        // argument; the current image is still taken from object.
        super.setPrimaryItem(container, currentPosition, object);
        GalleryViewPager pager = (GalleryViewPager) container;
        UrlTouchImageView imageView = (UrlTouchImageView) object;
        pager.currentImageView = imageView.getImageView();
    }
}

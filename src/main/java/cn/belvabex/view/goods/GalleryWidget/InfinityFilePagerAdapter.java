/*
 * Pages through local image files as if the list repeated repeatCount times, so the pager wraps
 * around over a long run of pages. Each page is a FileTouchImageView, and the primary page's image
 * is passed to the GalleryViewPager for its touch rules.
 */
package cn.belvabex.view.goods.GalleryWidget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.belvabex.view.goods.TouchView.FileTouchImageView;

import java.util.List;

public class InfinityFilePagerAdapter extends BasePagerAdapter {
    private ImageView.ScaleType scaleType;
    private int itemCount;
    private int repeatCount;

    public InfinityFilePagerAdapter(Context context, List<String> urls, int repeatCount) {
        super(context, urls);
        // The url count is taken once here, so later changes to the list do not change getCount or
        // the wrap-around.
        this.itemCount = urls.size();
        this.repeatCount = repeatCount;
    }

    @Override
    public int getCount() {
        // Example: 3 urls repeated 100 times give 300 pages; with no urls the count is 0.
        return itemCount * repeatCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FileTouchImageView iv = new FileTouchImageView(context);
        // Maps a virtual page back to a real url: position 7 with 3 urls gives 7 % 3 = 1.
        position = position % itemCount;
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
        super.setPrimaryItem(container, position, object);
        GalleryViewPager pager = (GalleryViewPager) container;
        FileTouchImageView imageView = (FileTouchImageView) object;
        pager.currentImageView = imageView.getImageView();
    }
}

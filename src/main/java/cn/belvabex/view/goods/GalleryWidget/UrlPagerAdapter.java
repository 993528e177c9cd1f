/*
 * Gives one UrlTouchImageView page per url, with no wrap-around, and keeps every view it creates
 * so callers can reach them later. The primary page's image is passed to the GalleryViewPager for
 * its touch rules.
 */
package cn.belvabex.view.goods.GalleryWidget;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import cn.belvabex.view.goods.TouchView.UrlTouchImageView;

import java.util.ArrayList;
import java.util.List;

public class UrlPagerAdapter extends BasePagerAdapter {
    /**
     * Grows by one on each instantiateItem; nothing in this class removes entries, so a page
     * created twice appears twice.
     */
    private List<UrlTouchImageView> createdViews = new ArrayList<>();


    public UrlPagerAdapter(Context context, List<String> list ) {
        super(context, list);
    }

    public List<UrlTouchImageView> getCreatedViews() {
        // Returns the live list, not a copy.
        return createdViews;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        Log.e("SAM", "instantiateItem");

        UrlTouchImageView iv = new UrlTouchImageView(context);
        iv.setUrl(urls.get(position));
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        iv.setLayoutParams(params);

        createdViews.add(iv);

        container.addView(iv, 0);
        return iv;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        GalleryViewPager pager = (GalleryViewPager) container;
        UrlTouchImageView imageView = (UrlTouchImageView) object;
        pager.currentImageView = imageView.getImageView();
    }
}

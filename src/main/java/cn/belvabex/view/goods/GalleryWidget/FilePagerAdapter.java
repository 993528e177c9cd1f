/*
 * Builds one full-size FileTouchImageView page per url, chosen by position. When a page becomes
 * primary, its inner image view is stored on the GalleryViewPager so the pager's touch handling
 * can ask that image about zoom and edges.
 */
package cn.belvabex.view.goods.GalleryWidget;

import android.view.ViewGroup;

import cn.belvabex.view.goods.TouchView.FileTouchImageView;

public class FilePagerAdapter extends BasePagerAdapter {

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FileTouchImageView iv = new FileTouchImageView(context);
        iv.setUrl(urls.get(position));
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        iv.setLayoutParams(params);
        container.addView(iv, 0);
        return iv;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The container must be a GalleryViewPager, or this cast throws.
        GalleryViewPager pager = (GalleryViewPager) container;
        FileTouchImageView imageView = (FileTouchImageView) object;
        pager.currentImageView = imageView.getImageView();
    }
}

/*
 * Supplies counting and removal for a pager of url pages; building each page is left to a
 * subclass's instantiateItem. The page object must be the page's View, because isViewFromObject
 * compares them directly and destroyItem casts it.
 */
package cn.belvabex.view.goods.GalleryWidget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A page per url; tells its PageChangeCallback whenever another page becomes the current one.
 */
public class BasePagerAdapter extends PagerAdapter {
    protected Context context;
    protected List<String> urls;
    /**
     * Starts at -1 so the first primary item, usually 0, is still reported.
     */
    private int currentPosition = -1;
    private PageChangeCallback pageChangeCallback;

    public interface PageChangeCallback {
        void onPageChanged(int position);
    }

    public BasePagerAdapter() {
    }

    public BasePagerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    public void setOnItemChangeListener(PageChangeCallback callback) {
        pageChangeCallback = callback;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager calls setPrimaryItem on each layout pass, not only when the page changes, so
        // repeats for the same position are filtered out here.
        if (position != currentPosition) {
            currentPosition = position;
            if (pageChangeCallback != null) {
                pageChangeCallback.onPageChanged(position);
            }
        }
    }
}

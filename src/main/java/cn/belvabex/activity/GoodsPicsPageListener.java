/*
 * Updates the tvTips counter when the gallery page changes. pageId is zero-based, so page 0 of 5
 * shows 1/5.
 */
package cn.belvabex.activity;

import cn.belvabex.view.goods.GalleryWidget.BasePagerAdapter;

class GoodsPicsPageListener implements BasePagerAdapter.PageChangeCallback {
    final GoodsPicsActivity activity;
    GoodsPicsPageListener(GoodsPicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageChanged(int pageId) {
        activity.tvTips.setText((pageId+1) + "/" + activity.picCount);
    }
}

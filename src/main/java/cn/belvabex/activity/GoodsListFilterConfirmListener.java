/*
 * Applies the values confirmed in FilterPopupWindow to GoodsListActivity and reloads the list from
 * the first page.
 */
package cn.belvabex.activity;

import cn.belvabex.view.customview.FilterPopupWindow;

class GoodsListFilterConfirmListener implements FilterPopupWindow.OnFilterListener {
    final GoodsListActivity activity;
    GoodsListFilterConfirmListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilter(String keyword, int kindId, String price, String heightRange, String weightRange) {
        // This is set before setQueryParams, which receives sortOrder, so every new filter query
        // sorts descending on the current sortField.
        activity.sortOrder = "desc";
        activity.setQueryParams(keyword, kindId, price, heightRange, weightRange, activity.sortField, activity.sortOrder);

        activity.pageIndex = 0;
        activity.loadGoods(0);
    }
}

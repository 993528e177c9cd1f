/*
 * Implements FilterPopupWindow's simple filter callback for TradeActivity, which receives the
 * chosen category, color and brand.
 */
package cn.belvabex.activity;

import cn.belvabex.view.customview.FilterPopupWindow;

class TradePickerListener implements FilterPopupWindow.OnSimpleFilterListener {

    final TradeActivity activity;

    TradePickerListener(TradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSimpleFilter(String category, int color, String brand) {
    }
}

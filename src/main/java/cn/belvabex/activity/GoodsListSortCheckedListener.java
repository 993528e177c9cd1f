/*
 * Handles the sort radio group of GoodsListActivity. Only the default_sort button is acted on, and
 * any other checked id is ignored.
 */
package cn.belvabex.activity;

import android.graphics.drawable.Drawable;
import android.widget.RadioGroup;

import cn.belvabex.R;

class GoodsListSortCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final GoodsListActivity activity;
    GoodsListSortCheckedListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.default_sort:
                Drawable drawableDefault = activity.getResources().getDrawable(R.drawable.saling_screen_price_n);
                // setCompoundDrawables uses the drawable's bounds, so the bounds are set from its
                // minimum size first.
                drawableDefault.setBounds(0, 0, drawableDefault.getMinimumWidth(), drawableDefault.getMinimumHeight());
                activity.price_sort.setCompoundDrawables(drawableDefault, null, null, null);

                // Clears the price sort state and returns to created_at descending, then reloads
                // from pageIndex 0.
                activity.priceSortState = 0;
                activity.sortField = "created_at";
                activity.sortOrder = "desc";
                activity.pageIndex = 0;
                activity.loadGoods(0);
                break;
        }
    }
}

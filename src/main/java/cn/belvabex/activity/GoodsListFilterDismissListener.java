/*
 * When the filter popup closes, restores the normal filter_sort icon and unchecks filter_sort.
 */
package cn.belvabex.activity;

import android.graphics.drawable.Drawable;
import android.widget.PopupWindow;

import cn.belvabex.R;

class GoodsListFilterDismissListener implements PopupWindow.OnDismissListener {
    final GoodsListActivity activity;
    GoodsListFilterDismissListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        Drawable drawable = activity.getResources().getDrawable(R.drawable.saling_screen_n);
        // setCompoundDrawables draws using the drawable's bounds, so the bounds must be set first
        // or the icon will not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        activity.filter_sort.setCompoundDrawables(drawable, null, null, null);

        activity.filter_sort.setChecked(false);
    }
}

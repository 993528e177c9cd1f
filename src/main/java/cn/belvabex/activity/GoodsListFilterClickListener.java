/*
 * Butter Knife debounced click handler that passes the clicked view to
 * GoodsListActivity.sortByFilter; repeat clicks are ignored until the base class re-enables
 * itself.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsListFilterClickListener extends DebouncingOnClickListener {
    final GoodsListActivity$$ViewBinder binder;
    final GoodsListActivity activity;
    GoodsListFilterClickListener(GoodsListActivity$$ViewBinder binder, GoodsListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.sortByFilter(view);
    }
}

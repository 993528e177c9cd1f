/*
 * Butter Knife debounced click handler that passes the clicked view to
 * GoodsListActivity.chooseList. The base class ignores further clicks until its posted re-enable
 * runs on the main thread.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsListChooseListClickListener extends DebouncingOnClickListener {
    final GoodsListActivity$$ViewBinder binder;
    final GoodsListActivity activity;
    GoodsListChooseListClickListener(GoodsListActivity$$ViewBinder binder, GoodsListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.chooseList(view);
    }
}

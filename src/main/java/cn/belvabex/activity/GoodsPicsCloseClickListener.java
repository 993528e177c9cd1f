/*
 * Butter Knife debounced click handler that calls GoodsPicsActivity.close; repeat clicks are
 * ignored until the base class re-enables itself on the main thread.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsPicsCloseClickListener extends DebouncingOnClickListener {
    final GoodsPicsActivity$$ViewBinder binder;
    final GoodsPicsActivity activity;
    GoodsPicsCloseClickListener(GoodsPicsActivity$$ViewBinder binder, GoodsPicsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.close();
    }
}

/*
 * Binds GoodsPicsActivity to its layout. The pager and the tip text are looked up by id and stored
 * in activity fields, and the close view gets a click listener. unbind clears the two stored
 * fields.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.belvabex.R;

public class GoodsPicsActivity$$ViewBinder<T extends cn.belvabex.activity.GoodsPicsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    // The close view is needed only for its listener, so no field keeps it and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'close'");
    view.setOnClickListener(new GoodsPicsCloseClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.tvTips = null;
  }
}

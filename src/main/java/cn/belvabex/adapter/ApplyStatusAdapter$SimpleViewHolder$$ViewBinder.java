/*
 * Binds the six views of an apply-status row to the holder's fields by resource id and clears them
 * again. In bind, findRequiredView fails on any id that the inflated row lacks, and castView gives
 * each text view the field's TextView type.
 */
package cn.belvabex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.belvabex.R;

public class ApplyStatusAdapter$SimpleViewHolder$$ViewBinder<T extends ApplyStatusAdapter.SimpleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_state, "field 'vState'");
    // vState and vState1 are declared as plain View, so they are assigned without castView, unlike
    // the four TextView fields below.
    target.vState = view;
    view = finder.findRequiredView(source, R.id.v_state1, "field 'vState1'");
    target.vState1 = view;
    view = finder.findRequiredView(source, R.id.tv_days, "field 'tvDays'");
    target.tvDays = finder.castView(view, R.id.tv_days, "field 'tvDays'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_text1, "field 'tvText1'");
    target.tvText1 = finder.castView(view, R.id.tv_text1, "field 'tvText1'");
    view = finder.findRequiredView(source, R.id.tv_text2, "field 'tvText2'");
    target.tvText2 = finder.castView(view, R.id.tv_text2, "field 'tvText2'");
  }

  /**
   * Nulls every field that bind set, so the holder drops its references to the row's views.
   */
  @Override public void unbind(T target) {
    target.vState = null;
    target.vState1 = null;
    target.tvDays = null;
    target.tvTime = null;
    target.tvText1 = null;
    target.tvText2 = null;
  }
}

/*
 * Butter Knife binder for ApplyFlowActivity: bind finds the two required TextViews, casts them,
 * and attaches to each a click listener built from this binder and the target. unbind clears both
 * fields but leaves the listeners on the views.
 */
package cn.belvabex.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.belvabex.R;

public class ApplyFlowActivity$$ViewBinder<T extends ApplyFlowActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Field and method binding for Butter Knife
        View view;
        // The found view is kept in view so the listener below is attached to that same instance.
        target.tvToApply = finder
                .castView(view = finder.findRequiredView(source, R.id.tv_toapply, "field 'tvToApply' and method 'toApply'"),
                        R.id.tv_toapply, "field 'tvToApply'");
        view.setOnClickListener(new ApplyFlowSubmitClick(this, target));
        target.tvNoMore = finder
                .castView(view = finder.findRequiredView(source, R.id.tv_nomore, "field 'tvNoMore' and method 'noMore'"),
                        R.id.tv_nomore, "field 'tvNoMore'");
        view.setOnClickListener(new ApplyFlowNoMoreListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.tvToApply = null;
        target.tvNoMore = null;
    }
}

/*
 * Butter Knife binder for ApplyListActivity: bind finds the required container, TabLayout and
 * ViewPager by id and casts each to its field type, failing with the quoted field name if one is
 * missing. unbind nulls all three, and ApplyListActivity triggers it through ButterKnife.unbind in
 * onDestroy.
 */
package cn.belvabex.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.belvabex.R;

public class ApplyListActivity$$ViewBinder<T extends ApplyListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // Field and method binding for Butter Knife
        target.rl_apply_list = finder.castView(finder.findRequiredView(
                source, R.id.rl_apply_list, "field 'rl_apply_list'"), R.id.rl_apply_list, "field 'rl_apply_list'");
        target.tlApply = finder.castView(finder.findRequiredView(
                source, R.id.tl_apply, "field 'tlApply'"), R.id.tl_apply, "field 'tlApply'");
        target.vpApply = finder.castView(finder.findRequiredView(
                source, R.id.vp_apply, "field 'vpApply'"), R.id.vp_apply, "field 'vpApply'");
    }

    @Override
    public void unbind(T target) {
        target.rl_apply_list = null;
        target.tlApply = null;
        target.vpApply = null;
    }
}

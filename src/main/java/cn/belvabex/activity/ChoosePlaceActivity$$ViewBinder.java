/*
 * Connects ChoosePlaceActivity's llCascade field to the ll_cascade view when ButterKnife binds it,
 * and clears the field on unbind; a missing view fails the bind.
 */
package cn.belvabex.activity;

import butterknife.ButterKnife;

import cn.belvabex.R;

public class ChoosePlaceActivity$$ViewBinder<T extends ChoosePlaceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.llCascade = finder.castView(finder.findRequiredView(source, R.id.ll_cascade, "field 'llCascade'"), R.id.ll_cascade, "field 'llCascade'");
    }

    @Override
    public void unbind(T target) {
        target.llCascade = null;
    }
}

/*
 * Binds EditActivity's etEdit field to the et_edit view and attaches an
 * EditActivityConfirmListener, built from this binder and the target, to the tv_commit view;
 * unbind clears only etEdit, leaving the listener on the view.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.belvabex.R;

public class EditActivity$$ViewBinder<T extends EditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.etEdit = finder.castView(finder.findRequiredView(source, R.id.et_edit, "field 'etEdit'"), R.id.et_edit, "field 'etEdit'");
        ((View) finder.findRequiredView(source, R.id.tv_commit, "method 'confirm'")).setOnClickListener(new EditActivityConfirmListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.etEdit = null;
    }
}

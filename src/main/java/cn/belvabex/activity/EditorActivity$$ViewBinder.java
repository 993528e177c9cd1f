/*
 * Binds EditorActivity's one view: bind finds et_editor in source, failing if it is absent or does
 * not fit the field type, and stores it in etEditor; unbind sets that field back to null.
 */
package cn.belvabex.activity;

import android.view.View;

public class EditorActivity$$ViewBinder<T extends cn.belvabex.activity.EditorActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, cn.belvabex.R.id.et_editor, "field 'etEditor'");
        target.etEditor = finder.castView(view, cn.belvabex.R.id.et_editor, "field 'etEditor'");
    }

    @Override
    public void unbind(T target) {
        target.etEditor = null;
    }
}

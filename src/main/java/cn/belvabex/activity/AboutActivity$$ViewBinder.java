/*
 * Butter Knife binder for AboutActivity: bind looks up the required app-name TextView in the
 * source and resolves the app_name string through the source's context. unbind clears only the
 * view field and leaves appName set.
 */
package cn.belvabex.activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import cn.belvabex.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // Field and method binding for Butter Knife
        target.tvAppName = finder.castView(finder.findRequiredView(
                source, R.id.tv_app_name, "field 'tvAppName'"), R.id.tv_app_name, "field 'tvAppName'");
        target.appName = finder.getContext(source).getResources().getString(R.string.app_name);
    }

    @Override
    public void unbind(T target) {
        target.tvAppName = null;
    }
}

/*
 * ButterKnife binder for LoginActivity. It fills the two input fields and the code button from
 * required views and attaches the code and login click listeners; unbind clears the fields again.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.belvabex.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.etPhone = finder.castView(finder.findRequiredView(source, R.id.et_login_phone, "field 'etPhone'"), R.id.et_login_phone, "field 'etPhone'");
        target.etCode = finder.castView(finder.findRequiredView(source, R.id.et_login_code, "field 'etCode'"), R.id.et_login_code, "field 'etCode'");
        view = finder.findRequiredView(source, R.id.btn_get_verify, "field 'btnGetVerify' and method 'getVerifyCode'");
        target.btnGetVerify = finder.castView(view, R.id.btn_get_verify, "field 'btnGetVerify'");
        view.setOnClickListener(new LoginVerifyCodeClickListener(this, target));
        // The login button gets its click but is not kept in a field, so unbind has nothing of it
        // to clear.
        view = finder.findRequiredView(source, R.id.btn_login, "method 'login'");
        view.setOnClickListener(new LoginSubmitClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.etPhone = null;
        target.etCode = null;
        target.btnGetVerify = null;
    }
}

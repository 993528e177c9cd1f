/*
 * Binds MyProfileActivity's six view fields to their layout views, and attaches click listeners to
 * the birthday row, portrait, sex row, confirm button and cancel button. Each lookup uses
 * findRequiredView, so a missing id stops bind with the quoted description of the field or method.
 * The confirm and cancel views get only a listener and have no field. unbind sets the fields to
 * null but leaves the listeners on their views.
 */
package cn.belvabex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.belvabex.R;
import cn.belvabex.view.RoundedCornerImageView;

public class MyProfileActivity$$ViewBinder<T extends MyProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view is both a field and a click target, so its listener is attached right after
    // the cast, before view is reassigned.
    view = finder.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'tvBirthdayClick'");
    target.llBirthday = finder.castView(view, R.id.ll_birthday, "field 'llBirthday'");
    view.setOnClickListener(new MyProfileBirthdayClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait' and method 'updatePortrait'");
    target.ivPortrait = finder.castView(view, R.id.iv_portrait, "field 'ivPortrait'");
    view.setOnClickListener(new MyProfilePortraitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'chooseSex'");
    target.rlSex = finder.castView(view, R.id.rl_sex, "field 'rlSex'");
    view.setOnClickListener(new MyProfileSexClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_my_profile_confirm, "method 'confirm'");
    view.setOnClickListener(new MyProfileConfirmClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_my_profile_cancel, "method 'cancel'");
    view.setOnClickListener(new MyProfileCancelClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.llBirthday = null;
    target.tvBirthday = null;
    target.tvSex = null;
    target.etName = null;
    target.ivPortrait = null;
    target.rlSex = null;
  }
}

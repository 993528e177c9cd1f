/*
 * Connects the profile layout to ProfileActivity. bind looks up each view by id, casts it into the
 * matching field, and attaches debounced click listeners that call back into the activity's name,
 * portrait, sex and birthday handlers. unbind clears the view fields again. Every lookup uses
 * findRequiredView, so a layout missing any of these ids fails at bind time, and the quoted text
 * names the field or method that needed it.
 */
package cn.belvabex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.belvabex.R;
import cn.belvabex.view.RoundedCornerImageView;

/**
 * Typed on T so the same binder serves ProfileActivity and its subclasses, writing straight into
 * their package-visible fields.
 */
public class ProfileActivity$$ViewBinder<T extends ProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_name_arrow, "field 'ivNameArrow'");
    target.ivNameArrow = finder.castView(view, R.id.iv_name_arrow, "field 'ivNameArrow'");
    // iv_portrait is bound twice over: as the ivPortrait field and as the click source for
    // updatePortrait. The description string names both uses.
    view = finder.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait' and method 'updatePortrait'");
    target.ivPortrait = finder.castView(view, R.id.iv_portrait, "field 'ivPortrait'");
    // DebouncingOnClickListener drops a second click that arrives before the first one is handled.
    // A fast double tap therefore opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.updatePortrait();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_portrait_arrow, "field 'ivPortraitArrow'");
    target.ivPortraitArrow = finder.castView(view, R.id.iv_portrait_arrow, "field 'ivPortraitArrow'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.iv_size_arrow, "field 'ivSizeArrow'");
    target.ivSizeArrow = finder.castView(view, R.id.iv_size_arrow, "field 'ivSizeArrow'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.iv_birthday_arrow, "field 'ivBirthdayArrow'");
    target.ivBirthdayArrow = finder.castView(view, R.id.iv_birthday_arrow, "field 'ivBirthdayArrow'");
    // rl_birthday, rl_sex and rl_name are only click sources with no field, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.rl_birthday, "method 'chooseBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        // The clicked row is passed on so that chooseBirthday can anchor its popup to it.
        // chooseSex works the same way below.
        target.chooseBirthday(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sex, "method 'chooseSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.chooseSex(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_name, "method 'updateName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.updateName();
      }
    });
  }

  /**
   * Only the eight view fields are nulled here. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.ivNameArrow = null;
    target.ivPortrait = null;
    target.ivPortraitArrow = null;
    target.tvSex = null;
    target.ivSizeArrow = null;
    target.tvBirthday = null;
    target.ivBirthdayArrow = null;
  }
}

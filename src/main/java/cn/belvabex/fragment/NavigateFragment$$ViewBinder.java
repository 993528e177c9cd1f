/*
 * Connects the navigate fragment's fields to views in its inflated layout, and clears them again.
 * bind looks up each id in source, casts the view to the field's declared type and stores it on
 * target. For the four category tiles it also sets a click listener built from this binder and the
 * target. unbind sets every field back to null, and the fragment's network callback checks for
 * that null to tell that its view is gone.
 */
package cn.belvabex.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import cn.belvabex.R;
import cn.belvabex.view.arl.AutoRollLayout;
import cn.belvabex.view.customview.MultiStateView;

/**
 * Typed on T so the binder serves NavigateFragment and its subclasses; the fields it writes are
 * package-private in NavigateFragment, so this class must sit in the same package.
 */
public class NavigateFragment$$ViewBinder<T extends NavigateFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the layout, so every id below must exist in
   * the inflated view; the quoted text only names the field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.multi_state_view, "field 'multi_state_view'");
    target.multi_state_view = finder.castView(view, R.id.multi_state_view, "field 'multi_state_view'");
    view = finder.findRequiredView(source, R.id.sv_img, "field 'svImg'");
    target.svImg = finder.castView(view, R.id.sv_img, "field 'svImg'");
    view = finder.findRequiredView(source, R.id.ll_home_fragment, "field 'llHomeFragment'");
    target.llHomeFragment = finder.castView(view, R.id.ll_home_fragment, "field 'llHomeFragment'");
    view = finder.findRequiredView(source, R.id.slideshowView, "field 'slideshowView'");
    target.slideshowView = finder.castView(view, R.id.slideshowView, "field 'slideshowView'");
    // The description names both the field and the click method because this view also gets a
    // listener; the listener goes on the View returned by the lookup, the same object just stored
    // in home_coat.
    view = finder.findRequiredView(source, R.id.home_coat, "field 'home_coat' and method 'clickCoat'");
    target.home_coat = finder.castView(view, R.id.home_coat, "field 'home_coat'");
    view.setOnClickListener(
      new NavigateClickCoatClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.home_pants, "field 'home_pants' and method 'clickPants'");
    target.home_pants = finder.castView(view, R.id.home_pants, "field 'home_pants'");
    view.setOnClickListener(
      new NavigateClickPantsClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.home_skirt, "field 'home_skirt' and method 'clickSkirt'");
    target.home_skirt = finder.castView(view, R.id.home_skirt, "field 'home_skirt'");
    view.setOnClickListener(
      new NavigateClickSkirtClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.home_other, "field 'home_other' and method 'clickOther'");
    target.home_other = finder.castView(view, R.id.home_other, "field 'home_other'");
    view.setOnClickListener(
      new NavigateClickOtherClick(this, target)
    );
    // The views from here down get no listener in bind. NavigateFragment attaches its own onClick
    // to the goods slots after the goods load, and to home_bottom_left while resizing.
    view = finder.findRequiredView(source, R.id.ll_home_recommend, "field 'll_home_recommend'");
    target.ll_home_recommend = finder.castView(view, R.id.ll_home_recommend, "field 'll_home_recommend'");
    view = finder.findRequiredView(source, R.id.im_left_top, "field 'im_left_top'");
    target.im_left_top = finder.castView(view, R.id.im_left_top, "field 'im_left_top'");
    view = finder.findRequiredView(source, R.id.im_right_top, "field 'im_right_top'");
    target.im_right_top = finder.castView(view, R.id.im_right_top, "field 'im_right_top'");
    view = finder.findRequiredView(source, R.id.im_center, "field 'im_center'");
    target.im_center = finder.castView(view, R.id.im_center, "field 'im_center'");
    view = finder.findRequiredView(source, R.id.im_right_bottom, "field 'im_right_bottom'");
    target.im_right_bottom = finder.castView(view, R.id.im_right_bottom, "field 'im_right_bottom'");
    view = finder.findRequiredView(source, R.id.im_left_bottom, "field 'im_left_bottom'");
    target.im_left_bottom = finder.castView(view, R.id.im_left_bottom, "field 'im_left_bottom'");
    view = finder.findRequiredView(source, R.id.home_center_left, "field 'home_center_left'");
    target.home_center_left = finder.castView(view, R.id.home_center_left, "field 'home_center_left'");
    view = finder.findRequiredView(source, R.id.home_center_center, "field 'home_center_center'");
    target.home_center_center = finder.castView(view, R.id.home_center_center, "field 'home_center_center'");
    view = finder.findRequiredView(source, R.id.home_center_right, "field 'home_center_right'");
    target.home_center_right = finder.castView(view, R.id.home_center_right, "field 'home_center_right'");
    view = finder.findRequiredView(source, R.id.home_bottom_left, "field 'home_bottom_left'");
    target.home_bottom_left = finder.castView(view, R.id.home_bottom_left, "field 'home_bottom_left'");
    view = finder.findRequiredView(source, R.id.home_bottom_right, "field 'home_bottom_right'");
    target.home_bottom_right = finder.castView(view, R.id.home_bottom_right, "field 'home_bottom_right'");
  }

  /**
   * Nulls the same nineteen fields that bind set, and nothing else; listeners stay on the views.
   * After this, any use of these fields other than a null check throws NullPointerException, so
   * code that may run later must test first, as GoodsCallback does with multi_state_view.
   */
  @Override public void unbind(T target) {
    target.multi_state_view = null;
    target.svImg = null;
    target.llHomeFragment = null;
    target.slideshowView = null;
    target.home_coat = null;
    target.home_pants = null;
    target.home_skirt = null;
    target.home_other = null;
    target.ll_home_recommend = null;
    target.im_left_top = null;
    target.im_right_top = null;
    target.im_center = null;
    target.im_right_bottom = null;
    target.im_left_bottom = null;
    target.home_center_left = null;
    target.home_center_center = null;
    target.home_center_right = null;
    target.home_bottom_left = null;
    target.home_bottom_right = null;
  }
}

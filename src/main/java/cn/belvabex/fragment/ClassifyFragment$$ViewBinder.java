/*
 * Binds ClassifyFragment's three grids to its fields and connects four text views to its click
 * handlers, then clears the grid fields on unbind. Each click view gets its own listener object,
 * built from this binder and the target.
 */
package cn.belvabex.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.belvabex.R;
import cn.belvabex.view.MyGridView;

public class ClassifyFragment$$ViewBinder<T extends ClassifyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_jacket, "field 'grid_jacket'");
    target.grid_jacket = finder.castView(view, R.id.grid_jacket, "field 'grid_jacket'");
    view = finder.findRequiredView(source, R.id.grid_skirt, "field 'grid_skirt'");
    target.grid_skirt = finder.castView(view, R.id.grid_skirt, "field 'grid_skirt'");
    view = finder.findRequiredView(source, R.id.grid_pants, "field 'grid_pants'");
    target.grid_pants = finder.castView(view, R.id.grid_pants, "field 'grid_pants'");
    // Here the description names the handler method and serves only as the label in the lookup
    // error; the click itself goes through the listener object set on the view.
    view = finder.findRequiredView(source, R.id.tv_jacket, "method 'clickJacket'");
    view.setOnClickListener(new JacketClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_pants, "method 'clickPants'");
    view.setOnClickListener(new PantsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_skirt, "method 'clickSkirt'");
    view.setOnClickListener(new SkirtClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_other, "method 'clickOther'");
    view.setOnClickListener(new OtherClickListener(this, target));
  }

  /**
   * Only the three grids were stored in fields, so they are all there is to clear; the click views
   * keep their listeners.
   */
  @Override public void unbind(T target) {
    target.grid_jacket = null;
    target.grid_skirt = null;
    target.grid_pants = null;
  }
}

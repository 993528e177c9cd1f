/*
 * Puts the views of an ApplyFragment layout into the fragment's fields and later releases them.
 * bind looks up each view by its resource id in source and casts it into the matching field of
 * target. For eight of those views it also sets a click listener built from this binder and the
 * target: the commit layout, the four picker text views, the explain view and both kind views.
 * unbind nulls the same seventeen fields that bind filled.
 */
package cn.belvabex.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.belvabex.R;

public class ApplyFragment$$ViewBinder<T extends cn.belvabex.fragment.ApplyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so findRequiredView throws as soon as one id is absent from
   * source, naming the quoted field. A layout missing any of these ids cannot be bound, and any
   * fields assigned before the failure stay set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only feeds the error messages of findRequiredView and castView and
    // has no effect on a successful lookup.
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.rv_apply_pics, "field 'rvApplyPics'");
    target.rvApplyPics = finder.castView(view, R.id.rv_apply_pics, "field 'rvApplyPics'");
    // The one fetched view is used both for the field and for the listener, so ll_commit is the
    // same object that receives the click.
    view = finder.findRequiredView(source, R.id.ll_commit, "field 'll_commit' and method 'confirmRight'");
    target.ll_commit = finder.castView(view, R.id.ll_commit, "field 'll_commit'");
    view.setOnClickListener(new ApplyConfirmRightClick(this, target));
    view = finder.findRequiredView(source, R.id.et_brand, "field 'etBrand'");
    target.etBrand = finder.castView(view, R.id.et_brand, "field 'etBrand'");
    view = finder.findRequiredView(source, R.id.tv_equipment, "field 'tvEquipment' and method 'applyEquipment'");
    target.tvEquipment = finder.castView(view, R.id.tv_equipment, "field 'tvEquipment'");
    view.setOnClickListener(new ApplyEquipmentClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_size, "field 'tvSize' and method 'applySize'");
    target.tvSize = finder.castView(view, R.id.tv_size, "field 'tvSize'");
    view.setOnClickListener(new ApplySizeClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight' and method 'applyHeight'");
    target.tvHeight = finder.castView(view, R.id.tv_height, "field 'tvHeight'");
    view.setOnClickListener(new ApplyHeightClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight' and method 'applyWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view.setOnClickListener(new ApplyWeightClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_explain, "field 'tvExplain' and method 'showExplain'");
    target.tvExplain = finder.castView(view, R.id.tv_explain, "field 'tvExplain'");
    view.setOnClickListener(new ApplyShowExplainClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_kind1, "field 'tvKind1' and method 'showKind1'");
    target.tvKind1 = finder.castView(view, R.id.tv_kind1, "field 'tvKind1'");
    view.setOnClickListener(new ApplyShowKind1Click(this, target));
    view = finder.findRequiredView(source, R.id.tv_kind2, "field 'tvKind2' and method 'showKind2'");
    target.tvKind2 = finder.castView(view, R.id.tv_kind2, "field 'tvKind2'");
    view.setOnClickListener(new ApplyShowKind2Click(this, target));
    // The six row layouts are bound without listeners; clicks on them are not handled by this
    // binder.
    view = finder.findRequiredView(source, R.id.rl_brand, "field 'rlBrand'");
    target.rlBrand = finder.castView(view, R.id.rl_brand, "field 'rlBrand'");
    view = finder.findRequiredView(source, R.id.rl_kind, "field 'rlKind'");
    target.rlKind = finder.castView(view, R.id.rl_kind, "field 'rlKind'");
    view = finder.findRequiredView(source, R.id.rl_equipment, "field 'rlEquipment'");
    target.rlEquipment = finder.castView(view, R.id.rl_equipment, "field 'rlEquipment'");
    view = finder.findRequiredView(source, R.id.rl_Size, "field 'rlSize'");
    target.rlSize = finder.castView(view, R.id.rl_Size, "field 'rlSize'");
    view = finder.findRequiredView(source, R.id.rl_height, "field 'rlHeight'");
    target.rlHeight = finder.castView(view, R.id.rl_height, "field 'rlHeight'");
    view = finder.findRequiredView(source, R.id.rl_weight, "field 'rlWeight'");
    target.rlWeight = finder.castView(view, R.id.rl_weight, "field 'rlWeight'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.etRemark = null;
    target.rvApplyPics = null;
    target.ll_commit = null;
    target.etBrand = null;
    target.tvEquipment = null;
    target.tvSize = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvExplain = null;
    target.tvKind1 = null;
    target.tvKind2 = null;
    target.rlBrand = null;
    target.rlKind = null;
    target.rlEquipment = null;
    target.rlSize = null;
    target.rlHeight = null;
    target.rlWeight = null;
  }
}

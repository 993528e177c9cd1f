/*
 * Wires the views of EditApplyActivity: bind looks up each view by resource id in source, casts it
 * into the same-named field of the target activity, and attaches a click listener to eight of them
 * (commit, condition, size, height, weight, explain and both kind fields); unbind later clears all
 * seventeen fields. bind has to run before the activity touches any of these fields, and unbind
 * should mirror bind whenever a view is added or removed.
 */
package cn.belvabex.activity;

import android.view.View;

/**
 * Typed on the activity subclass T so each assignment below reaches the activity's package-private
 * view fields directly.
 */
public class EditApplyActivity$$ViewBinder<T extends cn.belvabex.activity.EditApplyActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable serves every lookup, so each setOnClickListener must follow its own
        // findRequiredView before view is reassigned to the next id.
        View view;
        // findRequiredView fails with an error quoting the description string if the id is absent
        // from the layout, and castView fails likewise if the view does not fit the field type, so
        // a layout mismatch surfaces at bind time rather than as a later null.
        view = finder.findRequiredView(source, cn.belvabex.R.id.et_remark, "field 'etRemark'");
        target.etRemark = finder.castView(view, cn.belvabex.R.id.et_remark, "field 'etRemark'");
        view = finder.findRequiredView(source, cn.belvabex.R.id.rv_apply_pics, "field 'rvApplyPics'");
        target.rvApplyPics = finder.castView(view, cn.belvabex.R.id.rv_apply_pics, "field 'rvApplyPics'");
        view = finder.findRequiredView(source, cn.belvabex.R.id.ll_commit, "field 'll_commit' and method 'confirmRight'");
        target.ll_commit = finder.castView(view, cn.belvabex.R.id.ll_commit, "field 'll_commit'");
        // The listener receives both this binder and the target; the description names
        // confirmRight, the handler the activity marks with @OnClick for ll_commit.
        view.setOnClickListener(new EditApplyConfirmRightListener(this, target));
        view = finder.findRequiredView(source, cn.belvabex.R.id.et_brand, "field 'etBrand'");
        target.etBrand = finder.castView(view, cn.belvabex.R.id.et_brand, "field 'etBrand'");
        view = finder.findRequiredView(source, cn.belvabex.R.id.tv_equipment, "field 'tvEquipment' and method 'applyEquipment'");
        target.tvEquipment = finder.castView(view, cn.belvabex.R.id.tv_equipment, "field 'tvEquipment'");
        view.setOnClickListener(new EditApplyEquipmentListener(this, target));
        view = finder.findRequiredView(source, cn.belvabex.R.id.tv_size, "field 'tvSize' and method 'applySize'");
        target.tvSize = finder.castView(view, cn.belvabex.R.id.tv_size, "field 'tvSize'");
        view.setOnClickListener(new EditApplySizeListener(this, target));
        view = finder.findRequiredView(source, cn.belvabex.R.id.tv_height, "field 'tvHeight' and method 'applyHeight'");
        target.tvHeight = finder.castView(view, cn.belvabex.R.id.tv_height, "field 'tvHeight'");
        view.setOnClickListener(new EditApplyHeightListener(this, target));
        view = finder.findRequiredView(source, cn.belvabex.R.id.tv_weight, "field 'tvWeight' and method 'applyWeight'");
        target.tvWeight = finder.castView(view, cn.belvabex.R.id.tv_weight, "field 'tvWeight'");
        view.setOnClickListener(new EditApplyWeightListener(this, target));
        view = finder.findRequiredView(source, cn.belvabex.R.id.tv_explain, "field 'tvExplain' and method 'showExplain'");
        target.tvExplain = finder.castView(view, cn.belvabex.R.id.tv_explain, "field 'tvExplain'");
        view.setOnClickListener(new EditApplyExplainListener(this, target));
        view = finder.findRequiredView(source, cn.belvabex.R.id.tv_kind1, "field 'tvKind1' and method 'showKind1'");
        target.tvKind1 = finder.castView(view, cn.belvabex.R.id.tv_kind1, "field 'tvKind1'");
        view.setOnClickListener(new EditApplyKindListener(this, target));
        view = finder.findRequiredView(source, cn.belvabex.R.id.tv_kind2, "field 'tvKind2' and method 'showKind2'");
        target.tvKind2 = finder.castView(view, cn.belvabex.R.id.tv_kind2, "field 'tvKind2'");
        view.setOnClickListener(new EditApplyKind2ClickListener(this, target));
        view = finder.findRequiredView(source, cn.belvabex.R.id.rl_brand, "field 'rlBrand'");
        target.rlBrand = finder.castView(view, cn.belvabex.R.id.rl_brand, "field 'rlBrand'");

        view = finder.findRequiredView(source, cn.belvabex.R.id.rl_kind, "field 'rlKind'");
        target.rlKind = finder.castView(view, cn.belvabex.R.id.rl_kind, "field 'rlKind'");

        view = finder.findRequiredView(source, cn.belvabex.R.id.rl_equipment, "field 'rlEquipment'");
        target.rlEquipment = finder.castView(view, cn.belvabex.R.id.rl_equipment, "field 'rlEquipment'");

        // The layout id is spelled rl_Size with a capital S while the field is rlSize; the id must
        // match R exactly as written.
        view = finder.findRequiredView(source, cn.belvabex.R.id.rl_Size, "field 'rlSize'");
        target.rlSize = finder.castView(view, cn.belvabex.R.id.rl_Size, "field 'rlSize'");

        view = finder.findRequiredView(source, cn.belvabex.R.id.rl_height, "field 'rlHeight'");
        target.rlHeight = finder.castView(view, cn.belvabex.R.id.rl_height, "field 'rlHeight'");

        view = finder.findRequiredView(source, cn.belvabex.R.id.rl_weight, "field 'rlWeight'");
        target.rlWeight = finder.castView(view, cn.belvabex.R.id.rl_weight, "field 'rlWeight'");
    }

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

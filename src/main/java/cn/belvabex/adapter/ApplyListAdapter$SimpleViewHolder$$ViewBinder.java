/*
 * Looks up each view of an apply-list row by its resource id, casts it to the type of the matching
 * field and stores it in an ApplyListAdapter.SimpleViewHolder. unbind later sets the same eight
 * fields back to null.
 */
package cn.belvabex.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.belvabex.R;

public class ApplyListAdapter$SimpleViewHolder$$ViewBinder<T extends ApplyListAdapter.SimpleViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the row view handed over by the holder. Each lookup is required, so a row layout
     * lacking any of these ids fails here with a message naming the field, instead of leaving the
     * field null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvApplyTitle = finder.castView(finder.findRequiredView(source, R.id.tv_apply_title, "field 'tvApplyTitle'"), R.id.tv_apply_title, "field 'tvApplyTitle'");
        target.ivApplyPic = finder.castView(finder.findRequiredView(source, R.id.iv_apply_pic, "field 'ivApplyPic'"), R.id.iv_apply_pic, "field 'ivApplyPic'");
        target.tvApplyStatus = finder.castView(finder.findRequiredView(source, R.id.tv_apply_status, "field 'tvApplyStatus'"), R.id.tv_apply_status, "field 'tvApplyStatus'");
        target.btnCancelApply = finder.castView(finder.findRequiredView(source, R.id.btn_cancel_apply, "field 'btnCancelApply'"), R.id.btn_cancel_apply, "field 'btnCancelApply'");
        target.btnApply = finder.castView(finder.findRequiredView(source, R.id.btn_apply, "field 'btnApply'"), R.id.btn_apply, "field 'btnApply'");
        target.rlApplyItem = finder.castView(finder.findRequiredView(source, R.id.rl_apply_item, "field 'rlApplyItem'"), R.id.rl_apply_item, "field 'rlApplyItem'");
        target.tvBrandId = finder.castView(finder.findRequiredView(source, R.id.tv_brand_id, "field 'tvBrandId'"), R.id.tv_brand_id, "field 'tvBrandId'");
        target.rlColor = finder.castView(finder.findRequiredView(source, R.id.rl_color, "field 'rlColor'"), R.id.rl_color, "field 'rlColor'");
    }

    /**
     * Clears exactly the fields assigned in bind so the holder stops referencing its views. The
     * two lists must be kept in step when a field is added or removed.
     */
    @Override public void unbind(T target) {
        target.tvApplyTitle = null;
        target.ivApplyPic = null;
        target.tvApplyStatus = null;
        target.btnCancelApply = null;
        target.btnApply = null;
        target.rlApplyItem = null;
        target.tvBrandId = null;
        target.rlColor = null;
    }
}

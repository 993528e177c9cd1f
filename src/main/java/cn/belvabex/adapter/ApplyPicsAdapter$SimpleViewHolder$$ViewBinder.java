/*
 * Finds the required picture view of a row, casts it to ImageView and stores it in the holder's
 * ivApplyPic. unbind clears that field again.
 */
package cn.belvabex.adapter;

import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.belvabex.R;

public class ApplyPicsAdapter$SimpleViewHolder$$ViewBinder<T extends ApplyPicsAdapter.SimpleViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivApplyPic = finder.castView(finder.findRequiredView(source, R.id.iv_apply_pic, "field 'ivApplyPic'"), R.id.iv_apply_pic, "field 'ivApplyPic'");
    }

    @Override public void unbind(T target) {
        target.ivApplyPic = null;
    }
}

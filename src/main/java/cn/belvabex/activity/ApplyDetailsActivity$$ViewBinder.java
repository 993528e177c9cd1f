/*
 * Butter Knife binder for ApplyDetailsActivity: bind finds four required views in the source by id
 * and casts each to its field's type, so a missing id or a wrong view type fails here with the
 * quoted field name in the error. unbind nulls the same four fields.
 */
package cn.belvabex.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.belvabex.R;
import cn.belvabex.view.recyclerview.PullToRefreshRecyclerView;

public class ApplyDetailsActivity$$ViewBinder<T extends ApplyDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.ivApplyPic = finder.castView(finder.findRequiredView(source, R.id.iv_apply_pic, "field 'ivApplyPic'"), R.id.iv_apply_pic, "field 'ivApplyPic'");
        target.tvBrandId = finder.castView(finder.findRequiredView(source, R.id.tv_brand_id, "field 'tvBrandId'"), R.id.tv_brand_id, "field 'tvBrandId'");
        target.tvApplyStatus = finder.castView(finder.findRequiredView(source, R.id.tv_apply_status, "field 'tvApplyStatus'"), R.id.tv_apply_status, "field 'tvApplyStatus'");
        // Only the pull-to-refresh wrapper is bound here; the activity takes the inner
        // RecyclerView from it in onCreate.
        target.mPullRefreshRecyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_status_list, "field 'mPullRefreshRecyclerView'"), R.id.rv_status_list, "field 'mPullRefreshRecyclerView'");
    }

    @Override public void unbind(T target) {
        target.ivApplyPic = null;
        target.tvBrandId = null;
        target.tvApplyStatus = null;
        target.mPullRefreshRecyclerView = null;
    }
}

/*
 * Connects each bound field of EditAddressActivity to its view by id when ButterKnife binds the
 * activity, and sets each of those fields back to null on unbind. Every lookup goes through
 * findRequiredView, so a layout missing any listed id fails at bind time, with the description
 * string naming the field. castView gives each found view the type of the field it is stored in.
 * The rl_provinces view also gets an EditAddressProvincesListener built from this binder and the
 * target.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.belvabex.R;

public class EditAddressActivity$$ViewBinder<T extends EditAddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.etAddName = finder.castView(finder.findRequiredView(source, R.id.et_add_name, "field 'etAddName'"), R.id.et_add_name, "field 'etAddName'");
        target.rlAddName = finder.castView(finder.findRequiredView(source, R.id.rl_add_name, "field 'rlAddName'"), R.id.rl_add_name, "field 'rlAddName'");
        target.tvReceivePhone = finder.castView(finder.findRequiredView(source, R.id.tv_receive_phone, "field 'tvReceivePhone'"), R.id.tv_receive_phone, "field 'tvReceivePhone'");
        target.etPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
        target.rlPhone = finder.castView(finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone'"), R.id.rl_phone, "field 'rlPhone'");
        target.tvReceiveProvinces = finder.castView(finder.findRequiredView(source, R.id.tv_receive_provinces, "field 'tvReceiveProvinces'"), R.id.tv_receive_provinces, "field 'tvReceiveProvinces'");
        target.tvProvinces = finder.castView(finder.findRequiredView(source, R.id.tv_provinces, "field 'tvProvinces'"), R.id.tv_provinces, "field 'tvProvinces'");
        target.ivProvincesArrow = finder.castView(finder.findRequiredView(source, R.id.iv_provinces_arrow, "field 'ivProvincesArrow'"), R.id.iv_provinces_arrow, "field 'ivProvincesArrow'");
        // The same view fills the rlProvinces field and takes the click listener, so it is found
        // once and its description names both the field and the method.
        View view = finder.findRequiredView(source, R.id.rl_provinces, "field 'rlProvinces' and method 'rl_provinces'");
        target.rlProvinces = finder.castView(view, R.id.rl_provinces, "field 'rlProvinces'");
        // The listener is attached before the remaining fields are bound, so if a later lookup
        // fails this view still keeps it.
        view.setOnClickListener(new EditAddressProvincesListener(this, target));
        target.etDetailedAddress = finder.castView(finder.findRequiredView(source, R.id.et_detailed_address, "field 'etDetailedAddress'"), R.id.et_detailed_address, "field 'etDetailedAddress'");
        target.rlDetailedAddress = finder.castView(finder.findRequiredView(source, R.id.rl_detailed_address, "field 'rlDetailedAddress'"), R.id.rl_detailed_address, "field 'rlDetailedAddress'");
        target.llDelete = finder.castView(finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete'"), R.id.ll_delete, "field 'llDelete'");
        target.llCheckUsual = finder.castView(finder.findRequiredView(source, R.id.ll_check_usual, "field 'llCheckUsual'"), R.id.ll_check_usual, "field 'llCheckUsual'");
        target.ivCheckUsual = finder.castView(finder.findRequiredView(source, R.id.iv_check_usual, "field 'ivCheckUsual'"), R.id.iv_check_usual, "field 'ivCheckUsual'");
        target.tvSave = finder.castView(finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'");
        target.tvDelete = finder.castView(finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'"), R.id.tv_delete, "field 'tvDelete'");
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared here; the click listener set on the rl_provinces view stays on
        // it.
        target.etAddName = null;
        target.rlAddName = null;
        target.tvReceivePhone = null;
        target.etPhone = null;
        target.rlPhone = null;
        target.tvReceiveProvinces = null;
        target.tvProvinces = null;
        target.ivProvincesArrow = null;
        target.rlProvinces = null;
        target.etDetailedAddress = null;
        target.rlDetailedAddress = null;
        target.llDelete = null;
        target.llCheckUsual = null;
        target.ivCheckUsual = null;
        target.tvSave = null;
        target.tvDelete = null;
    }
}

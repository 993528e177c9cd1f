/*
 * Receives the picker's selection and writes the chosen courier name into the owning dialog's name
 * field. Only the first-level index is used.
 */
package cn.belvabex.dialog;

import com.bigkoo.pickerview.OptionsPopupWindow;

class ExpressOptionSelectListener implements OptionsPopupWindow.OnOptionsSelectListener {

    final ExpressPickClickListener source;

    ExpressOptionSelectListener(ExpressPickClickListener expressPickClickListener) {
        this.source = expressPickClickListener;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        // options1 indexes expressNames, which skips the first database record, so index 0 here is
        // region 1 from the query.
        source.owner.expressNameView.setText(source.owner.expressNames.get(options1));
    }
}

/*
 * Sex picker callback that shows the selected value in tvSex exactly as the picker gives it.
 */
package cn.belvabex.activity;

import cn.belvabex.datepicker.SexPicker;

class MyProfileSexPickListener implements SexPicker.OnSexSetListener {
    final MyProfileActivity activity;
    MyProfileSexPickListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSexSelected(String sex) {
        activity.tvSex.setText(sex);
    }

}

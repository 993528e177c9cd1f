/*
 * Date picker callback that writes the selected date string into tvBirthday exactly as the picker
 * supplies it, without parsing.
 */
package cn.belvabex.activity;

import cn.belvabex.datepicker.DatePickerDialog;

class MyProfileBirthdayPickListener implements DatePickerDialog.OnDateSelectedListener {
    final MyProfileActivity activity;
    MyProfileBirthdayPickListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(String date) {
        activity.tvBirthday.setText(date);
    }
}

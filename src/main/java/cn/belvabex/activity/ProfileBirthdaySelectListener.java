/*
 * Takes the date chosen in a time picker and sends it, formatted by UiUtil.formatDate, in the last
 * string slot of a profile update, leaving the other three slots empty.
 */
package cn.belvabex.activity;

import com.bigkoo.pickerview.TimePopupWindow;

import java.util.Date;

import cn.belvabex.util.UiUtil;

class ProfileBirthdaySelectListener implements TimePopupWindow.OnTimeSelectListener {

    final ProfileActivity activity;

    ProfileBirthdaySelectListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date) {
        activity.showProgressDialog("修改个人资料中...");
        // Set before the request goes out, pendingField 3 sits beside the 1 and 2 used for
        // portrait and options updates.
        activity.pendingField = 3;
        activity.getApiRequests().updateProfile(activity.getSessionPrefs().getToken(),
                "", "", "", UiUtil.formatDate(date), activity.new ProfileUpdateCallback(date, ""));
    }
}

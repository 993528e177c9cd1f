/*
 * Turns a choice in the options picker into a profile update that carries the chosen sexOptions
 * entry in the third string slot, with the other slots empty.
 */
package cn.belvabex.activity;

import com.bigkoo.pickerview.OptionsPopupWindow;

class ProfileOptionSelectListener implements OptionsPopupWindow.OnOptionsSelectListener {

    final ProfileActivity activity;

    ProfileOptionSelectListener(ProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * options1 must be a valid index into sexOptions; options2 and options3 are ignored.
     */
    @Override
    public void onOptionsSelect(int options1, int options2, int options3) {
        activity.showProgressDialog("修改个人资料中...");
        // pendingField 2 is set before the request goes out. The same sexOptions entry goes to
        // ProfileUpdateCallback, with a null date.
        activity.pendingField = 2;
        activity.getApiRequests().updateProfile(activity.getSessionPrefs().getToken(),
                "", "", activity.sexOptions.get(options1), "", activity.new ProfileUpdateCallback(null, activity.sexOptions.get(options1)));
    }
}

/*
 * Footer callback that passes the checked index of mainFooter to MainActivity.selectTab whenever
 * the checked item changes.
 */
package cn.belvabex.activity;

import cn.belvabex.view.main.CustomRadioGroup;

class MainRadioGroupListener implements CustomRadioGroup.CheckedChangeCallback {
    final MainActivity activity;
    MainRadioGroupListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged() {
        activity.selectTab(activity.mainFooter.getCheckedIndex());
    }
}

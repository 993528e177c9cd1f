/*
 * Keeps the preset amount radio buttons and the typed amount field of RechargeActivity in step.
 * Each checked preset sets amount and checkedAmountIndex, then writes the amount into num_edit
 * with the cursor at the end.
 */
package cn.belvabex.activity;

import android.widget.RadioGroup;

import cn.belvabex.R;

class RechargeAmountListener implements RadioGroup.OnCheckedChangeListener {

    final RechargeActivity activity;

    RechargeAmountListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Focus leaves num_edit first; RechargeFocusListener unchecks the preset when the field
        // regains focus.
        activity.num_edit.clearFocus();
        // An unmatched id, such as -1 when the group is cleared, keeps the previous amount, which
        // is still written back below.
        switch (checkedId) {
            case R.id.recharge_10:
                activity.amount = 10;
                // checkedAmountIndex is the button's child index in recharge_num; the layout order
                // must match 0 to 4.
                activity.checkedAmountIndex = 0;
                break;
            case R.id.recharge_20:
                activity.amount = 20;
                activity.checkedAmountIndex = 1;
                break;
            case R.id.recharge_50:
                activity.amount = 50;
                activity.checkedAmountIndex = 2;
                break;
            case R.id.recharge_100:
                activity.amount = 100;
                activity.checkedAmountIndex = 3;
                break;
            case R.id.recharge_500:
                activity.amount = 500;
                activity.checkedAmountIndex = 4;
                break;
        }
        activity.num_edit.setText(activity.amount + "");
        // Example: amount 100 gives the text "100" and selection 3, the end of the text.
        activity.num_edit.setSelection((activity.amount + "").length());
    }
}

/*
 * Maps the checked payment radio button to PrepaidOrderActivity.payType: 1 for rb_alipay, 2 for
 * rb_wechat.
 */
package cn.belvabex.activity;

import android.widget.RadioGroup;

import cn.belvabex.R;

class PrepaidPayTypeListener implements RadioGroup.OnCheckedChangeListener {

    final PrepaidOrderActivity activity;

    PrepaidPayTypeListener(PrepaidOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id, such as -1 when the group is cleared, keeps payType at its
        // previous value.
        switch (checkedId) {
            case R.id.rb_alipay:
                activity.payType = 1;
                break;
            case R.id.rb_wechat:
                activity.payType = 2;
                break;
        }
    }
}

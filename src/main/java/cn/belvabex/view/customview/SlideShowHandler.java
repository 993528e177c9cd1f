/*
 * Moves the owner's ViewPager to owner.currentIndex on any message and ignores the message's
 * contents, so currentIndex must be updated before sending.
 */
package cn.belvabex.view.customview;

import android.os.Handler;
import android.os.Message;

class SlideShowHandler extends Handler {
    final SlideShowView owner;

    SlideShowHandler(SlideShowView slideShowView) {
        this.owner = slideShowView;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        owner.viewPager.setCurrentItem(owner.currentIndex);
    }
}

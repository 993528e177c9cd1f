/*
 * Extends ViewPager's no-op page listener and keeps a reference to the OrderFragment it was made
 * for.
 */
package cn.belvabex.fragment;

import android.support.v4.view.ViewPager;

class OrderPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final OrderFragment fragment;

    OrderPageChangeListener(OrderFragment fragment) {
        this.fragment = fragment;
    }
}

package cn.belvabex.fragment;

import android.view.View;

import cn.belvabex.activity.ShoppingCartActivity;
import cn.belvabex.util.UiUtil;

/**
 * Opens the shopping cart screen on click, but only when the network check passes and the user is
 * logged in.
 */
class CartClickListener implements View.OnClickListener {

    final ClassifyFragment fragment;

    CartClickListener(ClassifyFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The && short-circuits, so the login check runs only after the network check succeeds.
        if (UiUtil.checkNetwork(true) && UiUtil.isLoggedIn(fragment.activity)){
            fragment.activity.startActivityOf(ShoppingCartActivity.class);
        }
    }
}

/*
 * Opens ShoppingCartActivity when UiUtil.checkNetwork(true) passes. Unlike TradeCartClick, no
 * login check comes first.
 */
package cn.belvabex.activity;

import android.view.View;

import cn.belvabex.util.UiUtil;

class ZeroGoodsCartClick implements View.OnClickListener {

    final ZeroGoodsListActivity activity;

    ZeroGoodsCartClick(ZeroGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (UiUtil.checkNetwork(true)) {
            activity.startActivityOf(ShoppingCartActivity.class);
        }
    }
}

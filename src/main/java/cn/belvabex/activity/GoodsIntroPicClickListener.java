/*
 * Click handler that opens GoodsPicsActivity with the goods picture list and the index of the
 * clicked image.
 */
package cn.belvabex.activity;

import android.content.Intent;
import android.view.View;

class GoodsIntroPicClickListener implements View.OnClickListener {
    final GoodsIntroActivity activity;
    GoodsIntroPicClickListener(GoodsIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), GoodsPicsActivity.class);
        intent.putExtra("pics", activity.goods.getPics());
        // The view tag must hold integer text, so tag 2 opens at index 2. A null or non-numeric
        // tag makes parseInt throw NumberFormatException.
        intent.putExtra("position", Integer.parseInt(String.valueOf(view.getTag())));
        activity.startActivity(intent);
    }
}

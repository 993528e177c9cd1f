/*
 * Sends an agree-valuation request for the item at the position captured when the listener was
 * built, authenticated with the session password.
 */
package cn.belvabex.adapter;

import android.view.View;

class AgreeFinalPriceListener implements View.OnClickListener {
    final int position;
    final ApplyListAdapter adapter;

    AgreeFinalPriceListener(ApplyListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The result goes to a new ApplyRequestCallback given 2 and this position.
        this.adapter.activity.getApiRequests().agreeValuation(this.adapter.activity.getSessionPrefs().getPassword(), this.adapter.items.get(this.position).getId(), this.adapter.new ApplyRequestCallback(2, this.position));
    }
}

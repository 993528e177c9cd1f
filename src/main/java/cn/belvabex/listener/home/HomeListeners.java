/*
 * attachTo registers the new object as the RecyclerView's child-attach listener, and every item
 * view attached from then on gets it as its click listener; onClick finds the clicked view's
 * holder and forwards position and id.
 */
package cn.belvabex.listener.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item clicks on a RecyclerView: every attached item view reports its adapter position and id.
 */
public class HomeListeners implements View.OnClickListener, RecyclerView.OnChildAttachStateChangeListener {

    private final RecyclerView recyclerView;
    private GoodsItemClickListener listener;

    private HomeListeners(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(this);
    }

    public static HomeListeners attachTo(RecyclerView recyclerView) {
        return new HomeListeners(recyclerView);
    }

    public HomeListeners setOnItemClickListener(GoodsItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        // NO_POSITION covers an item being removed or not yet laid out; such clicks are dropped,
        // as are clicks before a listener is set.
        if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            listener.onItemClick(recyclerView, view, holder.getAdapterPosition(), holder.getItemId());
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // This replaces any click listener the adapter put on the item's root view.
        view.setOnClickListener(this);
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }

    public interface GoodsItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position, long id);
    }
}

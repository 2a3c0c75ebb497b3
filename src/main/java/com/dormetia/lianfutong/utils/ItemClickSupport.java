/*
 * Registers one child-attach listener that hands each row view the shared click listener; on a
 * click it looks up the row's holder and reports its current adapter position. The instance lives
 * in the RecyclerView's tag under R.id.item_click_support, which is how attach finds an existing
 * one and detach finds the listener to remove.
 */
package com.dormetia.lianfutong.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dormetia.lianfutong.R;

/**
 * Item clicks for a RecyclerView: attach once, set a listener, detach when the screen goes. The
 * support object is kept in the RecyclerView's tag.
 */
public class ItemClickSupport {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, int position, View v);
    }

    private final RecyclerView recyclerView;
    private OnItemClickListener listener;

    /**
     * Shared by every row; the position is read at click time, so it follows items that moved
     * after binding.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                // getAdapterPosition gives -1 (NO_POSITION) while an adapter update is pending,
                // and that value reaches the listener unchanged.
                listener.onItemClick(recyclerView, holder.getAdapterPosition(), v);
            }
        }
    };

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    // Runs for each attach, including recycled and newly created rows, so no row
                    // misses the listener.
                    view.setOnClickListener(clickListener);
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                }
            };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setTag(R.id.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    public static ItemClickSupport attach(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        return support != null ? support : new ItemClickSupport(view);
    }

    public static void detach(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        if (support != null) {
            view.removeOnChildAttachStateChangeListener(support.attachListener);
            view.setTag(R.id.item_click_support, null);
        }
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }
}

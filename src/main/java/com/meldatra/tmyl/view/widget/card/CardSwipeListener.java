/*
 * Receives card swipe events. onSwiped gets direction 1 or 4, while onSwipeProgress gets
 * ItemTouchHelper LEFT, RIGHT or 1.
 */
package com.meldatra.tmyl.view.widget.card;

import android.support.v7.widget.RecyclerView;

public interface CardSwipeListener<T> {
    void onDataEmpty();

    void onSwipeProgress(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

    void onSwiped(RecyclerView.ViewHolder viewHolder, T item, int direction);
}

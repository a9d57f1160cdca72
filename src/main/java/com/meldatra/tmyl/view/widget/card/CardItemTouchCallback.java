/*
 * Handles swipe-to-dismiss for a stack of cards. It removes the swiped item from the list it was
 * given, refreshes the adapter, and reports each swipe, its progress and an emptied list to an
 * optional CardSwipeListener. Swipes start only when CardLayoutManager calls startSwipe on touch,
 * since item-view swipe starts are disabled and drag flags are zero. While a swipe is drawn, the
 * cards beneath the top one grow and shift toward the next slot in proportion to the swipe.
 */
package com.meldatra.tmyl.view.widget.card;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import java.util.List;

public final class CardItemTouchCallback<T> extends ItemTouchHelper.Callback {
    private final RecyclerView.Adapter adapter;
    /**
     * Optional; every callback is skipped while it is null.
     */
    public CardSwipeListener<T> listener;
    private List<T> items;

    public CardItemTouchCallback(RecyclerView.Adapter adapter, List<T> itemsList) {
        this.adapter = checkNotNull(adapter);
        this.items = checkNotNull(itemsList);
    }

    private static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // No drag. Left and right swipes are allowed only under CardLayoutManager.
        return makeMovementFlags(0, recyclerView.getLayoutManager() instanceof CardLayoutManager ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
        // Removes the swipe-start listener from the dismissed view; CardLayoutManager sets it
        // again on whichever card is on top after the next layout.
        viewHolder.itemView.setOnTouchListener(null);
        int layoutPosition = viewHolder.getLayoutPosition();
        T removeItem = this.items.remove(layoutPosition);
        this.adapter.notifyDataSetChanged();
        if (this.listener != null) {
            // A swipe to the left is reported as 1, any other direction as 4.
            this.listener.onSwiped(viewHolder, removeItem, swipeDir == ItemTouchHelper.LEFT ? 1 : 4);
        }
        // Checked after the removal and refresh, so onDataEmpty follows the onSwiped call for the
        // last card.
        if (this.adapter.getItemCount() == 0 && this.listener != null) {
            this.listener.onDataEmpty();
        }
    }

    @Override
    public final void onChildDraw(Canvas c, RecyclerView parent, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, parent, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View view = viewHolder.itemView;
        // Only swipes are drawn, so drags are ignored.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Swipe progress clamped to [-1, 1]
            float ratio = dX / (((float) parent.getWidth()) * getSwipeThreshold(viewHolder));
            if (ratio > 1.0f) {
                ratio = 1.0f;
            } else if (ratio < -1.0f) {
                ratio = -1.0f;
            }
            view.setRotation(ratio * 0.0f);
            int index = parent.getChildCount();
            // Cards below the swiped one grow towards the next position
            if (index > 3) {
                for (int position = 1; position < index - 1; position++) {
                    View child = parent.getChildAt(position);
                    float level = (float) (index - position - 1);
                    // At level 2 and ratio 0.5 this gives a scale of 0.8 + 0.05 = 0.85 and a
                    // translation of 1.5 * height / 16, reaching level 1's place when the ratio is
                    // 1.
                    float scale = 1.0f - (level * 0.1f);
                    float desH = level - Math.abs(ratio);
                    child.setScaleX((0.1f * Math.abs(ratio)) + scale);
                    child.setScaleY(scale + (0.1f * Math.abs(ratio)));
                    child.setTranslationY((desH * ((float) view.getMeasuredHeight())) / 16.0f);
                }
            } else {
                for (int i = 0; i < index - 1; i++) {
                    View childAt = parent.getChildAt(i);
                    float level = (float) (index - i - 1);
                    float scale = 1.0f - (level * 0.1f);
                    float desH = level - Math.abs(ratio);
                    childAt.setScaleX((0.1f * Math.abs(ratio)) + scale);
                    childAt.setScaleY(scale + (0.1f * Math.abs(ratio)));
                    childAt.setTranslationY((desH * ((float) view.getMeasuredHeight())) / 16.0f);
                }
            }
            if (this.listener != null) {
                if ((double) ratio != 0.0d) {
                    // Negative progress reports LEFT, positive RIGHT, and zero reports 1.
                    this.listener.onSwipeProgress(viewHolder, ratio, ratio < 0.0f ? ItemTouchHelper.LEFT : ItemTouchHelper.RIGHT);
                } else {
                    this.listener.onSwipeProgress(viewHolder, ratio, 1);
                }
            }
        }
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setRotation(0.0f);
    }

    @Override
    public final boolean isItemViewSwipeEnabled() {
        return false;
    }
}

/*
 * Lays out up to four cards stacked at the center of the RecyclerView, with the first adapter item
 * on top at full size and each later one smaller and lower. Only the top card gets a touch
 * listener. That listener hands the press to the ItemTouchHelper, so CardItemTouchCallback can run
 * the swipe and remove the item, and the next layout promotes the following card.
 */
package com.meldatra.tmyl.view.widget.card;

import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class CardLayoutManager extends RecyclerView.LayoutManager {
    private ItemTouchHelper mItemTouchHelper;
    private RecyclerView mRecyclerView;
    // Starts a swipe as soon as the top card is touched
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            RecyclerView.ViewHolder childViewHolder = CardLayoutManager.this.mRecyclerView.getChildViewHolder(v);
            // Returning false lets the card still get the event itself.
            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                // Starting the swipe on press lets the card follow the finger at once, and the
                // callback's movement flags limit it to left and right.
                CardLayoutManager.this.mItemTouchHelper.startSwipe(childViewHolder);
            }
            return false;
        }
    };

    public CardLayoutManager(RecyclerView recyclerView, ItemTouchHelper itemTouchHelper) {
        this.mRecyclerView = checkNotNull(recyclerView);
        this.mItemTouchHelper = checkNotNull(itemTouchHelper);
    }

    private static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Cards wrap their content; onLayoutChildren measures them and centers them itself.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each pass rebuilds the stack from scratch, so scale and translation are reapplied to
        // every recycled view.
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() <= 3) {
            // Adds from the last position down to 0, so item 0 is added last and drawn above the
            // others.
            for (int index = getItemCount() - 1; index >= 0; index--) {
                View view = recycler.getViewForPosition(index);
                addView(view);
                measureChildWithMargins(view, 0, 0);
                int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
                int leftOffset = widthSpace / 2;
                int topOffset = heightSpace / 2;
                // Each card is centered: with a 1080 px wide parent and a 900 px card, leftOffset
                // is 90.
                layoutDecoratedWithMargins(view, leftOffset, topOffset, leftOffset + getDecoratedMeasuredWidth(view), topOffset + getDecoratedMeasuredHeight(view));
                if (index > 0) {
                    // Item 1 gets scale 0.9 and drops height/16, and item 2 gets scale 0.8 and
                    // drops 2*height/16.
                    float scale = 1.0f - 0.1f * ((float) index);
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    view.setTranslationY((float) ((view.getMeasuredHeight() * index) / 16));
                } else {
                    // Resets values that a recycled view may carry from a lower slot before making
                    // it the touchable top card.
                    view.setScaleX(1.0f);
                    view.setScaleY(1.0f);
                    view.setTranslationY(0.0f);
                    view.setOnTouchListener(this.touchListener);
                }
            }
            return;
        }
        // With more than three items only positions 0 to 3 are laid out; the rest stay unattached
        // until earlier items are removed.
        for (int i = 3; i >= 0; i--) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
            int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
            widthSpace /= 2;
            heightSpace /= 2;
            layoutDecoratedWithMargins(view, widthSpace, heightSpace, widthSpace + getDecoratedMeasuredWidth(view), heightSpace + getDecoratedMeasuredHeight(view));
            if (i == 3) {
                // The hidden fourth card sits at the same place as the third one
                float scale = 0.8f;
                view.setScaleX(scale);
                view.setScaleY(scale);
                view.setTranslationY((float) ((view.getMeasuredHeight() * 2) / 16));
            } else if (i > 0) {
                float scale = 1.0f - (0.1f * ((float) i));
                view.setScaleX(scale);
                view.setScaleY(scale);
                view.setTranslationY((float) ((view.getMeasuredHeight() * i) / 16));
            } else {
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                view.setTranslationY(0.0f);
                view.setOnTouchListener(this.touchListener);
            }
        }
    }
}

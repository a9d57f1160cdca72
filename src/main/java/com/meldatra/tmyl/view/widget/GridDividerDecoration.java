/*
 * Draws grid lines for a three-column grid beneath the RecyclerView's items, using a drawable read
 * from the theme with a solid rectangle in the given color painted over the same bounds. Both
 * passes walk the attached children, so "first row" and "first column" mean the first three
 * children and every third child currently laid out, not adapter positions. No item offsets are
 * reserved, so the lines sit on the item edges.
 */
package com.meldatra.tmyl.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class GridDividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    /**
     * Line thickness in pixels, used for both the horizontal and the vertical lines.
     */
    private int dividerHeight = 1;
    private Paint paint;
    public final int[] ATTRS = new int[]{16843284};

    private GridDividerDecoration(Context context) {
        // Reads index 0 of ATTRS from the context's theme; that one drawable is drawn for every
        // line.
        TypedArray a = context.obtainStyledAttributes(this.ATTRS);
        this.divider = a.getDrawable(0);
        a.recycle();
    }

    public GridDividerDecoration(Context context, int color) {
        this(context);
        this.dividerHeight = 1;
        this.paint = new Paint();
        this.paint.setColor(color);
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Horizontal lines: above the first row, below every item
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            int right;
            int left;
            int bottom;
            int top;
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int margin = this.dividerHeight;
            // The line extends one width past the child's left margin: a child at left 100 with no
            // margin gets a line starting at 99.
            left = (child.getLeft() - params.leftMargin) - margin;
            right = child.getRight() + params.rightMargin;
            // For the first three children a line along the top edge is drawn here, and the bottom
            // line follows below.
            if (i / 3 == 0) {
                top = child.getTop();
                bottom = top + this.dividerHeight;
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(c);
                if (this.paint != null) {
                    c.drawRect((float) left, (float) top, (float) right, (float) bottom, this.paint);
                }
                // The bottom line starts just under the bottom margin: a child ending at 300 with
                // margin 0 gets a line from 300 to 301.
                top = child.getBottom() + params.bottomMargin;
                bottom = top + this.dividerHeight;
            } else {
                top = child.getBottom() + params.bottomMargin;
                bottom = top + this.dividerHeight;
            }
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(c);
            if (this.paint != null) {
                c.drawRect((float) left, (float) top, (float) right, (float) bottom, this.paint);
            }
        }
        // Vertical lines: left of the first column, right of every item
        childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            int left;
            int right;
            if (i % 3 == 0) {
                left = child.getLeft();
                right = left + this.dividerHeight;
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(c);
                if (this.paint != null) {
                    c.drawRect((float) left, (float) top, (float) right, (float) bottom, this.paint);
                }
                // The right-hand line is inset by one width so it ends at the margin edge: a right
                // edge of 400 gives a line from 399 to 400.
                left = (child.getRight() + params.rightMargin) - this.dividerHeight;
                right = left + this.dividerHeight;
            } else {
                left = (child.getRight() + params.rightMargin) - this.dividerHeight;
                right = left + this.dividerHeight;
            }
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(c);
            if (this.paint != null) {
                c.drawRect((float) left, (float) top, (float) right, (float) bottom, this.paint);
            }
        }
    }
}

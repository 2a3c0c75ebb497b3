/*
 * getItemOffsets reserves the gap and onDraw paints the divider into exactly that rectangle; both
 * skip the view at the last adapter position, so no gap trails the list. Spacing stays 0 until
 * setSpacing is called.
 */
package com.dormetia.lianfutong.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing after every item but the last: below it in a VERTICAL (1) list, to its right in a
 * HORIZONTAL (0) one. A divider drawable, when set, fills that spacing.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private int spacing;
    private Drawable divider;

    public DividerItemDecoration(int orientation) {
        this.orientation = orientation;
    }

    public void setSpacing(float spacing) {
        // Fractions are cut off, not rounded: 1.8f gives 1 pixel.
        this.spacing = (int) spacing;
    }

    public void setDivider(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            return;
        }
        // Any value other than VERTICAL is laid out as horizontal.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.bottom = spacing;
        } else {
            outRect.right = spacing;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        // Only attached children are visited, so dividers are drawn for the visible rows.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Example: a child whose bottom is 200 with spacing 2 gets a divider from y 200 to
                // 202, the band reserved below it.
                divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + spacing);
            } else {
                divider.setBounds(child.getRight(), child.getTop(), child.getRight() + spacing, child.getBottom());
            }
            divider.draw(canvas);
        }
    }
}

/*
 * Draws the theme's list divider after each list item and reserves space for it. The divider's
 * thickness comes from size(), and hasDivider decides which items get one. getItemOffsets and
 * onDraw use the same checks, so the space reserved and the divider painted always match.
 */
package com.melbemex.ikit.common.wedget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The theme's list divider between the rows (VERTICAL) or columns (HORIZONTAL) of a list; with
 * showLast the last item gets one too.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int orientation;
    private final boolean showLast;

    public DividerItemDecoration(Context context, int orientation, boolean showLast) {
        // With no listDivider in the theme, divider is null: no space is reserved and nothing is
        // drawn. The TypedArray is recycled once the drawable is read.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
        this.showLast = showLast;
    }

    private int size() {
        if (divider == null) {
            return 0;
        }
        int s = orientation == LinearLayoutManager.VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        // At least 1 px, so a drawable with no intrinsic size (-1) or size 0 still shows as a 1 px
        // line.
        return Math.max(s, 1);
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Children with no adapter position, such as items being removed, get no divider. Without
        // showLast, 5 items give dividers under positions 0 to 3. With a null adapter, count is 0,
        // so only showLast gives any.
        return position != RecyclerView.NO_POSITION && (showLast || position < count - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null || !hasDivider(view, parent)) {
            // Cleared explicitly because the Rect passed in is reused between children.
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            // Space goes below the item (or to its right, in HORIZONTAL), which is where onDraw
            // paints the divider.
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The translation is added so the divider moves with a child during item
                // animations; it spans the child's width, not the parent's.
                int top = child.getBottom() + Math.round(child.getTranslationY());
                divider.setBounds(child.getLeft(), top, child.getRight(), top + size());
            } else {
                int left = child.getRight() + Math.round(child.getTranslationX());
                divider.setBounds(left, child.getTop(), left + size(), child.getBottom());
            }
            divider.draw(c);
        }
    }
}

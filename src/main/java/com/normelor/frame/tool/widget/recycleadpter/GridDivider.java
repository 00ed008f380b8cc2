/*
 * Draws dividers between grid cells. getItemOffsets reserves space around each cell, and onDraw
 * fills that space with the paint colour. The column count comes from a GridLayoutManager, or is 1
 * for any other layout manager. The column is position % spanCount, so every item is treated as
 * one span wide.
 */
package com.normelor.frame.tool.widget.recycleadpter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Coloured lines of the given width between the cells of a grid (no outer border).
 */
public class GridDivider extends RecyclerView.ItemDecoration {

    /**
     * Divider thickness in pixels, used for both the offsets and the drawing.
     */
    private final int mWidth;
    private final Paint mPaint = new Paint();
    /**
     * Reused for every child, so onDraw allocates nothing per frame.
     */
    private final Rect mBounds = new Rect();

    public GridDivider(Context context, int width, int color) {
        mWidth = width;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Each gap is split between its two neighbours. With width 9 and 3 columns: column 0 gets
        // left 0, right 6; column 1 left 3, right 3; column 2 left 6, right 0. Every gap is 9 and
        // every cell loses 6, so the cells stay equal in width.
        int column = position % spanCount;
        outRect.left = column * mWidth / spanCount;
        outRect.right = mWidth - (column + 1) * mWidth / spanCount;
        // Only rows after the first get a top gap, so no border is drawn above the first row.
        outRect.top = position >= spanCount ? mWidth : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // Paints the strips between the decorated bounds and the child (left, right, then
            // top), so any margins are filled with the colour as well.
            c.drawRect(mBounds.left, mBounds.top, child.getLeft(), mBounds.bottom, mPaint);
            c.drawRect(child.getRight(), mBounds.top, mBounds.right, mBounds.bottom, mPaint);
            c.drawRect(child.getLeft(), mBounds.top, child.getRight(), child.getTop(), mPaint);
        }
    }
}

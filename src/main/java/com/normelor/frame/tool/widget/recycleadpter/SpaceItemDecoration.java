package com.normelor.frame.tool.widget.recycleadpter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Half the space on every side of an item, so neighbours are a full space apart.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHalfSpace;

    public SpaceItemDecoration(int space) {
        mHalfSpace = space / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mHalfSpace, mHalfSpace, mHalfSpace, mHalfSpace);
    }
}

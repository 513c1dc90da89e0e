package com.obmerex.videoplayerblack.status.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts the same space, read from a dimension resource, around every item of a list.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacingItemDecoration(Context context, int dimenId) {
        // Read once, in whole pixels.
        spacing = context.getResources().getDimensionPixelSize(dimenId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every side of each item gets the space. Two neighbouring items therefore sit two
        // spacings apart, while the outer edges get one.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}

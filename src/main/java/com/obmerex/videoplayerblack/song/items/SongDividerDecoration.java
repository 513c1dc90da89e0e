/*
 * Draws a divider line of song_divider_height under each song row, in the song_divider colour.
 */
package com.obmerex.videoplayerblack.song.items;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obmerex.videoplayerblack.R;

/**
 * A thin line below each song row.
 */
public class SongDividerDecoration extends RecyclerView.ItemDecoration {

    private int height;

    private Paint paint = new Paint();

    public SongDividerDecoration(Context context) {
        height = context.getResources().getDimensionPixelSize(R.dimen.song_divider_height);
        paint.setColor(context.getColor(R.color.song_divider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reserves the divider's height below each row, so the line does not overlap the next one.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the children attached now are drawn, which covers the rows on screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Fills the reserved strip from the row's bottom down by height, inset by the list's
            // left and right padding.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(),
                    parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
        }
    }
}

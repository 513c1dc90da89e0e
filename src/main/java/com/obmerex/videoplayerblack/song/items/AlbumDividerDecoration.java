package com.obmerex.videoplayerblack.song.items;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obmerex.videoplayerblack.R;

/**
 * Even spacing around each album cell, so neighbouring cells and rows are apart by twice it.
 */
public class AlbumDividerDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public AlbumDividerDecoration(Context context) {
        space = context.getResources().getDimensionPixelSize(R.dimen.album_cell_spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}

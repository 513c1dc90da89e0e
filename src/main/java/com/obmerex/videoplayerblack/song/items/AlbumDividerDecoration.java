package com.obmerex.videoplayerblack.song.items;

import android.content.Context;

import com.obmerex.videoplayerblack.R;
import com.obmerex.videoplayerblack.status.widget.SpacingItemDecoration;

/**
 * Even spacing around each album cell, so neighbouring cells and rows are apart by twice it.
 */
public class AlbumDividerDecoration extends SpacingItemDecoration {

    public AlbumDividerDecoration(Context context) {
        // The gap comes from album_cell_spacing alone.
        super(context, R.dimen.album_cell_spacing);
    }
}

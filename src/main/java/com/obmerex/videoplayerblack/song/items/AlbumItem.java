/*
 * A list cell that shows one AlbumInfo through the item_album layout.
 */
package com.obmerex.videoplayerblack.song.items;

import android.view.View;
import android.widget.TextView;

import com.obmerex.videoplayerblack.R;

import lib.media.adapter.item.FlexItem;
import lib.media.player.model.AlbumInfo;

/**
 * One album cell: its name and artist.
 */
public class AlbumItem extends FlexItem {

    /**
     * The album this cell shows, fixed at construction.
     */
    private AlbumInfo album;

    public AlbumItem(AlbumInfo album) {
        this.album = album;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_album;
    }

    /**
     * Writes the album's name and artist into the cell's view each time it is bound.
     */
    @Override
    public void bindView(View view) {
        ((TextView) view.findViewById(R.id.tv_album_name)).setText(album.getName());
        ((TextView) view.findViewById(R.id.tv_album_artist)).setText(album.getArtist());
    }
}

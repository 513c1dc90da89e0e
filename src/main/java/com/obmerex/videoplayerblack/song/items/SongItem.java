/*
 * A song row bound to one SongInfo, with a selection flag that colours its background.
 */
package com.obmerex.videoplayerblack.song.items;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.obmerex.videoplayerblack.R;

import lib.media.adapter.item.FlexItem;
import lib.media.player.model.SongInfo;

/**
 * One song row: its title and artist, on a highlighted background while selected.
 */
public class SongItem extends FlexItem {

    private SongInfo song;

    private boolean selected = false;

    public SongItem(SongInfo song) {
        this.song = song;
    }

    public SongInfo getSong() {
        return song;
    }

    public void setSelected(boolean selected) {
        // The flag is only stored; the background changes the next time bindView runs, so the list
        // must rebind this row.
        this.selected = selected;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_song;
    }

    @Override
    public void bindView(View view) {
        ((TextView) view.findViewById(R.id.tv_song_title)).setText(song.getTitle());
        ((TextView) view.findViewById(R.id.tv_song_artist)).setText(song.getArtist());
        // Setting transparent when the row is not selected clears any highlight set by an earlier
        // binding of the same view.
        view.setBackgroundColor(selected ? view.getContext().getColor(R.color.song_selected) : Color.TRANSPARENT);
    }
}

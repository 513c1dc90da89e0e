/*
 * Shows MusicManager's albums as a grid, fed once when the view is created and again through
 * onAlbumsLoaded(). Each delivery goes through showAlbums(). That method replaces every row with
 * one AlbumItem per album, or with a single full-width empty message. The span lookup and
 * showAlbums() both read albumAdapter, which replaces the adapter BaseListFragment attached, so
 * neither can run before onViewCreated() assigns it.
 */
package com.obmerex.videoplayerblack.song.lists;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obmerex.videoplayerblack.R;
import com.obmerex.videoplayerblack.song.items.AlbumDividerDecoration;
import com.obmerex.videoplayerblack.song.items.AlbumItem;
import com.obmerex.videoplayerblack.song.items.EmptyMessageItem;

import java.util.List;

import lib.media.adapter.FlexAdapter;
import lib.media.adapter.ItemFactory;
import lib.media.adapter.item.FlexItem;
import lib.media.player.manager.MusicManager;
import lib.media.player.manager.event.MusicEvent;
import lib.media.player.model.AlbumInfo;
import lib.media.player.model.SongInfo;

/**
 * Album grid that rebuilds its whole list each time albums arrive; callbacks run only between
 * registration in onViewCreated() and removal in onDestroyView().
 */
public class AlbumsFragment extends BaseListFragment implements MusicManager.MusicListener {

    /**
     * Set on the RecyclerView in onViewCreated(); getAdapter() still returns the base class's
     * adapter, so code here must use this field to reach the rows shown.
     */
    private FlexAdapter albumAdapter;

    /**
     * Kept so onDestroyView() removes the same instance that onViewCreated() added.
     */
    private AlbumDividerDecoration dividerDecoration;

    @Override
    public CharSequence getTitle(Context context, Object... args) {
        return context.getString(R.string.title_album_list);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // The column count comes from an integer resource and is captured by the span lookup
        // below.
        final int columnCount = getContext().getResources().getInteger(R.integer.album_column_count);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), columnCount);
        // The lookup reads albumAdapter only at layout time, because this layout manager is built
        // inside super.onViewCreated() before albumAdapter is assigned.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // the empty message takes the whole row
                FlexItem item = albumAdapter.getItem(i);
                if (item instanceof EmptyMessageItem) {
                    // With columnCount 3, the empty message spans 3 columns and fills a row alone,
                    // while each album spans 1, giving three albums per row.
                    return columnCount;
                }
                return 1;
            }
        });
        return gridLayoutManager;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // albumAdapter is assigned before the callback is registered and before showAlbums() runs,
        // because both paths dereference it.
        albumAdapter = new FlexAdapter(getContext());
        getRecyclerView().setAdapter(albumAdapter);

        dividerDecoration = new AlbumDividerDecoration(getContext());
        getRecyclerView().addItemDecoration(dividerDecoration);

        MusicManager.getInstance(getContext()).registerCallback(this);

        // Shows whatever albums the manager holds now; later loads arrive through
        // onAlbumsLoaded().
        showAlbums(MusicManager.getInstance(getContext()).getAlbums());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here keeps onAlbumsLoaded() from touching the adapter once the view is
        // gone; a later onViewCreated() registers again.
        MusicManager.getInstance(getContext()).unregisterCallback(this);
        getRecyclerView().removeItemDecoration(dividerDecoration);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Only album loads affect this grid, so the other listener callbacks do nothing.
     */
    @Override
    public void onMusicEvent(MusicEvent event) {

    }

    @Override
    public void onSongsLoaded(List<SongInfo> songs) {

    }

    @Override
    public void onAlbumsLoaded(List<AlbumInfo> albums) {
        showAlbums(albums);
    }

    /**
     * A null list and an empty list both end up as the single empty-message item; otherwise each
     * album becomes one AlbumItem.
     */
    private void showAlbums(List<AlbumInfo> albums) {
        albumAdapter.clear();
        if (albums != null && !albums.isEmpty()) {
            albumAdapter.addAll(albums, new ItemFactory<AlbumInfo>() {
                @Override
                public FlexItem create(FlexAdapter adapter, AlbumInfo albumInfo) {
                    return new AlbumItem(albumInfo);
                }
            });
        } else {
            albumAdapter.add(new EmptyMessageItem(getContext(), R.string.text_empty_msg_albums));
        }
        // A full refresh is signalled because clearing and re-adding changes every position.
        albumAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPlayStateChanged(int step, SongInfo songInfo) {

    }

    @Override
    public void onRelease() {

    }
}

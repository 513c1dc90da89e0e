/*
 * Lists the songs MusicManager loads, one row each, and keeps the current song's row marked and in
 * view. onActivityCreated() requests the songs, and showSongs() fills the list when
 * onSongsLoaded() arrives. The fragment is registered with MusicManager and tracks scroll state
 * only between onResume() and onPause(). In that window onPlayStateChanged() can scroll to the
 * current song. selectionListener finds that row and marks it during the same adapter search.
 */
package com.obmerex.videoplayerblack.song.lists;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obmerex.videoplayerblack.R;
import com.obmerex.videoplayerblack.song.items.EmptyMessageItem;
import com.obmerex.videoplayerblack.song.items.SongDividerDecoration;
import com.obmerex.videoplayerblack.song.items.SongItem;

import java.util.List;

import lib.media.adapter.FlexAdapter;
import lib.media.adapter.ItemFactory;
import lib.media.adapter.ItemSelectListener;
import lib.media.adapter.item.FlexItem;
import lib.media.player.manager.MusicManager;
import lib.media.player.manager.event.MusicEvent;
import lib.media.player.model.AlbumInfo;
import lib.media.player.model.SongInfo;

public class SongsFragment extends BaseListFragment implements MusicManager.MusicListener {

    /**
     * Added in onActivityCreated() and removed by reference in onDestroyView().
     */
    private SongDividerDecoration itemDecoration;

    /**
     * Starts true and keeps its last value while the scroll listener is detached between onPause() and
     * onResume().
     */
    private boolean scrollIdle = true;

    /**
     * True only between onResume() and onPause().
     */
    private boolean resumed = false;

    /**
     * Any state other than idle, such as dragging or settling, makes scrollIdle false.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            scrollIdle = newState == RecyclerView.SCROLL_STATE_IDLE;
        }
    };

    /**
     * The item this listener last marked; it is unmarked before a new match is marked, so at most
     * one row stays selected through this field.
     */
    private SongItem selectedItem = null;

    // marks the item of the current song as selected and matches it
    private ItemSelectListener selectionListener = new ItemSelectListener() {
        @Override
        public boolean accept(FlexAdapter adapter, FlexItem item) {
            if (item instanceof SongItem) {
                SongItem songItem = (SongItem) item;
                boolean selected = songItem.getSong().equals(MusicManager.getInstance(getContext()).getCurrentSong());
                if (selected) {
                    if (selectedItem != null) {
                        selectedItem.setSelected(false);
                    }
                    songItem.setSelected(true);
                    selectedItem = songItem;
                }
                // This return value is the predicate indexOf() uses; the marking above happens as
                // a side effect of the same check.
                return selected;
            }
            return false;
        }
    };

    @Override
    public CharSequence getTitle(Context context, Object... args) {
        return context.getString(R.string.title_song_list);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // A LinearLayoutManager built this way lays rows out vertically, one per line.
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        itemDecoration = new SongDividerDecoration(getContext());
        // onActivityCreated() runs after onViewCreated(), so getRecyclerView() is already set
        // here.
        getRecyclerView().addItemDecoration(itemDecoration);
        // The fragment is passed as the listener, and rows appear once onSongsLoaded() hands the
        // list to showSongs().
        MusicManager.getInstance(getContext()).loadSongs(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getRecyclerView().removeItemDecoration(itemDecoration);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMusicEvent(MusicEvent event) {

    }

    @Override
    public void onSongsLoaded(List<SongInfo> songs) {
        showSongs(songs);
    }

    @Override
    public void onAlbumsLoaded(List<AlbumInfo> albums) {

    }

    @Override
    public void onPlayStateChanged(int step, SongInfo songInfo) {
        // The list scrolls itself only for step 1, and never while the user is scrolling or
        // outside onResume()..onPause().
        if (step == 1
                && scrollIdle
                && resumed) {
            // indexOf() runs selectionListener over the rows, so this call also moves the selected
            // mark to the new current song.
            getRecyclerView().scrollToPosition(getAdapter().indexOf(selectionListener));
        }
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes exactly what onResume() registers, so no callbacks or scroll-state updates arrive after
        // onPause().
        MusicManager.getInstance(getContext()).unregisterCallback(this);
        getRecyclerView().removeOnScrollListener(scrollListener);
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a current song there is nothing to find, so the search and the scroll are
        // skipped.
        if (MusicManager.getInstance(getContext()).getCurrentSong() != null) {
            int index = getAdapter().indexOf(selectionListener);
            getRecyclerView().getLayoutManager().scrollToPosition(index);
        }
        MusicManager.getInstance(getContext()).registerCallback(this);
        // The scroll listener was detached while paused and missed any changes, so the idle state
        // is read directly before the listener is attached again.
        scrollIdle = getRecyclerView().getScrollState() == RecyclerView.SCROLL_STATE_IDLE;
        getRecyclerView().addOnScrollListener(scrollListener);
        // Set last, so onPlayStateChanged() scrolls only after the callback and the scroll
        // listener are both in place.
        resumed = true;
    }

    /**
     * Replaces every row: a null or empty list becomes one empty-message item, otherwise one
     * SongItem per song, followed by a full refresh.
     */
    public void showSongs(List<SongInfo> itemList) {
        getAdapter().clear();
        if (itemList != null && !itemList.isEmpty()) {
            getAdapter().addAll(itemList, new ItemFactory<SongInfo>() {
                @Override
                public FlexItem create(FlexAdapter adapter, SongInfo songInfo) {
                    return new SongItem(songInfo);
                }
            });
        } else {
            getAdapter().add(new EmptyMessageItem(getContext(), R.string.text_empty_msg_songs));
        }
        getAdapter().notifyDataSetChanged();
    }
}

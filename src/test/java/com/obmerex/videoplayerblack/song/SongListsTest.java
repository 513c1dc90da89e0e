/*
 * Checks the song and album lists that MainActivity shows in its flyt_show_frag container. open
 * selects a navigation item, runs the main looper so the fragment transaction is committed, and
 * returns the fragment; rows turns each visible row into its texts joined by '|'. Songs added
 * through TestDevice.song are seen because each test reopens the list after adding them. The album
 * list is also checked for its grid shape, whose column count comes from a resource.
 */
package com.obmerex.videoplayerblack.song;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obmerex.videoplayerblack.R;
import com.obmerex.videoplayerblack.TestDevice;
import com.obmerex.videoplayerblack.activities.MainActivity;
import com.obmerex.videoplayerblack.song.lists.BaseListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SongListsTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        TestDevice.setUp();
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private BaseListFragment open(int navId) {
        activity.onOptionsItemSelected(new RoboMenuItem(navId));
        // Fragment transactions commit through the main looper, so without this idle
        // findFragmentById could return the earlier fragment or none.
        shadowOf(Looper.getMainLooper()).idle();
        return (BaseListFragment) activity.getFragmentManager().findFragmentById(R.id.flyt_show_frag);
    }

    /** The texts of each shown row, joined by "|". */
    private static List<String> rows(BaseListFragment fragment) {
        RecyclerView rv = fragment.getRecyclerView();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // A row showing Blue Sky and Ann Lee becomes Blue Sky|Ann Lee.
            rows.add(String.join("|", TestDevice.texts(rv.getChildAt(i))));
        }
        return rows;
    }

    @Test
    public void songsShowTitleAndArtistOrTheEmptyMessage() {
        // An empty device gives a single row holding the message.
        assertEquals(asList("No songs on this device"), rows(open(R.id.nav_songs)));

        TestDevice.song("Blue Sky", "Ann Lee", "Days");
        TestDevice.song("Red Sun", "Bob Ray", "Nights");
        assertEquals(asList("Blue Sky|Ann Lee", "Red Sun|Bob Ray"), rows(open(R.id.nav_songs)));
    }

    @Test
    public void albumsShowAGridOfNameAndArtistOrTheEmptyMessageAcrossTheRow() {
        // Read from resources so the test follows whatever column count the layout uses.
        int columns = activity.getResources().getInteger(R.integer.album_column_count);
        BaseListFragment albums = open(R.id.nav_albums);
        assertEquals(asList("No albums on this device"), rows(albums));
        View message = albums.getRecyclerView().getChildAt(0);
        // The empty message spans every column of the grid.
        assertEquals(columns, ((GridLayoutManager.LayoutParams) message.getLayoutParams()).getSpanSize());

        TestDevice.song("Blue Sky", "Ann Lee", "Days");
        TestDevice.song("Red Sun", "Bob Ray", "Nights");
        TestDevice.song("Rain", "Cy Moss", "Weather");
        albums = open(R.id.nav_albums);
        // Album rows show the album name before the artist.
        assertEquals(asList("Days|Ann Lee", "Nights|Bob Ray", "Weather|Cy Moss"), rows(albums));
        assertEquals(columns, ((GridLayoutManager) albums.getRecyclerView().getLayoutManager()).getSpanCount());
        RecyclerView rv = albums.getRecyclerView();
        // the first row holds `columns` albums side by side, the next album starts a new row
        assertEquals(rv.getChildAt(0).getTop(), rv.getChildAt(columns - 1).getTop());
        // Three albums need columns to be at most 2, or getChildAt(columns) has no child to read.
        assertTrue(rv.getChildAt(columns).getTop() > rv.getChildAt(0).getBottom());
    }

    @Test
    public void eachListShowsItsTitleInTheTitleBar() {
        // The title bar shows the open fragment's own title, which for songs is Songs and for
        // albums Albums.
        assertEquals(open(R.id.nav_songs).getTitle(activity).toString(), activity.getTitle().toString());
        assertEquals("Songs", activity.getTitle().toString());
        assertEquals(open(R.id.nav_albums).getTitle(activity).toString(), activity.getTitle().toString());
        assertEquals("Albums", activity.getTitle().toString());
    }
}

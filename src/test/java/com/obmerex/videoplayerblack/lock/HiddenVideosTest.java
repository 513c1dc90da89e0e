/*
 * Exercises MainActivity's hidden-videos list in Robolectric. setUp opens the activity, writes
 * four 64-byte videos into the folder named by AdConfigLoader.hiddenFilePath, selects the
 * hidden-videos menu item and lets queued work run, so each test starts from a filled list. The
 * helpers find rows as children of the hide_videos view, drive taps and long presses through
 * TestDevice, and confirm menu actions through the dialog each one opens. tearDown clears the
 * static music flag and the shared player so one test's music state does not reach the next.
 * Results are checked on the files on disk, the shown titles and the started intents.
 */
package com.obmerex.videoplayerblack.lock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.nulldreams.media.service.PlayService;
import com.obmerex.videoplayerblack.R;
import com.obmerex.videoplayerblack.TestDevice;
import com.obmerex.videoplayerblack.activities.MainActivity;
import com.obmerex.videoplayerblack.activities.VideoPlayerActivity;
import com.obmerex.videoplayerblack.e.VideoItem;

import media.music.player.state.MusicManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A height of 800dp, so the row helpers, which see only laid-out children, can reach every row the
 * tests use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class HiddenVideosTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        TestDevice.setUp();
        // the tasks run on the calling thread; their results still come back through the main looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        for (String name : new String[]{"a.mp4", "B.mp4", "c.mp4", "d.mp4"}) {
            // Only the last path element of hiddenFilePath is passed, as the other tests pass a
            // folder name such as STATUSES.
            TestDevice.file(new File(AdConfigLoader.hiddenFilePath).getName(), name, 64);
        }
        // Selecting the item builds the list; idle(0) then lets queued work finish so the rows
        // exist before any test reads them.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.nav_hidden).setTitle(R.string.hidden_videos));
        TestDevice.idle(0);
    }

    @After
    public void tearDown() {
        // Both are statics shared across tests, so they are reset after each one.
        MusicManager.musicEnabled = false;
        PlayService.e = null;
    }

    private View list() {
        return activity.findViewById(R.id.hide_videos);
    }

    /**
     * Titles in child order, which is the order the rows are shown.
     */
    private List<String> shown() {
        List<String> names = new ArrayList<>();
        android.view.ViewGroup rv = (android.view.ViewGroup) list();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return names;
    }

    private void tap(int row) {
        TestDevice.tap(list(), ((android.view.ViewGroup) list()).getChildAt(row));
    }

    private void longPress(int row) {
        TestDevice.longPress(list(), ((android.view.ViewGroup) list()).getChildAt(row));
    }

    /**
     * Clicks the first view in the window whose text matches title, then the given button of the
     * confirmation dialog it opens, and idles so the result of the file work reaches the list.
     */
    private void menu(String title, int button) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        TestDevice.idle(0);
    }

    private String[] files(String path) {
        String[] names = new File(path).list();
        // Sorted by raw character codes, so uppercase sorts first: B.mp4 comes before a.mp4.
        java.util.Arrays.sort(names);
        return names;
    }

    @Test
    public void listsHiddenFilesByNameAndTapPlaysThem() {
        // The order d, c, B, a is descending with case ignored; by raw character codes it would be
        // d, c, a, B.
        assertEquals(java.util.Arrays.asList("d.mp4", "c.mp4", "B.mp4", "a.mp4"), shown());
        // Row 2 is B.mp4, so the intent carries index 2 and the whole list of four, with B.mp4's
        // full path at that index.
        tap(2);
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), played.getComponent().getClassName());
        Bundle info = played.getBundleExtra("video_info");
        assertEquals(2, info.getInt("video_index"));
        List<VideoItem> sent = (List<VideoItem>) info.getSerializable("video_list");
        assertEquals(new File(AdConfigLoader.hiddenFilePath, "B.mp4").getAbsolutePath(), sent.get(2).getPath());
        assertEquals(4, sent.size());
    }

    @Test
    public void selectionUnhidesDeletesOrIsDropped() {
        // The long press selects row 0 (d.mp4), tap(1) adds c.mp4, and two taps on row 3 select
        // and then deselect a.mp4, so only c and d are unhidden.
        longPress(0);
        tap(1);
        tap(3);
        tap(3);
        menu("Unhide", R.id.btn_ok);
        assertArrayEquals(new String[]{"c.mp4", "d.mp4"}, files(AdConfigLoader.statusFilePath));
        assertArrayEquals(new String[]{"B.mp4", "a.mp4"}, files(AdConfigLoader.hiddenFilePath));
        assertEquals(java.util.Arrays.asList("B.mp4", "a.mp4"), shown());

        longPress(0);
        // Cancel must drop the selection: the dialog closes and the next tap on row 0 plays the
        // video instead of toggling it.
        menu("Delete", R.id.btn_cancel);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog.isShowing());
        tap(0);
        assertEquals(VideoPlayerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Selects a.mp4, which the confirmed delete removes from disk and from the list.
        longPress(1);
        menu("Delete", R.id.btn_ok);
        assertArrayEquals(new String[]{"B.mp4"}, files(AdConfigLoader.hiddenFilePath));
        assertEquals(java.util.Arrays.asList("B.mp4"), shown());
        // a video that cannot be moved out stays hidden
        for (String name : files(AdConfigLoader.statusFilePath)) {
            assertTrue(new File(AdConfigLoader.statusFilePath, name).delete());
        }
        assertTrue(new File(AdConfigLoader.statusFilePath).delete());
        longPress(0);
        menu("Unhide", R.id.btn_ok);
        assertArrayEquals(new String[]{"B.mp4"}, files(AdConfigLoader.hiddenFilePath));
        assertEquals(java.util.Arrays.asList("B.mp4"), shown());
    }

    @Test
    public void comingBackRestartsMusicPausedForAVideo() throws IOException {
        // Registers a 60-second duration for song.mp3 so the shadow player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("song.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        PlayService.e = new MediaPlayer();
        PlayService.e.setDataSource("song.mp3");
        PlayService.e.prepare();
        // With the flag off, a pause and resume leave the prepared player stopped; once it is on,
        // the same cycle starts it.
        controller.pause().resume();
        assertFalse(PlayService.e.isPlaying());
        MusicManager.musicEnabled = true;
        controller.pause().resume();
        assertTrue(PlayService.e.isPlaying());
    }

    @Test
    public void touchesOffTheRowsOrWithoutWriteSettingsSelectNothing() {
        // A long press 5 px above the list's bottom edge, below the rows; tap(0) afterwards still
        // plays, so no selection began.
        TestDevice.longPress(list(), list().getWidth() / 2f, list().getHeight() - 5);
        tap(0);
        assertEquals(VideoPlayerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Denying the write-settings operation makes a tap ask for that settings screen for this
        // package and start nothing else.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        tap(0);
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.getAction());
        assertEquals("package:" + activity.getPackageName(), asked.getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

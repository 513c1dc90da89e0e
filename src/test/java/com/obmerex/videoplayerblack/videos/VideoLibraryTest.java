/*
 * Drives MainActivity under Robolectric on a fake device from TestDevice. setUp puts alpha and
 * beta in a Movies folder and clip in Camera before the activity is built, so its first load
 * already sees three videos. The helpers find lists by id, tap rows and fire option items, and
 * they reach the shown fragment's selection ActionMode through its private actionMode field, so
 * contextual actions run as their menu clicks would. The tests cover the folder and video lists,
 * the player intent, selection with details, delete, hide and share, a status folder read from
 * storage, the size and time formats, and deleting a single folder. Each step that may finish in
 * the background is followed by TestDevice.idle or TestDevice.await before anything is asserted.
 */
package com.obmerex.videoplayerblack.videos;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.ActionMode;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmerex.videoplayerblack.R;
import com.obmerex.videoplayerblack.TestDevice;
import com.obmerex.videoplayerblack.Utils.FolderDeleter;
import com.obmerex.videoplayerblack.Utils.SizeFormatter;
import com.obmerex.videoplayerblack.activities.MainActivity;
import com.obmerex.videoplayerblack.activities.VideoPlayerActivity;
import com.obmerex.videoplayerblack.adapters.VideoAdapter;
import com.obmerex.videoplayerblack.e.UsageRecord;
import com.obmerex.videoplayerblack.e.VideoItem;
import com.obmerex.videoplayerblack.lock.AdConfigLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static com.obmerex.videoplayerblack.TestDevice.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoLibraryTest {

    private MainActivity activity;
    /**
     * Kept so tests can check the files on disk after deletes and hides; alpha and beta share a
     * parent, which later tests use as the Movies folder path.
     */
    private File alpha, beta, clip;

    @Before
    public void setUp() {
        TestDevice.setUp();
        // The numbers after the name are the duration in milliseconds, then width and height, as
        // the rows show: 65000 ms is listed as 01:05 and 640, 360 as 640x360.
        alpha = TestDevice.video("Movies", "alpha.mp4", 65000, 640, 360);
        beta = TestDevice.video("Movies", "beta.mp4", 3725000, 360, 640);
        clip = TestDevice.video("Camera", "clip.mp4", 5000, 640, 360);
        // Built only after the files exist, so the activity's first media load lists all three.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestDevice.idle(0);
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    /**
     * The row is an index among the list's current child views, which matches the adapter position
     * only while the first row is on screen.
     */
    private void tap(int listId, int row) {
        TestDevice.tap(list(listId), list(listId).getChildAt(row));
    }

    private void menu(int id) {
        activity.onOptionsItemSelected(new RoboMenuItem(id));
        TestDevice.idle(0);
    }

    /**
     * The fragment is looked up through the framework FragmentManager, and its field is read fresh
     * on each call, so this sees whichever mode the last long press opened.
     */
    private ActionMode mode() throws Exception {
        Object fragment = activity.getFragmentManager().findFragmentById(R.id.flyt_show_frag);
        Field field = fragment.getClass().getDeclaredField("actionMode");
        field.setAccessible(true);
        return (ActionMode) field.get(fragment);
    }

    /** Runs a contextual action as its menu item's click does. */
    private void action(int itemId) throws Exception {
        Object fragment = activity.getFragmentManager().findFragmentById(R.id.flyt_show_frag);
        ((ActionMode.Callback) fragment).onActionItemClicked(mode(), mode().getMenu().findItem(itemId));
        TestDevice.idle(0);
    }

    /**
     * The selection count shows as the action mode's title, not the activity title, so it is
     * searched for among every text in the window.
     */
    private boolean titleShown(String title) {
        return texts(activity.getWindow().getDecorView()).contains(title);
    }

    private String text(int id) {
        // Reads from the most recently shown dialog, so call it only after the dialog under test
        // has opened.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /**
     * A null selection counts every video row in MediaStore; rows(null) therefore gives the total
     * left after deletes and hides.
     */
    private int rows(String selection, String... args) {
        return activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null, selection, args, null).getCount();
    }

    @Test
    public void opensOnTheFolders() {
        assertEquals("Folders", activity.getTitle());
        // Folder rows show the name and the video count followed by two spaces and "total".
        assertEquals(Arrays.asList("Movies", "2  total"), texts(list(R.id.rv_folders).getChildAt(0)));
        assertEquals(Arrays.asList("Camera", "1  total"), texts(list(R.id.rv_folders).getChildAt(1)));
    }

    @Test
    public void aFolderListsItsVideosAndBackReturns() {
        tap(R.id.rv_folders, 0);
        assertEquals("Movies", activity.getTitle());
        RecyclerView videos = list(R.id.rv_videos);
        assertEquals(2, videos.getChildCount());
        assertEquals(Arrays.asList("alpha", "01:05", "640x360"), texts(videos.getChildAt(0)));
        // 3725000 ms is 1 h 2 min 5 s, shown as 1:02:05 with no padding on the hours, while under
        // an hour the minutes get two digits, as in 01:05.
        assertEquals(Arrays.asList("beta", "1:02:05", "360x640"), texts(videos.getChildAt(1)));
        assertNotNull(((ImageView) videos.getChildAt(0).findViewById(R.id.iv_video_thumb)).getDrawable());

        activity.onBackPressed();
        TestDevice.idle(0);
        assertEquals("Folders", activity.getTitle());
        assertEquals(2, list(R.id.rv_folders).getChildCount());
    }

    @Test
    public void allVideosListsEveryVideoAndATapPlaysIt() {
        menu(R.id.nav_all_videos);
        assertEquals("All videos", activity.getTitle());
        assertEquals(3, list(R.id.rv_videos).getChildCount());

        // In All videos the third row is clip.
        tap(R.id.rv_videos, 2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        Bundle info = intent.getBundleExtra("video_info");
        // The intent carries both the tapped index and the whole list, in row order, inside the
        // video_info bundle.
        assertEquals(2, info.getInt("video_index"));
        List<VideoItem> videos = (List<VideoItem>) info.getSerializable("video_list");
        assertEquals(clip.getAbsolutePath(), videos.get(2).getPath());
    }

    @Test
    public void folderSelectionShowsDetailsAndDeletes() throws Exception {
        RecyclerView folders = list(R.id.rv_folders);
        // A long press opens selection with that row; each later tap toggles a row, so the count
        // goes 1, 2, 1.
        TestDevice.longPress(folders, folders.getChildAt(0));
        assertTrue(titleShown("1 selected"));
        tap(R.id.rv_folders, 1);
        assertTrue(titleShown("2 selected"));
        tap(R.id.rv_folders, 1);
        assertTrue(titleShown("1 selected"));

        action(R.id.menu_details);
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Movies", text(R.id.folder_name));
        assertEquals(alpha.getParent(), text(R.id.folder_path));
        assertEquals("2", text(R.id.total_videos));
        // The expected figures imply each file made by TestDevice.video is 2.0 KB: 4.0 KB for
        // Movies' two files and 6.0 KB for both folders.
        assertEquals("4.0 KB", text(R.id.size));
        details.findViewById(R.id.btn_ok).performClick();

        TestDevice.longPress(folders, folders.getChildAt(0));
        tap(R.id.rv_folders, 1);
        action(R.id.menu_details);
        Dialog several = ShadowDialog.getLatestDialog();
        // With two folders selected, details opens a summary dialog whose views have other ids
        // than the single-folder one.
        assertEquals("2", text(R.id.total_selected));
        assertEquals("6.0 KB", text(R.id.video_size));
        several.findViewById(R.id.btn_ok).performClick();

        TestDevice.longPress(folders, folders.getChildAt(0));
        action(R.id.menu_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // Deletion finishes in the background, so the test waits until the folder list has dropped
        // to one entry.
        TestDevice.await(() -> MainActivity.folderList.size() == 1);
        assertFalse(alpha.exists() || beta.exists());
        assertTrue(clip.exists());
        assertEquals(1, rows(null));
        assertEquals(Arrays.asList("Camera", "1  total"), texts(list(R.id.rv_folders).getChildAt(0)));
    }

    @Test
    public void videoSelectionPlaysDetailsDeletesHidesAndShares() throws Exception {
        menu(R.id.nav_all_videos);
        RecyclerView videos = list(R.id.rv_videos);
        TestDevice.longPress(videos, videos.getChildAt(1));
        // Play is visible with one video selected and hidden with two, as the checks further on
        // show.
        assertTrue(mode().getMenu().findItem(R.id.menu_play).isVisible());
        action(R.id.menu_play);
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getBundleExtra("video_info").getInt("video_index"));

        action(R.id.menu_details);
        assertEquals("beta", text(R.id.video_title));
        // The title drops the extension and the name keeps it.
        assertEquals("beta.mp4", text(R.id.video_name));
        assertEquals(beta.getPath(), text(R.id.video_path));
        assertEquals("video/mp4", text(R.id.video_mime));
        assertEquals("360x640", text(R.id.video_resolution));
        assertEquals("1:02:05", text(R.id.video_duration));
        assertEquals("2.0 KB", text(R.id.video_size));
        Dialog details = ShadowDialog.getLatestDialog();
        details.findViewById(R.id.btn_ok).performClick();

        TestDevice.longPress(videos, videos.getChildAt(0));
        tap(R.id.rv_videos, 1);
        assertFalse(mode().getMenu().findItem(R.id.menu_play).isVisible());
        action(R.id.menu_share);
        // The started intent is the chooser, and the share intent sits in its EXTRA_INTENT.
        Intent both = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, both.getAction());
        // With two videos the stream extra is a list of file Uris in row order.
        assertEquals(Arrays.asList(Uri.fromFile(alpha), Uri.fromFile(beta)),
                both.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        // This tap deselects beta, so play shows again; the next tap selects it back for the
        // combined details.
        tap(R.id.rv_videos, 1);
        assertTrue(mode().getMenu().findItem(R.id.menu_play).isVisible());
        tap(R.id.rv_videos, 1);
        action(R.id.menu_details);
        // Details for two videos sums their sizes: 2.0 KB plus 2.0 KB.
        assertEquals("4.0 KB", text(R.id.video_size));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        TestDevice.longPress(videos, videos.getChildAt(2));
        action(R.id.menu_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        assertEquals(Uri.fromFile(clip), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // a copy into the hidden folder that fails keeps the video where it was
        File hidden = new File(AdConfigLoader.hiddenFilePath);
        // Removing the hidden folder makes the copy into it fail.
        assertTrue(hidden.delete());
        action(R.id.menu_hide);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        TestDevice.await(hidden::exists); // the list is built again, which makes the folder again
        assertTrue(clip.exists());
        assertEquals(3, rows(null));
        // The list is fetched again because a reload can replace the RecyclerView found by this
        // id.
        videos = list(R.id.rv_videos);
        TestDevice.longPress(videos, videos.getChildAt(2));
        action(R.id.menu_hide);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // A successful hide moves the file out of Camera and removes its MediaStore row, leaving
        // alpha and beta.
        TestDevice.await(() -> !clip.exists() && rows(null) == 2);
        // The hidden copy keeps the original file name.
        assertTrue(new File(AdConfigLoader.hiddenFilePath, "clip.mp4").exists());

        videos = list(R.id.rv_videos);
        TestDevice.longPress(videos, videos.getChildAt(0));
        action(R.id.menu_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        TestDevice.await(() -> rows(null) == 1);
        assertFalse(alpha.exists());
        // Only beta is left in the list.
        assertEquals(1, list(R.id.rv_videos).getChildCount());

        // a removed row takes its selection with it, and the rows after it move up
        VideoAdapter adapter = new VideoAdapter(activity, new ArrayList<>(Arrays.asList(new VideoItem(), new VideoItem(), new VideoItem())));
        adapter.toggleSelection(1);
        adapter.toggleSelection(2);
        adapter.removeItem(1);
        // Selected positions {1, 2}; removing 1 drops it and shifts 2 to 1, giving [1].
        assertEquals(Arrays.asList(1), adapter.getSelectedItems());
    }

    @Test
    public void theStatusFolderListsItsFilesFromStorage() throws Exception {
        // The folder takes its name from the last part of AdConfigLoader.statusFilePath.
        String saved = new File(AdConfigLoader.statusFilePath).getName();
        TestDevice.video(saved, "a.mp4", 1000, 10, 10);
        // TestDevice.file makes plain files, which the folder row does not count: it shows "1
        // total" while the opened folder lists all three files from storage.
        TestDevice.file(saved, "C.mp4", 10);
        TestDevice.file(saved, "b.jpg", 10);
        // Reloads after the extra files were made; idle(100) gives the load time to finish.
        activity.loadMedia(true);
        TestDevice.idle(100);
        assertEquals(Arrays.asList(saved, "1  total"), texts(list(R.id.rv_folders).getChildAt(0)));

        tap(R.id.rv_folders, 0);
        assertEquals(saved, activity.getTitle());
        RecyclerView files = list(R.id.rv_videos);
        assertEquals("C.mp4", texts(files.getChildAt(0)).get(0));
        assertEquals("b.jpg", texts(files.getChildAt(1)).get(0));
        assertEquals("a.mp4", texts(files.getChildAt(2)).get(0));

        TestDevice.longPress(files, files.getChildAt(2));
        action(R.id.menu_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // A delete rebuilds the screen, so it is done once the id finds a different RecyclerView
        // than before.
        TestDevice.await(() -> list(R.id.rv_videos) != files);
        assertEquals(2, list(R.id.rv_videos).getAdapter().getItemCount());
        assertEquals("b.jpg", texts(list(R.id.rv_videos).getChildAt(1)).get(0));
    }

    @Test
    public void sizesAndTimesReadAsPeopleWrite() {
        assertEquals("512 B", SizeFormatter.format(512, false));
        assertEquals("1.5 KB", SizeFormatter.format(1536, false));
        assertEquals("1.5 KB", SizeFormatter.format(1500, true));
        // 2L << 30 is 2 × 2^30 = 2147483648 bytes; the long literal keeps the shift from
        // overflowing int.
        assertEquals("2.0 GB", SizeFormatter.format(2L << 30, false));
        // The time overload takes milliseconds as text and cuts off the fraction: 59999 ms is
        // 00:59, not 01:00.
        assertEquals("00:59", SizeFormatter.format("59999"));
        // 36000000 ms is exactly 10 hours.
        assertEquals("10:00:00", SizeFormatter.format("36000000"));
    }

    @Test
    public void aFolderHoldsOnlyItsOwnVideos() {
        TestDevice.video("Movies/Old", "old.mp4", 1000, 10, 10);
        // Movies/Old is a subfolder and Movies2 a sibling whose path begins with the Movies path;
        // neither may count as Movies.
        TestDevice.video("Movies2", "other.mp4", 1000, 10, 10);
        UsageRecord one = new UsageRecord(), same = new UsageRecord();
        one.setName(alpha.getParent());
        same.setName(alpha.getParent());
        // Two records with the same name make one HashSet entry, so equals and hashCode treat them
        // as the same.
        assertEquals(1, new HashSet<>(Arrays.asList(one, same)).size());
        List<VideoItem> movies = new FolderDeleter(activity).getVideosInFolder(alpha.getParent());
        // Only alpha and beta are returned, not old.mp4 or other.mp4.
        assertEquals(2, movies.size());
        new FolderDeleter(activity).deleteFolders(Arrays.asList(alpha.getParent()));
        // Five rows before (alpha, beta, clip, old, other), three after: only the two direct
        // Movies videos go, and old.mp4 in the subfolder stays.
        assertEquals(3, rows(null));
        assertTrue(new File(alpha.getParentFile(), "Old/old.mp4").exists());
    }
}

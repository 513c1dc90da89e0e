/*
 * Tests the screen that lists status images and videos from the STATUSES folder under external
 * storage, reached through MainActivity's status menu item. open builds MainActivity, takes the
 * intent it started, builds StatusActivity from that intent into the shared controller and
 * activity fields, and then lets waitMs of time pass; most tests wait 1000 ms because the tabs
 * appear only after a second. The other helpers find each tab's list, a row's child view and the
 * error view beside a list, and simulate the pull-down drag that reloads a list. Files are created
 * on disk before open or before a pull, and results are read from adapters, views, toasts and
 * started intents.
 */
package com.obmerex.videoplayerblack.status;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.obmerex.videoplayerblack.R;
import com.obmerex.videoplayerblack.TestDevice;
import com.obmerex.videoplayerblack.activities.MainActivity;
import com.obmerex.videoplayerblack.lock.AdConfigLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.Arrays;

import static com.obmerex.videoplayerblack.TestDevice.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatusTest {

    /**
     * Relative to external storage, as the mkdirs in the empty-folder test shows.
     */
    private static final String STATUSES = "WhatsApp/Media/.Statuses";
    private Application app;
    private ActivityController<StatusActivity> controller;
    private StatusActivity activity;

    @Before
    public void setUp() {
        // The application is kept for its package manager and permission shadows.
        app = TestDevice.setUp();
    }

    /** Opens the statuses from MainActivity's menu; the tabs come after waitMs. */
    private void open(long waitMs) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.nav_status));
        // Takes the intent MainActivity started for the status item, so StatusActivity receives
        // the same extras it would on a device.
        Intent intent = shadowOf(main).getNextStartedActivity();
        controller = Robolectric.buildActivity(StatusActivity.class, intent).setup();
        activity = controller.get();
        TestDevice.idle(waitMs);
    }

    /** A status video whose middle frame the decoder can give as its thumbnail. */
    private File video(String name) {
        // The 4000 ms duration and 320 by 240 size are repeated in the retriever metadata below.
        File file = TestDevice.video(STATUSES, name, 4000, 320, 240);
        String path = file.getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        // The frame time is in microseconds: 2,000,000 is 2000 ms, the middle of the 4000 ms clip.
        ShadowMediaMetadataRetriever.addFrame(path, 2000000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        return file;
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    private View row(int listId, int position, int viewId) {
        return list(listId).getChildAt(position).findViewById(viewId);
    }

    /** What the error view next to the list shows, or null when it is hidden. */
    private String error(int listId) {
        // Climbs two levels: the list sits in the layout that pull drags, and that layout's parent
        // holds error_view.
        View errorView = ((View) list(listId).getParent().getParent()).findViewById(R.id.error_view);
        // A visible view gives its texts joined by '|'.
        return errorView.getVisibility() == View.VISIBLE ? String.join("|", texts(errorView)) : null;
    }

    /** A finger's drag across the view from one point to another. */
    private void drag(View view, float fromX, float fromY, float toX, float toY) {
        long down = SystemClock.uptimeMillis();
        // All events carry the same down time, as the events of one gesture do.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // Ten moves 20 ms apart, each a tenth further: dragging y from 10 to 410 puts the fifth
        // move at 210.
        for (int i = 1; i <= 10; i++) {
            TestDevice.idle(20);
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, toY, 0));
        // Half a second lets the motion or reload started by the release settle before the caller
        // checks.
        TestDevice.idle(500);
    }

    private void pull(int listId) {
        View layout = (View) list(listId).getParent();
        // Starts 10 px from the top and drags down to mid-height, the gesture that reloads the
        // list.
        drag(layout, layout.getWidth() / 2f, 10, layout.getWidth() / 2f, layout.getHeight() / 2f);
    }

    private Intent started() {
        // Each call removes the intent it returns, and gives null once none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tabsAppearAfterOneSecondAndFollowThePager() {
        // At 900 ms there are no tabs; the next 100 ms brings the total to one second and both
        // tabs appear.
        open(900);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(0, tabs.getTabCount());
        TestDevice.idle(100);
        assertEquals(Arrays.asList("Images", "Videos"), texts(tabs));
        assertEquals(0, pager.getCurrentItem());

        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        // A left-to-right swipe from 10% to 90% of the width goes back to page 0, and the tab
        // selection follows the pager.
        drag(pager, pager.getWidth() * 0.1f, 200, pager.getWidth() * 0.9f, 200);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, tabs.getSelectedTabPosition());
        // a screen left within the second sets up no tabs once it is gone
        open(500);
        TabLayout closed = activity.findViewById(R.id.tab_layout);
        controller.pause().stop().destroy();
        // The idle runs well past the one-second delay, so any setup still queued would have run
        // by now.
        TestDevice.idle(1000);
        assertEquals(0, closed.getTabCount());
    }

    @Test
    public void imagesShowInTwoColumnsAndAPullReloadsThem() {
        open(1000);
        // No files exist yet, so the image tab shows its empty message.
        assertEquals("No image found", error(R.id.tImage_rvImagesList));

        for (String name : new String[]{"a.jpg", "b.jpeg", "c.png"}) {
            TestDevice.file(STATUSES, name, 100);
        }
        // The pull picks up the three files added after open; jpg, jpeg and png all count as
        // images.
        pull(R.id.tImage_rvImagesList);
        RecyclerView images = list(R.id.tImage_rvImagesList);
        assertEquals(3, images.getAdapter().getItemCount());
        assertNull(error(R.id.tImage_rvImagesList));
        assertEquals(2, ((GridLayoutManager) images.getLayoutManager()).getSpanCount());
        // With two columns, rows 0 and 1 share a top with 1 to the right, and row 2 starts below.
        assertEquals(images.getChildAt(0).getTop(), images.getChildAt(1).getTop());
        assertTrue(images.getChildAt(1).getLeft() > images.getChildAt(0).getRight());
        assertTrue(images.getChildAt(2).getTop() > images.getChildAt(0).getBottom());
        // Image rows hide the play mark, which video rows show.
        assertEquals(View.GONE, row(R.id.tImage_rvImagesList, 0, R.id.iStatus_ivPlay).getVisibility());
    }

    @Test
    public void videosShowWithThumbnailAndPlayMark() {
        File clip = video("clip.mp4");
        open(1000);
        RecyclerView videos = list(R.id.tVideo_rvVideosList);
        VideoAdapter adapter = (VideoAdapter) videos.getAdapter();
        assertEquals(1, adapter.getItemCount());
        // entries holds what the adapter lists; its thumbnail is the 320-pixel-wide frame
        // registered in video().
        assertEquals(clip.getAbsolutePath(), adapter.entries.get(0).getPath());
        assertEquals(320, adapter.entries.get(0).getThumbnail().getWidth());
        assertEquals(View.VISIBLE, row(R.id.tVideo_rvVideosList, 0, R.id.iStatus_ivPlay).getVisibility());
        assertNull(error(R.id.tVideo_rvVideosList));
        ImageView thumb = (ImageView) row(R.id.tVideo_rvVideosList, 0, R.id.iStatus_ivLogo);
        // The thumbnail reaches the view some time after binding, so the test waits for it.
        TestDevice.await(() -> thumb.getDrawable() != null);

        assertTrue(clip.delete());
        // After the file is deleted, a pull empties the list and shows the video message.
        pull(R.id.tVideo_rvVideosList);
        assertEquals(0, list(R.id.tVideo_rvVideosList).getAdapter().getItemCount());
        assertEquals("No video found", error(R.id.tVideo_rvVideosList));
    }

    @Test
    public void tapOpensTheImageOrPlaysTheVideo() {
        File image = TestDevice.file(STATUSES, "a.png", 100);
        File clip = video("clip.mp4");
        open(1000);

        // Tapping the image row opens DisplayActivity with the image item under the images extra,
        // and the video view stays gone.
        TestDevice.tap(list(R.id.tImage_rvImagesList), list(R.id.tImage_rvImagesList).getChildAt(0));
        Intent intent = started();
        assertEquals(DisplayActivity.class.getName(), intent.getComponent().getClassName());
        DisplayActivity display = Robolectric.buildActivity(DisplayActivity.class, intent).setup().get();
        ImageView shown = display.findViewById(R.id.aGallery_ivImage);
        TestDevice.await(() -> shown.getDrawable() != null);
        assertEquals(View.GONE, display.mAGalleryVvThumbnailVideo.getVisibility());
        assertEquals(image.getAbsolutePath(), ((StatusItem) intent.getSerializableExtra("images")).getPath());

        // The video row's intent, fed to a new DisplayActivity, starts the clip in its VideoView
        // with the image view hidden.
        TestDevice.tap(list(R.id.tVideo_rvVideosList), list(R.id.tVideo_rvVideosList).getChildAt(0));
        display = Robolectric.buildActivity(DisplayActivity.class, started()).setup().get();
        ShadowVideoView video = shadowOf(display.mAGalleryVvThumbnailVideo);
        assertEquals(clip.getAbsolutePath(), video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(View.GONE, display.findViewById(R.id.aGallery_ivImage).getVisibility());
    }

    @Test
    public void saveShareAndWhatsapp() {
        // A size of 321 bytes lets the check below show the saved copy holds the whole file.
        File image = TestDevice.file(STATUSES, "a.jpg", 321);
        open(1000);
        int list = R.id.tImage_rvImagesList;

        row(list, 0, R.id.iStatus_ivSave).performClick();
        assertEquals(321, new File(AdConfigLoader.statusFilePath, "a.jpg").length());
        assertEquals("Status saved", ShadowToast.getTextOfLatestToast());

        // Share wraps an ACTION_SEND carrying the file's Uri in a chooser.
        row(list, 0, R.id.iStatus_ivShare).performClick();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Before the target app is installed nothing starts and a toast explains; afterwards the
        // same click sends the file straight to that package.
        row(list, 0, R.id.iStatus_ivWhatsapp).performClick();
        assertNull(started());
        assertEquals("Install WhatsApp first", ShadowToast.getTextOfLatestToast());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        row(list, 0, R.id.iStatus_ivWhatsapp).performClick();
        send = started();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void withoutStoragePermissionNothingIsListed() {
        // With read access denied, opening asks for it and both lists stay empty.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        TestDevice.file(STATUSES, "a.jpg", 100);
        video("clip.mp4");
        open(1000);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(0, list(R.id.tImage_rvImagesList).getAdapter().getItemCount());
        assertEquals(0, list(R.id.tVideo_rvVideosList).getAdapter().getItemCount());

        String[] asked = {Manifest.permission.READ_EXTERNAL_STORAGE};
        // A denied answer leaves the image list empty even after another second.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        TestDevice.idle(1000);
        assertEquals(0, list(R.id.tImage_rvImagesList).getAdapter().getItemCount());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Once granted, the activity is read again from the controller and a further second passes
        // before both lists show their one file.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        TestDevice.idle(0);
        activity = controller.get();
        TestDevice.idle(1000);
        assertEquals(1, list(R.id.tImage_rvImagesList).getAdapter().getItemCount());
        assertEquals(1, list(R.id.tVideo_rvVideosList).getAdapter().getItemCount());
    }

    // Faults in the rules the jobs rest on.

    @Test
    public void anEmptyFolderShowsNoImageAndEachTabListsOnlyItsKind() {
        // An existing but empty folder also gives the empty message.
        assertTrue(new File(Environment.getExternalStorageDirectory(), STATUSES).mkdirs());
        open(1000);
        assertEquals("No image found", error(R.id.tImage_rvImagesList));

        // A .nomedia file, a text file and a video are not images, so the image tab still lists
        // nothing.
        TestDevice.file(STATUSES, ".nomedia", 0);
        TestDevice.file(STATUSES, "notes.txt", 10);
        video("clip.mp4");
        pull(R.id.tImage_rvImagesList);
        assertEquals(0, list(R.id.tImage_rvImagesList).getAdapter().getItemCount());
        assertEquals("No image found", error(R.id.tImage_rvImagesList));
        // One png then appears in the image tab, and the video tab lists only the clip.
        TestDevice.file(STATUSES, "pic.png", 10);
        pull(R.id.tImage_rvImagesList);
        pull(R.id.tVideo_rvVideosList);
        assertEquals(1, list(R.id.tImage_rvImagesList).getAdapter().getItemCount());
        VideoAdapter videos = (VideoAdapter) list(R.id.tVideo_rvVideosList).getAdapter();
        assertEquals(1, videos.getItemCount());
        assertEquals("clip.mp4", videos.entries.get(0).getName());
    }

    @Test
    public void afterAVideoPullEachRowOpensItsOwnVideo() {
        video("a.mp4");
        open(1000);
        // b.mp4 appears only after open, so the pull must bring it in.
        video("b.mp4");
        pull(R.id.tVideo_rvVideosList);
        VideoAdapter adapter = (VideoAdapter) list(R.id.tVideo_rvVideosList).getAdapter();
        assertEquals(2, adapter.getItemCount());
        // Each row's thumbnail opens the entry at the same position: row i sends the path of
        // entries i under the videos extra.
        for (int i = 0; i < 2; i++) {
            row(R.id.tVideo_rvVideosList, i, R.id.iStatus_ivLogo).performClick();
            StatusItem item = (StatusItem) started().getSerializableExtra("videos");
            assertEquals(adapter.entries.get(i).getPath(), item.getPath());
        }
    }

    @Test
    public void videoRowWithoutWhatsappAndASaveThatFailsSaySo() {
        File clip = video("clip.mp4");
        open(1000);
        // A video row without the target app installed starts nothing and shows the install toast.
        row(R.id.tVideo_rvVideosList, 0, R.id.iStatus_ivWhatsapp).performClick();
        assertNull(started());
        assertEquals("Install WhatsApp first", ShadowToast.getTextOfLatestToast());

        // With the source deleted, saving reports failure and leaves no copy in the saved folder.
        assertTrue(clip.delete());
        row(R.id.tVideo_rvVideosList, 0, R.id.iStatus_ivSave).performClick();
        assertEquals("Could not save the status", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(AdConfigLoader.statusFilePath, "clip.mp4").exists());
    }
}

/*
 * Robolectric tests that drive VideoPlayerActivity the way a user would. Each test opens the
 * player with the bundle the video lists send and gives it a surface. It then clicks, touches and
 * advances the main looper before checking the shadow media player, the views and the system
 * settings. setUp writes three videos of 2:05, 1:02:05 and 1:00. size sets the frame size the
 * decoder reports, and a test may change it before opening a player. tearDown resets the statics
 * the music test sets, so those values do not carry over into other tests.
 */
package com.obmerex.videoplayerblack.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nulldreams.media.service.PlayService;
import com.obmerex.videoplayerblack.R;
import com.obmerex.videoplayerblack.TestDevice;
import com.obmerex.videoplayerblack.e.VideoItem;

import media.music.player.state.MusicManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    /**
     * The property is set before any player is made and cleared in tearDown, so the setting does
     * not reach other test classes.
     */
    private static final String STATE_RULES = "robolectric.shadowMediaPlayer.invalidStateBehavior";
    /** The frame size the decoder reports for the players created next. */
    private final int[] size = {1280, 720};
    private ActivityController<VideoPlayerActivity> controller;
    private VideoPlayerActivity activity;
    private File a, b, c;

    @Before
    public void setUp() {
        // the player keeps the device's rules: a call in a wrong state puts it in its error state
        System.setProperty(STATE_RULES, "EMULATE");
        TestDevice.setUp();
        // The listener runs for each new MediaPlayer, so every player made afterwards reports
        // whatever size holds at that moment.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            ReflectionHelpers.setField(shadow, "videoWidth", size[0]);
            ReflectionHelpers.setField(shadow, "videoHeight", size[1]);
        });
        // The window's brightness swipes count from this system value of 128 out of 255.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, 128);
        // Video a lasts 125000 ms, which is 2:05.
        a = TestDevice.video("Movies", "a.mp4", 125000, 1280, 720);
        // Video b lasts 3725000 ms, which is 1:02:05 and long enough to show hours.
        b = TestDevice.video("Movies", "b.mp4", 3725000, 1280, 720);
        // Video c lasts 60000 ms, exactly one minute.
        c = TestDevice.video("Movies", "c.mp4", 60000, 1280, 720);
    }

    @After
    public void tearDown() {
        System.clearProperty(STATE_RULES);
        // musicEnabled and PlayService.e are statics that endResetsBackClosesAndMusicWaits sets.
        MusicManager.musicEnabled = false;
        PlayService.e = null;
    }

    /** Opens the player as the video lists do, and gives it its surface as the window system would. */
    private void open(Intent intent) {
        // setup() runs the activity through create, start and resume before the surface exists.
        controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        activity = controller.get();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(activity.surfaceView).getFakeSurfaceHolder();
        // The callbacks are copied first, so a callback that adds or removes others during
        // surfaceCreated does not disturb the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // 400 ms of looper time lets prepare finish and playback start before any assertion.
        TestDevice.idle(400);
    }

    private void play(int index, File... files) {
        // Each title is the file name, which the tests compare with top_title; video_index picks
        // the entry to start with.
        ArrayList<VideoItem> list = new ArrayList<>();
        for (File file : files) {
            VideoItem item = new VideoItem();
            item.setPath(file.getAbsolutePath());
            item.setTitle(file.getName());
            list.add(item);
        }
        Bundle info = new Bundle();
        info.putInt("video_index", index);
        info.putSerializable("video_list", list);
        open(new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("video_info", info));
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        // 10 ms lets the UI updates that the click posts run.
        TestDevice.idle(10);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private int icon(int id) {
        // Icons are compared by the resource id the drawable was created from.
        return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
    }

    private ShadowMediaPlayer player() {
        return shadowOf(activity.mediaPlayer);
    }

    private void touch(int action, float... xy) {
        // Each pair of numbers is one pointer: x0, y0, x1, y1 gives two pointers with ids 0 and 1.
        // That is how the pinch below passes two fingers.
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < props.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // The event goes to the decor view, so it reaches the activity's touch handling the way a
        // real touch does.
        activity.getWindow().getDecorView().dispatchTouchEvent(
                MotionEvent.obtain(now, now, action, props.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** One finger from (x, y) by (dx, dy) in one move; past 100 px the gesture is picked and applied. */
    private void swipe(float x, float y, float dx, float dy) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(MotionEvent.ACTION_UP, x + dx, y + dy);
        TestDevice.idle(10);
    }

    private int width() {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    private int height() {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    private int[] surface() {
        // The surface size is read from the layout params that ResizeSurfaceView sets, so no
        // layout pass is needed before checking it.
        ViewGroup.LayoutParams params = activity.surfaceView.getLayoutParams();
        return new int[]{params.width, params.height};
    }

    @Test
    public void tappedVideoPlaysWithItsTitleAndShape() {
        // The list is opened from the menu, and its second row (index 1) is tapped by hand below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.nav_all_videos));
        TestDevice.idle(100);
        ViewGroup list = main.findViewById(R.id.rv_videos);
        View row = list.getChildAt(1);
        String shown = ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
        long now = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        // The press lasts 50 ms, well under the long-press timeout, so it counts as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        TestDevice.idle(50);
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestDevice.idle(500);
        Intent intent = shadowOf(main).getNextStartedActivity();
        VideoItem tapped = ((List<VideoItem>) intent.getBundleExtra("video_info").getSerializable("video_list"))
                .get(intent.getBundleExtra("video_info").getInt("video_index"));
        assertEquals(1, intent.getBundleExtra("video_info").getInt("video_index"));
        // The row may show the title shortened or with more text, so either one containing the
        // other passes.
        assertTrue(shown.contains(tapped.getTitle()) || tapped.getTitle().contains(shown));

        open(intent);
        assertEquals(Uri.fromFile(new File(tapped.getPath())), player().getSourceUri());
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(View.GONE, view(R.id.loading).getVisibility());
        assertEquals(View.VISIBLE, activity.surfaceView.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(tapped.getTitle(), text(R.id.top_title));
        assertEquals(R.drawable.ic_pause, icon(R.id.bottom_pause));
        assertTrue(activity.controller.isShowing());

        // the screen turns as asked, and the surface fits the video's own shape on it
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // Fit scales by the smaller ratio. On a 1920x1080 screen both ratios are 1.5, which gives
        // 1920x1080.
        float fit = Math.min(width() / 1280f, height() / 720f);
        assertTrue(width() > height());
        assertEquals(Math.round(1280 * fit) + "x" + Math.round(720 * fit), surface()[0] + "x" + surface()[1]);
    }

    @Test
    public void tallAndSquareVideosPlayUpright() {
        // A 720x1280 frame is taller than wide; after that, setting the height to 720 makes c a
        // square, and both request portrait.
        size[0] = 720;
        size[1] = 1280;
        play(0, a);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        size[1] = 720;
        play(0, c);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void playPauseTogglesPlaybackAndIcon() {
        play(0, a);
        click(R.id.bottom_pause);
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, icon(R.id.bottom_pause));
        click(R.id.bottom_pause);
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause, icon(R.id.bottom_pause));

        // the system closing the screen releases the player too
        MediaPlayer used = activity.mediaPlayer;
        // Closing the activity through its lifecycle must leave the old player in END, the
        // released state.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(used).getState());
    }

    @Test
    public void seekBarAndSkipButtonsSeekAndTimesRead() {
        play(0, b);
        // Pausing keeps the position still while the looper runs; after 1000 ms the total shows as
        // h:mm:ss.
        click(R.id.bottom_pause);
        TestDevice.idle(1000);
        assertEquals("1:02:05", text(R.id.bottom_time));
        SeekBar bar = view(R.id.bottom_seekbar);
        // The touch lands a quarter of the way along the track, padding excluded, so progress
        // comes out near 250 of the bar's 1000 steps.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 4f;
        float y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        TestDevice.idle(10);
        // The position is the duration times the progress over 1000. For example, progress 250
        // gives 931250 ms, shown as 15:31.
        int expected = (int) (3725000L * bar.getProgress() / 1000);
        // The tolerance of 3 covers rounding between the touch point and the progress.
        assertEquals(250, bar.getProgress(), 3);
        assertEquals(expected, activity.mediaPlayer.getCurrentPosition());
        assertEquals(String.format("%02d:%02d", expected / 60000, expected / 1000 % 60), text(R.id.bottom_time_current));

        int position = activity.mediaPlayer.getCurrentPosition();
        // The skip buttons move 10 s forward, then back again to the same position.
        click(R.id.ib_forword_skip);
        assertEquals(position + 10000, activity.mediaPlayer.getCurrentPosition());
        click(R.id.ib_backword_skip);
        assertEquals(position, activity.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void nextAndPreviousLoadNeighboursOnly() {
        // Starting at b, the middle video, both neighbours can be reached.
        play(1, a, b, c);
        MediaPlayer first = activity.mediaPlayer;
        click(R.id.bottom_next);
        assertEquals(Uri.fromFile(c), player().getSourceUri());
        assertEquals("c.mp4", text(R.id.top_title));
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        MediaPlayer last = activity.mediaPlayer;
        // At the last video, next keeps the very same player object, so nothing is reloaded.
        click(R.id.bottom_next);
        assertTrue(last == activity.mediaPlayer);
        // Two steps back from c reach a; a third step at the first video changes nothing.
        click(R.id.bottom_previous);
        click(R.id.bottom_previous);
        assertEquals(Uri.fromFile(a), player().getSourceUri());
        assertEquals("a.mp4", text(R.id.top_title));
        MediaPlayer head = activity.mediaPlayer;
        click(R.id.bottom_previous);
        assertTrue(head == activity.mediaPlayer);
        assertEquals("a.mp4", text(R.id.top_title));
    }

    @Test
    public void lockStopsGesturesAndBackUntilUnlocked() {
        play(0, a);
        click(R.id.bottom_pause);
        // While locked, the play, seek, next and scale controls keep their space as INVISIBLE,
        // while the skip button is GONE.
        click(R.id.bottom_lock);
        assertEquals(R.drawable.ic_lock, icon(R.id.bottom_lock));
        for (int id : new int[]{R.id.bottom_pause, R.id.bottom_seekbar, R.id.bottom_next, R.id.bottom_fullscreen}) {
            assertEquals(View.INVISIBLE, view(id).getVisibility());
        }
        assertEquals(View.GONE, view(R.id.ib_forword_skip).getVisibility());
        int position = activity.mediaPlayer.getCurrentPosition();
        // This swipe seeks 40 s once the player is unlocked, but while locked it leaves the
        // position unchanged.
        swipe(width() / 4f, height() / 2f, width() / 2f, 0);
        assertEquals(position, activity.mediaPlayer.getCurrentPosition());
        // Back is ignored while the player is locked.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // Unlocking restores the controls and the swipe gestures.
        click(R.id.bottom_lock);
        assertEquals(R.drawable.ic_lock_open, icon(R.id.bottom_lock));
        assertEquals(View.VISIBLE, view(R.id.bottom_pause).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.ib_forword_skip).getVisibility());
        swipe(width() / 4f, height() / 2f, width() / 2f, 0);
        assertEquals(position + 40000, activity.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void scaleButtonStepsModesAndPinchZooms() {
        play(0, a);
        View box = view(R.id.videoSurfaceContainer);
        int w = box.getWidth(), h = box.getHeight();
        // The expected sizes follow the order the button steps through from Fit Screen. Crop uses
        // the larger ratio, Stretch the container, 100% the frame, and Fit Screen the smaller
        // ratio.
        float fit = Math.min(w / 1280f, h / 720f), crop = Math.max(w / 1280f, h / 720f);
        int[][] sizes = {{Math.round(1280 * crop), Math.round(720 * crop)}, {w, h}, {1280, 720},
                {Math.round(1280 * fit), Math.round(720 * fit)}};
        String[] modes = {"Crop", "Stretch", "100%", "Fit Screen"};
        // Each icon shows the mode that comes next, one step ahead of modes.
        int[] icons = {R.drawable.ic_stretch, R.drawable.ic_100, R.drawable.ic_fit_screen, R.drawable.ic_crop};
        for (int i = 0; i < 4; i++) {
            click(R.id.bottom_fullscreen);
            assertEquals(modes[i], sizes[i][0] + "x" + sizes[i][1], surface()[0] + "x" + surface()[1]);
            assertEquals(modes[i], text(R.id.tv_info));
            assertEquals(View.VISIBLE, view(R.id.tv_info).getVisibility());
            // The mode label appears fully opaque at once and is gone after 1000 ms.
            assertEquals(1f, view(R.id.tv_info).getAlpha(), 0f);
            assertEquals(icons[i], icon(R.id.bottom_fullscreen));
            TestDevice.idle(1000);
            assertEquals(View.GONE, view(R.id.tv_info).getVisibility());
        }
        float x = width() / 2f, y = height() / 2f;
        // The second finger goes down 100 px from the first, and the spread to 200 px counts as
        // one zoom-in step of 1.05.
        touch(MotionEvent.ACTION_DOWN, x - 50, y);
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 50, y, x + 50, y);
        touch(MotionEvent.ACTION_MOVE, x - 100, y, x + 100, y);
        int[] zoomed = surface();
        // The step is taken from the Fit Screen width the loop ended on.
        assertEquals(Math.round(sizes[3][0] * 1.05f), zoomed[0]);
        // Closing to 40 px apart counts as one zoom-out step, divided from the zoomed width and
        // rounded.
        touch(MotionEvent.ACTION_MOVE, x - 20, y, x + 20, y);
        touch(MotionEvent.ACTION_UP, x - 20, y);
        assertEquals(Math.round(zoomed[0] / 1.05f), surface()[0]);
    }

    @Test
    public void swipesSeekSetVolumeAndBrightness() {
        play(0, b);
        click(R.id.bottom_pause);
        int position = activity.mediaPlayer.getCurrentPosition();
        swipe(width() / 4f, height() / 2f, width() / 2f, 0); // half the width is 40 s
        int expected = position + 40000;
        assertEquals(expected, activity.mediaPlayer.getCurrentPosition());
        assertEquals(String.format("%02d:%02d / 1:02:05", expected / 60000, expected / 1000 % 60), text(R.id.tv_info));
        assertFalse(activity.mediaPlayer.isPlaying()); // paused by the user, so the swipe does not resume

        AudioManager audio = (AudioManager) activity.getSystemService(android.content.Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        // Vertical drags on the right side change the volume; the left side, used below, changes
        // the brightness.
        float x = width() * 0.75f, y = height() * 0.7f;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x, y - height() / 4f); // a quarter of the height is half the range
        // With a maximum of 15, for example, half the range is 7, so the volume reaches 9.
        int volume = 2 + max / 2;
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(View.VISIBLE, view(R.id.layout_center).getVisibility());
        // The volume is shown on a 0–15 scale: volume * 15 / max, which is the volume itself when
        // the maximum is 15.
        assertEquals(String.valueOf(volume * 15 / max), text(R.id.tv_volume_brightness));
        touch(MotionEvent.ACTION_UP, x, y - height() / 4f);
        assertEquals(View.GONE, view(R.id.layout_center).getVisibility());

        // the window starts at the system's 128 of 255; +60 stops at full, then -60 gives 40%
        swipe(width() / 4f, height() * 0.7f, 0, -height() * 0.3f);
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0f);
        // Full brightness shows as 15 on the same 0–15 scale.
        assertEquals("15", text(R.id.tv_volume_brightness));
        swipe(width() / 4f, height() * 0.3f, 0, height() * 0.3f);
        assertEquals(0.4f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        // 0.4 of full brightness shows as 6 on the 0–15 scale.
        assertEquals("6", text(R.id.tv_volume_brightness));

        // gestures turned off stay off for the whole touch
        for (String allow : new String[]{"allowSeek", "allowVolume", "allowBrightness"}) {
            // The fields are set by name through reflection, so renaming them in the controller
            // breaks this test at run time.
            ReflectionHelpers.setField(activity.controller, allow, false);
        }
        // The three drags are a horizontal seek, a volume drag on the right and a brightness drag
        // on the left. Each moves twice, so the gesture is picked and then applied again.
        float[][] drags = {{width() * 0.1f, height() / 2f, width() * 0.4f, 0}, {x, y, 0, -height() / 4f},
                {width() / 4f, y, 0, -height() / 4f}};
        for (float[] drag : drags) {
            touch(MotionEvent.ACTION_DOWN, drag[0], drag[1]);
            touch(MotionEvent.ACTION_MOVE, drag[0] + drag[2], drag[1] + drag[3]);
            touch(MotionEvent.ACTION_MOVE, drag[0] + 2 * drag[2], drag[1] + 2 * drag[3]);
            touch(MotionEvent.ACTION_UP, drag[0] + 2 * drag[2], drag[1] + 2 * drag[3]);
        }
        TestDevice.idle(10);
        // None of the three values moved.
        assertEquals(expected, activity.mediaPlayer.getCurrentPosition());
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(0.4f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    public void swipeSeekStopsAtBothEnds() {
        play(0, a);
        click(R.id.bottom_pause);
        // A seek back by half the width from 60% would go below zero, so the position stops at 0.
        swipe(width() * 0.6f, height() / 2f, -width() / 2f, 0);
        assertEquals(0, activity.mediaPlayer.getCurrentPosition());
        assertEquals("00:00 / 02:05", text(R.id.tv_info));
        // 0.8 of the width adds 64 s, so for this 2:05 clip one width is 80 s, which matches the
        // 40 s per half width above.
        swipe(width() * 0.1f, height() / 2f, width() * 0.8f, 0);
        assertEquals(64000, activity.mediaPlayer.getCurrentPosition());
        // A second 64 s would reach 128000 ms, so the position stops at the 125000 ms end.
        swipe(width() * 0.1f, height() / 2f, width() * 0.8f, 0);
        assertEquals(125000, activity.mediaPlayer.getCurrentPosition());
        assertEquals("02:05 / 02:05", text(R.id.tv_info));

        // a clip of up to a minute spans one screen width
        play(0, c);
        click(R.id.bottom_pause);
        int position = activity.mediaPlayer.getCurrentPosition();
        // Half the width of a one-minute clip is 30 s.
        swipe(width() * 0.1f, height() / 2f, width() / 2f, 0);
        assertEquals(position + 30000, activity.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void anUnplayableVideoSaysSoAndBackLeaves() {
        // The file has 10 bytes and no decoder entry; addException makes preparing it fail with an
        // IOException.
        File bad = TestDevice.file("Movies", "bad.mp4", 10);
        ShadowMediaPlayer.addException(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(bad)),
                new java.io.IOException("Prepare failed"));
        // The bad video is reached through next from a good one, then opened directly below.
        play(0, a, bad);
        click(R.id.bottom_next);
        assertEquals(View.GONE, view(R.id.loading).getVisibility());
        assertEquals("Can't play this video", ShadowToast.getTextOfLatestToast());

        // Opened directly, the failure still hides the loading view and shows the toast, and back
        // then finishes the activity.
        play(0, bad);
        assertEquals(View.GONE, view(R.id.loading).getVisibility());
        assertEquals("Can't play this video", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void soundEffectsShareRotateAndPictures() {
        play(0, a);
        AudioManager audio = (AudioManager) activity.getSystemService(android.content.Context.AUDIO_SERVICE);
        // Mute and unmute act on the system's music stream.
        click(R.id.ib_mute);
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        click(R.id.ib_unmute);
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));

        // The equalizer opens the system audio-effects panel for a result, with request code 1.
        click(R.id.ib_equalizer);
        org.robolectric.shadows.ShadowActivity.IntentForResult effects = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.media.action.DISPLAY_AUDIO_EFFECT_CONTROL_PANEL", effects.intent.getAction());
        assertEquals(1, effects.requestCode);

        // Sharing wraps an ACTION_SEND for the playing file, typed video/mp4, in a chooser.
        click(R.id.video_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        assertEquals(Uri.fromFile(a), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Rotation switches between portrait and landscape on each click.
        click(R.id.ib_rotation);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        click(R.id.ib_rotation);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // ib_ss writes one picture whose name starts with background into a folder named after the
        // app; ib_camera writes capturedscreenandroid.jpg at the storage root.
        click(R.id.ib_ss);
        File[] shots = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name)).listFiles();
        assertEquals(1, shots.length);
        assertTrue(shots[0].getName().startsWith("background") && shots[0].length() > 0);
        click(R.id.ib_camera);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "capturedscreenandroid.jpg").length() > 0);
    }

    @Test
    public void endResetsBackClosesAndMusicWaits() throws Exception {
        // The song is known to the decoder by its plain path and lasts 10 minutes.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("song.mp3"), new ShadowMediaPlayer.MediaInfo(600000, 0));
        // A started player stands in PlayService's static slot, so opening a video finds music
        // playing.
        PlayService.e = new MediaPlayer();
        PlayService.e.setDataSource("song.mp3");
        PlayService.e.prepare();
        PlayService.e.start();
        play(0, c);
        // Opening a video pauses the music and records that in musicEnabled.
        assertFalse(PlayService.e.isPlaying());
        assertTrue(MusicManager.musicEnabled);

        // 61000 ms passes c's 60 s end.
        TestDevice.idle(61000);
        assertTrue(activity.isCompleted());
        // When playback completes, the seek bar, icon and position return to the start.
        assertEquals(0, ((SeekBar) view(R.id.bottom_seekbar)).getProgress());
        assertEquals(R.drawable.ic_play, icon(R.id.bottom_pause));
        assertEquals(0, activity.mediaPlayer.getCurrentPosition());

        // Once playback has completed, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

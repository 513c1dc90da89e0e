/*
 * Plays the device's part for Robolectric tests. It installs a media provider, grants storage
 * permissions, writes files under external storage with matching media rows and decoder entries,
 * and replays touches. Call setUp before video or song, because they add rows to the provider it
 * registers. Timing helpers move the main looper's clock forward instead of waiting in real time.
 * await adds short real sleeps so that work on background threads can also progress.
 */
package com.obmerex.videoplayerblack;

import android.Manifest;
import android.app.Application;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Does the device's part in the tests: its media database, storage and decoder. */
public final class TestDevice {

    /**
     * All helpers are static, so the class is never instantiated.
     */
    private TestDevice() {
    }

    public static Application setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the provider under the media authority, so MediaStore queries from the app see
        // the rows that video and song add.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return app;
    }

    /**
     * Makes the folder under external storage if needed and writes size zero bytes, replacing any
     * file of the same name. I/O errors become IllegalStateException, so callers need no throws
     * clause.
     */
    public static File file(String folder, String name, int size) {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** A video file with its media row, known to the decoder. */
    public static File video(String folder, String name, int durationMs, int width, int height) {
        // The file holds 2048 zero bytes; its duration and frame size reach the app through the
        // media row and the decoder entry, not through the content.
        File file = file(folder, name, 2048);
        Application app = RuntimeEnvironment.getApplication();
        MediaProvider.addVideo(app, file, durationMs, width, height);
        decoder(file, durationMs);
        return file;
    }

    /** Lets Robolectric's media player play the file, as the device's decoder would. */
    public static void decoder(File file, int durationMs) {
        // The second MediaInfo argument is the preparation delay; 0 lets prepare complete without
        // waiting.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.fromFile(file)), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    public static File song(String title, String artist, String album) {
        // Each song is stored in Music as title.mp3 with a fixed duration of 180000 ms, three
        // minutes.
        File file = file("Music", title + ".mp3", 1024);
        MediaProvider.addAudio(RuntimeEnvironment.getApplication(), file, title, artist, album, 180000);
        return file;
    }

    /** A finger's tap on a list row, confirmed once the double-tap time has passed. */
    public static void tap(View list, View row) {
        // Touches the centre of the row, in the list's coordinates, holding it for no time.
        touch(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f, 0);
    }

    public static void longPress(View list, View row) {
        longPress(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    /** A long press at a point of the list. */
    public static void longPress(View list, float x, float y) {
        // Holding 500 ms past the long-press timeout lets the long press fire before the finger
        // lifts.
        touch(list, x, y, ViewConfiguration.getLongPressTimeout() + 500);
    }

    private static void touch(View list, float x, float y, long holdMs) {
        // Both events carry the same down time as the gesture's start; the up event's own time
        // comes after the hold.
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(holdMs);
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Waiting past the double-tap timeout lets a detector that holds back single taps confirm
        // this one.
        idle(ViewConfiguration.getDoubleTapTimeout() + 100);
    }

    public static void idle(long ms) {
        // Runs every main-looper task that falls due within the given milliseconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until the condition holds: AsyncTasks work on real threads. */
    public static void await(BooleanSupplier condition) {
        // At most 500 rounds of 10 ms of looper time and 10 ms of real sleep, so about 5 s of each
        // before the assertion fails.
        for (int i = 0; i < 500; i++) {
            idle(10);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("condition not reached");
    }

    /** The texts a view shows, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden TextViews are skipped. A ViewGroup's children are visited whatever the group's
        // own visibility.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}

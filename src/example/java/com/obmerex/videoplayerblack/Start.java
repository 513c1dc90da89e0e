package com.obmerex.videoplayerblack;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric is the Android host here, so this does the device's part and no more. It
 * registers the media database, copies the video and audio files of the folder named by -Dfolder
 * onto the device's storage with their media rows (as the media scanner would), launches the app
 * through its launcher intent, prints what the first screen shows and saves it as -Dpng.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The media database must be registered before rows are added and before the app is
        // launched. Otherwise the app's queries find no provider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        File source = new File(System.getProperty("folder", "."));
        File[] files = source.listFiles();
        // listFiles gives null when the folder is missing or cannot be read. Then nothing is
        // copied and the app starts with no media.
        for (File file : files == null ? new File[0] : files) {
            String name = file.getName().toLowerCase();
            // The name is lower-cased first, so "CLIP.MP4" counts as a video. Files that are
            // neither video nor audio are skipped.
            boolean video = name.matches(".*\\.(mp4|mkv|3gp|webm|avi)");
            if (!video && !name.matches(".*\\.(mp3|m4a|ogg|wav|flac)")) {
                continue;
            }
            // Videos go into a folder named like the source folder, so the app lists them as one
            // folder. Audio goes into Music.
            File dir = new File(Environment.getExternalStorageDirectory(), video ? source.getName() : "Music");
            dir.mkdirs();
            File copy = new File(dir, file.getName());
            // Files.copy without options throws when the target already exists.
            Files.copy(file.toPath(), copy.toPath());
            if (video) {
                MediaProvider.addVideo(app, copy, 0, 0, 0);
            } else {
                MediaProvider.addAudio(app, copy, copy.getName(), "<unknown>", source.getName(), 0);
            }
        }

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // get(0) throws when the package has no launcher activity. With several, the first one is
        // started.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(app, info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        // Runs the tasks posted to the main loop, such as ViewAnimator groups, before the screen
        // is read.
        shadowOf(activity.getMainLooper()).idle();

        System.out.println("Title: " + activity.getTitle());
        print(activity.findViewById(android.R.id.content), "");
        View screen = activity.getWindow().getDecorView();
        // createBitmap throws for a zero width or height, so the decor view must already be laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream creates no parent folders, so the folder of the target file must exist.
        File png = new File(System.getProperty("png", "target/start.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + png);
    }

    /** Prints the texts the screen shows, one line for each list row. */
    private static void print(View view, String indent) {
        // A TextView is printed or skipped, never searched further. Hidden or empty texts print
        // nothing.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Rows are numbered by attached child, not by adapter position.
                if (group instanceof android.support.v7.widget.RecyclerView) {
                    System.out.println("- row " + (i + 1));
                }
                print(child, indent + "  ");
            }
        }
    }
}

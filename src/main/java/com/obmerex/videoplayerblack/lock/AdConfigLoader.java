package com.obmerex.videoplayerblack.lock;

import android.os.Environment;

/** The app's folders on external storage. */
public class AdConfigLoader {

    /** Hidden videos; a hidden directory, so galleries skip it. */
    public static String hiddenFilePath;
    /** Saved statuses and unhidden videos. */
    public static String statusFilePath;

    static {
        // Sets the paths when the class first loads, so they are never null even if load is never
        // called.
        load();
    }

    /** Points the paths at the external storage in use. */
    public static void load() {
        // Paths have no trailing slash. Call load again when the storage root may have changed.
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        hiddenFilePath = root + "/.hidden_videos";
        statusFilePath = root + "/Saved Status";
    }
}

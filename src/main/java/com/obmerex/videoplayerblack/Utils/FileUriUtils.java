package com.obmerex.videoplayerblack.Utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileUriUtils {

    /**
     * The file: URI of a local file, as the player and the share intent use it.
     */
    public static Uri getUri(Context context, File file) {
        // The context is not used; the URI comes from the path alone.
        return Uri.fromFile(file);
    }
}

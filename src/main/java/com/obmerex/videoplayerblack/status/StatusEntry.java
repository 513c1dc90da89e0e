package com.obmerex.videoplayerblack.status;

import android.graphics.Bitmap;

/**
 * A video in the statuses folder, with the thumbnail made from it (null if none could be made).
 */
public class StatusEntry {
    private String name;
    private String path;
    private Bitmap thumbnail;

    /**
     * The thumbnail may be null when no frame could be taken from the video; name and path are
     * stored as given.
     */
    public StatusEntry(String name, String path, Bitmap thumbnail) {
        this.name = name;
        this.path = path;
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }
}

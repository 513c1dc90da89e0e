/*
 * Holds the descriptive fields of one video (id, name, title, path, MIME type, byte size, and
 * preformatted text for duration, size, date and resolution) as plain get/set properties, and
 * implements Serializable so whole instances can be written with Java serialization, since every
 * field is a String or a long.
 */
package com.obmerex.videoplayerblack.e;

import java.io.Serializable;

public class VideoItem implements Serializable {
    /**
     * Public and also reachable through getName and setName, so both routes read and write the
     * same value.
     */
    public String name;
    private long id;
    private String durationText;
    private String sizeText;
    private String dateAdded;
    private String resolution;
    private String title;
    /**
     * The numeric size and sizeText are set separately; setSize does not update sizeText, so
     * callers must keep the two consistent themselves.
     */
    private long size;
    private String path;
    private String mimeType;

    public String getPath() {
        return path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getDurationText() {
        return durationText;
    }

    public void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public long getSize() {
        return size;
    }

    public void setSizeText(String sizeText) {
        this.sizeText = sizeText;
    }

    public String getSizeText() {
        return sizeText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public long getId() {
        return id;
    }
}

/*
 * Reads MediaStore's external video table into VideoItem objects, sorted by display name, and
 * turns sizes, durations and dates into display text as the rows are read. getVideosInFolder
 * narrows a query to one folder. deleteFolders builds on it: it deletes each matched file from
 * storage, gathers the ids, then removes their rows through deleteVideos.
 */
package com.obmerex.videoplayerblack.Utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.obmerex.videoplayerblack.e.VideoItem;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads the videos of the device's media database, and deletes videos and folders from storage
 * and from that database.
 */
public class FolderDeleter {

    /**
     * Order matters: query reads the cursor by index, so index 0 is _ID, 1 is DATA, and so on up
     * to 8, DATE_ADDED.
     */
    private static final String[] COLUMNS = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.MIME_TYPE, MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DURATION, MediaStore.Video.Media.RESOLUTION,
            MediaStore.Video.Media.DATE_ADDED};

    private Context context;

    public FolderDeleter(Context context) {
        this.context = context;
    }

    public List<VideoItem> getVideos() {
        return query(null, null);
    }

    /** The videos directly inside the folder at path. */
    public List<VideoItem> getVideosInFolder(String path) {
        // LIKE path/% also matches files in subfolders and treats % or _ inside path as wildcards,
        // so the loop keeps only files whose parent is exactly path; for /sdcard/Movies,
        // /sdcard/Movies/x/b.mp4 is matched here but dropped.
        List<VideoItem> videos = query(MediaStore.Video.Media.DATA + " LIKE ?", new String[]{path + "/%"});
        List<VideoItem> inFolder = new ArrayList<>();
        for (VideoItem video : videos) {
            if (new File(video.getPath()).getParent().equals(path)) {
                inFolder.add(video);
            }
        }
        return inFolder;
    }

    private List<VideoItem> query(String selection, String[] args) {
        List<VideoItem> videos = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                COLUMNS, selection, args, MediaStore.Video.Media.DISPLAY_NAME);
        // No cursor yields an empty list rather than null.
        if (cursor == null) {
            return videos;
        }
        while (cursor.moveToNext()) {
            VideoItem video = new VideoItem();
            video.setId(cursor.getLong(0));
            video.setPath(cursor.getString(1));
            video.setName(cursor.getString(2));
            video.setTitle(cursor.getString(3));
            video.setMimeType(cursor.getString(4));
            video.setSize(cursor.getLong(5));
            // Binary units: a size of 1536 bytes becomes 1.5 KB.
            video.setSizeText(SizeFormatter.format(cursor.getLong(5), false));
            video.setDurationText(SizeFormatter.format(cursor.getString(6)));
            video.setResolution(cursor.getString(7));
            // DATE_ADDED is in seconds and Date wants milliseconds, hence the factor 1000.
            video.setDateAdded(DateFormat.getDateInstance().format(new Date(cursor.getLong(8) * 1000)));
            videos.add(video);
        }
        cursor.close();
        return videos;
    }

    public void deleteVideos(List<Long> ids) {
        // One delete call per id, each on that video's own content URI.
        for (long id : ids) {
            context.getContentResolver().delete(
                    ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id), null, null);
        }
    }

    /** Deletes the videos of each folder, their files and their rows. */
    public void deleteFolders(List<String> paths) {
        List<Long> ids = new ArrayList<>();
        for (String path : paths) {
            for (VideoItem video : getVideosInFolder(path)) {
                // The file is removed first and its id only queued; the rows of all folders are
                // removed in one deleteVideos pass afterwards.
                new File(video.getPath()).delete();
                ids.add(video.getId());
            }
        }
        deleteVideos(ids);
    }
}

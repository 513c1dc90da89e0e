/*
 * Stand-in for the device's media database (Android's MediaProvider, authority "media"), which
 * Robolectric does not have. It keeps the media rows in a real SQLite table and answers the
 * MediaStore queries, inserts and deletes that the app makes. The start and the tests register it
 * and add a row for each media file they put on the device, as the media scanner would.
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaProvider extends ContentProvider {

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "media.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, media_type INTEGER,"
                        + " _data TEXT, _display_name TEXT, title TEXT, mime_type TEXT, _size INTEGER,"
                        + " duration INTEGER, width INTEGER, height INTEGER, resolution TEXT,"
                        + " date_added INTEGER, bucket_display_name TEXT, artist TEXT, album TEXT,"
                        + " album_id INTEGER, is_music INTEGER)");
                db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album, artist,"
                        + " COUNT(*) AS numsongs FROM files WHERE media_type = 2 GROUP BY album_id");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** Adds the row of a video file, as the media scanner does after reading the file. */
    public static Uri addVideo(Context context, File file, long durationMs, int width, int height) {
        ContentValues values = fileValues(file);
        values.put("mime_type", "video/" + extension(file));
        values.put("duration", durationMs);
        values.put("width", width);
        values.put("height", height);
        values.put("resolution", width + "x" + height);
        return context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Adds the row of a music file. */
    public static Uri addAudio(Context context, File file, String title, String artist, String album,
                               long durationMs) {
        ContentValues values = fileValues(file);
        values.put("mime_type", "audio/" + extension(file));
        values.put("title", title);
        values.put("artist", artist);
        values.put("album", album);
        values.put("duration", durationMs);
        values.put("is_music", 1);
        return context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static ContentValues fileValues(File file) {
        ContentValues values = new ContentValues();
        String name = file.getName();
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", name);
        values.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        values.put("_size", file.length());
        values.put("date_added", file.lastModified() / 1000);
        values.put("bucket_display_name", file.getParentFile().getName());
        return values;
    }

    private static String extension(File file) {
        String name = file.getName();
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase();
    }

    /** The media type a uri names: 3 for video, 2 for audio, 0 for any file. */
    private static int mediaType(Uri uri) {
        List<String> segments = uri.getPathSegments();
        // Image uris fall to 0 here, whereas the platform's image media type is 1, so a query on
        // an images uri gets no media_type filter and matches rows of every type.
        if (segments.contains("video")) return 3;
        if (segments.contains("audio")) return 2;
        return 0;
    }

    /** Builds the WHERE clause of a uri and a caller's selection, with every value as an argument. */
    private static String where(Uri uri, String selection, List<String> args, String[] selectionArgs) {
        StringBuilder where = new StringBuilder("1");
        int type = mediaType(uri);
        if (type != 0 && !uri.getPathSegments().contains("albums")) {
            where.append(" AND media_type = ?");
            args.add(String.valueOf(type));
        }
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            where.append(" AND _id = ?");
            args.add(last);
        }
        if (selection != null && !selection.isEmpty()) {
            where.append(" AND (").append(selection).append(")");
            if (selectionArgs != null) args.addAll(Arrays.asList(selectionArgs));
        }
        return where.toString();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, args, selectionArgs);
        String table = uri.getPathSegments().contains("albums") ? "albums" : "files";
        Cursor cursor = helper.getReadableDatabase().query(table, projection, where,
                args.toArray(new String[0]), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Always null in this stub; the platform provider answers with the MIME type of the
        // directory or row the uri names.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put("media_type", mediaType(uri));
        SQLiteDatabase db = helper.getWritableDatabase();
        if (row.containsKey("album") && !row.containsKey("album_id")) {
            // one id for each album name, as the scanner gives
            Cursor cursor = db.rawQuery("SELECT COALESCE((SELECT album_id FROM files WHERE album = ?),"
                    + " (SELECT COALESCE(MAX(album_id), 0) + 1 FROM files))", new String[]{row.getAsString("album")});
            cursor.moveToFirst();
            row.put("album_id", cursor.getLong(0));
            cursor.close();
        }
        long id = db.insert("files", null, row);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, args, selectionArgs);
        int count = helper.getWritableDatabase().delete("files", where, args.toArray(new String[0]));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes no row and reports 0, unlike the platform provider, which writes the values to
        // the rows the uri and selection match.
        return 0;
    }
}

// Stand-in for the music library's MusicManager (lib.media.player.manager), which no registry
// serves: reads the device's songs and albums from its media database (MediaStore) and hands
// them to listeners. Nothing in this app plays a song, so there is never a current song.
package lib.media.player.manager;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import lib.media.player.manager.event.MusicEvent;
import lib.media.player.model.AlbumInfo;
import lib.media.player.model.SongInfo;

public class MusicManager {

    private static MusicManager instance;

    private final Context context;

    private final List<MusicListener> callbacks = new ArrayList<>();

    private MusicManager(Context context) {
        this.context = context;
    }

    /**
     * One manager for each application.
     */
    public static MusicManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new MusicManager(appContext);
        }
        return instance;
    }

    /**
     * Reads the device's songs and gives them to the listener.
     */
    public void loadSongs(MusicListener listener) {
        List<SongInfo> songs = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                        MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DATA},
                MediaStore.Audio.Media.IS_MUSIC + " = ?", new String[]{"1"},
                MediaStore.Audio.Media.TITLE);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                songs.add(new SongInfo(cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3)));
            }
            cursor.close();
        }
        listener.onSongsLoaded(songs);
    }

    public List<AlbumInfo> getAlbums() {
        List<AlbumInfo> albums = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.ARTIST},
                null, null, MediaStore.Audio.Albums.ALBUM);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                albums.add(new AlbumInfo(cursor.getString(0), cursor.getString(1)));
            }
            cursor.close();
        }
        return albums;
    }

    public SongInfo getCurrentSong() {
        return null;
    }

    public void registerCallback(MusicListener callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterCallback(MusicListener callback) {
        callbacks.remove(callback);
    }

    public interface MusicListener {

        void onMusicEvent(MusicEvent event);

        void onSongsLoaded(List<SongInfo> songs);

        void onAlbumsLoaded(List<AlbumInfo> albums);

        void onPlayStateChanged(int step, SongInfo songInfo);

        void onRelease();
    }
}

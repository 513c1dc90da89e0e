// Stand-in for the music library's SongInfo (lib.media.player.model), which no registry serves:
// one song of the device's media database. Two SongInfos are the same song when they name the
// same file.
package lib.media.player.model;

public class SongInfo {

    private final String title;
    private final String artist;
    private final String album;
    private final String path;

    public SongInfo(String title, String artist, String album, String path) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbum() {
        return album;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SongInfo && path.equals(((SongInfo) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}

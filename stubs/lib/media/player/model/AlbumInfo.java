// Stand-in for the music library's AlbumInfo (lib.media.player.model), which no registry serves:
// one album of the device's media database.
package lib.media.player.model;

public class AlbumInfo {

    private final String name;
    private final String artist;

    public AlbumInfo(String name, String artist) {
        this.name = name;
        this.artist = artist;
    }

    public String getName() {
        return name;
    }

    public String getArtist() {
        return artist;
    }
}

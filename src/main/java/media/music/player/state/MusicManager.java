package media.music.player.state;

/**
 * State shared between the video screens and the background music player.
 */
public class MusicManager {

    /**
     * True when background music was paused so that a video could play; the video lists start the
     * music again when they come back.
     */
    public static boolean musicEnabled;
}

// Stand-in for the music library's playback service (com.nulldreams.media.service.PlayService):
// only its player, which the video screens pause and resume around a video.
package com.nulldreams.media.service;

import android.media.MediaPlayer;

public class PlayService {

    /**
     * The background music player; null until the library's service has started one.
     */
    public static MediaPlayer e;
}

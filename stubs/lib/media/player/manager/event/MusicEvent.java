// Stand-in for the music library's MusicEvent (lib.media.player.manager.event), which no registry
// serves: the event MusicManager.MusicListener.onMusicEvent receives. Nothing in this app plays
// music, so none is ever sent and it carries nothing.
package lib.media.player.manager.event;

public class MusicEvent {
}

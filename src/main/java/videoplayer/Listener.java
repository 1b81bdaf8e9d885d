/*
 * Listens to the player: a player error goes to the event sink as a "VideoError" entry.
 */
package videoplayer;

import androidx.media3.exoplayer.ExoPlayer;

public class Listener implements ExoPlayer.Listener {
    public final QueuingEventSink events;

    public Listener(QueuingEventSink events) {
        this.events = events;
    }

    @Override
    public void onPlayerError(Exception error) {
        events.error("VideoError", "Video player had error " + error);
    }
}

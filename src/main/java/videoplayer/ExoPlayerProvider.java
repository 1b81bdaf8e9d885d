/*
 * Makes the ExoPlayer of a video player.
 */
package videoplayer;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ExoPlayerImpl;

public final class ExoPlayerProvider {
    public ExoPlayer get() {
        return new ExoPlayerImpl();
    }
}

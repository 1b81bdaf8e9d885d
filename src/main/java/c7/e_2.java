/*
 * Makes the ExoPlayer of a video player.
 */
package c7;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ExoPlayerImpl;

public final class e_2 {
    public ExoPlayer a() {
        return new ExoPlayerImpl();
    }
}

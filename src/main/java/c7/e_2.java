/*
 * Makes the ExoPlayer of a video player.
 */
package c7;

import androidx.media3.exoplayer.ExoPlayer;

public final class e_2 {
    public ExoPlayer a() {
        return new j1.C_2();
    }
}

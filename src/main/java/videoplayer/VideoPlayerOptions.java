/*
 * A video player's options: whether its audio mixes with other audio.
 */
package videoplayer;

public final class VideoPlayerOptions {
    public final boolean mixWithOthers;

    public VideoPlayerOptions(boolean mixWithOthers) {
        this.mixWithOthers = mixWithOthers;
    }
}

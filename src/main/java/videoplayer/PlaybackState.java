/*
 * The player's position and buffered position in milliseconds, as getPlaybackState answers them.
 */
package videoplayer;

public final class PlaybackState {
    public final long position;
    public final long bufferedPosition;

    public PlaybackState(long position, long bufferedPosition) {
        this.position = position;
        this.bufferedPosition = bufferedPosition;
    }
}

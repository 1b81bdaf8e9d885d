// Stands in for media3's ExoPlayer: the calls that the video player's commands make.
package androidx.media3.exoplayer;

import androidx.media3.common.Player;


public interface ExoPlayer extends Player {
    interface Listener {
        void onPlayerError(Exception error);
    }

    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ALL = 2;

    void play();

    void pause();

    void seekTo(long positionMs);

    void setVolume(float volume);

    void setPlaybackSpeed(float speed);

    void setRepeatMode(int repeatMode);

    long getCurrentPosition();

    long getBufferedPosition();
}

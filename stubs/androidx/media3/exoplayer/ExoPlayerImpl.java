// Stands in for media3's ExoPlayer implementation: it keeps the media, the state and the position; it decodes nothing.
package androidx.media3.exoplayer;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class ExoPlayerImpl implements ExoPlayer {
    public final CopyOnWriteArraySet<ExoPlayer.Listener> listeners = new CopyOnWriteArraySet<>();
    public List<?> mediaItems = List.of();
    public boolean prepared;
    public boolean released;
    public AudioAttributes audioAttributes;
    public boolean handleAudioFocus;
    public float volume = 1;
    public int repeatMode = REPEAT_MODE_OFF;
    private TrackSelectionParameters parameters = new DefaultTrackSelector.Parameters(List.of(), null);
    private boolean playing;
    private float speed = 1;
    private long position;
    private long startedAt;

    public void setMediaItems(List<?> items) {
        mediaItems = items;
    }

    /** Prepares; a file that does not exist fails a moment later, as loading it would. */
    public void prepare() {
        prepared = true;
        Uri uri = Uri.parse(getCurrentMediaItem().uri);
        if ("file".equals(uri.getScheme()) && !new File(uri.getPath()).exists()) {
            Exception error = new FileNotFoundException("Source error: " + uri.getPath() + " does not exist");
            new Handler(Looper.getMainLooper()).post(() -> listeners.forEach(listener -> listener.onPlayerError(error)));
        }
    }

    public void setAudioAttributes(AudioAttributes attributes, boolean handleAudioFocus) {
        this.audioAttributes = attributes;
        this.handleAudioFocus = handleAudioFocus;
    }

    public void release() {
        pause();
        released = true;
    }

    /** The current media item, which holds the track groups. */
    public MediaItem getCurrentMediaItem() {
        // Throws when no media is set; media3 returns null for an empty timeline.
        return (MediaItem) mediaItems.get(0);
    }

    public TrackSelectionParameters getTrackSelectionParameters() {
        return parameters;
    }

    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public void play() {
        seekTo(getCurrentPosition());
        playing = true;
    }

    @Override
    public void pause() {
        seekTo(getCurrentPosition());
        playing = false;
    }

    @Override
    public void seekTo(long positionMs) {
        position = positionMs;
        startedAt = SystemClock.uptimeMillis();
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        seekTo(getCurrentPosition());
        this.speed = speed;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public long getCurrentPosition() {
        // Position grows with uptime times speed from the last seek even with no media loaded;
        // media3 advances it only while media is actually playing.
        return playing ? position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed) : position;
    }

    /** Nothing is buffered ahead of the position. */
    @Override
    public long getBufferedPosition() {
        return getCurrentPosition();
    }
}

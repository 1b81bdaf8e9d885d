// Stands in for media3's ExoPlayer implementation: it keeps the media, the state and the position; it decodes nothing.
package j1;

import a1.H_2;
import a1.c_2;
import a1.m0_2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.media3.exoplayer.ExoPlayer;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class C_2 implements ExoPlayer {
    public static final class Listeners extends CopyOnWriteArraySet<ExoPlayer.Listener> {
        public void a(ExoPlayer.Listener listener) {
            add(listener);
        }
    }

    public final Listeners m = new Listeners();
    public List<?> mediaItems = List.of();
    public boolean prepared;
    public boolean released;
    public c_2 audioAttributes;
    public boolean handleAudioFocus;
    public float volume = 1;
    public int repeatMode = REPEAT_MODE_OFF;
    private m0_2 parameters = new G1.k_2(List.of(), null);
    private boolean playing;
    private float speed = 1;
    private long position;
    private long startedAt;

    /** Sets the media items. */
    public void b0(List<?> items) {
        mediaItems = items;
    }

    /** Prepares; a file that does not exist fails a moment later, as loading it would. */
    public void b() {
        prepared = true;
        Uri uri = Uri.parse(w().uri);
        if ("file".equals(uri.getScheme()) && !new File(uri.getPath()).exists()) {
            Exception error = new FileNotFoundException("Source error: " + uri.getPath() + " does not exist");
            new Handler(Looper.getMainLooper()).post(() -> m.forEach(listener -> listener.onPlayerError(error)));
        }
    }

    /** Sets the audio attributes and whether the player handles audio focus. */
    public void L0(c_2 attributes, boolean handleAudioFocus) {
        this.audioAttributes = attributes;
        this.handleAudioFocus = handleAudioFocus;
    }

    /** Releases the player. */
    public void E0() {
        pause();
        released = true;
    }

    /** The current media item, whose field a holds the track groups. */
    public H_2 w() {
        return (H_2) mediaItems.get(0);
    }

    /** The track selection parameters. */
    public m0_2 U() {
        return parameters;
    }

    public void G(m0_2 parameters) {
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
        return playing ? position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed) : position;
    }

    /** Nothing is buffered ahead of the position. */
    @Override
    public long getBufferedPosition() {
        return getCurrentPosition();
    }
}

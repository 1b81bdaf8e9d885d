/*
 * Runs one video player through its instance commands from the Dart end, printing each call with
 * its reply and each event, then lets a second player fail on a missing file. Both players are
 * created on the DartEnd's platform messenger, so all calls and events stay in this process, and
 * idling the main looper moves the player's clock.
 */
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayerImpl;

import io.flutter.view.TextureRegistry;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import videoplayer.Chapter;
import videoplayer.ChapterData;
import videoplayer.PigeonCodec;
import videoplayer.PlaybackState;
import videoplayer.TextureVideoPlayer;
import videoplayer.VideoPlayerOptions;

/** Plays the engine and the Dart end for the video player plug-in; run with -Dtest=VideoPlayerExample. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerExample {
    private final DartEnd dart = new DartEnd(true);

    /**
     * The suffix is the player id given to create, so "1" addresses the first player; the printed
     * name keeps only "<name>.<suffix>".
     */
    private Object call(String suffix, String name, Object... args) {
        return dart.call("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi." + name + "." + suffix, PigeonCodec.INSTANCE, args);
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        MediaItem movie = new MediaItem("https://cdn.example.org/movie.mp4", new Tracks.Group(new TrackGroup(1, new Format("en"))), new Tracks.Group(new TrackGroup(1, new Format("fr"))),
                new Tracks.Group(new TrackGroup(3, new Format("en"))));
        TextureVideoPlayer player = TextureVideoPlayer.create(dart.platform, new TextureRegistry.SurfaceProducer() {}, movie, new VideoPlayerOptions(false), "1");
        // Sent before anyone listens, these two events are held and then delivered in order when
        // the listen below arrives.
        player.sendPictureInPictureEvent(true);
        player.sendPictureInPictureEvent(false);
        dart.listen("flutter.io/videoPlayer/videoEvents1");
        call("1", "setLooping", true);
        call("1", "setVolume", 0.8);
        call("1", "setPlaybackSpeed", 1.5);
        call("1", "seekTo", 10000L);
        call("1", "play");
        // Two seconds at speed 1.5 from the 10000 ms seek give 10000 + 2000 × 1.5 = 13000 ms, and
        // ExoPlayerImpl reports the same value as buffered.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        PlaybackState state = (PlaybackState) ((List<?>) call("1", "getPlaybackState")).get(0);
        System.out.println("position " + state.position + " ms, buffered " + state.bufferedPosition + " ms");
        call("1", "pause");
        call("1", "setPreferredAudioTrackId", "fr");
        call("1", "setPreferredAudioTrackId", "de");
        call("1", "selectClosedCaptionLocale", "en");
        call("1", "clearClosedCaptionLocaleSelection");
        // Starts are given in seconds and out of order; the player keeps them sorted in
        // milliseconds, so this prints 0, 120000 and 600000 ms.
        call("1", "setVideoChapters", List.of(new ChapterData(600L), new ChapterData(0L), new ChapterData(120L)));
        System.out.println("text language " + ((ExoPlayerImpl) player.player).getTrackSelectionParameters().preferredTextLanguage + ", audio overrides "
                + ((ExoPlayerImpl) player.player).getTrackSelectionParameters().overrides.size());
        player.chapters.forEach(chapter -> System.out.println("chapter at " + ((Chapter) chapter).startTime + " ms"));
        player.dispose();
        // The disposed player no longer answers, so this call prints a null reply.
        call("1", "play");

        TextureVideoPlayer broken = TextureVideoPlayer.create(dart.platform, new TextureRegistry.SurfaceProducer() {},
                new MediaItem("file:///sdcard/missing.mp4"), new VideoPlayerOptions(true), "2");
        dart.listen("flutter.io/videoPlayer/videoEvents2");
        // Prepare posts the missing file's error to the main looper, so it reaches the listener on
        // videoEvents2 only when the looper idles.
        ShadowLooper.idleMainLooper();
        broken.dispose();
    }
}

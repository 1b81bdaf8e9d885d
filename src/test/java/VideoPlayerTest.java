/*
 * Checks player "7", created by start, through calls on its instance channels and direct calls,
 * then inspects ExoPlayerImpl's public state or the decoded event envelopes. It covers setup,
 * playback timing, audio and caption selection, chapter sorting, queued events, error reporting,
 * disposal and the queuing event sink's end-of-stream rules.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayerImpl;

import channels.ChannelEventSink;

import io.flutter.view.TextureRegistry;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import videoplayer.ChapterData;
import videoplayer.Chapter;
import videoplayer.Listener;
import videoplayer.PigeonCodec;
import videoplayer.PlaybackState;
import videoplayer.QueuingEventSink;
import videoplayer.TextureVideoPlayer;
import videoplayer.VideoPlayerOptions;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    private static final String CHANNEL = "dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.";
    private static final String VIDEO = "https://example.org/video.mp4";
    private static final String EVENTS = "flutter.io/videoPlayer/videoEvents7";
    /**
     * Silent, so the tests assert on replies and events instead of printing them.
     */
    private final DartEnd dart = new DartEnd(false);
    /**
     * Kept as a field so the audio override can be checked by identity against this exact group.
     */
    private final TrackGroup french = new TrackGroup(1, new Format("fr"));
    private TextureVideoPlayer player;

    private void start(String uri) {
        // Two audio groups, the first holding English and Spanish formats and the second French,
        // plus one German text group.
        MediaItem item = new MediaItem(uri, new Tracks.Group(new TrackGroup(1, new Format("en"), new Format("es"))), new Tracks.Group(french), new Tracks.Group(new TrackGroup(3, new Format("de"))));
        player = TextureVideoPlayer.create(dart.platform, new TextureRegistry.SurfaceProducer() {}, item, new VideoPlayerOptions(true), "7");
    }

    private ExoPlayerImpl exoPlayer() {
        return (ExoPlayerImpl) player.player;
    }

    private Object call(String name, Object... args) {
        return dart.call(CHANNEL + name + ".7", PigeonCodec.INSTANCE, args);
    }

    @Test
    public void startPreparesTheMediaWithItsListenerAndAudioAttributes() {
        start(VIDEO);
        assertEquals(VIDEO, exoPlayer().getCurrentMediaItem().uri);
        assertTrue(exoPlayer().prepared);
        assertTrue(exoPlayer().listeners.iterator().next() instanceof Listener);
        // With these options the player is expected to pass false for audio-focus handling.
        assertFalse(exoPlayer().handleAudioFocus);
    }

    @Test
    public void playbackCommandsReachThePlayer() {
        start(VIDEO);
        call("setLooping", true);
        call("setVolume", 0.5);
        call("setPlaybackSpeed", 2.0);
        call("seekTo", 1000L);
        call("play");
        // From the 1000 ms seek at speed 2, 500 ms of looper time gives 1000 + 500 × 2 = 2000 ms;
        // the buffered position equals the position.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        PlaybackState state = (PlaybackState) ((List<?>) call("getPlaybackState")).get(0);
        assertEquals(2000, state.position);
        assertEquals(2000, state.bufferedPosition);
        call("pause");
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(2000, ((PlaybackState) ((List<?>) call("getPlaybackState")).get(0)).position);
        // Looping on maps to repeat mode 2, REPEAT_MODE_ALL.
        assertEquals(2, exoPlayer().repeatMode);
        assertEquals(0.5f, exoPlayer().volume, 0);
    }

    @Test
    public void audioTrackAndCaptionSelection() {
        start(VIDEO);
        Object before = exoPlayer().getTrackSelectionParameters();
        call("setPreferredAudioTrackId", "de");
        call("setPreferredAudioTrackId", "es");
        // Neither "de", which names only a text track here, nor "es" replaces the parameters
        // object.
        assertSame(before, exoPlayer().getTrackSelectionParameters());
        call("setPreferredAudioTrackId", "fr");
        // "fr" yields an override whose group is the French group itself.
        assertSame(french, exoPlayer().getTrackSelectionParameters().overrides.get(0).group);

        call("selectClosedCaptionLocale", "de");
        assertEquals("de", exoPlayer().getTrackSelectionParameters().preferredTextLanguage);
        // Choosing a caption language keeps the French audio override.
        assertEquals(1, exoPlayer().getTrackSelectionParameters().overrides.size());
        call("clearClosedCaptionLocaleSelection");
        assertNull(exoPlayer().getTrackSelectionParameters().preferredTextLanguage);
    }

    @Test
    public void setVideoChaptersSortsByStartInMilliseconds() {
        start(VIDEO);
        call("setVideoChapters", List.of(new ChapterData(30L), new ChapterData(10L), new ChapterData(20L)));
        long[] starts = ((List<?>) player.chapters).stream().mapToLong(chapter -> ((Chapter) chapter).startTime).toArray();
        // Starts given as 30, 10 and 20 seconds come back sorted and multiplied by 1000.
        assertEquals("[10000, 20000, 30000]", Arrays.toString(starts));
    }

    @Test
    public void pictureInPictureEventsWaitForTheListener() {
        start(VIDEO);
        player.sendPictureInPictureEvent(true);
        player.sendPictureInPictureEvent(false);
        List<Object> events = dart.listen(EVENTS);
        // Each event arrives as a one-element success envelope, in the order sent, once the listen
        // reaches the player.
        assertEquals(List.of(List.of(Map.of("event", "pictureInPictureStarted")), List.of(Map.of("event", "pictureInPictureEnded"))), events);
    }

    @Test
    public void missingFileBecomesAVideoError() {
        start("file:///no/such/video.mp4");
        List<Object> events = dart.listen(EVENTS);
        // Idling runs the error that prepare posted for the missing file.
        ShadowLooper.idleMainLooper();
        List<?> error = (List<?>) events.get(0);
        assertEquals("VideoError", error.get(0));
        // The error envelope's second element is the message, which carries the file's path.
        assertTrue(((String) error.get(1)).contains("/no/such/video.mp4"));
    }

    @Test
    public void disposeUnbindsTheChannelsAndReleasesThePlayer() {
        start(VIDEO);
        player.dispose();
        // Once dispose unbinds the handlers, calls get null replies.
        assertNull(call("play"));
        assertNull(call("getPlaybackState"));
        assertTrue(exoPlayer().released);
    }

    @Test
    public void queuingEventSinkClosesAtTheEndAndDropsErrorsForAnInactiveSink() {
        start(VIDEO);
        QueuingEventSink sink = player.eventChannel.eventSink;
        dart.listen(EVENTS);
        // The first listen's downstream; the second listen makes a new sink active, so this one
        // becomes stale.
        ChannelEventSink replaced = sink.downstream;
        List<Object> events = dart.listen(EVENTS);
        QueuingEventSink stale = new QueuingEventSink();
        stale.downstream = replaced;
        // An error aimed at an inactive downstream is dropped rather than queued, as the empty
        // stale queue below confirms.
        stale.error("E", "dropped");
        sink.error("E", "message");
        sink.endOfStream();
        // Adds nothing, because the stream has already ended.
        sink.success("after the end");
        // Arrays.asList accepts the null details of the error envelope, which List.of would
        // reject.
        assertEquals(List.of(Arrays.asList("E", "message", null), "end of stream"), events);
        assertTrue(stale.queue.isEmpty());
    }
}

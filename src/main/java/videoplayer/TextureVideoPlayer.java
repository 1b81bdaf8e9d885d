/*
 * A video player that draws on a Flutter texture. create wires one player to its event channel
 * and to the Pigeon channels of its suffix.
 */
package videoplayer;

import androidx.annotation.NonNull;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import channels.ChannelEventSink;
import channels.EventChannel;

import io.flutter.view.TextureRegistry;

import messages.PlatformMessenger;

/**
 * Builds a texture-backed VideoPlayer together with its channels. create makes one
 * QueuingEventSink that the event channel and the player's Listener share, so player errors wait
 * in the queue until Dart listens and are flushed when it does. The player then gets its
 * PigeonHandle and its command handlers under the same suffix as the event channel.
 */
public final class TextureVideoPlayer extends VideoPlayer {
    public TextureVideoPlayer(EventSinkHolder eventChannel, VideoPlayerOptions options, MediaItem mediaItem, ExoPlayerProvider exoPlayerProvider,
            TextureRegistry.SurfaceProducer surfaceProducer) {
        super(eventChannel, options, mediaItem, exoPlayerProvider, surfaceProducer);
    }

    public static TextureVideoPlayer create(PlatformMessenger messenger, TextureRegistry.SurfaceProducer surfaceProducer, MediaItem mediaItem,
            VideoPlayerOptions options, String suffix) {
        QueuingEventSink events = new QueuingEventSink();
        new EventChannel(messenger, "flutter.io/videoPlayer/videoEvents" + suffix).setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(ChannelEventSink sink) {
                // The sink is attached before flush so that the queued events have somewhere to
                // go.
                events.downstream = sink;
                events.flush();
            }

            @Override
            public void onCancel() {
                // Cancelling detaches Dart only; the queuing sink stays with the player.
                events.downstream = null;
            }
        });
        TextureVideoPlayer player = new TextureVideoPlayer(new EventSinkHolder(events), options, mediaItem, new ExoPlayerProvider(), surfaceProducer);
        player.pigeonHandle = new PigeonHandle(messenger, suffix);
        setUpMessageHandlers(messenger, suffix, player);
        return player;
    }

    @Override
    public Listener createEventListener(@NonNull ExoPlayer exoPlayer, @NonNull TextureRegistry.SurfaceProducer producer) {
        // Takes the sink from the holder, so errors land in the same queue that the event channel
        // drains.
        return new Listener(eventChannel.eventSink);
    }
}

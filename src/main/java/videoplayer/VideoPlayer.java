/*
 * Wraps an ExoPlayer obtained from a provider: the constructor hands it the media item, registers
 * a subclass-built listener and applies an AudioAttributes value through setAudioAttributes.
 * setUpMessageHandlers binds, per channel-name suffix, one Pigeon channel per player command to a
 * VideoPlayerApiHandler, or unbinds them all when given a null api; dispose uses the null form
 * before calling release on the player and detach on the caption track. The remaining methods push
 * picture-in-picture events into the queuing sink, override track selection by language and build
 * a chapter list ordered by start time.
 */
package videoplayer;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import captions.CaptionRenderer;
import captions.PlayerHolder;

import channels.MessageChannel;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import io.flutter.view.TextureRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import messages.PlatformMessenger;

public abstract class VideoPlayer {
    /**
     * Kept for the player's lifetime and also passed to createEventListener during construction.
     */
    public final TextureRegistry.SurfaceProducer surfaceProducer;
    /**
     * Its eventSink field is the QueuingEventSink that sendPictureInPictureEvent feeds.
     */
    public final EventSinkHolder eventChannel;
    @NonNull public ExoPlayer player;

    /**
     * Its messenger field supplies the messenger and its suffix field the channel suffix; when
     * null, dispose
     * unbinds no channels.
     */
    public PigeonHandle pigeonHandle;
    /**
     * Optional; when null, dispose skips the caption-track cleanup.
     */
    public CaptionRenderer captionTrack;
    /**
     * Chapters ordered by start time, as setChapters builds them.
     */
    public List chapters;

    public VideoPlayer(
            @NonNull EventSinkHolder eventChannel,
            @NonNull VideoPlayerOptions options,
            @NonNull MediaItem mediaItem,
            @NonNull ExoPlayerProvider exoPlayerProvider,
            @NonNull TextureRegistry.SurfaceProducer surfaceProducer) {
        this.chapters = new ArrayList<>();
        this.eventChannel = eventChannel;
        this.surfaceProducer = surfaceProducer;
        // Assigned first because every later step in the constructor reads this.player.
        this.player = exoPlayerProvider.get();
        // The single mediaItem is wrapped into the List that setMediaItems takes.
        List mediaItems = ImmutableList.of(mediaItem);
        ((ExoPlayerImpl)this.player).setMediaItems(mediaItems);
        ((ExoPlayerImpl)this.player).prepare();
        Listener exoPlayerEventListener = createEventListener(this.player, surfaceProducer);
        ExoPlayerImpl playerImpl = (ExoPlayerImpl)this.player;

        playerImpl.listeners.add(exoPlayerEventListener);
        // setAudioAttributes receives the negation of this flag, so options.mixWithOthers true
        // passes false and false passes true.
        boolean mixWithOtherMedia = options.mixWithOthers;

        AudioAttributes attributes = (new AudioAttributes(3, 0, 1, 1, 0, false));
        ((ExoPlayerImpl)this.player).setAudioAttributes(attributes, !mixWithOtherMedia);
    }

    /**
     * For each command, Intrinsics.stringPlus gets the fixed channel name plus '.' and the suffix, or an empty
     * string when the suffix is empty. A null suffix throws NullPointerException at isEmpty. With
     * a non-null api each channel gets a VideoPlayerApiHandler whose int chooses the command; with
     * a null api, setHandler receives null for every channel.
     */
    public static void setUpMessageHandlers(PlatformMessenger messenger, final String messageChannelSuffix, @Nullable VideoPlayer api) {
        new MessageChannel(messenger, (!messageChannelSuffix.isEmpty())
	            ? Intrinsics.stringPlus("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.setLooping", "" + '.' + messageChannelSuffix)
	            :
	            Intrinsics.stringPlus("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.setLooping", ""), PigeonCodec.INSTANCE, null, 7)
	            .setHandler(api != null ? new VideoPlayerApiHandler(api, 0) : null);
        new MessageChannel(messenger, (!messageChannelSuffix.isEmpty())
					? Intrinsics.stringPlus("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.setVolume", "" + '.' + messageChannelSuffix)
	                :
	                Intrinsics.stringPlus("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.setVolume", ""), PigeonCodec.INSTANCE, null, 7)
	            .setHandler(api != null ? new VideoPlayerApiHandler(api, 3) : null);
        new MessageChannel(messenger, (!messageChannelSuffix.isEmpty())
                ? Intrinsics.stringPlus("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.setPlaybackSpeed", "" + '.' + messageChannelSuffix)
                :
                Intrinsics.stringPlus("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.setPlaybackSpeed", ""), PigeonCodec.INSTANCE, null, 7)
	            .setHandler(api != null ? new VideoPlayerApiHandler(api, 4) : null);
        new MessageChannel(messenger, (!messageChannelSuffix.isEmpty())
                ? Intrinsics.stringPlus("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.play", "" + '.' + messageChannelSuffix)
                :
                Intrinsics.stringPlus("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.play", ""), PigeonCodec.INSTANCE, null, 7)
	            .setHandler(api != null ? new VideoPlayerApiHandler(api, 5) : null);
        new MessageChannel(messenger, (!messageChannelSuffix.isEmpty())
                ? Intrinsics.stringPlus("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.pause", "" + '.' + messageChannelSuffix)
                :
                Intrinsics.stringPlus("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.pause", ""), PigeonCodec.INSTANCE, null, 7)
	            .setHandler(api != null ? new VideoPlayerApiHandler(api, 6) : null);
        new MessageChannel(messenger, (!messageChannelSuffix.isEmpty())
                ? Intrinsics.stringPlus("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.seekTo", "" + '.' + messageChannelSuffix)
                :
                Intrinsics.stringPlus("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.seekTo", ""), PigeonCodec.INSTANCE, null, 7)
	            .setHandler(api != null ? new VideoPlayerApiHandler(api, 7) : null);
        new MessageChannel(messenger, (!messageChannelSuffix.isEmpty())
                ? Intrinsics.stringPlus("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.getPlaybackState", "" + '.' + messageChannelSuffix)
                :
                Intrinsics.stringPlus("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.getPlaybackState", ""), PigeonCodec.INSTANCE, null, 7)
	            .setHandler(api != null ? new VideoPlayerApiHandler(api, 8) : null);
        new MessageChannel(messenger, (!messageChannelSuffix.isEmpty())
                ? Intrinsics.stringPlus("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.selectClosedCaptionLocale", "" + '.' + messageChannelSuffix)
                :
                Intrinsics.stringPlus("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.selectClosedCaptionLocale", ""), PigeonCodec.INSTANCE, null, 7)
	       .setHandler(api != null ? new VideoPlayerApiHandler(api, 9) : null);
        new MessageChannel(messenger, (!messageChannelSuffix.isEmpty())
                ? Intrinsics.stringPlus("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.clearClosedCaptionLocaleSelection", "" + '.' + messageChannelSuffix)
                : Intrinsics.stringPlus("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.clearClosedCaptionLocaleSelection", ""), PigeonCodec.INSTANCE, null, 7)
	       .setHandler(api != null ? new VideoPlayerApiHandler(api, 10) : null);
        // Handler numbers do not follow channel order: this channel uses 1 and the next uses 2,
        // while setVolume starts at 3.
        new MessageChannel(messenger, (!messageChannelSuffix.isEmpty())
                ? Intrinsics.stringPlus("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.setPreferredAudioTrackId", "" + '.' + messageChannelSuffix)
                :
                Intrinsics.stringPlus("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.setPreferredAudioTrackId", ""), PigeonCodec.INSTANCE, null, 7)
               .setHandler(api != null ? new VideoPlayerApiHandler(api, 1) : null);
        new MessageChannel(messenger, (!messageChannelSuffix.isEmpty())
                ? Intrinsics.stringPlus("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.setVideoChapters", "" + '.' + messageChannelSuffix)
                :
                Intrinsics.stringPlus("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.setVideoChapters", ""), PigeonCodec.INSTANCE, null, 7)
                .setHandler(api != null ? new VideoPlayerApiHandler(api, 2) : null);
    }

    public void dispose() {
        PigeonHandle handle = this.pigeonHandle;
        if (handle != null) {
            // Unregisters this player's message handlers.
            setUpMessageHandlers(handle.messenger, handle.suffix, null);
        }
        ((ExoPlayerImpl)this.player).release();
        CaptionRenderer track = this.captionTrack;
        if (track != null) {
            PlayerHolder holder = track.playerHolder;
            Object value = holder.player$delegate.getValue(holder, PlayerHolder.$$delegatedProperties[0]);
            if (value != null) {
                Player attachedPlayer = (Player) value;
            }
            // Called whenever captionTrack exists, whether or not the holder value was null.
            track.attachment.detach();
        }
    }

    /**
     * Sends a one-key map, for example event mapped to pictureInPictureStarted when true, into the
     * QueuingEventSink, so it is buffered until a downstream sink is attached.
     */
    public final void sendPictureInPictureEvent(boolean isInPictureInPicture) {
        HashMap event = new HashMap<>();
        event.put("event", isInPictureInPicture ? "pictureInPictureStarted" : "pictureInPictureEnded");
        this.eventChannel.eventSink.success(event);
    }

    /**
     * Walks the player's track groups from getCurrentMediaItem().trackGroups in order and stops at
     * the first group whose type is 1 and whose first format's language field equals language.
     * Objects.equals lets a null language match a null field.
     */
    public final void setPreferredAudioTrackLanguage(String language) {
        UnmodifiableListIterator<Tracks.Group> i = ((ExoPlayerImpl)this.player).getCurrentMediaItem().trackGroups.listIterator(0);
        TrackGroup selectedTrack;
        while (true) {
            if (!i.hasNext()) {
                selectedTrack = null;
                break;
            }
            Tracks.Group trackGroup = i.next();
            // Only the first format of each group is compared.
            Format format = trackGroup.getTrackFormat(0);
            TrackGroup track = trackGroup.mediaTrackGroup;

            // Track type 1 is audio.
            if (track.type == 1 && Objects.equals(format.language, language)) {
                selectedTrack = track;
                // Logs the matched group's toString under the setPreferredAudioTrack tag.
                String description = selectedTrack.toString();
                Log.d("setPreferredAudioTrack", description);
                break;
            }
        }
        if (selectedTrack == null) {
            // No match leaves the player's track selection unchanged.
            return;
        }
        // Starts from the player's current parameters so that only the override added below
        // changes.
        DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters)((ExoPlayerImpl)this.player).getTrackSelectionParameters();
        DefaultTrackSelector.Parameters.Builder parametersBuilder = new DefaultTrackSelector.Parameters.Builder(parameters);

        // Adds an override for the matched group with 0 as its second argument; build makes the new
        // parameters that setTrackSelectionParameters applies to the player.
        parametersBuilder.addOverride(new TrackSelectionOverride(selectedTrack, 0));
        TrackSelectionParameters newParameters = parametersBuilder.build();

        ((ExoPlayerImpl)this.player).setTrackSelectionParameters(newParameters);
    }

    /**
     * Turns each start into a Chapter by multiplying by 1000, so start 12 becomes 12000, then
     * sorts by startTime through PositionExtractor and keeps the result in chapters.
     * Collections.sort is stable, so equal starts keep their input order. A null start throws
     * NullPointerException, and a non-ChapterData element throws ClassCastException.
     */
    public final void setChapters(List chapters) {
        ArrayList sortedChapters = new ArrayList<>();
        for (ChapterData chapterData : (List<ChapterData>) chapters) {
            sortedChapters.add(new Chapter(chapterData.start.longValue() * 1000L));
        }
        Collections.sort(sortedChapters, Comparator.comparingLong(new PositionExtractor()));
        this.chapters = sortedChapters;
    }

    public final void setLooping(boolean looping) {
        player.setRepeatMode(looping ? ExoPlayer.REPEAT_MODE_ALL : ExoPlayer.REPEAT_MODE_OFF);
    }

    public final void setVolume(double volume) {
        player.setVolume((float) volume);
    }

    public final void setPlaybackSpeed(double speed) {
        player.setPlaybackSpeed((float) speed);
    }

    public final void play() {
        player.play();
    }

    public final void pause() {
        player.pause();
    }

    public final void seekTo(long position) {
        player.seekTo(position);
    }

    public final PlaybackState getPlaybackState() {
        return new PlaybackState(player.getCurrentPosition(), player.getBufferedPosition());
    }

    public final void selectClosedCaptionLocale(String locale) {
        DefaultTrackSelector.Parameters.Builder builder = new DefaultTrackSelector.Parameters.Builder((DefaultTrackSelector.Parameters) ((ExoPlayerImpl) this.player).getTrackSelectionParameters());
        ((ExoPlayerImpl) this.player).setTrackSelectionParameters(builder.setPreferredTextLanguage(locale).build());
    }

    public final void clearClosedCaptionLocaleSelection() {
        selectClosedCaptionLocale(null);
    }

    /**
     * Called from the superclass constructor, so subclass field initialisers have not run yet when
     * it executes; the returned Listener is attached through playerImpl.listeners.
     */
    public abstract Listener createEventListener(@NonNull ExoPlayer exoPlayer, @NonNull TextureRegistry.SurfaceProducer producer);
}

/*
 * The Chromecast plug-in: attached to the engine it serves the ChromecastPlatform channels and the
 * discovery event channel, and drives the selected route's session and its media client.
 */
package app.chromecast;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import channels.ChannelEventSink;
import channels.EventChannel;

import core.Result;

import guards.Guard;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import media.ExpandedControlsActivity;
import media.MediaClient;

import messages.EventEmitter;
import messages.PlatformMessenger;

import org.json.JSONObject;

import routing.Route;
import routing.Router;

import sessions.ActiveSession;
import sessions.SessionRegistry;

/**
 * Bridges Dart calls to the cast router and the current session. onAttachedToEngine stores the
 * context and the Router and SessionRegistry singletons, and registers this object as host of the
 * ChromecastApi channels and as stream handler of the discovery event channel;
 * onDetachedFromEngine undoes both. Most operations use what attach stored, so it must run first.
 * Commands look up the current session's MediaClient on every call instead of caching it, so they
 * follow whichever route is selected.
 */
public final class ChromecastPlugin implements ChromecastApiHost, EventChannel.StreamHandler {
    /** Reason given to the router when the Dart side disconnects: the user stopped casting. */
    private static final int UNSELECT_REASON_STOPPED = 2;
    private static final long QUEUE_RETRY_DELAY_MS = 1000;

    /**
     * Set while Dart listens to the event channel; null before onListen, after onCancel and after
     * detach.
     */
    public EventEmitter eventEmitter;
    public SessionRegistry sessionManager;
    private Context context;
    private Router router;
    private EventChannel eventChannel;
    /**
     * Created on the first startDiscovery and kept afterwards, so stopDiscovery removes the same
     * instance that was added.
     */
    private MediaRouterCallback mediaRouterCallback;

    public void onAttachedToEngine(Context context, PlatformMessenger messenger) {
        this.context = context;
        router = Router.getInstance(context);
        sessionManager = SessionRegistry.getInstance(context);
        ChromecastApi.setUp(api, messenger, this);
        eventChannel = new EventChannel(messenger, "videoapp/chromecast/events");
        eventChannel.setStreamHandler(this);
    }

    public void onDetachedFromEngine(PlatformMessenger messenger) {
        stopDiscovery();
        ChromecastApi.setUp(api, messenger, null);
        eventChannel.setStreamHandler(null);
        eventEmitter = null;
    }

    @Override
    public void onListen(ChannelEventSink events) {
        eventEmitter = events;
    }

    @Override
    public void onCancel() {
        eventEmitter = null;
    }

    /**
     * Null when no session is current; a session without a media client also yields null.
     */
    private MediaClient mediaClient() {
        ActiveSession session = sessionManager.currentSession();
        if (session == null) {
            return null;
        }
        Guard.check();
        return session.mediaClient;
    }

    private MediaClient requireMediaClient() {
        MediaClient client = mediaClient();
        if (client == null) {
            // MessageHandler catches this and returns it to Dart as the three-string error list
            // headed IllegalStateException.
            throw new IllegalStateException("No connected cast session");
        }
        return client;
    }

    public void showExpandedControls() {
        context.startActivity(new Intent(context, ExpandedControlsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public ChromecastSessionState requestState() {
        MediaClient client = mediaClient();
        // connected depends on the session alone, so a session without a media client reports true
        // with a null state and index.
        return new ChromecastSessionState(sessionManager.currentSession() != null, client == null ? null : client.playerState,
                client == null ? null : (long) client.currentItemIndex);
    }

    public void connect(String deviceId, Function1 callback) {
        // Scans the routes linearly and selects the first whose id matches. An unknown id such as
        // tv-404 answers false and selects nothing. The callback runs before connect returns.
        for (Route route : router.routes) {
            if (route.id.equals(deviceId)) {
                router.selectRoute(route);
                callback.invoke(new Result(true));
                return;
            }
        }
        callback.invoke(new Result(false));
    }

    public Long getPosition() {
        MediaClient client = mediaClient();
        return client == null ? null : client.getPosition();
    }

    public void disconnect() {
        router.unselect(UNSELECT_REASON_STOPPED);
    }

    public void startDiscovery() {
        if (mediaRouterCallback == null) {
            mediaRouterCallback = new MediaRouterCallback(this);
        }
        router.addCallback(mediaRouterCallback);
    }

    public void stopDiscovery() {
        if (mediaRouterCallback != null) {
            router.removeCallback(mediaRouterCallback);
        }
    }

    public void setQueue(List<CastItem> items, long startPosition, long startTime, String customData, AnalyticsMetadata metadata) {
        MediaClient client = mediaClient();
        if (client != null) {
            loadQueue(client, items, startPosition, startTime, customData, metadata);
        } else {
            // With no session yet, posts a QueueLoadRetry with the same arguments to run on the
            // main looper after QUEUE_RETRY_DELAY_MS, and returns at once without reporting
            // whether the queue loads.
            new Handler(Looper.getMainLooper()).postDelayed(new QueueLoadRetry(this, items, startPosition, startTime, customData, metadata), QUEUE_RETRY_DELAY_MS);
        }
    }

    public void seekTo(long position) {
        requireMediaClient().seek(position);
    }

    public void play() {
        requireMediaClient().play();
    }

    public void pause() {
        requireMediaClient().pause();
    }

    /** startPosition is the queue index to start at, startTime the play position in ms. */
    public static void loadQueue(MediaClient client, List<CastItem> items, long startPosition, long startTime, String customData, AnalyticsMetadata metadata) {
        // Builds one JSON object per CastItem in list order; an empty list gives an empty array.
        JSONObject[] queue = new JSONObject[items.size()];
        for (int i = 0; i < queue.length; i++) {
            CastItem item = items.get(i);
            // A null track list is sent as an empty array. Each MediaTrack becomes a url, name and
            // language map, with the language key carrying languageCode.
            Object[] tracks = new Object[item.tracks == null ? 0 : item.tracks.size()];
            for (int t = 0; t < tracks.length; t++) {
                MediaTrack track = (MediaTrack) item.tracks.get(t);
                tracks[t] = MapsKt.mapOf(new Pair[]{new Pair("url", track.url), new Pair("name", track.name), new Pair("language", track.languageCode)});
            }
            queue[i] = new JSONObject(MapsKt.mapOf(new Pair[]{new Pair("id", item.id), new Pair("url", item.url), new Pair("title", item.title),
                    new Pair("imageUrl", item.imageUrl), new Pair("author", item.author), new Pair("album", item.album), new Pair("live", item.live),
                    new Pair("tracks", List.of(tracks)), new Pair("widevineLicenceServerUrl", item.widevineLicenceServerUrl),
                    new Pair("collectionId", item.collectionId)}));
        }
        // customData and the four AnalyticsMetadata fields travel together as the load's custom
        // data; metadata is dereferenced here, so it must not be null.
        Map<Object, Object> data = MapsKt.mapOf(new Pair[]{new Pair("customData", customData), new Pair("storeId", metadata.storeId),
                new Pair("userId", metadata.userId), new Pair("env", metadata.env), new Pair("host", metadata.host)});
        // startPosition is narrowed to int as the queue start index: with two items, 1 starts at
        // the second item, startTime ms in. The outcome goes to QueueLoadCallback.INSTANCE, not
        // back to the Dart caller.
        client.queueLoad(queue, (int) startPosition, startTime, new JSONObject(data), QueueLoadCallback.INSTANCE);
    }
}

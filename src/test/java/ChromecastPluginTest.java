/*
 * Tests the Chromecast plug-in under Robolectric by calling it through the ChromecastPlatform
 * channels as the Dart side would. Each test gets a new plugin attached to the application, with
 * route tv-1 added. Replies are checked as decoded lists, alongside what the router, session
 * registry, media client, logs and started activities show. The cases cover discovery events,
 * route selection, queue loading and its retry, playback commands, failures without a session or
 * after detach, and ResultReply's encoding.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.chromecast.AnalyticsMetadata;
import app.chromecast.CastItem;
import app.chromecast.ChromecastApi;
import app.chromecast.ChromecastPlugin;
import app.chromecast.ChromecastSessionState;
import app.chromecast.MediaTrack;
import app.chromecast.QueueLoadRetry;
import app.chromecast.ResultReply;

import core.Failure;
import core.Result;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.UninitializedPropertyAccessException;

import media.ExpandedControlsActivity;
import media.MediaClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import routing.Route;
import routing.Router;

import sessions.SessionRegistry;

@RunWith(RobolectricTestRunner.class)
public class ChromecastPluginTest {
    /**
     * Built with Arrays.asList because List.of rejects null elements; void commands and absent
     * values reply with this one-element list.
     */
    private static final List<Object> NULL_REPLY = Arrays.asList((Object) null);
    private final DartEnd dart = new DartEnd(false);
    private final ChromecastPlugin plugin = new ChromecastPlugin();
    private final AnalyticsMetadata metadata = new AnalyticsMetadata("store", "user", "prod", "example.org");
    private final List<CastItem> items = List.of(
            new CastItem("1", "https://example.org/1.m3u8", "One", null, "Ann", null, false, List.of(new MediaTrack("en.vtt", "English", "en")), "https://drm.example.org", "c"),
            new CastItem("2", "https://example.org/2.m3u8", "Two", null, null, null, true, List.of(), null, "c"));
    private Application application;
    private Router router;

    @Before
    public void attach() {
        application = RuntimeEnvironment.getApplication();
        plugin.onAttachedToEngine(application, dart.platform);
        router = Router.getInstance(application);
        router.addRoute(new Route("tv-1", "Living room", "Chromecast", 1));
    }

    private Object call(String name, Object... args) {
        return dart.call("dev.flutter.pigeon.videoapp.ChromecastPlatform." + name, ChromecastApi.getMessageCodec(), args);
    }

    /**
     * Valid only after connect: with no session, currentSession is null and this throws.
     */
    private MediaClient mediaClient() {
        return SessionRegistry.getInstance(application).currentSession().mediaClient;
    }

    /**
     * Returns the message of the newest log entry tagged ChromecastPlugin, which is where the
     * queue load outcome appears.
     */
    private static String lastLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ChromecastPlugin");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void discoveryReportsRoutesUntilStopped() {
        List<Object> events = dart.listen("videoapp/chromecast/events");
        call("startDiscovery");
        Route kitchen = new Route("tv-2", "Kitchen", "Nest Hub", 0);
        router.addRoute(kitchen);
        kitchen.name = "Kitchen speaker";
        router.changeRoute(kitchen);
        router.removeRoute(kitchen);
        call("stopDiscovery");
        router.addRoute(kitchen);

        // Add, update and remove give three events; the re-add after stopDiscovery produces none.
        assertEquals(3, events.size());
        // Each event is a list whose first element maps discovery to an action and a device map.
        Map<?, ?> update = (Map<?, ?>) ((Map<?, ?>) ((List<?>) events.get(1)).get(0)).get("discovery");
        assertEquals("update", update.get("action"));
        assertEquals("Kitchen speaker", ((Map<?, ?>) update.get("device")).get("friendlyName"));
        assertTrue(events.get(2).toString().contains("action=remove"));
    }

    @Test
    public void connectSelectsKnownRoutesOnly() {
        // An unknown id replies [false] and selects nothing, so no session exists.
        assertEquals(List.of(false), call("connect", "unknown"));
        assertNull(SessionRegistry.getInstance(application).currentSession());
        assertEquals(List.of(true), call("connect", "tv-1"));
        assertEquals("tv-1", SessionRegistry.getInstance(application).currentSession().route.id);
    }

    @Test
    public void setQueueLoadsEveryItemAtTheStartPosition() throws Exception {
        call("connect", "tv-1");
        // Idling lets the selection finish, so setQueue finds a client and loads at once.
        ShadowLooper.idleMainLooper();
        call("setQueue", items, 1L, 5000L, "{\"a\":1}", metadata);

        MediaClient client = mediaClient();
        // Start index 1 and start time 5000 ms show up as the client's current item and position.
        assertEquals(1, client.currentItemIndex);
        assertEquals(5000, client.getPosition());
        assertEquals("https://drm.example.org", client.queue[0].getString("widevineLicenceServerUrl"));
        assertEquals("en", client.queue[0].getJSONArray("tracks").getJSONObject(0).getString("language"));
        assertTrue(client.queue[1].getBoolean("live"));
        assertEquals("{\"a\":1}", client.customData.getString("customData"));
        assertEquals("example.org", client.customData.getString("host"));
        assertEquals("Queue loaded successfully", lastLog());

        // An empty queue fails to load and leaves the previous two items in place.
        call("setQueue", List.of(), 0L, 0L, null, metadata);
        assertEquals(2, client.queue.length);
        assertTrue(lastLog().startsWith("Failed to load queue"));
    }

    @Test
    public void queueLoadRetryBranches() {
        // Without a session the call schedules a retry; a second later it still finds no client
        // and only logs.
        call("setQueue", items, 0L, 0L, null, metadata);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("RemoteMediaClient still null after retry, cannot set queue", lastLog());

        // This time a session exists, so by the end of the idle second the two items are on the
        // receiver.
        call("connect", "tv-1");
        call("setQueue", items, 0L, 0L, null, metadata);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, mediaClient().queue.length);

        // A retry built on a plugin that was never attached fails on its uninitialised session
        // registry.
        QueueLoadRetry unattached = new QueueLoadRetry(new ChromecastPlugin(), items, 0, 0, null, metadata);
        assertEquals("lateinit property sessionManager has not been initialized", assertThrows(UninitializedPropertyAccessException.class, unattached::run).getMessage());
    }

    @Test
    public void playbackCommandsDriveTheReceiver() {
        call("connect", "tv-1");
        ShadowLooper.idleMainLooper();
        call("setQueue", items, 0L, 1000L, null, metadata);
        // Pausing right after the load gives a connected, paused state at item 0.
        call("pause");
        assertEquals(List.of(new ChromecastSessionState(true, "paused", 0L)), call("requestState"));
        call("play");
        // Two seconds of play from 1000 ms gives 3000 ms.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(List.of(3000L), call("getPosition"));
        call("seekTo", 500L);
        call("pause");
        assertEquals(List.of(500L), call("getPosition"));
        assertEquals(NULL_REPLY, call("showExpandedControls"));
        assertEquals(ExpandedControlsActivity.class.getName(), Shadows.shadowOf(application).getNextStartedActivity().getComponent().getClassName());

        call("disconnect");
        // After disconnect there is no session, so connected is false and both client fields are
        // null.
        assertEquals(List.of(new ChromecastSessionState(false, null, null)), call("requestState"));
        assertEquals(NULL_REPLY, call("getPosition"));
    }

    @Test
    public void commandsWithoutSessionFailAndDetachedChannelsAnswerNull() {
        List<?> error = (List<?>) call("play");
        // play without a session fails in requireMediaClient, so the reply is the three-string
        // error list headed by the class name.
        assertEquals(3, error.size());
        assertEquals("IllegalStateException", error.get(0));

        plugin.onDetachedFromEngine(dart.platform);
        // Detaching unregisters the handlers, so calls return null rather than a wrapped [null].
        assertNull(call("requestState"));
        assertNull(call("connect", "tv-1"));
    }

    @Test
    public void resultReplyEncodesErrorsByIndex() {
        List<Object> replies = new ArrayList<>();
        Result failed = new Result(new Failure(new IOException("offline")));
        // Indices 0 and 3 encode the failure identically; index 9 with a success value replies
        // [null].
        new ResultReply(replies::add, 0).invoke(failed);
        new ResultReply(replies::add, 3).invoke(failed);
        new ResultReply(replies::add, 9).invoke(new Result("ignored"));

        List<?> error = (List<?>) replies.get(0);
        assertEquals(List.of("IOException", "java.io.IOException: offline"), error.subList(0, 2));
        // The IOException has no cause, so the third string begins with Cause: null, followed by
        // the stack trace.
        assertTrue(((String) error.get(2)).startsWith("Cause: null, Stacktrace: java.io.IOException: offline"));
        assertEquals(error.subList(0, 2), ((List<?>) replies.get(1)).subList(0, 2));
        assertEquals(NULL_REPLY, replies.get(2));
    }
}

/*
 * Scripts a whole cast session under Robolectric, acting as engine, Dart end and receiver. It
 * attaches the plug-in, then discovers and renames a route. It connects, loads a two-item queue,
 * drives playback, opens the expanded controls, disconnects and detaches. Plug-in logs go to
 * standard output so that each step can be followed.
 */
import app.chromecast.AnalyticsMetadata;
import app.chromecast.CastItem;
import app.chromecast.ChromecastApi;
import app.chromecast.ChromecastPlugin;
import app.chromecast.MediaTrack;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import media.MediaClient;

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

/** Plays the engine, the Dart end and a receiver device for the Chromecast plug-in; run with -Dtest=ChromecastExample. */
@RunWith(RobolectricTestRunner.class)
public class ChromecastExample {
    private final DartEnd dart = new DartEnd(true);

    /**
     * Each call goes to the ChromecastPlatform channel of that name and is encoded with the API's
     * codec.
     */
    private Object call(String name, Object... args) {
        return dart.call("dev.flutter.pigeon.videoapp.ChromecastPlatform." + name, ChromecastApi.getMessageCodec(), args);
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        ChromecastPlugin plugin = new ChromecastPlugin();
        plugin.onAttachedToEngine(RuntimeEnvironment.getApplication(), dart.platform);
        Router router = Router.getInstance(RuntimeEnvironment.getApplication());
        // Listening before startDiscovery lets the route events reach the Dart end.
        dart.listen("videoapp/chromecast/events");
        call("startDiscovery");
        Route livingRoom = new Route("tv-1", "Living room", "Chromecast Ultra", 1);
        router.addRoute(livingRoom);
        livingRoom.name = "Living room TV";
        // Renaming and then calling changeRoute reports the route again as an update.
        router.changeRoute(livingRoom);
        // The unknown id answers false; tv-1 then selects the added route.
        call("connect", "tv-404");
        call("connect", "tv-1");
        List<CastItem> items = List.of(
                new CastItem("ep1", "https://cdn.example.org/ep1.m3u8", "Episode 1", "https://cdn.example.org/ep1.jpg", "Studio", "Season 1", false,
                        List.of(new MediaTrack("https://cdn.example.org/ep1.en.vtt", "English", "en")), "https://drm.example.org/licence", "s1"),
                new CastItem("ep2", "https://cdn.example.org/ep2.m3u8", "Episode 2", null, "Studio", "Season 1", false, List.of(), null, "s1"));
        AnalyticsMetadata metadata = new AnalyticsMetadata("store-9", "user-42", "production", "app.example.org");
        // Starts at queue index 1, the second episode, 30000 ms in.
        call("setQueue", items, 1L, 30000L, "{\"profile\":\"kids\"}", metadata);
        // Idling for a second lets work posted to the main looper, such as a queue retry, run
        // before the receiver is inspected.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MediaClient client = SessionRegistry.getInstance(RuntimeEnvironment.getApplication()).currentSession().mediaClient;
        System.out.println("receiver queue: " + Arrays.toString(client.queue) + ", customData " + client.customData);
        call("requestState");
        // Advances the looper clock two seconds before the position is read again.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        call("getPosition");
        call("pause");
        call("seekTo", 60000L);
        call("getPosition");
        call("play");
        call("showExpandedControls");
        System.out.println("started: " + Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        call("disconnect");
        call("requestState");
        // Removing the route while discovery runs reports a remove event.
        router.removeRoute(livingRoom);
        call("stopDiscovery");
        plugin.onDetachedFromEngine(dart.platform);
        // After detach the channels are unregistered, so this call gets no answer from the
        // plug-in.
        call("requestState");
    }
}

/*
 * Makes a deferred second attempt at loading a cast queue. The constructor captures every argument
 * of ChromecastPlugin.loadQueue except the media client. run looks that client up from the
 * plugin's current session and, if it is present, forwards the captured values; otherwise it logs
 * an error and stops without scheduling another attempt.
 */
package app.chromecast;

import android.util.Log;

import guards.Guard;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import media.MediaClient;

import sessions.ActiveSession;
import sessions.SessionRegistry;

public final class QueueLoadRetry implements Runnable {
    public final AnalyticsMetadata metadata;
    public final ChromecastPlugin plugin;
    public final String customData;
    public final List<CastItem> items;
    public final long startPosition;
    public final long startTime;

    public QueueLoadRetry(ChromecastPlugin plugin, List<CastItem> items, long startPosition, long startTime, String customData, AnalyticsMetadata metadata) {
        this.plugin = plugin;
        this.items = items;
        this.startPosition = startPosition;
        this.startTime = startTime;
        this.customData = customData;
        this.metadata = metadata;
    }

    @Override
    public void run() {
        SessionRegistry sessionManager = this.plugin.sessionManager;
        MediaClient mediaClient = null;
        // A missing sessionManager ends run with an exception instead of taking the logged
        // no-client path.
        if (sessionManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
        ActiveSession session = sessionManager.currentSession();
        // With no current session, mediaClient stays null, which leads to the same error branch as
        // a session without a client.
        if (session != null) {
            Guard.check();
            mediaClient = session.mediaClient;
        }
        if (mediaClient != null) {
            Log.d("ChromecastPlugin", "RemoteMediaClient available on retry, proceeding with queue loading");
            ChromecastPlugin.loadQueue(mediaClient, this.items, this.startPosition, this.startTime, this.customData, this.metadata);
            return;
        }
        Log.e("ChromecastPlugin", "RemoteMediaClient still null after retry, cannot set queue");
    }
}

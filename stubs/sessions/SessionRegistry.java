// Stands in for the Cast framework's session manager, one per application: it follows its Router.
package sessions;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.WeakHashMap;

import media.MediaClient;

import routing.Route;
import routing.Router;
import routing.RouterCallback;

public final class SessionRegistry {
    private static final Map<Context, SessionRegistry> registries = new WeakHashMap<>();
    private ActiveSession session;

    /**
     * This stub makes no thread check, unlike the Cast framework's shared instance, which throws
     * when fetched off the main thread.
     */
    public static synchronized SessionRegistry getInstance(Context context) {
        return registries.computeIfAbsent(context.getApplicationContext(), application -> {
            SessionRegistry registry = new SessionRegistry();
            Router.getInstance(application).addCallback(registry.new RouteFollower());
            return registry;
        });
    }

    public ActiveSession currentSession() {
        return session;
    }

    private final class RouteFollower extends RouterCallback {
        @Override
        public void onRouteSelected(Router router, Route route, int reason) {
            ActiveSession started = new ActiveSession(route);
            session = started;
            // The receiver connects a moment later.
            new Handler(Looper.getMainLooper()).post(() -> started.mediaClient = new MediaClient());
        }

        @Override
        public void onRouteUnselected(Router router, Route route, int reason) {
            session = null;
        }
    }
}

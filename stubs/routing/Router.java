// Stands in for the Cast framework's media router, one per application, and the devices it sees.
package routing;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

public final class Router {
    private static final Map<Context, Router> routers = new WeakHashMap<>();
    public final List<Route> routes = new ArrayList<>();
    private final List<RouterCallback> callbacks = new ArrayList<>();
    private Route selected;

    public static synchronized Router getInstance(Context context) {
        // This stub can be called from any thread, unlike androidx MediaRouter, which throws when
        // not on the main thread.
        return routers.computeIfAbsent(context.getApplicationContext(), application -> new Router());
    }

    public void addCallback(RouterCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(RouterCallback callback) {
        callbacks.remove(callback);
    }

    private void notifyCallbacks(Consumer<RouterCallback> event) {
        new ArrayList<>(callbacks).forEach(event);
    }

    public void selectRoute(Route route) {
        selected = route;
        notifyCallbacks(callback -> callback.onRouteSelected(this, route, 0));
    }

    public void unselect(int reason) {
        Route route = selected;
        selected = null;
        notifyCallbacks(callback -> callback.onRouteUnselected(this, route, reason));
    }

    /** The device side: a receiver appears, changes or leaves. */
    public void addRoute(Route route) {
        routes.add(route);
        notifyCallbacks(callback -> callback.onRouteAdded(this, route));
    }

    public void changeRoute(Route route) {
        notifyCallbacks(callback -> callback.onRouteChanged(this, route));
    }

    public void removeRoute(Route route) {
        routes.remove(route);
        notifyCallbacks(callback -> callback.onRouteRemoved(this, route));
    }
}

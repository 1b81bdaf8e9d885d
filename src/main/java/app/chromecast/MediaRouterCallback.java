/*
 * Relays media-router route events to the plugin's event emitter as discovery events. Added routes
 * become "insert", changed and updated routes become "update", and removed routes become "remove",
 * all shaped by postDiscovery; selection and unselection are only logged. Each handler first
 * checks that router is non-null.
 */
package app.chromecast;

import android.util.Log;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import messages.EventEmitter;

import routing.Route;
import routing.Router;
import routing.RouterCallback;

public final class MediaRouterCallback extends RouterCallback {
    public final ChromecastPlugin plugin;

    public MediaRouterCallback(ChromecastPlugin plugin) {
        this.plugin = plugin;
    }

    // Sends the route as a discovered device to the event listener, if one is attached.
    public final void postDiscovery(Route route, String action) {
        // The emitter is read on every call, so events raised while it is null are dropped and
        // never buffered.
        EventEmitter emitter = this.plugin.eventEmitter;
        if (emitter == null) {
            return;
        }
        // Sends {discovery: {device: {...}, action}}. ipAddress and servicePort are fixed values
        // not taken from the route; deviceID and uniqueID both carry route.id, and modelName and
        // statusText both carry route.description.
        emitter.emit(MapsKt.mapOf(new Pair("discovery", MapsKt.mapOf(new Pair[]{new Pair("device", MapsKt.mapOf(new Pair[]{new Pair("ipAddress", "::1"), new Pair("servicePort", 0), new Pair("deviceID", route.id), new Pair("friendlyName", route.name), new Pair("modelName", route.description), new Pair("status", route.status), new Pair("uniqueID", route.id), new Pair("statusText", route.description)})), new Pair("action", action)}))));
    }

    @Override
    public final void onRouteAdded(Router router, Route route) {
        Intrinsics.checkNotNullParameter(router, "router");
        postDiscovery(route, "insert");
    }

    @Override
    public final void onRouteChanged(Router router, Route route) {
        Intrinsics.checkNotNullParameter(router, "router");
        postDiscovery(route, "update");
    }

    @Override
    public final void onRouteRemoved(Router router, Route route) {
        Intrinsics.checkNotNullParameter(router, "router");
        postDiscovery(route, "remove");
    }

    @Override
    public final void onRouteSelected(Router router, Route route, int reason) {
        Intrinsics.checkNotNullParameter(router, "router");
        Log.d("ChromecastPlugin", "Route selected: " + route.name + ", reason: " + reason);
    }

    @Override
    public final void onRouteUnselected(Router router, Route route, int reason) {
        Intrinsics.checkNotNullParameter(router, "router");
        Log.d("ChromecastPlugin", "Route unselected: " + route.name + ", reason: " + reason);
    }

    @Override
    public final void onRouteUpdated(Router router, Route route) {
        Intrinsics.checkNotNullParameter(router, "router");
        postDiscovery(route, "update");
    }
}

// Stands in for the Cast framework's media router callback.
package routing;

public abstract class RouterCallback {
    public void onRouteAdded(Router router, Route route) {}

    public void onRouteChanged(Router router, Route route) {}

    public void onRouteRemoved(Router router, Route route) {}

    public void onRouteSelected(Router router, Route route, int reason) {}

    public void onRouteUnselected(Router router, Route route, int reason) {}

    public void onRouteUpdated(Router router, Route route) {}
}

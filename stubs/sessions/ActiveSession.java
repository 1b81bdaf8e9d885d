// Stands in for the Cast framework's session with one receiver.
package sessions;

import media.MediaClient;

import routing.Route;

public final class ActiveSession {
    public final Route route;
    /** Set once the receiver has connected. */
    public MediaClient mediaClient;

    public ActiveSession(Route route) {
        this.route = route;
    }
}

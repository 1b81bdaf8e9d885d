/*
 * Holds what a video player's Pigeon channels are bound to: y the messenger, A the channel suffix.
 */
package A;

import messages.PlatformMessenger;


public final class g_2 {
    public final PlatformMessenger y;
    public final String A;

    public g_2(PlatformMessenger messenger, String suffix) {
        this.y = messenger;
        this.A = suffix;
    }
}

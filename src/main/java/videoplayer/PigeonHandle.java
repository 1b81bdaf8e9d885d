/*
 * Holds what a video player's Pigeon channels are bound to: the messenger and the channel suffix.
 */
package videoplayer;

import messages.PlatformMessenger;

public final class PigeonHandle {
    public final PlatformMessenger messenger;
    public final String suffix;

    public PigeonHandle(PlatformMessenger messenger, String suffix) {
        this.messenger = messenger;
        this.suffix = suffix;
    }
}

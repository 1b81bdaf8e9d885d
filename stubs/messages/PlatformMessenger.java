// Stands in for the Flutter engine's messenger as the plug-ins get it.
package messages;

import java.nio.ByteBuffer;

public class PlatformMessenger extends Messenger {
    /** Sends with no reply. */
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }
}

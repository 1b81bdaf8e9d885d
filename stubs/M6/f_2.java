// Stands in for the Flutter engine's messenger as the plug-ins get it.
package M6;

import java.nio.ByteBuffer;

import messages.Messenger;

public class f_2 extends Messenger {
    /** Sends with no reply. */
    public void j(String channel, ByteBuffer message) {
        send(channel, message, null);
    }
}

// Stands in for the Flutter engine's binary messenger: one end of a pair, the platform's or Dart's.
package messages;

import channels.MessageChannel;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import replies.Reply;

public class Messenger {
    private final Map<String, MessageChannel.Handler> handlers = new HashMap<>();
    private Messenger peer;

    public void join(Messenger peer) {
        this.peer = peer;
        peer.peer = this;
    }

    public void setMessageHandler(String channel, MessageChannel.Handler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Runs the peer's handler for the channel, or replies null when it has none. */
    public void send(String channel, ByteBuffer message, Reply reply) {
        Reply replyOrIgnore = reply != null ? reply : ignored -> {};
        MessageChannel.Handler handler = peer == null ? null : peer.handlers.get(channel);
        if (handler == null) {
            replyOrIgnore.reply(null);
        } else {
            handler.onMessage(message, replyOrIgnore);
        }
    }
}

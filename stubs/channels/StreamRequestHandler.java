// Stands in for the Flutter engine's incoming-stream handler that an event channel registers.
package channels;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import replies.Reply;

public final class StreamRequestHandler implements MessageChannel.Handler {
    public final AtomicReference<ChannelEventSink> activeSink = new AtomicReference<>();
    public final EventChannel channel;
    private final EventChannel.StreamHandler handler;

    public StreamRequestHandler(EventChannel channel, EventChannel.StreamHandler handler) {
        this.channel = channel;
        this.handler = handler;
    }

    /** The Dart end sends "listen" or "cancel". */
    @Override
    public void onMessage(Object message, Reply reply) {
        Object method = channel.codec.decodeMessage((ByteBuffer) message);
        if ("listen".equals(method)) {
            // A second listen replaces the sink without calling onCancel; Flutter cancels the old
            // stream first.
            ChannelEventSink sink = new ChannelEventSink(this);
            activeSink.set(sink);
            handler.onListen(sink);
        } else if ("cancel".equals(method) && activeSink.getAndSet(null) != null) {
            handler.onCancel();
        }
        reply.reply(null);
    }
}

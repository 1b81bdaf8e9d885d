// Stands in for the Flutter engine's event channel.
package channels;

import java.nio.ByteBuffer;

import kotlin.collections.CollectionsKt;

import messages.ChannelCodec;
import messages.PlatformMessenger;

public class EventChannel {
    public interface StreamHandler {
        void onListen(ChannelEventSink events);

        void onCancel();
    }

    /** Encodes the event envelopes: [event] for a success, [code, message, details] for an error. */
    public static class EnvelopeCodec extends ChannelCodec {
        public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
            return encodeMessage(CollectionsKt.listOf(new Object[]{code, message, details}));
        }
    }

    public final PlatformMessenger messenger;
    public final String name;
    public final EnvelopeCodec codec = new EnvelopeCodec();

    public EventChannel(PlatformMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new StreamRequestHandler(this, handler));
    }
}

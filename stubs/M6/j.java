// Stands in for the Flutter engine's event channel.
package M6;

import android.support.v4.media.session.y_2;

import java.nio.ByteBuffer;

import kotlin.collections.CollectionsKt;

import messages.ChannelCodec;

public class j {
    public interface StreamHandler {
        void onListen(h_2 events);

        void onCancel();
    }

    /** Encodes the event envelopes: [event] for a success, [code, message, details] for an error. */
    public static class EnvelopeCodec extends ChannelCodec {
        public ByteBuffer d(String code, String message, Object details) {
            return encodeMessage(CollectionsKt.listOf(new Object[]{code, message, details}));
        }
    }

    public final f_2 a;
    public final String b;
    public final EnvelopeCodec c = new EnvelopeCodec();

    public j(f_2 messenger, String name) {
        this.a = messenger;
        this.b = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        a.setMessageHandler(b, handler == null ? null : new y_2(this, handler));
    }
}

// Stands in for the Flutter engine's incoming-stream handler that an event channel registers.
package android.support.v4.media.session;

import M6.h_2;
import M6.j;

import channels.MessageChannel;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import replies.Reply;

public final class y_2 implements MessageChannel.Handler {
    /** The active sink. */
    public final AtomicReference<h_2> A = new AtomicReference<>();
    public final j B_3;
    private final j.StreamHandler handler;

    public y_2(j channel, j.StreamHandler handler) {
        this.B_3 = channel;
        this.handler = handler;
    }

    /** The Dart end sends "listen" or "cancel". */
    @Override
    public void onMessage(Object message, Reply reply) {
        Object method = B_3.c.decodeMessage((ByteBuffer) message);
        if ("listen".equals(method)) {
            h_2 sink = new h_2(this);
            A.set(sink);
            handler.onListen(sink);
        } else if ("cancel".equals(method) && A.getAndSet(null) != null) {
            handler.onCancel();
        }
        reply.reply(null);
    }
}

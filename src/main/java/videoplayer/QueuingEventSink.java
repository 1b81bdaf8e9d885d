/*
 * Buffers events in a list until a downstream sink is attached, then replays them in arrival order
 * on each flush. Every entry point queues first and then flushes, so delivery happens as soon as
 * downstream exists. After b runs the sink is closed: new events are dropped, but flush still
 * drains what was queued earlier. PendingEntry items become error envelopes, EndOfStreamMarker
 * items call downstream.b, and anything else goes to downstream.a.
 */
package videoplayer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An {@link M6.g_2} which queues events until {@link #downstream} is set,
 * then forwards them in order.
 */
public final class QueuingEventSink implements M6.g_2 {

    /**
     * While this is null, flush returns at once and events keep piling up in the queue.
     */
    public M6.h_2 downstream;

    /**
     * Untyped list so plain events, PendingEntry and EndOfStreamMarker objects can share one
     * ordered queue.
     */
    public final ArrayList queue = new ArrayList<>();
    public boolean closed = false;

    public QueuingEventSink() {}

    @Override
    public final void a(Object event) {
        if (!closed) {
            queue.add(event);
        }
        flush();
    }

    /**
     * Queues an error as a PendingEntry, which flush sends as an error envelope.
     */
    public final void error(String code, String message) {
        if (!closed) {
            PendingEntry entry = new PendingEntry();
            entry.key = code;
            entry.value = message;
            queue.add(entry);
        }
        flush();
    }

    @Override
    public final void b() {
        if (!closed) {
            queue.add(new EndOfStreamMarker());
        }
        flush();

        // Set only after the flush, so the end marker is queued and, if downstream exists,
        // delivered before closing.
        closed = true;
    }

    public final void flush() {
        if (downstream == null) {
            return;
        }

        for (Object event : queue) {
            if (event instanceof EndOfStreamMarker) {
                downstream.b();
            } else if (event instanceof PendingEntry) {
                PendingEntry pendingEntry = (PendingEntry) event;
                M6.h_2 sink = downstream;
                String code = pendingEntry.key;
                String message = pendingEntry.value;
                // The error is sent only while sink.a reads false; otherwise the entry is dropped.
                if (!sink.a.get()) {
                    android.support.v4.media.session.y_2 channel = sink.b;
                    // Only the currently active sink may send the error envelope.
                    if (((AtomicReference) channel.A).get() != sink) {
                        continue;
                    }
                    M6.j handler = (M6.j) channel.B_3;
                    M6.f_2 messenger = handler.a;
                    // handler.c encodes the code, message and a null detail into one ByteBuffer,
                    // which the messenger posts to handler.b.
                    ByteBuffer envelope = handler.c.d(code, message, null);
                    messenger.j(handler.b, envelope);
                }
            } else {
                downstream.a(event);
            }
        }

        // Cleared only after the whole pass, so each event is handed on once; entries skipped
        // above are discarded too.
        queue.clear();
    }
}

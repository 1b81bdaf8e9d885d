/*
 * Buffers events in a list until a downstream sink is attached, then replays them in arrival order
 * on each flush. Every entry point queues first and then flushes, so delivery happens as soon as
 * downstream exists. After endOfStream runs the sink is closed: new events are dropped, but flush
 * still drains what was queued earlier. PendingEntry items become error envelopes, EndOfStreamMarker
 * items call downstream.endOfStream, and anything else goes to downstream.success.
 */
package videoplayer;

import channels.ChannelEventSink;
import channels.EventChannel;
import channels.StreamRequestHandler;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import messages.EventSink;
import messages.PlatformMessenger;

/**
 * An {@link EventSink} which queues events until {@link #downstream} is set,
 * then forwards them in order.
 */
public final class QueuingEventSink implements EventSink {

    /**
     * While this is null, flush returns at once and events keep piling up in the queue.
     */
    public ChannelEventSink downstream;

    /**
     * Untyped list so plain events, PendingEntry and EndOfStreamMarker objects can share one
     * ordered queue.
     */
    public final ArrayList queue = new ArrayList<>();
    public boolean closed = false;

    public QueuingEventSink() {}

    @Override
    public final void success(Object event) {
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
    public final void endOfStream() {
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
                downstream.endOfStream();
            } else if (event instanceof PendingEntry) {
                PendingEntry pendingEntry = (PendingEntry) event;
                ChannelEventSink sink = downstream;
                String code = pendingEntry.key;
                String message = pendingEntry.value;
                // The error is sent only while sink.ended reads false; otherwise the entry is dropped.
                if (!sink.ended.get()) {
                    StreamRequestHandler requestHandler = sink.requestHandler;
                    // Only the currently active sink may send the error envelope.
                    if (requestHandler.activeSink.get() != sink) {
                        continue;
                    }
                    EventChannel channel = requestHandler.channel;
                    PlatformMessenger messenger = channel.messenger;
                    // channel.codec encodes the code, message and a null detail into one ByteBuffer,
                    // which the messenger posts to channel.name.
                    ByteBuffer envelope = channel.codec.encodeErrorEnvelope(code, message, null);
                    messenger.send(channel.name, envelope);
                }
            } else {
                downstream.success(event);
            }
        }

        // Cleared only after the whole pass, so each event is handed on once; entries skipped
        // above are discarded too.
        queue.clear();
    }
}

// Stands in for the Flutter engine's event sink that an event channel hands to its stream handler.
package channels;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;

import messages.EventEmitter;
import messages.EventSink;

public final class ChannelEventSink implements EventSink, EventEmitter {
    public final AtomicBoolean ended = new AtomicBoolean();
    public final StreamRequestHandler requestHandler;

    public ChannelEventSink(StreamRequestHandler requestHandler) {
        this.requestHandler = requestHandler;
    }

    @Override
    public void success(Object event) {
        if (!ended.get() && requestHandler.activeSink.get() == this) {
            EventChannel channel = requestHandler.channel;
            channel.messenger.send(channel.name, channel.codec.encodeMessage(CollectionsKt.listOf(new Object[]{event})));
        }
    }

    @Override
    public void endOfStream() {
        // Only an active sink gets marked ended here; Flutter's sink sets ended first, so even an
        // inactive sink ends.
        if (requestHandler.activeSink.get() == this && !ended.getAndSet(true)) {
            EventChannel channel = requestHandler.channel;
            channel.messenger.send(channel.name, null);
        }
    }

    @Override
    public void emit(Object event) {
        success(event);
    }
}

/*
 * Holds a video player's event sink.
 */
package videoplayer;

public final class EventSinkHolder {
    public final QueuingEventSink eventSink;

    public EventSinkHolder(QueuingEventSink eventSink) {
        this.eventSink = eventSink;
    }
}

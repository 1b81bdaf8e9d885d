// Stands in for the Flutter engine's event sink.
package messages;

public interface EventSink {
    /** Sends one event. */
    void success(Object event);

    /** Ends the stream. */
    void endOfStream();
}

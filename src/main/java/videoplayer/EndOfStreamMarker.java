/*
 * Marks the end of the stream in a QueuingEventSink's queue.
 */
package videoplayer;

public final class EndOfStreamMarker {}

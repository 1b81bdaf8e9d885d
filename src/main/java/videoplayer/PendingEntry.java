/*
 * Holds a key and value string pair that QueuingEventSink sends as an error code and message.
 */
package videoplayer;

public final class PendingEntry {
    public String key;
    public String value;
}

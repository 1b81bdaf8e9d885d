/*
 * Holds a video player's event sink.
 */
package A1;

import videoplayer.QueuingEventSink;

public final class a_2 {
    public final QueuingEventSink A;

    public a_2(QueuingEventSink events) {
        this.A = events;
    }
}

// Stands in for the Flutter engine's event sink under its shortened name.
package M6;

public interface g_2 {
    /** Sends one event. */
    void a(Object event);

    /** Ends the stream. */
    void b();
}

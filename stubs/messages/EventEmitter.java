// Stands in for the Flutter engine's event sink as the Chromecast plug-in sees it.
package messages;

public interface EventEmitter {
    void emit(Object event);
}

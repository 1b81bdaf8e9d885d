// Stands in for the Flutter engine's binary reply.
package replies;

public interface Reply {
    void reply(Object reply);
}

// Stands in for a caption renderer's holder of the player that it draws for.
package captions;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class PlayerHolder {
    /** The delegated properties' metadata, as Kotlin keeps it. */
    public static final KProperty[] $$delegatedProperties = new KProperty[1];
    public Object player;
    public final ReadOnlyProperty<PlayerHolder, Object> player$delegate = (holder, property) -> holder.player;

    public void detach() {
        player = null;
    }
}

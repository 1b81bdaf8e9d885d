// Stands in for a caption renderer's holder of the player that it draws for.
package I5;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class m_2 {
    /** The delegated properties' metadata, as Kotlin keeps it. */
    public static final KProperty[] c = new KProperty[1];
    public Object player;
    public final ReadOnlyProperty<m_2, Object> b = (holder, property) -> holder.player;

    /** Detaches the player. */
    public void g() {
        player = null;
    }
}

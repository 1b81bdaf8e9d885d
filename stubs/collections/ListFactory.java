// Stands in for Kotlin's runtime list factory.
package collections;

import java.util.Arrays;
import java.util.List;

public final class ListFactory {
    /** A fixed-size list over the elements; nulls are allowed. */
    public static List<Object> listOf(Object[] elements) {
        return Arrays.asList(elements);
    }
}

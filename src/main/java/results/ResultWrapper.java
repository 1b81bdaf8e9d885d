/*
 * Wraps a Pigeon success value into the one-element list that the Dart side reads as the result.
 */
package results;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ResultWrapper {
    public static List<?> wrap(Object value) {
        return CollectionsKt.listOf(new Object[]{value});
    }
}

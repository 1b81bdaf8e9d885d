/*
 * Wraps a Pigeon success value into the one-element list that the Dart side reads as the result.
 */
package results;

import collections.ListFactory;

import java.util.List;

public final class ResultWrapper {
    public static List<?> wrap(Object value) {
        return ListFactory.listOf(new Object[]{value});
    }
}

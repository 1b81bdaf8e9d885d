/*
 * Deep equality for Pigeon values: lists, maps and arrays are compared element by element.
 */
package media;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Compares Pigeon values structurally, recursing into lists and maps and deferring to
 * Objects.deepEquals for arrays and every other value.
 */
public final class ValueUtils {
    public static boolean deepEquals(Object a, Object b) {
        if (a instanceof List && b instanceof List) {
            List<?> first = (List<?>) a;
            List<?> second = (List<?>) b;
            // Lists are equal only when their lengths match and their elements are pairwise equal
            // in order.
            if (first.size() != second.size()) {
                return false;
            }
            for (int i = 0; i < first.size(); i++) {
                if (!deepEquals(first.get(i), second.get(i))) {
                    return false;
                }
            }
            return true;
        }
        if (a instanceof Map && b instanceof Map) {
            Map<?, ?> first = (Map<?, ?>) a;
            Map<?, ?> second = (Map<?, ?>) b;
            if (first.size() != second.size()) {
                return false;
            }
            for (Map.Entry<?, ?> entry : first.entrySet()) {
                // Equal sizes plus every key of the first being present in the second mean the key
                // sets are equal; containsKey keeps a missing key apart from one mapped to null.
                if (!second.containsKey(entry.getKey()) || !deepEquals(entry.getValue(), second.get(entry.getKey()))) {
                    return false;
                }
            }
            return true;
        }
        return Objects.deepEquals(a, b);
    }
}

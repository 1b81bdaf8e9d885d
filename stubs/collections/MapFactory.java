// Stands in for Kotlin's runtime map factory; maps keep insertion order.
package collections;

import core.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapFactory {
    public static Map<Object, Object> mapOfEntry(Pair pair) {
        return mapOf(new Pair[]{pair});
    }

    public static Map<Object, Object> mapOf(Pair[] pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (Pair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}

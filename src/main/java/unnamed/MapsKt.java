/*
 * Static entry points for building maps from Kotlin Pair values, sizing map capacity and copying
 * existing maps.
 */
package unnamed;

import java.util.Map;
import kotlin.Pair;

/**
 * Every method forwards its arguments unchanged to kotlin.collections.MapsKt.
 */
public final class MapsKt {
    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    public static <K, V> Map<K, V> toMap(Iterable<? extends Pair<? extends K, ? extends V>> iterable) {
        return kotlin.collections.MapsKt.toMap(iterable);
    }

    /**
     * Single-pair form, named apart from the vararg mapOf so the two overloads are not confused.
     */
    public static <K, V> Map<K, V> mapOfPair(Pair<? extends K, ? extends V> pair) {
        return kotlin.collections.MapsKt.mapOf(pair);
    }

    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        return kotlin.collections.MapsKt.mapOf(pairs);
    }

    public static <K, V> Map<K, V> toMap(Map<? extends K, ? extends V> map) {
        return kotlin.collections.MapsKt.toMap(map);
    }

    /**
     * Unlike toMap, this calls toMutableMap, so the result is a mutable map.
     */
    public static <K, V> Map<K, V> copyToMap(Map<? extends K, ? extends V> map) {
        return kotlin.collections.MapsKt.toMutableMap(map);
    }
}

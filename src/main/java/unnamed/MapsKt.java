package unnamed;

import java.util.Map;

/**
 * Every method forwards its arguments unchanged to MapBuildersKt or MapsKtCollections.
 */
public final class MapsKt extends MapsKtBase {
    public static int mapCapacity(int expectedSize) {
        return MapBuildersKt.mapCapacity(expectedSize);
    }

    public static <K, V> Map<K, V> toMap(Iterable<? extends Pair<? extends K, ? extends V>> iterable) {
        return MapsKtCollections.toMapFromPairs(iterable);
    }

    public static <K, V> Map<K, V> mapOfPair(Pair<? extends K, ? extends V> pair) {
        return MapBuildersKt.mapOfPair(pair);
    }

    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        return MapsKtCollections.mapOf(pairs);
    }

    public static <K, V> Map<K, V> toMap(Map<? extends K, ? extends V> map) {
        return MapsKtCollections.toMap(map);
    }

    public static <K, V> Map<K, V> copyToMap(Map<? extends K, ? extends V> map) {
        return MapsKtCollections.copyToMap(map);
    }
}

package unnamed;

import kotlin.comparisons.ComparisonsKt;

public final class ComparisonHelpersKt {
    /**
     * Forwards both arguments, nulls included, to ComparisonsKt.compareValues.
     */
    public static <T extends Comparable<?>> int compareValues(T first, T second) {
        return ComparisonsKt.compareValues(first, second);
    }
}

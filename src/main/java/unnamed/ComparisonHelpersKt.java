package unnamed;

public final class ComparisonHelpersKt extends ComparisonOperations {
    /**
     * Forwards both arguments, nulls included, to ComparisonCore.compareNullable.
     */
    public static <T extends Comparable<?>> int compareValues(T first, T second) {
        return ComparisonCore.compareNullable(first, second);
    }
}

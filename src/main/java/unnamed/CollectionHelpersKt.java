package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Static forwarding helpers. Each method only delegates to the named helper class and adds no
 * checks of its own, so nulls and edge cases behave as the callee decides.
 */
public final class CollectionHelpersKt extends CollectionOperations {
    public static final <T> int getElementAt(Iterable<? extends T> receiver, int index) {
        return IterableHelpers.sizeOrDefault(receiver, index);
    }

    public static final <T> int lastIndex(List<? extends T> receiver) {
        return ListHelpers.getLastIndex(receiver);
    }

    public static final <T> List<T> emptyList() {
        return ListHelpers.empty();
    }

    public static final <T> List<T> listOfSingle(T elements) {
        return SingletonListHelpers.singletonList(elements);
    }

    public static final <T> List<T> arrayListOfVarargs(T... elements) {
        return ListHelpers.arrayListOf(elements);
    }

    public static final <T> List<T> listOfVarargs(T... elements) {
        return ListHelpers.listOf(elements);
    }

    public static final <T> boolean addAllTo(Collection<? super T> addAllTo, Iterable<? extends T> elements) {
        return MutableCollectionHelpers.addAll(addAllTo, elements);
    }

    /**
     * If throwError() ever returns, throwing a null reference raises NullPointerException, so this
     * method never completes normally.
     */
    public static final void throwUnreachable() {
        ListHelpers.throwError();
        throw ((RuntimeException) null);
    }

    public static final <T> T lastOrNull(List<? extends T> lastOrNull) {
        return CollectionOperations.last(lastOrNull);
    }

    public static final <T> T firstOrNull(List<? extends T> firstOrNull) {
        return CollectionOperations.first(firstOrNull);
    }

    public static final <T> Set<T> toSet(Iterable<? extends T> toSet) {
        return CollectionOperations.asSet(toSet);
    }

    public static final <T> List<T> toList(Iterable<? extends T> toList) {
        return CollectionOperations.asList(toList);
    }

    public static final <T> List<T> reversedList(List<? extends T> reversedList) {
        return ListHelpers.reversed(reversedList);
    }
}

/*
 * Static wrappers that forward straight to Kotlin's CollectionsKt functions, so Java code can call
 * them with plain arguments. Each result is whatever the Kotlin function returns.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class CollectionHelpersKt {
    /**
     * Returns the receiver's size when it is a Collection and otherwise returns index itself. No
     * element is looked up.
     */
    public static final <T> int getElementAt(Iterable<? extends T> receiver, int index) {
        return CollectionsKt.collectionSizeOrDefault(receiver, index);
    }

    /**
     * This is the size minus one, so an empty list gives -1.
     */
    public static final <T> int lastIndex(List<? extends T> receiver) {
        return CollectionsKt.getLastIndex(receiver);
    }

    public static final <T> List<T> emptyList() {
        return CollectionsKt.emptyList();
    }

    public static final <T> List<T> listOfSingle(T elements) {
        return CollectionsKt.listOf(elements);
    }

    /**
     * Returns a new mutable ArrayList holding the given elements.
     */
    public static final <T> List<T> arrayListOfVarargs(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static final <T> List<T> listOfVarargs(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /**
     * Returns true only if addAllTo changed as a result.
     */
    public static final <T> boolean addAllTo(Collection<? super T> addAllTo, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(addAllTo, elements);
    }

    /**
     * If throwIndexOverflow() ever returns, throwing a null reference raises NullPointerException, so this
     * method never completes normally.
     */
    public static final void throwUnreachable() {
        CollectionsKt.throwIndexOverflow();
        throw ((RuntimeException) null);
    }

    public static final <T> T lastOrNull(List<? extends T> lastOrNull) {
        return CollectionsKt.lastOrNull(lastOrNull);
    }

    public static final <T> T firstOrNull(List<? extends T> firstOrNull) {
        // Returns null both for an empty list and for a list whose first element is null.
        return CollectionsKt.firstOrNull(firstOrNull);
    }

    public static final <T> Set<T> toSet(Iterable<? extends T> toSet) {
        return CollectionsKt.toSet(toSet);
    }

    public static final <T> List<T> toList(Iterable<? extends T> toList) {
        return CollectionsKt.toList(toList);
    }

    public static final <T> List<T> reversedList(List<? extends T> reversedList) {
        // asReversed returns a reversed view, not a copy, so later changes to the source list show
        // through it.
        return CollectionsKt.asReversed(reversedList);
    }
}

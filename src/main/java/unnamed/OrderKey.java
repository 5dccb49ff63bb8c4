/*
 * Sort key that compares by group, then level, then index, and passes its first constructor
 * argument to the base item.
 */
package unnamed;

public final class OrderKey extends IndexedItems.Group.Item<OrderKey> {
    /**
     * Argument order differs from the compare order: pair becomes group, ele becomes index and
     * controlledRef becomes level.
     */
    public OrderKey(int anInt, int pair, int ele, int controlledRef) {
        super(anInt);

        group = pair;
        index = ele;
        level = controlledRef;
    }

    public int group, index, level;

    /**
     * Later fields only break ties; a key with group 1 sorts relative to one with group 2 by group
     * alone, whatever their levels or indexes.
     */
    @Override
    public int compareTo(OrderKey o) {
        if (group != o.group)
            return Ints.b(group, o.group);
        if (level != o.level)
            return Ints.b(level, o.level);
        return Ints.b(index, o.index);
    }
}

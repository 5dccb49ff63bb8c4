/*
 * Maps int keys to booleans using two parallel arrays kept sorted by key, so a lookup is a binary
 * search and an insert shifts later entries one place right. Only the first count slots of each
 * array hold live entries, and the rest is spare capacity. put either overwrites an existing key
 * in place or inserts at the position that binarySearch encodes in a negative result. When the
 * arrays are full, both are grown together and stored back.
 */
package unnamed;

public class SparseBoolArray implements Cloneable {

    /**
     * Ascending across indices 0 to count-1, and always the same length as values, so index i in
     * both arrays is one entry.
     */
    private int[] keys;
    private boolean[] values;
    private int count;
    /**
     * Shared zero-length arrays used for a capacity of 0. They are never written, because the
     * first insert into a zero-length array allocates a new one.
     */
    private static final int[] emptyInts = new int[0];
    private static final boolean[] emptyBools = new boolean[0];

    public SparseBoolArray() {
        this(10);
    }

    public SparseBoolArray(int initialCapacity) {

        if (initialCapacity == 0) {

            keys = emptyInts;
            values = emptyBools;

        } else {

            keys = new int[initialCapacity];
            values = new boolean[initialCapacity];

        }
        count = 0;

    }

    @Override
    public SparseBoolArray clone() {

        SparseBoolArray clone = null;

        try {

            clone = (SparseBoolArray) super.clone();
            // Copies both arrays so that puts on the clone leave this instance's entries
            // unchanged.
            clone.keys = keys.clone();
            clone.values = values.clone();

        } catch (CloneNotSupportedException e) {

        }

        return clone;

    }

    public int size() {

        return count;

    }

    public boolean containsKey(int key) {

        return indexOfKey(key) >= 0;

    }

    /**
     * Takes a position in key order, not a key. It is checked only against the array length, so a
     * position past count returns a spare slot.
     */
    public int keyAt(int index) {

        return keys[index];

    }

    public boolean valueAt(int index) {

        return values[index];

    }

    public int indexOfKey(int key) {

        return binarySearch(keys, count, key);

    }

    public void put(int key, boolean value) {

        int i = binarySearch(keys, count, key);

        if (i >= 0) {

            values[i] = value;

        } else {

            // Recovers the insertion point. For keys {2, 5} and key 4 the search returns ~1 = -2,
            // and ~(-2) = 1, so 4 goes between 2 and 5.
            i = ~i;

            keys = insertKey(keys, count, i, key);
            values = insertValue(values, count, i, value);

            count++;

        }

    }

    /**
     * Searches only the first size entries and returns the match's index, or ~lo, where lo is the
     * insertion point. A miss is always negative because ~lo equals -lo-1.
     */
    private int binarySearch(int[] a, int size, int value) {

        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {

            // The unsigned shift halves lo + hi correctly even when the int sum overflows.
            final int mid = (lo + hi) >>> 1;
            final int midVal = a[mid];

            if (midVal < value) {

                lo = mid + 1;

            } else if (midVal > value) {

                hi = mid - 1;

            } else {

                return mid;

            }

        }

        return ~lo;

    }
    /**
     * Inserts at index among currentSize live entries. It works in place when there is spare room;
     * otherwise it builds a new array sized by growSize, and the caller must keep the returned
     * array.
     */
    private int[] insertKey(int[] array, int currentSize, int index, int element) {

        if (currentSize > array.length) {

            throw new IllegalArgumentException("Bad currentSize, originalSize: "
                    + array.length + " currentSize: " + currentSize);

        }

        if (currentSize + 1 <= array.length) {

            System.arraycopy(array, index, array, index + 1, currentSize - index);
            array[index] = element;

            return array;

        } else {

            int[] newArray = new int[growSize(currentSize)];

            System.arraycopy(array, 0, newArray, 0, index);

            newArray[index] = element;

            System.arraycopy(array, index, newArray, index + 1,
                    array.length - index);

            return newArray;

        }

    }

    /**
     * Mirrors insertKey for the values array. Both calls must get the same index and count so that
     * keys and values stay aligned.
     */
    private boolean[] insertValue(boolean[] array, int currentSize, int index, boolean element) {

        if (currentSize > array.length) {

            throw new IllegalArgumentException("Bad currentSize, originalSize: "
                    + array.length + " currentSize: " + currentSize);

        }

        if (currentSize + 1 <= array.length) {

            System.arraycopy(array, index, array, index + 1, currentSize - index);
            array[index] = element;

            return array;

        } else {

            boolean[] newArray = new boolean[growSize(currentSize)];

            System.arraycopy(array, 0, newArray, 0, index);

            newArray[index] = element;

            System.arraycopy(array, index, newArray, index + 1,
                    array.length - index);

            return newArray;

        }

    }

    /**
     * Grows to 8 for sizes up to 4, otherwise by half again: 4 becomes 8, 10 becomes 15 and 15
     * becomes 22.
     */
    private static int growSize(int currentSize) {

        return currentSize <= 4 ? 8 : currentSize + (currentSize >> 1);

    }

    /**
     * Renders the entries in key order, for example {1=true, 3=false}.
     */
    @Override
    public String toString() {

        if (size() <= 0) {

            return "{}";

        }

        StringBuilder buffer = new StringBuilder(count * 28);

        buffer.append('{');

        for (int i = 0; i < count; i++) {

            if (i > 0) {

                buffer.append(", ");

            }

            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            boolean value = valueAt(i);
            buffer.append(value);

        }

        buffer.append('}');

        return buffer.toString();

    }

}

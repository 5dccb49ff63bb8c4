package unnamed;

import android.util.SparseIntArray;

/**
 * Only advance moves the position; set maps positions to values without moving it, and current
 * reads the mapping at the present position.
 */
public abstract class RangeTracker {

    private final SparseIntArray table = new SparseIntArray();
    private int position = 0;

    /**
     * Gets the value mapped to the current position, or the position itself
     * when no value is mapped to it.
     *
     * @return The mapped value or the current position.
     */
    public final int current() {
        // A negative index means no mapping, so current falls back to the position itself.
        int idx = table.indexOfKey(position);
        return (idx < 0) ? position : table.valueAt(idx);
    }

    /**
     * @return The current position.
     */
    public final int getPosition() {
        return position;
    }

    /**
     * Clears all mappings and resets the position to zero.
     */
    public void reset() {
        table.clear();
        position = 0;
    }

    /**
     * Maps a position to a value.
     *
     * @param position The position to map.
     * @param keyEnd The value mapped to the position.
     */
    public final void set(int position, int keyEnd) {
        table.put(position, keyEnd);
    }

    /**
     * Advances the current position by the given length.
     *
     * @param matchedLength The amount to advance by.
     */
    protected final void advance(int matchedLength) {
        // No bounds check: a negative length moves back, and overflow wraps.
        position += matchedLength;
    }
}

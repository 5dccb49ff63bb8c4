/*
 * Stores up to ten ints in fixed slots, with a bitmask recording which slots were set so an unset
 * slot can be told from a stored zero.
 */
package unnamed;

import java.util.Arrays;

public final class SlotSet {
        private int presentMask;
        private final int[] values = new int[10];

        final void clear() {
            presentMask = 0;
            Arrays.fill(values, 0);
        }

        int getSlot1() {
            // Unset slot 1 reads -1; slots 4 and 5 use the caller's default, and slot 7 falls back
            // to 0xffff.
            return ((presentMask & (1 << 1))) != 0 ? values[1] : -1;
        }

        int getSlot5(int defaultIfMissing) {
            return ((presentMask & (1 << 5))) != 0 ? values[5]
                    : defaultIfMissing;
        }

        final boolean has(int slot) {
            return ((presentMask & (1 << slot))) != 0;
        }

        int getSlot4(int defaultIfMissing) {
            return ((presentMask & (1 << 4))) != 0 ? values[4]
                    : defaultIfMissing;
        }

        int getSlot7() {
            return ((presentMask & (1 << 7))) != 0 ? values[7]
                    : 0xffff;
        }

        final int size() {
            // Counts set slots from the mask bits.
            return Integer.bitCount(presentMask);
        }


        final SlotSet put(int slot, int value) {
            // Slots outside 0..9 are ignored, leaving the set unchanged.
            if (slot >= 0 && slot < values.length) {
                presentMask |= 1 << slot;
                values[slot] = value;
            }
            return this;
        }

        final int get(int slot) {
            // Ignores the mask, so an unset slot reads 0.
            return values[slot];
        }

        final void putAll(SlotSet slotSet) {
            // Copies only slots set in the other set; the rest keep their values here.
            for (int i = 0; i < values.length; i++) {
                if (slotSet.has(i)) {
                    put(i, slotSet.get(i));
                }
            }
        }
    }

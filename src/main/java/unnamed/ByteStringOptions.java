/*
 * Compiles non-empty, distinct byte strings into a flat int[] trie and exposes the strings, in the
 * caller's order, as a read-only random-access list. of sorts a copy and records each sorted
 * entry's original index. It drops any string that an earlier-listed shorter string prefixes, then
 * has buildTrie write nodes as 4-byte ints into a Buffer that is read back into the array. A node
 * is either a select node (choice count, prefix index, choice bytes, one value per choice) or a
 * scan node (minus the byte count, prefix index, literal bytes, one value). A value of zero or
 * more is an option index; a negative value is minus the child node's array position.
 */
package unnamed;

import okio.Buffer;
import okio.ByteString;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class ByteStringOptions extends AbstractList<ByteString>
        implements RandomAccess {
    /**
     * Kept in argument order, so get(i) returns the i-th argument to of.
     */
    final ByteString[] byteStrings;
    final int[] trie;

    private ByteStringOptions(ByteString[] byteStrings, int[] trie) {
        this.byteStrings = byteStrings;
        this.trie = trie;
    }

    public static ByteStringOptions of(ByteString... byteStrings) {
        if (byteStrings.length == 0) {
            // A select node with no choices and no prefix match.
            return new ByteStringOptions(new ByteString[0], new int[] {0, -1});
        }

        List<ByteString> list = new ArrayList<>(Arrays.asList(byteStrings));
        Collections.sort(list);

        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            indexes.add(-1);
        }
        for (int i = 0; i < list.size(); i++) {
            // Maps each sorted position to the argument index; for ("b", "a") the sorted list is
            // ("a", "b") and indexes becomes [1, 0].
            int index = Collections.binarySearch(list, byteStrings[i]);
            indexes.set(index, i);
        }

        // Only the first sorted entry needs checking, because an empty string sorts before every
        // other.
        if (list.get(0).size() == 0) {
            throw new IllegalArgumentException(
                    "the empty byte string is not a supported option");
        }

        // Collapse prefixes. Collections.sort(list) ensures that a byte
        // string's prefix is always sorted before the byte string itself.
        for (int a = 0; a < list.size(); a++) {
            ByteString prefix = list.get(a);
            // Sorting puts every string that starts with prefix directly after it, so the scan
            // stops at the first one that doesn't.
            for (int b = a + 1; b < list.size(); ) {
                ByteString byteString = list.get(b);
                if (!byteString.startsWith(prefix))
                    break;
                // A matching prefix of the same length means the two strings are equal.
                if (byteString.size() == prefix.size()) {
                    throw new IllegalArgumentException(
                            "duplicate option: " + byteString);
                }
                // A longer string listed after its prefix is dropped: for ("ab", "abc") indexes
                // are [0, 1] and "abc" goes, while for ("abc", "ab") both stay. b only advances
                // when nothing is removed.
                if (indexes.get(b) > indexes.get(a)) {
                    list.remove(b);
                    indexes.remove(b);
                } else {
                    b++;
                }
            }
        }

        Buffer trieBytes = new Buffer();
        buildTrie(0L, trieBytes, 0, list, 0, list.size(), indexes);

        // Each writeInt added four bytes, so this is the exact int count.
        int[] trie = new int[intSize(trieBytes)];
        for (int i = 0; i < trie.length; i++) {
            trie[i] = trieBytes.readInt();
        }

        if (!trieBytes.exhausted()) {
            throw new AssertionError();
        }
        return new ByteStringOptions(byteStrings.clone(), trie);
    }

    @Override
    public final int size() {
        return byteStrings.length;
    }

    @Override
    public ByteString get(int index) {
        return byteStrings[index];
    }

    /**
     * Writes the trie node for the sorted byte strings in [fromIndex, toIndex)
     * to trieBytes, starting at byteStringOffset within each byte string.
     */
    private static void buildTrie(
            long trieOffset, Buffer trieBytes, int byteStringOffset, List<ByteString> byteStrings,
            int fromIndex, int toIndex, List<Integer> indexes) {
        // trieOffset is the array position where trieBytes' first int will end up; all child
        // offsets are computed from it.
        if (fromIndex >= toIndex) {
            throw new AssertionError();
        }
        for (int i = fromIndex; i < toIndex; i++) {
            if (byteStrings.get(i).size() < byteStringOffset) {
                throw new AssertionError();
            }
        }

        ByteString from = byteStrings.get(fromIndex);
        ByteString to = byteStrings.get(toIndex - 1);

        int prefixIndex = -1;
        // The first, shortest string ends here, so it can't descend; its index becomes the node's
        // prefix index and it leaves the range.
        if (byteStringOffset == from.size()) {
            prefixIndex = indexes.get(fromIndex);
            fromIndex++;
            from = byteStrings.get(fromIndex);
        }

        // The range is sorted, so equal bytes in the first and last strings mean all agree here
        // (scan node); otherwise a select node branches on this byte.
        if (from.getByte(byteStringOffset) != to.getByte(byteStringOffset)) {
            int selectChoiceCount = 1;
            for (int i = fromIndex + 1; i < toIndex; i++) {
                if (byteStrings.get(i - 1).getByte(byteStringOffset) != byteStrings.get(i)
                        .getByte(byteStringOffset)) {
                    selectChoiceCount++;
                }
            }

            // Children start after two header ints plus one byte and one value per choice:
            // trieOffset 0, an empty buffer and 3 choices give 0 + 0 + 2 + 6 = 8.
            long selectChoiceOffset = trieOffset + intSize(trieBytes) + 2 + (selectChoiceCount * 2);
            trieBytes.writeInt(selectChoiceCount);
            trieBytes.writeInt(prefixIndex);

            for (int i = fromIndex; i < toIndex; i++) {
                byte rangeByte = byteStrings.get(i).getByte(byteStringOffset);
                if (i == fromIndex
                        || rangeByte != byteStrings.get(i - 1).getByte(byteStringOffset)) {
                    // Each distinct byte is written once, masked to 0..255.
                    trieBytes.writeInt(rangeByte & 0xff);
                }
            }

            Buffer childBytes = new Buffer();
            while (fromIndex < toIndex) {
                byte rangeByte = byteStrings.get(fromIndex).getByte(byteStringOffset);

                int rangeStart = fromIndex;
                fromIndex++;
                while (fromIndex < toIndex
                        && rangeByte == byteStrings.get(fromIndex).getByte(byteStringOffset)) {
                    fromIndex++;
                }

                // A lone string ending at this byte needs no child node, so its option index is
                // stored directly.
                if (rangeStart + 1 == fromIndex && byteStringOffset + 1 == byteStrings.get(rangeStart).size()) {
                    // The value is the index in the table.
                    trieBytes.writeInt(indexes.get(rangeStart));
                } else {
                    // The value is offset in the trie.
                    int rangeValue = (int) ((intSize(childBytes) + selectChoiceOffset) * -1L);
                    // The child sits at selectChoiceOffset plus the ints earlier siblings already
                    // put in childBytes.
                    trieBytes.writeInt(rangeValue);

                    buildTrie(selectChoiceOffset, childBytes, byteStringOffset + 1,
                            byteStrings, rangeStart, fromIndex, indexes);
                }
            }

            // Children are appended after every value, matching the offsets computed above.
            trieBytes.write(childBytes, childBytes.size());
        } else {
            int scanByteCount = 0;
            // Counts the bytes from this offset that the first and last strings share, up to the
            // shorter length; it is at least one here.
            for (int i = byteStringOffset, start = Math.min(
                    from.size(), to.size()); i < start; i++) {
                if (from.getByte(i) != to.getByte(i))
                    break;
                scanByteCount++;
            }

            // Two header ints, scanByteCount bytes, then one value: with trieOffset 0, an empty
            // buffer and 3 bytes, the value is at 5 and the child at nextStep 6.
            long scanOffset = trieOffset + intSize(trieBytes) + 2 + (scanByteCount);
            long nextStep = scanOffset + 1;

            trieBytes.writeInt(-scanByteCount);
            trieBytes.writeInt(prefixIndex);
            for (int i = byteStringOffset, end = byteStringOffset + scanByteCount; i < end; i++) {
                trieBytes.writeInt(from.getByte(i) & 0xff);
            }

            // One string left must end right after the scanned bytes, so its option index is the
            // value.
            if (fromIndex + 1 == toIndex) {
                if (byteStringOffset + scanByteCount != byteStrings.get(fromIndex).size()) {
                    throw new AssertionError();
                }
                trieBytes.writeInt(indexes.get(fromIndex));
            } else {
                Buffer childBytes = new Buffer();
                // childBytes is still empty, so this is minus nextStep.
                int rangeValue = (int) ((intSize(childBytes) + nextStep) * -1L);
                trieBytes.writeInt(rangeValue);
                buildTrie(nextStep, childBytes, byteStringOffset + scanByteCount,
                        byteStrings, fromIndex, toIndex, indexes);
                trieBytes.write(childBytes, childBytes.size());
            }
        }
    }

    private static int intSize(Buffer buffer) {
        return (int) (buffer.size() / 4L);
    }

}

/*
 * Rounds a size up to a multiple of four: (5 + 3) & ~3 gives 8.
 */
package unnamed;

public final class AlignUtil {
    public static int alignTo4Bytes(int size) {
        return (size + 3) & ~3;
    }
}

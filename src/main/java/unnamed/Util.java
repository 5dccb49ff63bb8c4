/*
 * Small helpers for byte ranges, undeclared exception rethrowing and reversing byte order.
 */
package unnamed;

import java.nio.charset.Charset;

final class Util {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing offset and byteCount is negative if either is negative, so one test covers both.
        // Comparing size - offset instead of offset + byteCount avoids overflow; for size 10,
        // offset 8 and byteCount 3, 2 < 3 throws.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
        }
    }

    private static <T extends Throwable> void sneakyRethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Rethrows {@code t} without wrapping or any declared exceptions. This is merely a trick to fool
     * the Java compiler into throwing unexpected, undeclared exceptions.
     */
    public static void rethrow(Throwable t) {
        // The cast to T is erased and never checked, so a checked exception passes through as if
        // unchecked.
        Util.<RuntimeException>sneakyRethrow(t);
        // Never reached; it tells the compiler the method cannot return normally.
        throw null;
    }

    public static boolean arrayRangeEquals(
            byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        // The caller must keep both ranges within their arrays; a byteCount of 0 returns true.
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) return false;
        }
        return true;
    }

    public static int reverseBytesInt(int i) {
        // Each byte moves to the mirrored position; 0x11223344 becomes 0x44332211.
        return ((i & 0xff) << 24)
                | ((i & 0xff_ff_ff_00) >>> 24)
                | ((i & 0x00_ff_00_00) >>> 8)
                | ((i & 0x00_00_ff_00) << 8);
    }

    public static short reverseBytesShort(short s) {
        // Masking with 0xffff stops sign extension, so (short) 0x1234 becomes 0x3412.
        int i = s & 0xffff;
        int reversed = (i & 0xff00) >>> 8 | (i & 0x00ff) << 8;
        return (short) reversed;
    }
}

/*
 * Writes and reads little-endian numbers of variable width. Each written value is preceded by a
 * header byte that holds the type in its low bits and the byte count minus one from bit 5 up.
 * Signed values keep just enough bytes to preserve the sign bit, and unsigned values drop leading
 * zero bytes. The aligned form instead drops trailing zero bytes and keeps the high-order end. The
 * readers take width as the byte count minus one and shift each byte in from the top. They then
 * shift down arithmetically to sign-extend or logically to zero-extend, or, with fillOnRight,
 * leave the bytes high-aligned.
 */
package unnamed;

import com.android.dex.util.ByteInput;
import com.android.dex.util.ByteOutput;

public final class VarIntCodec {

    /**
     * Counts the bits from the lowest set bit up to bit 63 and keeps only those bytes. For
     * example, 0x3FF0000000000000 has 52 trailing zeros, so it needs 12 bits and 2 bytes; value >>
     * 48 gives 0x3FF0, written as F0 3F. Zero still takes one byte.
     */
    public static void writeLongAligned(ByteOutput out, int type, long value) {
        int numberOfTrailingZeros = java.lang.Long.numberOfTrailingZeros(value);
        int requiredBits = 64 - numberOfTrailingZeros;
        int roundedBits = (requiredBits == 0 ? 1 : requiredBits) + 7;
        int requiredBytes = roundedBits >> 3;
        long shifted = value >> (64 - (requiredBytes * 8));
        out.writeByte(type | ((requiredBytes - 1) << 5));
        while (requiredBytes > 0) {
            out.writeByte((byte) shifted);
            shifted >>= 8;
            requiredBytes--;
        }
    }

    public static void writeSignedLong(ByteOutput out, int type, long value) {
        long signMask = value >> 63;
        // XOR with the sign mask turns redundant sign bits into leading zeros, and 65 adds the
        // sign bit back. -1 needs 1 bit and 1 byte (FF), while 128 needs 9 bits and 2 bytes (80
        // 00).
        int requiredBits = 65 - java.lang.Long.numberOfLeadingZeros(value ^ signMask);
        int requiredBytes = (requiredBits + 7) >> 3;
        out.writeByte(type | ((requiredBytes - 1) << 5));
        while (requiredBytes > 0) {
            out.writeByte((byte) value);
            value >>= 8;
            requiredBytes--;
        }
    }

    /**
     * Drops leading zero bytes: 255 needs 8 bits and 1 byte, and 0 is rounded up to 1 byte.
     */
    public static void writeUnsignedLong(ByteOutput out, int type, long value) {
        int numberOfLeadingZeros = java.lang.Long.numberOfLeadingZeros(value);
        int requiredBits = 64 - numberOfLeadingZeros;
        int roundedBits = (requiredBits == 0 ? 1 : requiredBits) + 7;
        int requiredBytes = roundedBits >> 3;
        out.writeByte(type | ((requiredBytes - 1) << 5));
        while (requiredBytes > 0) {
            out.writeByte((byte) value);
            value >>= 8;
            requiredBytes--;
        }
    }

    /**
     * Reads width + 1 bytes, each entering at the top, then sign-extends with an arithmetic shift.
     * With width 1 and bytes 80 FF the loop gives 0xFF800000, and >> 16 yields -128.
     */
    public static int readInt(ByteInput in, int width) {
        int result = 0;
        for (int remaining = width; remaining >= 0; remaining--) {
            result = (result >>> 8) | ((in.readByte() & 0xff) << 24);
        }
        return result >> ((3 - width) * 8);
    }

    /**
     * Mirrors readInt for up to eight bytes: the bytes build from the top of the long and are then
     * sign-extended down.
     */
    public static long readLong(ByteInput in, int width) {
        long result = 0;
        for (int remaining = width; remaining >= 0; remaining--) {
            result = (result >>> 8) | ((in.readByte() & 0xffL) << 56);
        }
        return result >> ((7 - width) * 8);
    }

    /**
     * Without fillOnRight it zero-extends, so bytes 80 FF with width 1 give 0xFF80. With
     * fillOnRight the bytes stay high-aligned, so width 0 and byte 3F give 0x3F000000.
     */
    public static int readIntOrder(ByteInput in, int width, boolean fillOnRight) {
        int result = 0;
        if (!fillOnRight) {
            for (int remaining = width; remaining >= 0; remaining--) {
                result = (result >>> 8) | ((in.readByte() & 0xff) << 24);
            }
            return result >>> ((3 - width) * 8);
        }
        while (width >= 0) {
            result = ((in.readByte() & 0xff) << 24) | (result >>> 8);
            width--;
        }
        return result;
    }

    /**
     * Long counterpart of readIntOrder: it zero-extends, or with fillOnRight leaves the bytes in
     * the top of the long.
     */
    public static long readLongOrder(ByteInput in, int width, boolean fillOnRight) {
        long result = 0;
        if (!fillOnRight) {
            for (int remaining = width; remaining >= 0; remaining--) {
                result = (result >>> 8) | ((in.readByte() & 0xffL) << 56);
            }
            return result >>> ((7 - width) * 8);
        }
        while (width >= 0) {
            result = (result >>> 8) | ((in.readByte() & 0xffL) << 56);
            width--;
        }
        return result;
    }
}

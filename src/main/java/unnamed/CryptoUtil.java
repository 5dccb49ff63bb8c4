/*
 * Static helpers: two pass AES work to AesUtil with a key given as Base64 text, and
 * mixBytesToBase64 combines two hex strings through per-byte shifts and XORs with 32 new random
 * bytes, then Base64-encodes the result.
 */
package unnamed;

import android.util.Base64;

/**
 * 加密解密工具类
 */
public class CryptoUtil {

    /**
     * Both hex inputs must decode to 32 bytes, since xorBytes returns null on any length mismatch;
     * the random bytes are not returned, so each call gives a different output for the same input.
     */
    public static String mixBytesToBase64(String src, String des_from) {
        byte[] srcBytes = HexUtils.hexToBytes(src);
        byte[] fromBytes = HexUtils.hexToBytes(des_from);
        byte[] randomBytes = AesUtil.randomBytes(32);

        // Shifts srcBytes in place, each byte on its own; the high bits are lost, e.g. 0x1F
        // becomes 0xF0.
        srcBytes = shiftBytes(srcBytes, -4);
        byte[] xored = xorBytes(srcBytes, fromBytes);   // 异或
        // Right shifts sign-extend, e.g. 0x80 becomes 0xFE while 0x40 becomes 0x01.
        xored = shiftBytes(xored, 6);

        byte[] result = xorBytes(xored, randomBytes);

        return Base64.encodeToString(result, Base64.DEFAULT);
    }

    public static String encryptWithBase64Key(String content, String key) {

        return AesUtil.encrypt(content, Base64.decode(key, Base64.DEFAULT));
    }

    public static String decryptWithBase64Key(String content, String key) {
        return AesUtil.decrypt(content, Base64.decode(key, Base64.DEFAULT));
    }


    /**
     * 逐字节异或，任一数组为空或长度不同时返回 null
     * @param a
     * @param b
     * @return
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null || a.length != b.length) {
            return null;
        }
        byte[] _a = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            _a[i] = (byte)(a[i] ^ b[i]);
        }
        return _a;
    }

    /**
     * 二进制移位（原地修改）. 负数-左移 正数-右移
     *
     * @param src
     * @param redixInSeconds
     */
    private static byte[] shiftBytes(byte[] src, int redixInSeconds) {
        if (src == null) {
            return src;
        }
        // Bits shifted out of one byte are dropped, not carried into the next byte.
        for (int i = 0; i < src.length; i++) {
            if (redixInSeconds < 0) {
                src[i] = (byte)(src[i] << (0 - redixInSeconds));
            } else {
                src[i] = (byte)(src[i] >> redixInSeconds);
            }
        }
        return src;
    }



}

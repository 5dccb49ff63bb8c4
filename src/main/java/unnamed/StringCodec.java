package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * 文本工具类
 */
public class StringCodec {

    private static final String UTF8 = "UTF-8";

    /**
     * utf-8 字符串转换为 byte 数组
     *
     * @param s 字符串
     * @return 字节数组
     */
    public static byte[] toUtf8Bytes(String s) {
        // UTF-8 is required on every Java platform, so this encoding error is not expected.
        return toBytesWithCharset(s, UTF8);
    }

    public static byte[] toBytesWithCharset(String s, String charset) {
        // Null in gives null out instead of an exception.
        if (s == null) {
            return null;
        }
        try {
            return s.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name becomes an unchecked IllegalStateException.
            throw encodingError(charset, e);
        }
    }

    private static IllegalStateException encodingError(String charset, UnsupportedEncodingException cause) {
        return new IllegalStateException(charset + ": " + cause);
    }

    /**
     * byte 数组按照指定的 charset 转换为字符串
     *
     * @param bytes   字节数组
     * @param charset 字符集
     * @return 字符串
     */
    public static String toStringWithCharset(byte[] bytes, String charset) {
        // Null bytes give null.
        if (bytes == null) {
            return null;
        }
        try {
            return new String(bytes, charset);
        } catch (UnsupportedEncodingException e) {
            throw encodingError(charset, e);
        }
    }

    /**
     * byte 数组转为 utf-8 的字符串
     *
     * @param bytes 数组
     * @return 字符串
     */
    public static String toUtf8String(byte[] bytes) {
        return toStringWithCharset(bytes, UTF8);
    }
}

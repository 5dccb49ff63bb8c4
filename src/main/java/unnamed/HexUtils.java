/*
 * Converts between byte arrays and hex strings, writing lowercase and reading either case.
 */
package unnamed;

import android.util.Log;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class HexUtils {
    /**
     * @Description 字节数组转hex
     */
    public static String bytesToHex(byte[] bytes) {

        // Null or empty input gives an empty string.
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String temp;
        for (byte b : bytes) {
            // Masking with 0xFF drops the sign, so byte -1 becomes "ff" rather than a negative
            // value; a single digit such as "a" for 10 is padded to "0a".
            temp = Integer.toHexString(b & 0xFF);
            if (temp.length() == 1) {
                sb.append('0');
            }
            sb.append(temp);
        }
        return sb.toString();

    }

    /**
     * @Description hex字符串转字节数组
     */
    public static byte[] hexToBytes(String hexStr) {
        if (TextUtils.isEmpty(hexStr)) {
            return new byte[]{};
        }
        hexStr = hexStr.toUpperCase(Locale.ENGLISH);
        // Odd-length input drops its last character; for example "abc" yields one byte, 0xAB.
        int len = hexStr.length() / 2;
        byte[] bytes = new byte[len];
        // 获取十六进制格式字符串的字节数组
        try {
            byte[] strBytes = hexStr.getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < len; i++) {
                // Each pair of characters gives a high and a low nibble; for "1F", (1 << 4) ^ 15 =
                // 31.
                bytes[i] = (byte) ((Byte.decode("0x" + new String(new byte[]{strBytes[i * 2]}, StandardCharsets.UTF_8)) << 4) ^
                        Byte.decode("0x" + new String(new byte[]{strBytes[i * 2 + 1]}, StandardCharsets.UTF_8)));
            }
        } catch (NumberFormatException e) {
            Log.e("HexUtils", "hex string 2 byte array exception : " + e.getMessage());
        }
        return bytes;
    }
}

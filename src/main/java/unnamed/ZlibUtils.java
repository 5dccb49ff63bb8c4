/*
 * Decompresses zlib-format bytes and decodes the result as UTF-8 text. It returns null when the
 * input is cut short, needs a preset dictionary or is corrupt.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class ZlibUtils {

    /**
     * 解压缩
     */
    public static String inflate(byte[] data) throws UnsupportedEncodingException {
        Inflater decompresser = new Inflater();
        decompresser.setInput(data);
        //创建一个新的 byte 数组用于保存解压缩后的数据。
        byte[] buf = new byte[256];
        // Output is read up to 256 bytes at a time and appended; for 600 bytes of output the loop
        // writes 256, then 256, then 88.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(buf.length);
        try {
            while(!decompresser.finished()) {
                int i = decompresser.inflate(buf);
                // 输入不完整时无法继续解压
                if (i == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                    return null;
                }
                bos.write(buf, 0, i);
            }
        } catch (DataFormatException e) {
            return null;
        }finally{
            // end frees the inflater's native memory on every exit path, including the early null
            // returns.
            decompresser.end();
        }
        return bos.toString("utf-8");
    }

}

/*
 * Reads pass-through message content and id from an Intent's extras, logging any exception and
 * falling back to null or 0.
 */
package unnamed;

import android.util.Log;
import android.content.Intent;

/**
 * 透传消息提取器
 */
public class PassByMsgIntentParser {

    /**
     * 从Intent解析透传信息内容
     */
    public static byte[] getMsgContent(Intent msgIntent) {
        try {
            return msgIntent.getByteArrayExtra("msg_content");
        } catch (Exception e) {
            Log.e("PassByMsgIntentParser", "parseMsgContent", e);
        }
        return null;
    }

    /**
     * 从Intent解析透传服务的信息ID
     */
    public static long getMsgId(Intent msgIntent) {
        try {
            // 0 is also returned when the extra is absent, so it cannot be told apart from a
            // failure.
            return msgIntent.getLongExtra("msg_id", 0);
        } catch (Exception e) {
            Log.e("PassByMsgIntentParser", "parserMsgId", e);
        }
        return 0;
    }

}

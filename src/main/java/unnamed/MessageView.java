package unnamed;

import java.io.File;

/**
 * 检定结果消息: the message marked read, and the certificate file downloaded or not.
 */
public interface MessageView {
    void setResultData();

    void onDownloadSuccess(File file, String path, long fileSize);

    void onDownloadFailed();
}

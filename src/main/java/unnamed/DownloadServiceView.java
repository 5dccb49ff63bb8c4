package unnamed;

/**
 * A screen whose download (DownService) the progress dialog of DownloadProgressDialog can cancel.
 */
public interface DownloadServiceView {
    void stopDownloadService();
}

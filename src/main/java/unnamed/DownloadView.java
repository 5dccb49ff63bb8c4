package unnamed;

/**
 * A screen whose download (DownService) the progress dialog of DownloadPresenter can cancel.
 */
public interface DownloadView {
    void stopDownloadService();
}

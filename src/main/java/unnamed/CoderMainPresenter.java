package unnamed;

import android.content.Context;

/**
 * The coder's main screen: the bottom bar and the version check.
 */
public class CoderMainPresenter extends MainTabsPresenter<VersionCallback> {

    public CoderMainPresenter(Context context) {
        super(context);
    }

    /**
     * Asks for the latest version, at start and again after a download failed.
     */
    public void onDownloadFailed() {
        checkVersion(view::onVersionChecked);
    }
}

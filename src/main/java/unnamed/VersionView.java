package unnamed;

import com.melbemex.ikit.start.model.VersionModel;

/**
 * The user's main screen as VersionPresenter drives it: the tab chosen on the bottom bar and the
 * version the server reports.
 */
public interface VersionView {
    void selectTab(int index);

    void showUpdateDialog(VersionModel model);
}

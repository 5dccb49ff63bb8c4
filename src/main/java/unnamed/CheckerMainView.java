package unnamed;

import com.melbemex.ikit.start.model.VersionModel;

/**
 * The checker's main screen: the version check and the update download it starts.
 */
public interface CheckerMainView extends VersionUpdateDialog.UpdateListener {
    void showVersionUpdate(VersionModel model);
}

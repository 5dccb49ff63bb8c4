/*
 * Receives the VersionModel passed to onVersionChecked after a version check.
 */
package unnamed;

import com.melbemex.ikit.start.model.VersionModel;

public interface VersionCallback {
    void onVersionChecked(VersionModel versionModel);
}

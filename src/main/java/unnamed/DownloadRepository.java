/*
 * Lookup, saving and deletion of download records, found by their uid.
 */
package unnamed;

import com.melbemex.ikit.user.home.model.DownModel;

public interface DownloadRepository {

    DownModel findDownload(String uid);

    void saveDownload(DownModel download);

    void deleteDownload(DownModel download);
}

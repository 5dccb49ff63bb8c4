package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerDevInfoModel;

/**
 * A detector card under a controller: the device found for a scanned code (CheckerPresenter).
 */
public interface DevInfoView {
    void onDevInfoLoaded(CheckerDevInfoModel devInfo);

    /**
     * The lookup ended without a device.
     */
    void onRequestFinish();
}

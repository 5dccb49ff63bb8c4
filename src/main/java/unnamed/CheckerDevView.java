package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerDevInfoModel;

/**
 * A controller card: the device found for a scanned code (CheckerDevPresenter).
 */
public interface CheckerDevView {
    void onDevInfoLoaded(CheckerDevInfoModel data);

    /**
     * No device could be loaded for the code.
     */
    void onEmpty();
}

package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerDevInfoModel;

/**
 * A detector card in the order detail (CheckerDetectorPresenter).
 */
public interface CheckerDetectorDetailView {
    void onDevInfoLoaded(CheckerDevInfoModel model);

    /**
     * No device could be loaded for the code.
     */
    void onDataEmpty();
}

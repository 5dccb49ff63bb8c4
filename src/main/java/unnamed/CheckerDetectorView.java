package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerDevInfoModel;

/**
 * Screen callbacks for the device info request made by CheckerAloneDetectorDetailPresenter.
 */
public interface CheckerDetectorView {

    void showDeviceInfo(CheckerDevInfoModel devInfoModel);

    void showLoadError();
}

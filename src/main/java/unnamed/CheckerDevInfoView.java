/*
 * Callbacks for showing a loaded device or a load failure.
 */
package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerDevInfoModel;

public interface CheckerDevInfoView {
    void showLoadError();
    void showDevInfo(CheckerDevInfoModel model);
}

package unnamed;

import com.melbemex.ikit.user.home.model.UserBookModel;
import com.melbemex.ikit.user.home.model.UserDevModel;
import com.melbemex.ikit.user.home.model.UserDevTitleModel;

import java.util.List;

/**
 * 用户首页: device counts, device types and the certificates found for a scanned device.
 */
public interface UserHomeView {
    void showDevices(List<UserDevModel> models);

    void showUseNumber(int total);

    void showNoCertificate();

    void addDevTitles(List<UserDevTitleModel> titles);

    void onLoadFinished();

    void onBooksQueried(String code, List<UserBookModel> books, int reqCode);
}

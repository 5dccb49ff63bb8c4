/*
 * View contract for showing a device detail result and hiding a loading indicator.
 */
package unnamed;

import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;

public interface CodeMenuView {
    void showDevDetail(String code, CodeDevDetailModel v3, int result);

    void dismissLoading();
}

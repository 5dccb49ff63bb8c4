/*
 * Callbacks a device list screen implements to show device pages and loading state.
 */
package unnamed;

import com.melbemex.ikit.coder.home.model.CodeDevListModel;

import java.util.List;

public interface DevListView {

    // 显示设备列表
    void showDevList(List<CodeDevListModel> data, boolean more);

    // 显示加载
    void showLoading(boolean isLoad);
}

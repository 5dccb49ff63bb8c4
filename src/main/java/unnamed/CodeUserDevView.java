package unnamed;

import com.melbemex.ikit.coder.home.model.CodeDevListModel;

import java.util.List;

/**
 * One page of a customer's devices of one type; isRefresh tells a first page from a further one.
 */
public interface CodeUserDevView {
    void showDevices(List<CodeDevListModel> devices, boolean isRefresh);

    void onRefreshFinished(boolean isRefresh);
}

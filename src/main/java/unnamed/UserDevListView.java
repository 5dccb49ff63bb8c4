package unnamed;

import com.melbemex.ikit.user.home.model.UserDevListModel;

import java.util.List;

/**
 * One page of the user's devices, or the end of a load that brought none.
 */
public interface UserDevListView {
    void showDevices(List<UserDevListModel> devices, boolean refresh);

    void onRefreshComplete();
}

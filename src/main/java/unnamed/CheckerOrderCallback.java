/*
 * Callback receiving a loaded order list and whether the load was a refresh.
 */
package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerOrderBean;

import java.util.List;

public interface CheckerOrderCallback {
    void onOrdersLoaded(List<CheckerOrderBean> orderList, boolean isRefreshing);
}

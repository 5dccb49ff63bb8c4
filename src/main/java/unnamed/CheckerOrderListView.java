package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerOrderListModel;
import com.melbemex.ikit.common.base.BaseView;

import java.util.List;

/**
 * One page of the server's order list (submitted or rejected orders).
 */
public interface CheckerOrderListView extends BaseView {
    void showOrders(List<CheckerOrderListModel> models, boolean isRefresh);

    /**
     * Nothing was found, or the request failed.
     */
    void showNoData();
}

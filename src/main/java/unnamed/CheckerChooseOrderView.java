package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerOrderModel;

import java.util.List;

/**
 * The entrust to record against (CheckerChooseOrderPresenter).
 */
public interface CheckerChooseOrderView {
    void showOrders(List<CheckerOrderModel> list, boolean isRefresh);

    /**
     * A load ended without new rows.
     */
    void refreshOrders(boolean isRefresh);

    /**
     * The entrusts found for a search key; a reply for an older key is to be dropped.
     */
    void showSearchResult(String searchKey, List<CheckerOrderModel> list, boolean isRefresh);
}

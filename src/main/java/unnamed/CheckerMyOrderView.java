package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerOrderModel;

import java.util.List;

/**
 * The verifier's own entrusts (CheckerMyOrderPresenter).
 */
public interface CheckerMyOrderView {
    void showOrderList(List<CheckerOrderModel> list, boolean isRefresh);

    /**
     * A load ended without new rows.
     */
    void finishLoad(boolean isRefresh);
}

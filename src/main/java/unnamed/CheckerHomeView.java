package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerNowInfoModel;
import com.melbemex.ikit.checker.home.model.CheckerOrderModel;

import java.util.List;

/**
 * The entrust home page (CheckerHomePresenter).
 */
public interface CheckerHomeView {
    /**
     * The verifier's figures could not be loaded.
     */
    void resetCheckerInfo();

    void showOrders(List<CheckerOrderModel> orderList, boolean isEmpty);

    void showEmptyState(boolean isEmpty);

    void showNowInfo(CheckerNowInfoModel model);
}

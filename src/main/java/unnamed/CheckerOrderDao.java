package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerOrderBean;

import java.util.List;

/**
 * The checker's orders kept on the device (drafts), keyed by cacheId.
 */
public interface CheckerOrderDao {

    void insertOrder(CheckerOrderBean order);

    void deleteOrder(CheckerOrderBean order);

    void updateOrder(CheckerOrderBean order);

    /**
     * All stored orders, newest first.
     */
    List<CheckerOrderBean> getAllOrders();

    /**
     * The stored orders whose entrust unit or customer name contains the keyword, newest first.
     */
    List<CheckerOrderBean> searchOrders(String keyword);
}

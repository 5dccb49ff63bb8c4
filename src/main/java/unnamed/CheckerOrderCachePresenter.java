package unnamed;

import android.text.TextUtils;

import com.melbemex.ikit.checker.home.model.CheckerOrderBean;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.db.AppDatabase;

import java.util.List;

/**
 * The orders kept on the device (drafts), read from the local database.
 */
public class CheckerOrderCachePresenter extends MvpView<CheckerOrderCallback> {

    public CheckerOrderCachePresenter(BaseFragment fragment) {
        super(fragment);
    }

    /**
     * All drafts when the keyword is empty, else those whose unit or customer contains it. The
     * drafts are read whole, so every load replaces the list.
     */
    public void loadOrders(String keyword, boolean isRefresh) {
        CheckerOrderDao dao = AppDatabase.getInstance(context).checkerOrderDao();
        List<CheckerOrderBean> orders = TextUtils.isEmpty(keyword)
                ? dao.getAllOrders() : dao.searchOrders(keyword);
        view.onOrdersLoaded(orders, isRefresh);
    }

    public void deleteOrder(CheckerOrderBean order) {
        AppDatabase.getInstance(context).checkerOrderDao().deleteOrder(order);
    }
}

package unnamed;

import android.content.Context;

import com.melbemex.ikit.checker.home.model.CheckerOrderModel;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.BasicService;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The signed-in verifier's entrusts, searched by entrust number. The server sends them whole, so
 * there is never a further page.
 */
public class CheckerMyOrderPresenter extends MvpView<CheckerMyOrderView> {
    private String keyword;

    public CheckerMyOrderPresenter(Context context) {
        super(context);
    }

    /**
     * A refresh asks again with the current keyword; loading more ends at once.
     */
    public void loadOrders(final boolean isRefresh) {
        if (!isRefresh) {
            view.finishLoad(false);
            return;
        }
        HttpServiceFactory.create(BasicService.class)
                .getEntrustInfoByVerifierId(SessionManager.getInstance().getUserId(), keyword)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<List<CheckerOrderModel>>(context) {
                    @Override
                    public void onSuccess(List<CheckerOrderModel> data) {
                        if (data == null) {
                            view.finishLoad(true);
                            return;
                        }
                        view.showOrderList(data, true);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        view.finishLoad(true);
                    }
                });
    }

    /**
     * Searches with the given entrust number (all entrusts when it is empty).
     */
    public void searchOrders(String keyword) {
        this.keyword = keyword;
        loadOrders(true);
    }
}

/*
 * Fills CheckerHomeView through two independent requests: loadData fetches the verifier figures
 * for the signed-in user's customer id, and loadOrders fetches that user's entrusts. Each request
 * is bound to the activity lifecycle and observed on the main thread, so the view callbacks run
 * there. A null answer or a failure ends in resetCheckerInfo for the figures and in
 * showEmptyState(true) for the entrusts.
 */
package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerNowInfoModel;
import com.melbemex.ikit.checker.home.model.CheckerOrderModel;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.BasicService;
import com.melbemex.ikit.common.model.User;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The entrust home page: the verifier's figures and latest entrusts.
 */
public class CheckerHomePresenter extends MvpView<CheckerHomeView> {

    public CheckerHomePresenter(BaseFragment fragment) {
        super(fragment);
    }

    /**
     * The verifiers' figures of the user's organisation.
     */
    public void loadData() {
        // With no user in the session the request is still sent, with a null customer id.
        User user = SessionManager.getInstance().getUser();
        HttpServiceFactory.create(BasicService.class)
                .getVerifierinfo(user == null ? null : user.getCustomerId())
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<CheckerNowInfoModel>(context) {
                    @Override
                    public void onSuccess(CheckerNowInfoModel data) {
                        if (data == null) {
                            view.resetCheckerInfo();
                            return;
                        }
                        view.showNowInfo(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        view.resetCheckerInfo();
                    }
                });
    }

    /**
     * The entrusts of the signed-in verifier.
     */
    public void loadOrders(boolean isRefresh) {
        // The null second argument sends no keyword, unlike CheckerMyOrderPresenter, which passes
        // its search text. isRefresh is not used, so every call asks for the same list again.
        HttpServiceFactory.create(BasicService.class)
                .getEntrustInfoByVerifierId(SessionManager.getInstance().getUserId(), null)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<List<CheckerOrderModel>>(context) {
                    @Override
                    public void onSuccess(List<CheckerOrderModel> data) {
                        if (data == null) {
                            view.showEmptyState(true);
                            return;
                        }
                        // An empty list is passed to showOrders with isEmpty true, not to
                        // showEmptyState.
                        view.showOrders(data, data.isEmpty());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        view.showEmptyState(true);
                    }
                });
    }
}

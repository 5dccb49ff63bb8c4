/*
 * Pages through the signed-in user's device list, ten entries per page. A single request bean is
 * kept across calls, so its page number carries state: a refresh resets it to 0 and any other load
 * increments it. Each call also refreshes the bean's user id from SessionManager and its device
 * type from setDeviceType before posting it. The returned page goes to view together with the
 * refresh flag.
 */
package unnamed;

import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.UserHService;
import com.melbemex.ikit.user.home.model.UserDevListBean;
import com.melbemex.ikit.user.home.model.UserDevListModel;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class UserDevListPresenter extends MvpView<UserDevListView> {
    private UserDevListBean request;
    /**
     * Sent with every request, and stays 0 until setDeviceType is called.
     */
    private int deviceType;

    public UserDevListPresenter(BaseFragment context) {
        super(context);
        request = new UserDevListBean();
        request.setSize(10);
    }

    public void loadDevList(boolean isRefresh) {
        UserHService service = HttpServiceFactory.create(UserHService.class);
        // The page is changed before the request runs and is not restored on failure. After a
        // failed load-more, the next load-more asks for the following page.
        if (isRefresh) request.setPage(0);
        else request.setPage(request.getPage() + 1);
        request.setUserId(SessionManager.getInstance().getUserId());
        request.setDeviceType(deviceType);

        service.getUserDevList(new JsonBody(request)).compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(new ResponseObserver<List<UserDevListModel>>(context) {
                    @Override
                    public void onSuccess(List<UserDevListModel> beans) {
                        // For a null body it only calls view.onRefreshComplete and leaves the
                        // shown list alone.
                        if (beans == null) {
                            view.onRefreshComplete();
                        } else {
                            view.showDevices(beans, isRefresh);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        view.onRefreshComplete();
                    }
                });
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}

/*
 * Backs the user home screen: it loads the certificate books of one device, the user's device
 * counts, and the list of device types. Results are handed to UserHomeView; the type list is also
 * cached through DeviceTypeUtil before the view gets it. Only the books request shows a load
 * indicator; the two other requests run without one.
 */
package unnamed;

import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.UserService;
import com.melbemex.ikit.user.home.model.UserBookModel;
import com.melbemex.ikit.user.home.model.UserDevBean;
import com.melbemex.ikit.user.home.model.UserDevModel;
import com.melbemex.ikit.user.home.model.UserDevTitleModel;
import com.melbemex.ikit.user.home.model.UserQueryBookBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class UserDevicePresenter extends MvpView<UserHomeView> {

    public UserDevicePresenter(BaseFragment context) {
        super(context);
    }

    /**
     * 加载基础数据
     */
    public void loadBooksForDevice(String devNumber, int deviceType) {
        // Queries the books for one device by its number and type.
        UserService userService = HttpServiceFactory.create(UserService.class);
        UserQueryBookBean bean = new UserQueryBookBean();
        bean.setDevNumber(devNumber);
        bean.setDeviceType(deviceType);
        userService.queryBookListForDev(new JsonBody(bean))
            .compose(getActivity().bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(new LoadingTransformer<>(context, RequestType.load))
            .subscribe(new ResponseObserver<List<UserBookModel>>(context) {
                @Override
                public void onSuccess(List<UserBookModel> result) {
                    // A null body and a failed request both end in showNoCertificate, so the
                    // screen always gets an answer.
                    if (result == null) {
                        view.showNoCertificate();
                        return;
                    }
                    // The device number and type go back with the list so the view can tell which
                    // device the books belong to.
                    view.onBooksQueried(devNumber, result, deviceType);
                }

                @Override
                public void onFailure(int statusCode, String msg) {
                    // Unlike the other requests, super.onFailure is not called, so the base
                    // failure handling is skipped and only showNoCertificate runs.
                    view.showNoCertificate();
                }
            });
    }


    /**
     * 加载用户设备统计
     */
    public void loadDeviceCounts() {
        UserService userService = HttpServiceFactory.create(UserService.class);
        UserDevBean bean = new UserDevBean();
        // Counts are asked for the user held by SessionManager.
        bean.setUserId(SessionManager.getInstance().getUserId());
        userService.getDeviceSumByUserIdAndType(new JsonBody(bean))
            .compose(getActivity().bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseObserver<List<UserDevModel>>(context) {
                @Override
                public void onSuccess(List<UserDevModel> result) {
                    if (result == null) {
                        // A null body still calls onLoadFinished, as a failure does, so the view
                        // can end its loading state either way.
                        view.onLoadFinished();
                        return;
                    }
                    // The devices in use are all the counts together, not only the entries shown.
                    int total = 0;
                    for (UserDevModel model : result) {
                        total += model.getDeviceSum();
                    }
                    view.showUseNumber(total);
                    // At most the first three entries are shown; with five entries, three appear
                    // but the total still adds all five.
                    if (result.size() < 3) {
                        view.showDevices(result);
                    } else {
                        List<UserDevModel> list = new ArrayList<>();
                        list.add(result.get(0));
                        list.add(result.get(1));
                        list.add(result.get(2));
                        view.showDevices(list);
                    }
                }

                @Override
                public void onFailure(int statusCode, String msg) {
                    super.onFailure(statusCode, msg);
                    view.onLoadFinished();
                }
            });
    }

    /**
     * Loads the device type titles and caches each type's id and name.
     */
    public void loadDeviceTypes() {
        UserService userService = HttpServiceFactory.create(UserService.class);
        userService.getDevTypeData()
            .compose(getActivity().bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseObserver<List<UserDevTitleModel>>(context) {
                @Override
                public void onSuccess(List<UserDevTitleModel> result) {
                    if (result == null) {
                         return;
                    }
                    for (UserDevTitleModel bean:result){
                        // Each id is stored as text with its name, so later lookups by type id can
                        // find the name without a new request.
                        DeviceTypeUtil.saveDeviceType(String.valueOf(bean.getId()),bean.getName());
                    }
                    // The view gets the full list after caching; a null body caches nothing and
                    // leaves the view unchanged.
                    view.addDevTitles(result);

                }

            });
    }



}

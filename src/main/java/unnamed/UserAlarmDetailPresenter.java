/*
 * Looks up a gas alarm device by serial number and type for its detail screen. The request is
 * bound to the activity's lifecycle, observed on the main thread under a load-type loading
 * transformer. UserAlarmDetailView then gets either the detail or onDeviceNotFound.
 */
package unnamed;

import android.content.Context;

import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.UserService;
import com.melbemex.ikit.user.home.model.UserQueryDetailModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 燃气警报设备详情: looks the device up by its serial number.
 */
public class UserAlarmDetailPresenter extends MvpView<UserAlarmDetailView> {

    public UserAlarmDetailPresenter(Context context) {
        super(context);
    }

    /**
     * A null detail or a failed request both end in onDeviceNotFound.
     */
    public void queryDevice(String serialNo, int deviceType) {
        HttpServiceFactory.create(UserService.class).getDeviceDetailByNo(serialNo, deviceType)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(new ResponseObserver<UserQueryDetailModel>(context) {
                    @Override
                    public void onSuccess(UserQueryDetailModel detail) {
                        // Unlike the add-device lookup, a null detail is turned into not-found
                        // here instead of being passed on.
                        if (detail == null) {
                            view.onDeviceNotFound();
                        } else {
                            view.onDeviceLoaded(detail);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // super runs ResponseObserver's default failure handling first; the screen
                        // then shows not-found.
                        super.onFailure(code, msg);
                        view.onDeviceNotFound();
                    }
                });
    }
}

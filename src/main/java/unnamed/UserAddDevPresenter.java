/*
 * Drives the add-device screen through UserAddDevView: startScan hands off to the view's image
 * picker, queryDevice fetches a device by serial number and type, and addDevice posts the chosen
 * device. Both requests are bound to the activity's lifecycle, observed on the main thread and
 * wrapped in a loading transformer, load for the lookup and submit for the add. Results reach the
 * screen through its callbacks.
 */
package unnamed;

import android.content.Context;

import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.UserService;
import com.melbemex.ikit.user.home.model.UserDevDetailModel;
import com.melbemex.ikit.user.home.model.UserQueryDetailModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 添加设备: scan the device's code, look the device up by its serial number, then add it to the
 * user.
 */
public class UserAddDevPresenter extends MvpView<UserAddDevView> {

    public UserAddDevPresenter(Context context) {
        super(context);
    }

    /**
     * Scanning is the view's job; the presenter just asks it to open the picker.
     */
    public void startScan() {
        view.openImagePicker();
    }

    /**
     * A reply with no device reaches onDeviceLoaded as null (the screen then scans again); a
     * failed request ends in onDeviceNotFound.
     */
    public void queryDevice(String serialNo, int deviceType) {
        // The lifecycle binding drops the request when the activity ends, and callbacks run on the
        // main thread so they can touch the view.
        HttpServiceFactory.create(UserService.class).getDeviceDetailByNo(serialNo, deviceType)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(new ResponseObserver<UserQueryDetailModel>(context) {
                    @Override
                    public void onSuccess(UserQueryDetailModel detail) {
                        view.onDeviceLoaded(detail);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // super keeps ResponseObserver's default failure handling before the
                        // screen hears the device wasn't found.
                        super.onFailure(code, msg);
                        view.onDeviceNotFound();
                    }
                });
    }

    /**
     * Only a true reply counts as added.
     */
    public void addDevice(UserDevDetailModel device) {
        HttpServiceFactory.create(UserService.class).addDevice(new JsonBody(device))
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.submit))
                .subscribe(new ResponseObserver<Boolean>(context) {
                    @Override
                    public void onSuccess(Boolean added) {
                        // A null reply counts as false: null and false both call onAddFailed.
                        if (added != null && added) {
                            view.onAddSuccess();
                        } else {
                            view.onAddFailed();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failed request ends like a false reply, in onAddFailed.
                        super.onFailure(code, msg);
                        view.onAddFailed();
                    }
                });
    }
}

package unnamed;

import android.content.Context;

import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.response.Response;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.UserService;
import com.melbemex.ikit.user.home.model.UserSteamInfoModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 蒸汽表: the meter's details and readings. The screen polls refreshSteamInfo while it is shown,
 * each reply (or failure) posting the next poll.
 */
public class SteamMeterPresenter extends MvpView<UserInfoCallback> {

    public SteamMeterPresenter(Context context) {
        super(context);
    }

    /**
     * First load, with the loading dialog.
     */
    public void loadSteamInfo(String deviceId) {
        subscribe(request(deviceId).compose(new LoadingTransformer<>(context, RequestType.load)), true);
    }

    /**
     * A poll: no dialog, and a failure is not toasted, since the next poll follows anyway.
     */
    public void refreshSteamInfo(String deviceId) {
        subscribe(request(deviceId), false);
    }

    private Observable<Response<UserSteamInfoModel>> request(String deviceId) {
        return HttpServiceFactory.create(UserService.class).getDeviceDetailMeter(deviceId)
                .compose(getActivity().<Response<UserSteamInfoModel>>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void subscribe(Observable<Response<UserSteamInfoModel>> call, final boolean showError) {
        call.subscribe(new ResponseObserver<UserSteamInfoModel>(context) {
            @Override
            public void onSuccess(UserSteamInfoModel info) {
                // A null body counts as a failed load, so the screen keeps polling.
                if (info == null) {
                    view.onLoadFailed();
                } else {
                    view.onUserInfoLoaded(info);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (showError) {
                    super.onFailure(code, msg);
                }
                view.onLoadFailed();
            }
        });
    }
}

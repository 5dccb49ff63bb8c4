/*
 * Builds a day's plan as hourly records and saves it through UserService. buildPlanRecords makes
 * 24 blank records that start at hour 8 and wrap past midnight. savePlan sends clones of the
 * records wrapped in a UserReportPlayModel, then either shows success or ends the view's loading
 * state.
 */
package unnamed;

import android.content.Context;

import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.UserService;
import com.melbemex.ikit.user.home.model.UserReportPlayModel;
import com.melbemex.ikit.user.home.model.UserTomorrowModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class TomorrowPlanPresenter extends MvpView<TomorrowPlanView> {
    public TomorrowPlanPresenter(Context activity) {
        super(activity);
    }

    public List<UserTomorrowModel> buildPlanRecords(String filterId, String projectNo) {
        List<UserTomorrowModel> initData = new ArrayList<>();
        // i runs from 8 to 31, so i % 24 gives hours 8 to 23 and then 0 to 7: i=24 becomes "0" and
        // i=31 becomes "7".
        for (int i = 8; i < 32; i++) {
            UserTomorrowModel item = new UserTomorrowModel();
            item.setPlanTime(i % 24 + "");
            item.setSerialNo(projectNo);
            // filterId must be a decimal integer; any other value makes Integer.parseInt throw
            // NumberFormatException.
            item.setDeviceId(Integer.parseInt(filterId));
            item.setActualValue(0);
            initData.add(item);
        }
        return initData;
    }

    public void savePlan(List<UserTomorrowModel> list) {
        List<UserTomorrowModel> dataList = new ArrayList<>();
        for (UserTomorrowModel userTomorrowModel : list) {
            // The request carries clones rather than the caller's own objects.
            dataList.add(userTomorrowModel.clone());
        }
        UserReportPlayModel param = new UserReportPlayModel();
        param.setRecordList(dataList);
        JsonBody body = new JsonBody(param);
        HttpServiceFactory.create(UserService.class).savePlanRecord(body)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<Boolean>(context, RequestType.submit))
                .subscribe(new ResponseObserver<Boolean>(context) {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // A null or false reply counts as not saved: loading is dismissed and no
                        // success is shown.
                        if (aBoolean != null && aBoolean) {
                            view.showSubmitSuccess();
                        } else {
                            view.dismissLoading();
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // A request failure also ends in dismissLoading, after the default
                        // handling.
                        super.onFailure(code, message);
                        view.dismissLoading();
                    }
                });
    }
}

package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerConModel;
import com.melbemex.ikit.checker.home.model.CheckerConcentrationModel;
import com.melbemex.ikit.checker.home.model.CheckerStandModel;
import com.melbemex.ikit.checker.home.model.CheckerSubmitModel;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.BasicService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Step two of an entrust record: a cylinder of standard gas per concentration, and the measuring
 * standard.
 */
public class CheckerAddRecordTwoPresenter extends MvpView<CheckerAddRecordTwoView> {

    public CheckerAddRecordTwoPresenter(BaseFragment fragment) {
        super(fragment);
        initExecutor();
    }

    /**
     * The rows reach the view once the step's list is set up.
     */
    public void loadConModels() {
        final List<CheckerConModel> rows = CheckerAirConfigPresenter.buildConModels();
        handler.post(new Runnable() {
            @Override
            public void run() {
                view.showConModels(rows);
            }
        });
    }

    public void loadConcentrationMap() {
        HttpServiceFactory.create(BasicService.class)
                .getConcentrationList(DateUtils.getToday())
                .compose(getActivity().bindToLifecycle())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new ResponseObserver<Map<String, List<CheckerConcentrationModel>>>(context) {
                    @Override
                    public void onSuccess(Map<String, List<CheckerConcentrationModel>> data) {
                        if (data == null) {
                            view.onEmptyData();
                            return;
                        }
                        view.setConcentrationMap(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        view.onEmptyData();
                    }
                });
    }

    public void loadStandard() {
        HttpServiceFactory.create(BasicService.class)
                .getStandData()
                .compose(getActivity().bindToLifecycle())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new ResponseObserver<CheckerStandModel>(context) {
                    @Override
                    public void onSuccess(CheckerStandModel data) {
                        if (data == null) {
                            view.onEmptyData();
                            return;
                        }
                        view.showStandard(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        view.onEmptyData();
                    }
                });
    }

    public void showConcentrationEmpty() {
        showToast("暂无该浓度的气瓶");
    }

    public void hideSoftInput() {
        hideKeyboard();
    }

    /**
     * Every concentration needs a cylinder and the measuring standard must be known; the chosen
     * cylinders then go into the standard.
     */
    public boolean checkData(List<CheckerConModel> rows, CheckerSubmitModel.AppVerificationStandardDTO standard) {
        List<CheckerConcentrationModel> chosen = new ArrayList<>();
        for (CheckerConModel row : rows) {
            if (!row.isChoose() || row.getConcentrationModel() == null) {
                showToast("请选择" + row.getConn() + "%LEL的气瓶");
                return false;
            }
            chosen.add(row.getConcentrationModel());
        }
        if (standard.getAppMeasuringDevices() == null) {
            showToast("未获取到检定器具");
            return false;
        }
        standard.setAppStandardsAndInstallations(chosen);
        return true;
    }
}

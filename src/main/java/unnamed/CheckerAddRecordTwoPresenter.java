package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerConModel;
import com.melbemex.ikit.checker.home.model.CheckerConcentrationModel;
import com.melbemex.ikit.checker.home.model.CheckerSubmitModel;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.service.BasicService;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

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
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CheckerAirConfigPresenter.concentrationMapObserver(context, view));
    }

    public void loadStandard() {
        HttpServiceFactory.create(BasicService.class)
                .getStandData()
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CheckerAirConfigPresenter.standardObserver(context, view));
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
        List<CheckerConcentrationModel> chosen = CheckerAirConfigPresenter.chosenCylinders(rows);
        if (chosen == null) {
            return false;
        }
        if (standard.getAppMeasuringDevices() == null) {
            showToast("未获取到检定器具");
            return false;
        }
        standard.setAppStandardsAndInstallations(chosen);
        return true;
    }
}

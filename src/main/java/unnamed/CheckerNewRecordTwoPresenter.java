/*
 * Fills step two of the verification record. It builds one row per standard gas concentration,
 * fills the rows from the record's own cylinders or else from the day's configuration, and hands
 * them to the callback. It then waits on two sources: the cylinder list from the server, and the
 * measuring standard, which is taken from the record when it has one and requested otherwise. A
 * shared pending counter tells the callback once both have ended. Call setStandard and initData
 * before loadData, since loadData reads standard and todayConfig.
 */
package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerConModel;
import com.melbemex.ikit.checker.home.model.CheckerConcentrationModel;
import com.melbemex.ikit.checker.home.model.CheckerNewRecordBean;
import com.melbemex.ikit.checker.home.model.CheckerStandModel;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.BasicService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Step two of the verification record: a cylinder of standard gas per concentration and the
 * measuring standard. A record without cylinders starts from the day's configuration.
 */
public class CheckerNewRecordTwoPresenter extends MvpView<CheckerNewRecordTwoCallback> {
    private CheckerNewRecordBean.AppVerificationStandardDTO standard;
    private List<CheckerConcentrationModel> todayConfig;
    private int pending;

    public CheckerNewRecordTwoPresenter(BaseFragment fragment) {
        super(fragment);
    }

    /**
     * Reads the day's configuration.
     */
    public void initData() {
        todayConfig = CheckerAirConfigPresenter.readTodayConfig();
    }

    public void setStandard(CheckerNewRecordBean.AppVerificationStandardDTO standard) {
        this.standard = standard;
    }

    /**
     * Shows the rows with the record's cylinders (else the day's), then loads the cylinders to
     * choose from and, unless the record has one, the measuring standard.
     */
    public void loadData() {
        List<CheckerConModel> rows = CheckerAirConfigPresenter.buildConModels();
        List<CheckerConcentrationModel> chosen = standard.getAppStandardsAndInstallations();
        if (chosen != null && !chosen.isEmpty()) {
            CheckerAirConfigPresenter.applyConfig(rows, chosen);
        } else {
            CheckerAirConfigPresenter.applyConfig(rows, todayConfig);
            // When the record has no cylinders, the day's choices are written into it, so the
            // record holds them even if the user changes nothing on this step.
            updateConcentrations(rows, standard);
        }
        view.onConModelsLoaded(rows);

        // Two ends are awaited: the cylinder request and the measuring standard. The counter is
        // set before either can end, because the record's own standard ends its part at once
        // below.
        pending = 2;
        HttpServiceFactory.create(BasicService.class)
                .getConcentrationList(DateUtils.getToday())
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<Map<String, List<CheckerConcentrationModel>>>(context) {
                    @Override
                    public void onSuccess(Map<String, List<CheckerConcentrationModel>> data) {
                        // A null map skips the callback but still counts as an end.
                        if (data != null) {
                            view.onConcentrationMapLoaded(data);
                        }
                        requestEnded();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failure also counts as an end, so onLoadFinished still fires after an
                        // error.
                        super.onFailure(code, msg);
                        requestEnded();
                    }
                });
        if (standard.getAppMeasuringDevices() != null) {
            view.onStandModelLoaded(standard.getAppMeasuringDevices());
            // The record's standard counts as the second end right away. Pending drops from 2 to
            // 1, and the cylinder callback later brings it to 0.
            requestEnded();
            return;
        }
        HttpServiceFactory.create(BasicService.class)
                .getStandData()
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<CheckerStandModel>(context) {
                    @Override
                    public void onSuccess(CheckerStandModel data) {
                        if (data != null) {
                            view.onStandModelLoaded(data);
                        }
                        requestEnded();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        requestEnded();
                    }
                });
    }

    private void requestEnded() {
        // Each source calls this once, on success or failure. The call that takes pending from 1
        // to 0 fires onLoadFinished.
        if (--pending == 0) {
            view.onLoadFinished();
        }
    }

    public void showNoConcentration() {
        showToast("暂无该浓度的气瓶");
    }

    public void beforeChooseConcentration() {
        hideKeyboard();
    }

    /**
     * The record keeps the chosen cylinders in row order.
     */
    public void updateConcentrations(List<CheckerConModel> rows, CheckerNewRecordBean.AppVerificationStandardDTO standard) {
        // Rows that are not chosen, or have no cylinder, are skipped. For example, rows 0, 10, 40
        // and 60 with 10 not chosen give three cylinders. With none chosen, the record gets an
        // empty list.
        List<CheckerConcentrationModel> chosen = new ArrayList<>();
        for (CheckerConModel row : rows) {
            if (row.isChoose() && row.getConcentrationModel() != null) {
                chosen.add(row.getConcentrationModel());
            }
        }
        standard.setAppStandardsAndInstallations(chosen);
    }
}

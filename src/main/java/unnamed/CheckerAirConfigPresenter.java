package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.melbemex.ikit.checker.home.model.CheckerConModel;
import com.melbemex.ikit.checker.home.model.CheckerConcentrationModel;
import com.melbemex.ikit.checker.home.model.CheckerStandModel;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.BasicService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The day's configuration: which cylinder of standard gas is used for each concentration. It is
 * kept on the device with the day it was made (KEY_TODAY_TIME); the record steps start from it.
 */
public class CheckerAirConfigPresenter extends MvpView<CheckerAirConfigView> {
    /**
     * The cylinders chosen for the day, one per concentration in LEVELS order (JSON).
     */
    static final String KEY_TODAY_CONFIG = "KEY_TODAY_CONFIG";
    /**
     * The standard gas concentrations (%LEL), also the keys of the cylinder map.
     */
    static final String[] LEVELS = {"0", "10", "40", "60"};

    private final List<CheckerConModel> conModels = new ArrayList<>();

    public CheckerAirConfigPresenter(Context context) {
        super(context);
    }

    /**
     * One row per concentration, no cylinder chosen yet.
     */
    static List<CheckerConModel> buildConModels() {
        List<CheckerConModel> rows = new ArrayList<>();
        for (String level : LEVELS) {
            CheckerConModel row = new CheckerConModel();
            row.setName("0".equals(level) ? "零点气体" : "标准气体");
            row.setConn(level);
            row.setRange("未选择气瓶");
            rows.add(row);
        }
        return rows;
    }

    /**
     * The cylinders configured today, in LEVELS order; null when today has no configuration.
     */
    static List<CheckerConcentrationModel> readTodayConfig() {
        if (!DateUtils.getToday().equals(DeviceTypeUtil.get("KEY_TODAY_TIME", ""))) {
            return null;
        }
        String json = DeviceTypeUtil.get(KEY_TODAY_CONFIG, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return Arrays.asList(JsonUtils.fromJson(json, CheckerConcentrationModel[].class));
    }

    /**
     * Puts each configured cylinder on the row of the same index.
     */
    static void applyConfig(List<CheckerConModel> rows, List<CheckerConcentrationModel> config) {
        if (config == null) {
            return;
        }
        for (int i = 0; i < rows.size() && i < config.size(); i++) {
            if (config.get(i) != null) {
                rows.get(i).setConcentrationModel(config.get(i));
                rows.get(i).setChoose(true);
            }
        }
    }

    /**
     * Hands the cylinders in use today to the view; an empty answer or a failure ends in onEmptyData.
     */
    static ResponseObserver<Map<String, List<CheckerConcentrationModel>>> concentrationMapObserver(Context context, final CheckerAirConfigView view) {
        return new ResponseObserver<Map<String, List<CheckerConcentrationModel>>>(context) {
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
        };
    }

    /**
     * Hands the measuring standard to the view; an empty answer or a failure ends in onEmptyData.
     */
    static ResponseObserver<CheckerStandModel> standardObserver(Context context, final CheckerAirConfigView view) {
        return new ResponseObserver<CheckerStandModel>(context) {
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
        };
    }

    /**
     * The rows' cylinders in row order; null, once the first concentration without one is named,
     * when any has none.
     */
    static List<CheckerConcentrationModel> chosenCylinders(List<CheckerConModel> rows) {
        List<CheckerConcentrationModel> chosen = new ArrayList<>();
        for (CheckerConModel row : rows) {
            if (!row.isChoose() || row.getConcentrationModel() == null) {
                ToastUtils.showToast("请选择" + row.getConn() + "%LEL的气瓶");
                return null;
            }
            chosen.add(row.getConcentrationModel());
        }
        return chosen;
    }

    public void loadConModels() {
        conModels.clear();
        conModels.addAll(buildConModels());
    }

    /**
     * The cylinders in use today, keyed by concentration.
     */
    public void loadConcentrationMap() {
        HttpServiceFactory.create(BasicService.class)
                .getConcentrationList(DateUtils.getToday())
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(concentrationMapObserver(context, view));
    }

    /**
     * The measuring standard (the reference instrument).
     */
    public void loadStandard() {
        HttpServiceFactory.create(BasicService.class)
                .getStandData()
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(standardObserver(context, view));
    }

    /**
     * Shows the rows with what was configured earlier today, if anything.
     */
    public void loadConfig() {
        applyConfig(conModels, readTodayConfig());
        view.showConModels(conModels);
    }

    public void showConcentrationEmpty() {
        showToast("暂无该浓度的气瓶");
    }

    public void hideSoftInput() {
        hideKeyboard();
    }

    /**
     * Every concentration needs a cylinder; the choice is then kept as the day's configuration.
     */
    public boolean checkData(List<CheckerConModel> rows) {
        List<CheckerConcentrationModel> config = chosenCylinders(rows);
        if (config == null) {
            return false;
        }
        DeviceTypeUtil.put(KEY_TODAY_CONFIG, JsonUtils.toJson(config));
        return true;
    }
}

package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerAlarmModel;
import com.melbemex.ikit.checker.home.model.CheckerAlarmModelBean;
import com.melbemex.ikit.checker.home.model.CheckerStartNumberModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Step one of an entrust record: the alarm's basic information (CheckerAddRecordOnePresenter).
 */
public interface CheckerAddRecordView {
    /**
     * A list could not be loaded.
     */
    void onEmpty();

    /**
     * The factory number does not belong to the entrust.
     */
    void clearOrderNo();

    /**
     * The factory number was accepted: go on to the next step.
     */
    void submitData();

    /**
     * The instrument names, with their models in the same order.
     */
    void showDevNameDialog(List<CheckerAlarmModel> models, ArrayList<String> names);

    /**
     * The factory numbers of the entrust.
     */
    void showOrderNoDialog(List<String> starNumberList);

    void showNormsDialog(List<CheckerAlarmModelBean> modelList, ArrayList<String> norms);

    void showFactoryDialog(List<String> factoryNames, List<String> models);

    /**
     * The alarm found for a factory number.
     */
    void fillFromModel(CheckerStartNumberModel model);
}

package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerConModel;
import com.melbemex.ikit.checker.home.model.CheckerConcentrationModel;
import com.melbemex.ikit.checker.home.model.CheckerStandModel;

import java.util.List;
import java.util.Map;

/**
 * Step two of an entrust record: the standard gases and the measuring standard
 * (CheckerAddRecordTwoPresenter).
 */
public interface CheckerAddRecordTwoView {
    /**
     * The cylinders to choose from, keyed by concentration ("0", "10", "40", "60").
     */
    void setConcentrationMap(Map<String, List<CheckerConcentrationModel>> concentrationMap);

    void showStandard(CheckerStandModel standard);

    /**
     * One row per standard gas concentration.
     */
    void showConModels(List<CheckerConModel> conModels);

    /**
     * A list could not be loaded.
     */
    void onEmptyData();
}

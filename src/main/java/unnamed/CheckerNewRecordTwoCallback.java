package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerConModel;
import com.melbemex.ikit.checker.home.model.CheckerConcentrationModel;
import com.melbemex.ikit.checker.home.model.CheckerStandModel;

import java.util.List;
import java.util.Map;

/**
 * Step two of the verification record: the standard gases and the measuring standard.
 */
public interface CheckerNewRecordTwoCallback {
    /**
     * Every request of the step has ended.
     */
    void onLoadFinished();

    /**
     * One row per standard gas concentration (0, 10, 40, 60).
     */
    void onConModelsLoaded(List<CheckerConModel> modelList);

    /**
     * The cylinders to choose from, keyed by concentration ("0", "10", "40", "60").
     */
    void onConcentrationMapLoaded(Map<String, List<CheckerConcentrationModel>> map);

    void onStandModelLoaded(CheckerStandModel model);
}

package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerRecordInputModel;

import java.util.List;

/**
 * Step four of the verification record (CheckerNewRecordFourPresenter).
 */
public interface CheckerNewRecordFourView {
    /**
     * A value of the step changed and the record is to be kept.
     */
    void saveRecord();

    /**
     * The seven zero-drift and seven range-drift rows, in time order.
     */
    void setInputModels(List<CheckerRecordInputModel> zeroList, List<CheckerRecordInputModel> rangeList);
}

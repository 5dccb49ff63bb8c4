package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerRecordInputModel;

import java.util.List;

/**
 * Step four of an entrust record (CheckerAddRecordPresenter).
 */
public interface AddRecordView {
    /**
     * The seven zero-drift and seven range-drift rows, in time order.
     */
    void setRecords(List<CheckerRecordInputModel> zeroRecords, List<CheckerRecordInputModel> rangeRecords);

    /**
     * The record was confirmed: gather the step's values.
     */
    void collectData();
}

package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerRecordModel;

/**
 * The alarm records of one entrust (CheckerRecordListPresenter).
 */
public interface CheckerRecordListView {
    void showRecordList(CheckerRecordModel record);

    /**
     * The entrust could not be loaded.
     */
    void showEmpty();
}

package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerSearchUnitModel;

import java.util.List;

/**
 * The unit search (CheckerSearchUnitPresenter).
 */
public interface CheckerSearchUnitView {
    void showUnits(List<CheckerSearchUnitModel> list, boolean isRefresh);

    /**
     * Nothing more was found, or the request failed.
     */
    void showEmpty();
}

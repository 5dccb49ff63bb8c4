package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerDevModelModel;
import com.melbemex.ikit.checker.home.model.CheckerOrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen that edits and resubmits a rejected order (CheckerUpdatePresenter).
 */
public interface CheckerUpdateView {
    /**
     * The order could not be loaded.
     */
    void onQueryFailed();

    void onOrderLoaded(CheckerOrderBean order);

    void showAreaPicker(ArrayList<String> areas);

    /**
     * The controller models (device class 10196), with their names in the same order.
     */
    void onDevNamesLoaded(List<CheckerDevModelModel> models, ArrayList<String> names);

    /**
     * The detector models (device class 10168), with their names in the same order.
     */
    void onDevIdsLoaded(List<CheckerDevModelModel> models, ArrayList<String> names);

    /**
     * The submit failed; the order stays on screen to be sent again.
     */
    void onRetry();

    void showLoading();

    /**
     * A list behind a picker (areas, models) could not be loaded.
     */
    void hideLoading();

    void onSubmitSuccess();
}

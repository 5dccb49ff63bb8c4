package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerDevModelModel;
import com.melbemex.ikit.checker.home.model.CheckerOrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The read-only order detail (CheckerOrderPresenter).
 */
public interface CheckerOrderView {
    /**
     * The order could not be loaded.
     */
    void onQueryFailed();

    void showOrderDetail(CheckerOrderBean order);

    void showAreaPicker(ArrayList<String> areas);

    /**
     * The detector models, with their names in the same order.
     */
    void addDevModels(List<CheckerDevModelModel> models, ArrayList<String> modelNames);

    void onPageShown();

    /**
     * A list behind a picker (areas, models) could not be loaded.
     */
    void onPageHidden();
}

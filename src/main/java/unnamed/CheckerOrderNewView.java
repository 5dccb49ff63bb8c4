package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerDevModelModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The new-order screen (CheckerOrderNewPresenter).
 */
public interface CheckerOrderNewView {
    /**
     * The controller models (device class 10196), with their names in the same order.
     */
    void onDevModelNamesAdded(List<CheckerDevModelModel> models, ArrayList<String> names);

    /**
     * The detector models (device class 10168), with their names in the same order.
     */
    void onDevModelIdsChanged(List<CheckerDevModelModel> models, ArrayList<String> names);

    void onLoadStart();

    /**
     * A list behind a picker (models, areas) could not be loaded.
     */
    void onLoadEnd();

    void showRegionPicker(ArrayList<String> areas);

    void onSubmitSuccess();

    void onSubmitFailed();
}

package unnamed;

import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;

import java.util.List;

/**
 * The detectors bound to one controller.
 */
public interface CodeRelationDetectorView {
    void showDetectorList(List<CodeDevDetailModel> detectors);
}

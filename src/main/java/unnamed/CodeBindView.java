package unnamed;

import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.coder.home.model.CodeDevTitleModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The code binding screen: device types, the queried device, and the result of each binding call.
 */
public interface CodeBindView {
    void showDevTypes(List<CodeDevTitleModel> types, ArrayList<String> names);

    void showDevDetail(CodeDevDetailModel model);

    void showQueryFail();

    void goToPutDevInfo();

    void submitBind();

    void showBindSuccess();

    void showChangeSuccess();

    void showRemoveSuccess();
}

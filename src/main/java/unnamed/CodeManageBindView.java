package unnamed;

import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;

/**
 * Binding a detector to a scanned controller.
 */
public interface CodeManageBindView {
    void showDevDetail(CodeDevDetailModel model);

    void onNoInfo();

    void onBindSuccess();

    void onBindFail();
}

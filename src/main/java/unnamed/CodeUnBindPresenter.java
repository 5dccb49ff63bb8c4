package unnamed;

import android.content.Context;

import com.melbemex.ikit.common.wedget.ConfirmDialog;

/**
 * Unbinding a detector from its controller, after the user confirms.
 */
public class CodeUnBindPresenter extends CodePresenter<CodeUnBindView> {

    public CodeUnBindPresenter(Context context) {
        super(context);
    }

    public void showConfirmDialog(ConfirmDialog.ConfirmListener listener) {
        confirm("确定解除该探测器与控制器的绑定吗？", listener);
    }

    /**
     * Removes the relation between the detector and the controller, each named by its number.
     */
    public void unbind(String detectNo, String controllerNo) {
        submit(service().removeDeviceRelation(relation(detectNo, controllerNo)), view::onUnbindSuccess);
    }
}

package unnamed;

import android.content.Context;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.model.CodeBindModel;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.CodeService;
import com.melbemex.ikit.common.wedget.ConfirmDialog;

/**
 * Unbinding a detector from its controller, after the user confirms.
 */
public class CodeUnBindPresenter extends MvpView<CodeUnBindView> {

    public CodeUnBindPresenter(Context context) {
        super(context);
    }

    public void showConfirmDialog(ConfirmDialog.ConfirmListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle(getString(R.string.dialog_title_hint));
        dialog.setMessage("确定解除该探测器与控制器的绑定吗？");
        dialog.applyPrimaryStyle();
        dialog.setLeftText(getString(R.string.public_cancel));
        dialog.setRightText(getString(R.string.public_sure));
        dialog.setRightListener(listener);
        dialog.show();
    }

    /**
     * Removes the relation between the detector and the controller, each named by its number.
     */
    public void unbind(String detectNo, String controllerNo) {
        CodeBindModel model = new CodeBindModel();
        model.setDetectNo(detectNo);
        model.setControllerNo(controllerNo);
        HttpServiceFactory.create(CodeService.class)
                .removeDeviceRelation(new JsonBody(model))
                .compose(getActivity().bindToLifecycle())
                .observeOn(MainThreadScheduler.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.submit))
                .subscribe(new ResponseObserver<Object>(context) {
                    @Override
                    public void onSuccess(Object data) {
                        view.onUnbindSuccess();
                    }
                });
    }
}

package unnamed;

import android.content.Context;

import com.melbemex.ikit.coder.home.model.CodeBindModel;
import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.CodeService;

/**
 * Binding a detector to a controller: the scanned controller's detail, then the relation.
 */
public class CodeManageBindPresenter extends MvpView<CodeManageBindView> {

    public CodeManageBindPresenter(Context context) {
        super(context);
    }

    public void getDevDetail(String devType, String code) {
        HttpServiceFactory.create(CodeService.class)
                .getDeviceDetail(devType, code)
                .compose(getActivity().bindToLifecycle())
                .observeOn(MainThreadScheduler.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(new ResponseObserver<CodeDevDetailModel>(context) {
                    @Override
                    public void onSuccess(CodeDevDetailModel data) {
                        if (data == null) {
                            view.onNoInfo();
                            return;
                        }
                        view.showDevDetail(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        view.onNoInfo();
                    }
                });
    }

    /**
     * Relates the detector to the controller, each named by its number.
     */
    public void bindControl(String detectNo, String controllerNo) {
        CodeBindModel model = new CodeBindModel();
        model.setDetectNo(detectNo);
        model.setControllerNo(controllerNo);
        HttpServiceFactory.create(CodeService.class)
                .addDeviceRelation(new JsonBody(model))
                .compose(getActivity().bindToLifecycle())
                .observeOn(MainThreadScheduler.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.submit))
                .subscribe(new ResponseObserver<Object>(context) {
                    @Override
                    public void onSuccess(Object data) {
                        view.onBindSuccess();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        view.onBindFail();
                    }
                });
    }
}

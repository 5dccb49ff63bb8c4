package unnamed;

import android.content.Context;

import com.melbemex.ikit.common.http.response.ResponseObserver;

/**
 * Binding a detector to a controller: the scanned controller's detail, then the relation.
 */
public class CodeManageBindPresenter extends CodePresenter<CodeManageBindView> {

    public CodeManageBindPresenter(Context context) {
        super(context);
    }

    public void getDevDetail(String devType, String code) {
        loadDevice(devType, code, view::showDevDetail, view::onNoInfo);
    }

    /**
     * Relates the detector to the controller, each named by its number.
     */
    public void bindControl(String detectNo, String controllerNo) {
        send(service().addDeviceRelation(relation(detectNo, controllerNo)), RequestType.submit, new ResponseObserver<Object>(context) {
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

package unnamed;

import android.content.Context;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;

/**
 * One device of a customer's list: its detail, and binding a QR code to it, changing the code or
 * removing the binding.
 */
public class CodeWatchDetailPresenter extends CodePresenter<CodeWatchDetailView> {
    /**
     * The detail last loaded; removeBind removes its binding.
     */
    private CodeDevDetailModel detail;

    public CodeWatchDetailPresenter(Context context) {
        super(context);
    }

    public void loadDetail(String devId, String typeId) {
        send(service().getDeviceDetail(typeId, devId), RequestType.load, new ResponseObserver<CodeDevDetailModel>(context) {
            @Override
            public void onSuccess(CodeDevDetailModel data) {
                if (data == null) {
                    showToast(getString(R.string.code_error_no_info));
                    return;
                }
                detail = data;
                view.showDetail(data);
            }
        });
    }

    /**
     * Asks the user to confirm binding the scanned code to the device; the screen then sends it
     * (submitBind → bindDevice).
     */
    public void bind(CodeDevDetailModel model) {
        confirmBind(view::submitBind);
    }

    public void bindDevice(CodeDevDetailModel model) {
        submit(service().addBindDevice(new JsonBody(model)), view::onBindSuccess);
    }

    /**
     * Replaces the device's code with the one in the model (oldCode the one it had).
     */
    public void change(CodeDevDetailModel model) {
        submit(service().changeBindDevice(new JsonBody(model)), view::onChangeSuccess);
    }

    /**
     * Removes the binding of the device loaded last.
     */
    public void removeBind() {
        if (detail == null) {
            showToast(getString(R.string.code_error_no_info));
            return;
        }
        submit(service().removeBindDevice(new JsonBody(detail)), view::onRemoveSuccess);
    }
}

package unnamed;

import android.content.Context;

import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.coder.home.model.CodeDevTitleModel;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;

import java.util.ArrayList;

/**
 * Assigning a QR code to a customer's device: the device types, the device a number names, and
 * adding, changing or scrapping its code. A number no device has leads to registering one.
 */
public class CodeBindPresenter extends CodePresenter<CodeBindView> {
    /**
     * The device the last query found; scrapDevice removes its binding.
     */
    private CodeDevDetailModel queried;

    public CodeBindPresenter(Context context) {
        super(context);
    }

    public void loadDevTypes() {
        loadTypes(types -> {
            // names in the same order, so a picked position indexes types
            ArrayList<String> names = new ArrayList<>();
            for (CodeDevTitleModel type : types) {
                names.add(type.getName());
            }
            view.showDevTypes(types, names);
        });
    }

    /**
     * Finds the device of this type with this number. No such device comes to the view as a
     * detail without a device.
     */
    public void queryDevice(String type, String no) {
        send(service().getDeviceDetail(type, no), RequestType.load, new ResponseObserver<CodeDevDetailModel>(context) {
            @Override
            public void onSuccess(CodeDevDetailModel data) {
                queried = data == null ? new CodeDevDetailModel() : data;
                view.showDevDetail(queried);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showQueryFail();
            }
        });
    }

    /**
     * Forgets the device of the last query.
     */
    public void reset() {
        queried = null;
    }

    /**
     * Offers to register the device that the number did not find.
     */
    public void handleMissingDevice() {
        confirm("未查询到该设备，是否录入设备信息？", (v, d) -> {
            d.dismiss();
            view.goToPutDevInfo();
        });
    }

    /**
     * Asks the user to confirm binding the new code to the queried device; the screen then sends
     * it (submitBind → bindDevice).
     */
    public void addDevice(CodeDevDetailModel model) {
        confirmBind(view::submitBind);
    }

    public void bindDevice(CodeDevDetailModel model) {
        submit(service().addBindDevice(new JsonBody(model)), view::showBindSuccess);
    }

    /**
     * Replaces the device's code with the one in the model (oldCode the one it had).
     */
    public void changeCode(CodeDevDetailModel model) {
        submit(service().changeBindDevice(new JsonBody(model)), view::showChangeSuccess);
    }

    /**
     * Scraps the queried device's code: its binding is removed.
     */
    public void scrapDevice() {
        if (queried == null || queried.getDevice() == null) {
            showToast("请先根据设备唯一标识查询设备");
            return;
        }
        submit(service().removeBindDevice(new JsonBody(queried)), view::showRemoveSuccess);
    }
}

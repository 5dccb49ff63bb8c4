package unnamed;

import android.content.Context;

import androidx.core.util.Consumer;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.model.CodeBindModel;
import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.coder.home.model.CodeDevTitleModel;
import com.melbemex.ikit.coder.home.model.CodeQueryDetectorChildModel;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.Response;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.CodeService;
import com.melbemex.ikit.common.wedget.ConfirmDialog;
import com.melbemex.ikit.start.model.CommonLocationModel;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * What the coder's presenters share: a CodeService request bound to the screen's lifecycle and
 * answered on the main thread behind the loading indicator, a device looked up by type and number,
 * the device types, a confirmation before a submit, and a chosen place as a device's address.
 */
public abstract class CodePresenter<V> extends MvpView<V> {
    /**
     * Devices per page of a customer's list; a shorter page is the last one.
     */
    protected static final int PAGE_SIZE = 10;

    protected CodePresenter(Context context) {
        super(context);
    }

    protected CodePresenter(BaseFragment fragment) {
        super(fragment);
    }

    protected static CodeService service() {
        return HttpServiceFactory.create(CodeService.class);
    }

    /**
     * Sends the call behind the loading indicator of that kind; the answer goes to the observer.
     */
    protected <T> void send(Observable<Response<T>> call, RequestType type, ResponseObserver<T> observer) {
        call.compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, type))
                .subscribe(observer);
    }

    /**
     * Sends a submit; its success runs done, a failure shows its message.
     */
    protected <T> void submit(Observable<Response<T>> call, final Runnable done) {
        send(call, RequestType.submit, new ResponseObserver<T>(context) {
            @Override
            public void onSuccess(T data) {
                done.run();
            }
        });
    }

    /**
     * The device of that type and number; no answer, or a failed request (its message shown),
     * runs missing.
     */
    protected void loadDevice(String type, String no, final Consumer<CodeDevDetailModel> found, final Runnable missing) {
        send(service().getDeviceDetail(type, no), RequestType.load, new ResponseObserver<CodeDevDetailModel>(context) {
            @Override
            public void onSuccess(CodeDevDetailModel data) {
                if (data == null) {
                    missing.run();
                    return;
                }
                found.accept(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                missing.run();
            }
        });
    }

    /**
     * The device types in the server's order; no answer shows nothing.
     */
    protected void loadTypes(final Consumer<List<CodeDevTitleModel>> shown) {
        send(service().getDevTypeList(), RequestType.load, new ResponseObserver<List<CodeDevTitleModel>>(context) {
            @Override
            public void onSuccess(List<CodeDevTitleModel> types) {
                if (types != null) {
                    shown.accept(types);
                }
            }
        });
    }

    /**
     * One page of the customer's devices of that type.
     */
    protected static JsonBody devicePage(String customerId, String typeId, int page) {
        CodeQueryDetectorChildModel query = new CodeQueryDetectorChildModel();
        query.setCustomerId(customerId);
        query.setDeviceType(typeId);
        query.setPage(page);
        query.setSize(PAGE_SIZE);
        return new JsonBody(query);
    }

    /**
     * The detector and the controller a relation request names, each by its number.
     */
    protected static JsonBody relation(String detectNo, String controllerNo) {
        CodeBindModel model = new CodeBindModel();
        model.setDetectNo(detectNo);
        model.setControllerNo(controllerNo);
        return new JsonBody(model);
    }

    /**
     * Asks to confirm the message; the listener runs on 确定.
     */
    protected void confirm(String message, ConfirmDialog.ConfirmListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle(getString(R.string.dialog_title_hint));
        dialog.setMessage(message);
        dialog.applyPrimaryStyle();
        dialog.setLeftText(getString(R.string.public_cancel));
        dialog.setRightText(getString(R.string.public_sure));
        dialog.setRightListener(listener);
        dialog.show();
    }

    /**
     * Asks to confirm binding the code to the device; on 确定 the screen sends it.
     */
    protected void confirmBind(final Runnable send) {
        confirm(getString(R.string.code_bind_dialog_message), (v, d) -> {
            d.dismiss();
            send.run();
        });
    }

    /**
     * The chosen place as the device's address; without a location, an empty address.
     */
    public CodeDevDetailModel.DeviceDTO.AddressDTO buildAddress(String location, CommonLocationModel model) {
        CodeDevDetailModel.DeviceDTO.AddressDTO address = new CodeDevDetailModel.DeviceDTO.AddressDTO();
        if (model == null) {
            return address;
        }
        address.setProvince(model.getProvince());
        address.setCity(model.getCity());
        address.setDistinc(model.getDistrict());
        address.setTown(model.getTown());
        address.setStreet(model.getStreet());
        address.setLatitude(model.getLatitude());
        address.setLongtitude(model.getLongitude());
        address.setLocation(location);
        return address;
    }
}

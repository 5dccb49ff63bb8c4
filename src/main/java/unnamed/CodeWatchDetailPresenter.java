package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.CodeService;
import com.melbemex.ikit.common.wedget.ConfirmDialog;
import com.melbemex.ikit.start.model.CommonLocationModel;

/**
 * One device of a customer's list: its detail, and binding a QR code to it, changing the code or
 * removing the binding.
 */
public class CodeWatchDetailPresenter extends MvpView<CodeWatchDetailView> {
    /**
     * The detail last loaded; removeBind removes its binding.
     */
    private CodeDevDetailModel detail;

    public CodeWatchDetailPresenter(Context context) {
        super(context);
    }

    public void loadDetail(String devId, String typeId) {
        HttpServiceFactory.create(CodeService.class)
                .getDeviceDetail(typeId, devId)
                .compose(getActivity().bindToLifecycle())
                .observeOn(MainThreadScheduler.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(new ResponseObserver<CodeDevDetailModel>(context) {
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
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle(getString(R.string.dialog_title_hint));
        dialog.setMessage(getString(R.string.code_bind_dialog_message));
        dialog.applyPrimaryStyle();
        dialog.setLeftText(getString(R.string.public_cancel));
        dialog.setRightText(getString(R.string.public_sure));
        dialog.setRightListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onClick2(View v, Dialog d) {
                d.dismiss();
                view.submitBind();
            }
        });
        dialog.show();
    }

    public void bindDevice(CodeDevDetailModel model) {
        HttpServiceFactory.create(CodeService.class)
                .addBindDevice(new JsonBody(model))
                .compose(getActivity().bindToLifecycle())
                .observeOn(MainThreadScheduler.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.submit))
                .subscribe(new ResponseObserver<Object>(context) {
                    @Override
                    public void onSuccess(Object data) {
                        view.onBindSuccess();
                    }
                });
    }

    /**
     * Replaces the device's code with the one in the model (oldCode the one it had).
     */
    public void change(CodeDevDetailModel model) {
        HttpServiceFactory.create(CodeService.class)
                .changeBindDevice(new JsonBody(model))
                .compose(getActivity().bindToLifecycle())
                .observeOn(MainThreadScheduler.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.submit))
                .subscribe(new ResponseObserver<Object>(context) {
                    @Override
                    public void onSuccess(Object data) {
                        view.onChangeSuccess();
                    }
                });
    }

    /**
     * Removes the binding of the device loaded last.
     */
    public void removeBind() {
        if (detail == null) {
            showToast(getString(R.string.code_error_no_info));
            return;
        }
        HttpServiceFactory.create(CodeService.class)
                .removeBindDevice(new JsonBody(detail))
                .compose(getActivity().bindToLifecycle())
                .observeOn(MainThreadScheduler.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.submit))
                .subscribe(new ResponseObserver<Object>(context) {
                    @Override
                    public void onSuccess(Object data) {
                        view.onRemoveSuccess();
                    }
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

package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.coder.home.model.CodeDevTitleModel;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.CodeService;
import com.melbemex.ikit.common.wedget.ConfirmDialog;
import com.melbemex.ikit.start.model.CommonLocationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Assigning a QR code to a customer's device: the device types, the device a number names, and
 * adding, changing or scrapping its code. A number no device has leads to registering one.
 */
public class CodeBindPresenter extends MvpView<CodeBindView> {
    /**
     * The device the last query found; scrapDevice removes its binding.
     */
    private CodeDevDetailModel queried;

    public CodeBindPresenter(Context context) {
        super(context);
    }

    public void loadDevTypes() {
        HttpServiceFactory.create(CodeService.class)
                .getDevTypeList()
                .compose(getActivity().bindToLifecycle())
                .observeOn(MainThreadScheduler.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(new ResponseObserver<List<CodeDevTitleModel>>(context) {
                    @Override
                    public void onSuccess(List<CodeDevTitleModel> types) {
                        if (types == null) {
                            return;
                        }
                        // names in the same order, so a picked position indexes types
                        ArrayList<String> names = new ArrayList<>();
                        for (CodeDevTitleModel type : types) {
                            names.add(type.getName());
                        }
                        view.showDevTypes(types, names);
                    }
                });
    }

    /**
     * Finds the device of this type with this number. No such device comes to the view as a
     * detail without a device.
     */
    public void queryDevice(String type, String no) {
        HttpServiceFactory.create(CodeService.class)
                .getDeviceDetail(type, no)
                .compose(getActivity().bindToLifecycle())
                .observeOn(MainThreadScheduler.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(new ResponseObserver<CodeDevDetailModel>(context) {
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
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle(getString(R.string.dialog_title_hint));
        dialog.setMessage("未查询到该设备，是否录入设备信息？");
        dialog.applyPrimaryStyle();
        dialog.setLeftText(getString(R.string.public_cancel));
        dialog.setRightText(getString(R.string.public_sure));
        dialog.setRightListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onClick2(View v, Dialog d) {
                d.dismiss();
                view.goToPutDevInfo();
            }
        });
        dialog.show();
    }

    /**
     * Asks the user to confirm binding the new code to the queried device; the screen then sends
     * it (submitBind → bindDevice).
     */
    public void addDevice(CodeDevDetailModel model) {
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
                        view.showBindSuccess();
                    }
                });
    }

    /**
     * Replaces the device's code with the one in the model (oldCode the one it had).
     */
    public void changeCode(CodeDevDetailModel model) {
        HttpServiceFactory.create(CodeService.class)
                .changeBindDevice(new JsonBody(model))
                .compose(getActivity().bindToLifecycle())
                .observeOn(MainThreadScheduler.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.submit))
                .subscribe(new ResponseObserver<Object>(context) {
                    @Override
                    public void onSuccess(Object data) {
                        view.showChangeSuccess();
                    }
                });
    }

    /**
     * Scraps the queried device's code: its binding is removed.
     */
    public void scrapDevice() {
        if (queried == null || queried.getDevice() == null) {
            showToast("请先根据设备唯一标识查询设备");
            return;
        }
        HttpServiceFactory.create(CodeService.class)
                .removeBindDevice(new JsonBody(queried))
                .compose(getActivity().bindToLifecycle())
                .observeOn(MainThreadScheduler.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.submit))
                .subscribe(new ResponseObserver<Object>(context) {
                    @Override
                    public void onSuccess(Object data) {
                        view.showRemoveSuccess();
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

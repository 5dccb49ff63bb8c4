/*
 * Drives the add-device screen. It fetches device types and, for a chosen id, device models from
 * CodeService, and turns each into a name list for the view. It also confirms binding in a dialog
 * and posts the finished CodeAddDevBean. Each request uses the same chain: it is bound to the
 * activity's lifecycle, delivered on the Android main thread and wrapped with a
 * LoadingTransformer. A ResponseObserver then handles it, and its success path calls back into the
 * view. The confirm dialog does not submit anything itself; it hands over to the view's
 * submitDevInfo.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.model.CodeAddDevBean;
import com.melbemex.ikit.coder.home.model.CodeDevModelBean;
import com.melbemex.ikit.coder.home.model.CodeDevTypeModel;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.CodeService;
import com.melbemex.ikit.common.wedget.ConfirmDialog;
import com.melbemex.ikit.start.model.CommonLocationModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AddDevicePresenter extends MvpView<AddDeviceView> {
    public AddDevicePresenter(Context activity) {
        super(activity);
    }

    public void loadDeviceTypes() {
        // bindToLifecycle ties the request to the activity's lifecycle, and observeOn moves
        // delivery to the main thread, so onSuccess can update the view directly.
        HttpServiceFactory.create(CodeService.class).listDeviceType()
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(new ResponseObserver<List<CodeDevTypeModel>>(context) {
                    @Override
                    public void onSuccess(List<CodeDevTypeModel> t) {
                        // A null list returns early, so the view is not called at all rather than
                        // shown an empty list.
                        if (t == null) return;
                        // Names are added in the list's order, so project.get(i) is the name of
                        // t.get(i); with two types, the view gets both objects and their names at
                        // indices 0 and 1.
                        ArrayList<String> project = new ArrayList<>();
                        for (CodeDevTypeModel codeProjectModel : t) {
                            project.add(codeProjectModel.getName());
                        }
                        view.showDevTypes(t, project);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }
                });
    }

    /*显示绑定确认弹框*/
    public void showBindDialog() {
        // Only the right button gets a listener here; no listener is set for the left button.
        final ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitle(getString(R.string.dialog_title_hint));
        confirmDialog.setMessage(getString(R.string.code_bind_dialog_message));
        confirmDialog.applyPrimaryStyle();
        confirmDialog.setLeftText(getString(R.string.public_cancel));
        confirmDialog.setRightText(getString(R.string.public_sure));
        confirmDialog.setRightListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onClick(View view, Dialog dialog) {
                // Dismisses first, then hands control back to the view, whose submitDevInfo
                // carries out the binding.
                dialog.dismiss();
                AddDevicePresenter.this.view.submitDevInfo();
            }
        });
        confirmDialog.show();
    }

    public CodeAddDevBean.AddressDTO buildAddress(String qrcode, CommonLocationModel locationModel) {
        CodeAddDevBean.AddressDTO dto = new CodeAddDevBean.AddressDTO();
        // A null location yields an empty DTO, and in that case not even the qrcode is stored as
        // its location.
        if (locationModel == null) {
            return dto;
        }
        DateUtils.record(new Date());
        dto.setCity(locationModel.getCity());
        dto.setDistinc(locationModel.getDistrict());
        dto.setLatitude(locationModel.getLatitude());
        dto.setLongtitude(locationModel.getLongitude());
        dto.setProvince(locationModel.getProvince());
        dto.setStreet(locationModel.getStreet());
        dto.setTown(locationModel.getTown());
        // The scanned qrcode text is stored in the location field, next to the geographic fields
        // copied above.
        dto.setLocation(qrcode);
        return dto;
    }

    /**
     * Same pattern as loadDeviceTypes: models for the given id, with names kept in matching order.
     */
    public void loadDeviceModels(String projectId) {
        HttpServiceFactory.create(CodeService.class).listModelByClassId(projectId)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(new ResponseObserver<List<CodeDevModelBean>>(context) {
                    @Override
                    public void onSuccess(List<CodeDevModelBean> t) {
                        // As with device types, a null list skips the view call.
                        if (t == null) return;
                        ArrayList<String> project = new ArrayList<>();
                        for (CodeDevModelBean codeProjectModel : t) {
                            project.add(codeProjectModel.getDevModelName());
                        }
                        view.showDevModels(t, project);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }
                });
    }

    public void addDevice(CodeAddDevBean codeAddDevBean) {
        // The bean is sent as a JsonBody request body; the reply payload is ignored, and any
        // successful response counts as success.
        HttpServiceFactory.create(CodeService.class).addDevice(new JsonBody(codeAddDevBean))
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(new ResponseObserver<Object>(context) {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(Object t) {
                        // Runs only on success; failures get just the default ResponseObserver
                        // handling.
                        view.onAddSuccess();
                    }
                });
    }
}

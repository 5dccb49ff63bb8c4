/*
 * Drives a screen for adding or editing a device. It loads the device models for a class, loads an
 * existing device's detail, builds address DTOs from either a location fix or a fetched detail,
 * and submits the device as an add or an update once the user confirms. Every result is handed to
 * view. The model list from loadDevModels is what findDevModelId later searches to turn a chosen
 * model name back into its id.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.model.CodeAddDevBean;
import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.coder.home.model.CodeDevModelBean;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.CodeService;
import com.melbemex.ikit.common.model.ImageFixModel;
import com.melbemex.ikit.common.wedget.ConfirmDialog;
import com.melbemex.ikit.start.model.CommonLocationModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Presenter for adding or editing a device; every request is bound to the activity lifecycle,
 * observed on AndroidSchedulers.mainThread() and shown with a load indicator.
 */
public class CodeAddDevPresenter extends MvpView<CodeDevView> {
    public CodeAddDevPresenter(BaseFragment context) {
        super(context);
    }

    /**
     * 设备图片，环境图片，安装图片
     */
    public List<ImageFixModel> buildPhotoSlots() {
        // Returns a new list with three photo slots in fixed order, keyed "dev", "env" and "card".
        // The meaning of the boolean flags is defined by ImageFixModel.
        List<ImageFixModel> lstFix = new ArrayList<>();
        lstFix.add(new ImageFixModel(true, "设备图片", "dev", true));
        lstFix.add(new ImageFixModel(true, "环境图片", "env", true));
        lstFix.add(new ImageFixModel(true, "安装图片", "card", true));
        return lstFix;
    }

    /**
     * Opens a CodeInstallDialog wired to the given listener, which receives whatever the dialog
     * reports.
     */
    public void showConfirmDialog(String qrCode, CodeInstallDialog.CodeInstallListener listener) {
        CodeInstallDialog dialog = new CodeInstallDialog(context, listener
        );

        dialog.show();
    }

    /**
     * Fetches the models for classId. On success it builds a name list in the same order as the
     * models, so name i belongs to models.get(i), and passes both lists to view.showDevList. A
     * null body is ignored, and failures get only ResponseObserver's default handling.
     */
    public void loadDevModels(String classId) {
        HttpServiceFactory.create(CodeService.class).listModelByClassId(classId)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(new ResponseObserver<List<CodeDevModelBean>>(context) {
                    @Override
                    public void onSuccess(List<CodeDevModelBean> models) {
                        if (models == null) return;
                        // 设置设备列表
                        ArrayList<String> lstDevName = new ArrayList<>();
                        for (CodeDevModelBean model : models) {
                            lstDevName.add(model.getDevModelName());
                        }
                        view.showDevList(models, lstDevName);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }
                });
    }

    /**
     * Copies a location fix and the free-text location into a new AddressDTO. With a null fix it
     * returns an empty DTO, and the location text is not set either.
     */
    public CodeAddDevBean.AddressDTO buildAddressFromLocation(String location, CommonLocationModel locationModel) {
        CodeAddDevBean.AddressDTO bean = new CodeAddDevBean.AddressDTO();
        if (locationModel == null) return bean;
        DateUtils.format(new Date());
        bean.setCity(locationModel.getCity());
        bean.setDistinc(locationModel.getDistrict());
        bean.setLatitude(locationModel.getLatitude());
        bean.setLongtitude(locationModel.getLongitude());
        bean.setProvince(locationModel.getProvince());
        bean.setStreet(locationModel.getStreet());
        bean.setTown(locationModel.getTown());
        bean.setLocation(location);
        return bean;
    }

    /**
     * Posts the bean as a JSON body to updateDevInfo. Any non-null status string goes to
     * view.showError, and a null one shows nothing.
     */
    public void updateDevice(CodeAddDevBean bean) {
        HttpServiceFactory.create(CodeService.class).updateDevInfo(new JsonBody(bean))
                .compose(getActivity().bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(new ResponseObserver<String>(context) {
                    @Override
                    public void onSuccess(String status) {
                        if (status == null) return;
                        view.showError(status);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }
                });
    }

    /**
     * Uses the same mapping as buildAddressFromLocation, but reads from a saved device address and
     * also carries createTime and the id. The id is turned into text by string concatenation, so
     * an id of 42 becomes "42".
     */
    public CodeAddDevBean.AddressDTO buildAddressFromDetail(String location, CodeDevDetailModel.DeviceDTO.AddressDTO address) {
        CodeAddDevBean.AddressDTO bean = new CodeAddDevBean.AddressDTO();
        if (address == null) return bean;
        bean.setCity(address.getCity());
        bean.setDistinc(address.getDistinc());
        bean.setCreateTime(address.getCreateTime());
        bean.setLatitude(address.getLatitude());
        bean.setId(address.getId() + "");
        bean.setLongtitude(address.getLongtitude());
        bean.setProvince(address.getProvince());
        bean.setStreet(address.getStreet());
        bean.setTown(address.getTown());
        bean.setLocation(location);
        return bean;
    }

    /**
     * Shows a confirm dialog before anything is sent. Only the right-hand button gets a listener
     * here, and isUpdate picks updateDevice over addDevice.
     */
    public void showSubmitConfirm(CodeAddDevBean bean, boolean isUpdate) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle(getString(R.string.dialog_title_hint));
        dialog.setMessage(getString(R.string.code_bind_dialog_message));
        dialog.applyPrimaryStyle();
        dialog.setLeftText(getString(R.string.public_cancel));
        dialog.setRightText(getString(R.string.public_sure));
        dialog.setRightListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onClick(View v, Dialog dialog) {
                dialog.dismiss();
                if (isUpdate) updateDevice(bean);
                else addDevice(bean);
            }
        });

        dialog.show();

    }

    /**
     * Follows the same flow as updateDevice but calls addDeviceWithResult, and handles the
     * returned status string the same way.
     */
    public void addDevice(CodeAddDevBean bean) {
        HttpServiceFactory.create(CodeService.class).addDeviceWithResult(new JsonBody(bean))
                .compose(getActivity().bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(new ResponseObserver<String>(context) {
                    @Override
                    public void onSuccess(String status) {
                        if (status == null) return;
                        view.showError(status);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }
                });
    }

    /**
     * Fetches the device bound to qrCode for userId and passes any non-null model to
     * view.showDevDetail.
     */
    public void loadDeviceDetail(String qrCode, String userId) {
        HttpServiceFactory.create(CodeService.class).getDeviceDetail(qrCode, userId)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(new ResponseObserver<CodeDevDetailModel>(context) {
                    @Override
                    public void onSuccess(CodeDevDetailModel model) {
                        if (model == null) return;
                        view.showDevDetail(model);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        // Unlike the other requests here, a failure also calls view.hideLoading,
                        // after the default failure handling.
                        view.hideLoading();
                    }
                });
    }

    /**
     * Searches the list in order for the first model whose name equals modelName and returns its
     * id as text. It returns null for a null list, an empty list or no match. equals is called on
     * each model's name, so a model with a null name throws NullPointerException.
     */
    public String findDevModelId(List<CodeDevModelBean> models, String modelName) {
        if (models == null) return null;
        if (models.size() > 0) {
            for (CodeDevModelBean bean : models) {
                if (bean.getDevModelName().equals(modelName)) {
                    return bean.getDevModelId() + "";
                }
            }
        }

        return null;
    }
}

/*
 * Drives a device installation screen hosted by a BaseFragment. It plays the expand and collapse
 * animations of an input panel, supplies the three photo slots, and turns location data into the
 * address DTO sent to the server. It also runs the CodeService requests for device models, device
 * detail, linked devices, add and update. Every request follows one chain: create the service,
 * bind it to the hosting activity's lifecycle, observe on the main thread, show a load indicator,
 * then report back through a CodeInstallDetectorView callback. showConfirmDialog routes a filled
 * CodeAddDevBean to updateDevice or addDevice once the user confirms.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.model.CodeAddDevBean;
import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.coder.home.model.CodeDevModelBean;
import com.melbemex.ikit.coder.home.model.CodeQueryDetectorChildModel;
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

public class CodeInstallPresenter extends MvpView<CodeInstallDetectorView> {

    /**
     * Length in milliseconds shared by both panel animations, so expand and collapse always take
     * the same time.
     */
    private int animationDuration = 1000;


    public CodeInstallPresenter(BaseFragment context) {
        super(context);
    }

    /**
     * @param view 布局
     */
    public void animateIn(LinearLayout view) {
        // Only the vertical axis scales, so the horizontal pivot has no visible effect; a width of
        // 0 from a panel not yet laid out is harmless.
        int width = view.getWidth();
        float cx = width / 2.0f;
        // Pivot values passed to this ScaleAnimation constructor are absolute pixels inside the
        // panel, so the panel unfolds downward and upward from the x100 dimension offset rather
        // than from its top edge.
        float cy = this.context.getResources().getDimension(R.dimen.x100);
        Animation anim = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f, cx,
            cy);
        anim.setDuration(animationDuration);
        anim.setRepeatCount(0);
        // Keeps the panel at full height after the animation ends; without it the panel would snap
        // back to its untransformed state between frames.
        anim.setFillAfter(true);
        anim.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Input is enabled only after the panel is fully open, so the user cannot type
                // into a half-drawn panel.
                CodeInstallPresenter.this.view.enableInput(animation);
            }
        });
        view.startAnimation(anim);
    }

    /**
     * @param view 布局
     *
     * @describe 动画消失
     */
    public void animateOut(LinearLayout view) {
        int width = view.getWidth();
        float cx = width / 2.0f;
        float cy = this.context.getResources().getDimension(R.dimen.x100);
        Animation anim = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.0f, cx,
            cy);
        anim.setDuration(animationDuration);
        anim.setRepeatCount(0);
        // No fill after the collapse, so once it ends the panel is drawn at its layout size again
        // and showBoundList takes over the screen.
        anim.setFillAfter(false);
        anim.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                CodeInstallPresenter.this.view.showBoundList(animation);
            }
        });
        view.startAnimation(anim);
    }

    /**
     * 初始化图片选项
     */
    public List<ImageFixModel> buildPhotoSlots() {
        // A fresh list on each call, with three slots in fixed order (device, environment,
        // installation) keyed "dev", "env" and "card".
        List<ImageFixModel> list = new ArrayList<>();
        list.add(new ImageFixModel(true, "设备图片", "dev", true));
        list.add(new ImageFixModel(true, "环境图片", "env", true));
        list.add(new ImageFixModel(true, "安装图片", "card", true));
        return list;
    }


    /**
     * 获取新的地址信息
     */
    public CodeAddDevBean.AddressDTO buildAddress(String localtionStr, CommonLocationModel model) {
        CodeAddDevBean.AddressDTO addressDTO = new CodeAddDevBean.AddressDTO();
        // A null location yields an empty DTO with no fields set; even the passed location string
        // is dropped in this case.
        if (model == null) {
            return addressDTO;
        }
        // The current time is only logged and does not go into the DTO.
        Date date = new Date();
        DateUtils.logDate(date);
        addressDTO.setCity(model.getCity());
        // Source district and longitude map onto the DTO's setDistinc and setLongtitude setters.
        addressDTO.setDistinc(model.getDistrict());
        addressDTO.setLatitude(model.getLatitude());
        addressDTO.setLongtitude(model.getLongitude());
        addressDTO.setProvince(model.getProvince());
        addressDTO.setStreet(model.getStreet());
        addressDTO.setTown(model.getTown());
        // The caller's location text is stored as given, alongside the structured fields.
        addressDTO.setLocation(localtionStr);
        return addressDTO;
    }


    /**
     * 根据种类获取对应型号
     */
    public void loadModelsByClassId(String id) {
        // Fetches the models of one device class and opens the model picker with both the beans
        // and their display names.
        HttpServiceFactory.create(CodeService.class)
            .listModelByClassId(id)
            .compose(getActivity().bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(new LoadingTransformer<>(context, RequestType.load))
            .subscribe(new ResponseObserver<List<CodeDevModelBean>>(context) {
                @Override
                public void onSuccess(List<CodeDevModelBean> result) {
                    // A null body shows no picker at all.
                    if (result == null) {
                         return;
                    }
                    // Names are built in result order, so index i of the name list matches index i
                    // of the bean list; for results [A, B] the picker gets [nameA, nameB].
                    ArrayList<String> list = new ArrayList<>();
                    for (CodeDevModelBean bean:result){
                        list.add(bean.getDevModelName());
                    }
                    view.showModelPicker(result,list);
                }

                @Override
                public void onFailure(int statusCode, String msg) {
                    // Only the base observer's failure handling runs; the view gets no callback.
                    super.onFailure(statusCode, msg);
                }
            });
    }


    /**
     * 绑定设备信息
     */
    public void updateDevice(CodeAddDevBean addressDTO) {
        // Sends the edited device with its address as a JSON body to the update endpoint.
        HttpServiceFactory.create(CodeService.class)
            .updateDevInfo(new JsonBody(addressDTO))
            .compose(getActivity().bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(new LoadingTransformer<String>(context, RequestType.load))
            .subscribe(new ResponseObserver<String>(context) {
                @Override
                public void onSuccess(String result) {
                    // A null body leaves the view unchanged, so showBizError runs only with a
                    // non-null result.
                    if (result == null) {
                         return;
                    }
                    view.showBizError(result);
                }

                @Override
                public void onFailure(int statusCode, String msg) {
                    super.onFailure(statusCode, msg);
                }
            });
    }


    /**
     * 根据设备详情生成地址信息
     */
    public CodeAddDevBean.AddressDTO buildAddressFromDevice(String localtionStr, CodeDevDetailModel.DeviceDTO.AddressDTO model) {
        // Same field mapping as buildAddress, but from a device detail address whose field names
        // already match the DTO, and without logging a date.
        CodeAddDevBean.AddressDTO addressDTO = new CodeAddDevBean.AddressDTO();
        if (model == null) {
            return addressDTO;
        }
        addressDTO.setCity(model.getCity());
        addressDTO.setDistinc(model.getDistinc());
        addressDTO.setLatitude(model.getLatitude());
        addressDTO.setLongtitude(model.getLongtitude());
        addressDTO.setProvince(model.getProvince());
        addressDTO.setStreet(model.getStreet());
        addressDTO.setTown(model.getTown());
        addressDTO.setLocation(localtionStr);
        return addressDTO;
    }

    /**
     * 加载设备详情
     */
    public void loadDeviceDetail(String deviceNumber, String deviceType) {
        // Loads one device by number and type and fills the form with it.
        HttpServiceFactory.create(CodeService.class)
            .getDeviceDetail(deviceNumber, deviceType)
            .compose(getActivity().bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(new LoadingTransformer<>(context, RequestType.load))
            .subscribe(new ResponseObserver<CodeDevDetailModel>(context) {
                @Override
                public void onSuccess(CodeDevDetailModel result) {
                    if (result == null) {
                         return;
                    }
                    view.fillDevice(result);
                }

                @Override
                public void onFailure(int statusCode, String msg) {
                    // After the base failure handling, onRequestComplete lets the view end its
                    // waiting state; a null success body calls neither fillDevice nor
                    // onRequestComplete.
                    super.onFailure(statusCode, msg);
                    view.onRequestComplete();
                }
            });
    }


    /**
     * 展示是否绑定的弹框
     *
     * @param isBind isBind
     */
    public void showConfirmDialog(CodeAddDevBean addressDTO, boolean isBind) {
        // Only the right button gets a listener here; the left cancel button is left to
        // ConfirmDialog's own behaviour.
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitle(getString(R.string.dialog_title_hint));
        confirmDialog.setMessage(getString(R.string.code_bind_dialog_message));
        confirmDialog.applyPrimaryStyle();
        confirmDialog.setLeftText(getString(R.string.public_cancel));
        confirmDialog.setRightText(getString(R.string.public_sure));
        confirmDialog.setRightListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onClick(View v, Dialog dialog) {
                // 编辑或者添加设备
                dialog.dismiss();
                // isBind true means the device already exists and is edited; false means it is
                // added as new.
                if (isBind) {
                    updateDevice(addressDTO);
                } else {
                    addDevice(addressDTO);
                }
            }
        });
        confirmDialog.show();
    }

    /**
     * 添加设备
     */
    public void addDevice(CodeAddDevBean addressDTO) {
        // Creates a new device from the filled bean.
        HttpServiceFactory.create(CodeService.class)
            .addDevice(new JsonBody(addressDTO))
            .compose(getActivity().bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(new LoadingTransformer<>(context, RequestType.load))
            .subscribe(new ResponseObserver<Object>(context) {
                @Override
                public void onSuccess(Object result) {
                    // The response body is ignored; any success, even with a null body, clears the
                    // input form.
                    view.resetInput();
                }

                @Override
                public void onFailure(int statusCode, String msg) {
                    super.onFailure(statusCode, msg);
                }
            });
    }

    /**
     * 加载关联
     */
    public void loadAlarmsByParentId(String type, String id) {
        // Lists the devices linked under a parent device, one page only.
        CodeService codeService = HttpServiceFactory.create(CodeService.class);
        CodeQueryDetectorChildModel bean = new CodeQueryDetectorChildModel();
        bean.setDeviceType(type);
        bean.setPage(1);
        // Page 1 with this size makes one request return every child, so no paging is needed
        // afterwards.
        bean.setSize(536870911);    //取足够大的页大小
        bean.setParentId(id);
        codeService.getListAlarmByParentId(new JsonBody(bean))
            .compose(getActivity().bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(new LoadingTransformer<>(context, RequestType.load))
            .subscribe(new ResponseObserver<List<CodeDevDetailModel>>(context) {
                @Override
                public void onSuccess(List<CodeDevDetailModel> result) {
                    if (result == null) {
                         return;
                    }
                    // Linked devices and user devices both feed setBoundDevices.
                    view.setBoundDevices(result);
                }

                @Override
                public void onFailure(int statusCode, String msg) {
                    super.onFailure(statusCode, msg);
                }
            });

    }

    /**
     * 加载设备
     */
    public void loadUserDevices(String type, String userId, String userName) {
        // Lists a customer's devices of one type, filtered by both the customer's id and name.
        CodeService codeService = HttpServiceFactory.create(CodeService.class);
        CodeQueryDetectorChildModel bean = new CodeQueryDetectorChildModel();
        bean.setDeviceType(type);
        bean.setPage(1);
        bean.setSize(536870911);    //取足够大的页大小
        bean.setCustomerId(userId);
        bean.setCustomerName(userName);
        codeService.getUserDevList(new JsonBody(bean))
            .compose(getActivity().bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(new LoadingTransformer<>(context, RequestType.load))
            .subscribe(new ResponseObserver<List<CodeDevDetailModel>>(context) {
                @Override
                public void onSuccess(List<CodeDevDetailModel> result) {
                    if (result == null) {
                         return;
                    }
                    view.setBoundDevices(result);
                }

                @Override
                public void onFailure(int statusCode, String msg) {
                    super.onFailure(statusCode, msg);
                }
            });
    }



    /**
     * Looks up a model id by display name for the picker's chosen text; the first bean whose name
     * matches wins, the id is returned as text, and a null or empty list or no match gives null.
     */
    public String findModelId(List<CodeDevModelBean> modelList, String name){
        if (modelList==null||modelList.size()<=0){
            return null;
        }
        for (CodeDevModelBean beans : modelList){
            if (beans.getDevModelName().equals(name) ){
                return beans.getDevModelId() + "";
            }
        }
        return null;
    }

}

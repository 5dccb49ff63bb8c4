package unnamed;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.coder.home.model.CodeDevTitleModel;
import com.melbemex.ikit.coder.home.model.CodeMenuModel;
import com.melbemex.ikit.coder.home.ui.CodeDevInstallActivity;
import com.melbemex.ikit.coder.home.ui.CodeManageUserActivity;
import com.melbemex.ikit.coder.home.ui.CodeUserListActivity;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.http.response.ResponseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The coder's home: the menu grid and the device a scanned code names.
 */
public class CodeMenuPresenter extends CodePresenter<CodeMenuView> {

    public CodeMenuPresenter(BaseFragment fragment) {
        super(fragment);
    }

    /**
     * The install wizard, code binding (customers, then their devices) and device management.
     */
    public List<CodeMenuModel> getMenuModels() {
        List<CodeMenuModel> menus = new ArrayList<>();
        menus.add(new CodeMenuModel(R.mipmap.icon_kzq, getString(R.string.title_code_install), CodeDevInstallActivity.class));
        menus.add(new CodeMenuModel(R.mipmap.code_dev_detector, getString(R.string.title_code_bind), CodeUserListActivity.class));
        menus.add(new CodeMenuModel(R.mipmap.user_dev_list, "设备管理", CodeManageUserActivity.class));
        return menus;
    }

    /**
     * Keeps each device type's name, which the scanned device's screen is titled with.
     */
    public void loadDeviceTypes() {
        loadTypes(types -> {
            for (CodeDevTitleModel type : types) {
                DeviceTypeUtil.putTypeName(type.getValue(), type.getName());
            }
        });
    }

    /**
     * Looks the code up as a device of the given type; a failed request tells the view through
     * dismissLoading.
     */
    public void queryDevice(final String code, final int type) {
        send(service().getDeviceDetail(String.valueOf(type), code), RequestType.load, new ResponseObserver<CodeDevDetailModel>(context) {
            @Override
            public void onSuccess(CodeDevDetailModel data) {
                view.showDevDetail(code, data, type);
            }

            @Override
            public void onFailure(int status, String msg) {
                view.dismissLoading();
            }
        });
    }
}

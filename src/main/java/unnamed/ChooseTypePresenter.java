/*
 * Presenter for a device type chooser. It loads the server's device type list from CodeService,
 * attaches local icons to matching types by name, and shows the result. A second call fetches the
 * detail for a code and type and hands it back to the view unchanged.
 */
package unnamed;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.coder.home.model.CodeDevTitleModel;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.CodeService;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ChooseTypePresenter extends MvpView<CodeInstallView> {
    public ChooseTypePresenter(BaseFragment fragment) {
        super(fragment);
    }

    /**
     * Local name-to-icon table. It is used only to decorate the server's list and is never shown
     * by itself.
     */
    private List<CodeDevTitleModel> buildDevTypes() {
        List<CodeDevTitleModel> devTitleModels = new ArrayList<>();
        devTitleModels.add(new CodeDevTitleModel("流量计", R.mipmap.code_dev_liuliangji));
        devTitleModels.add(new CodeDevTitleModel("控制器", R.mipmap.code_dev_control));
        devTitleModels.add(new CodeDevTitleModel("报警器探测器", R.mipmap.code_dev_detector));
        devTitleModels.add(new CodeDevTitleModel("电动阀", R.mipmap.code_dev_elec));
        devTitleModels.add(new CodeDevTitleModel("法兰", R.mipmap.code_dev_falan));
        devTitleModels.add(new CodeDevTitleModel("压力表", R.mipmap.code_dev_yali));
        return devTitleModels;
    }

    public void loadTypes() {
        HttpServiceFactory.create(CodeService.class)
                .getDevTypeList()
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(new ResponseObserver<List<CodeDevTitleModel>>(context) {
                    @Override
                    public void onSuccess(List<CodeDevTitleModel> titles) {
                        if (titles == null) {
                            // A null list returns without calling the view, so nothing is shown
                            // and no error is reported.
                            return;
                        }
                        // Each server title takes the icon of the first local entry whose name
                        // contains the server name. A server name of "控制器" matches the second
                        // entry, and a shorter name that is a substring of "报警器探测器" would match
                        // that entry. Titles with no match keep whatever icon they arrived with.
                        List<CodeDevTitleModel> internal = buildDevTypes();
                        for (CodeDevTitleModel title : titles) {
                            for (CodeDevTitleModel internalTitle : internal) {
                                if (internalTitle.getName().contains(title.getName())) {
                                    title.setIcon(internalTitle.getIcon());
                                    break;
                                }
                            }
                        }
                        view.showDevTitles(titles);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }
                });
    }

    /**
     * Sends the type as a string. The code and type are passed back to the view together with the
     * detail so it knows what was queried.
     */
    public void loadDeviceDetail(final String code, final int type) {
        HttpServiceFactory.create(CodeService.class)
                .getDeviceDetail(String.valueOf(type), code)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(new ResponseObserver<CodeDevDetailModel>(context) {
                    @Override
                    public void onSuccess(CodeDevDetailModel devDetailModel) {
                        if (devDetailModel == null) {
                            view.showLoadError();
                            return;
                        }
                        view.showDevDetail(code, devDetailModel, type);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // super.onFailure is not called here, so the base observer's default
                        // handling is skipped. The int code parameter hides the outer String code
                        // in this method.
                        view.showLoadError();
                    }
                });
    }
}

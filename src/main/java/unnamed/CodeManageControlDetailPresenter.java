/*
 * Loads a device detail by sub id and device code and passes it to the view, wrapping the request
 * in a LoadingTransformer. On failure the view shows its no-info state. Photos are labelled by key
 * from a fixed map of "dev", "env" and "card" to display names.
 */
package unnamed;

import android.content.Context;

import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.CodeService;
import com.melbemex.ikit.common.model.ImageFixModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CodeManageControlDetailPresenter extends MvpView<CodeManageControlDetailView> {

    public CodeManageControlDetailPresenter(Context context) {
        super(context);
    }

    /**
     * 拉取详情
     */
    public void loadDeviceDetail(String subId, String deviceCode) {
        HttpServiceFactory.create(CodeService.class)
                .getDeviceDetail(subId, deviceCode)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(new ResponseObserver<CodeDevDetailModel>(context) {
                    @Override
                    public void onSuccess(CodeDevDetailModel data) {
                        // Empty data leaves the view untouched.
                        if (data == null) {
                            return;
                        }
                        view.showDevDetail(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The base observer's failure handler runs before the view is told.
                        super.onFailure(code, msg);
                        view.onNoInfo();
                    }
                });
    }


    /**
     * 填充
     */
    public void assignPhotoTypeNames(List<ImageFixModel> photoList) {
        if (photoList == null) {
            return;
        }
        Map<String, String> names = buildPhotoTypeNames();
        for (ImageFixModel fixModel : photoList) {
            // A key outside the map gets a null type name, which replaces any earlier name.
            fixModel.setTypeName(names.get(fixModel.getPhotoKey()));
        }
    }

    public Map<String, String> buildPhotoTypeNames() {
        // A new map is built on every call, so callers may change it freely.
        Map<String, String> photoTypeMap = new HashMap<>();
        photoTypeMap.put("dev", "设备图片");
        photoTypeMap.put("env", "环境图片");
        photoTypeMap.put("card", "安装图片");
        return photoTypeMap;
    }

}

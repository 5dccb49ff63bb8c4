package unnamed;

import android.content.Context;

import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.coder.home.model.CodeQueryDetectorChildModel;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.CodeService;

import java.util.List;

/**
 * The detectors bound to one controller.
 */
public class CodeRelationDetectorPresenter extends MvpView<CodeRelationDetectorView> {

    public CodeRelationDetectorPresenter(Context context) {
        super(context);
    }

    /**
     * All detectors of the type whose parent is the controller, in one page.
     */
    public void loadDetectors(String typeId, String parentId) {
        CodeQueryDetectorChildModel query = new CodeQueryDetectorChildModel();
        query.setDeviceType(typeId);
        query.setParentId(parentId);
        query.setPage(1);
        // one page large enough for every detector of a controller
        query.setSize(Integer.MAX_VALUE);
        HttpServiceFactory.create(CodeService.class)
                .getListAlarmByParentId(new JsonBody(query))
                .compose(getActivity().bindToLifecycle())
                .observeOn(MainThreadScheduler.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(new ResponseObserver<List<CodeDevDetailModel>>(context) {
                    @Override
                    public void onSuccess(List<CodeDevDetailModel> detectors) {
                        if (detectors == null) {
                            return;
                        }
                        view.showDetectorList(detectors);
                    }
                });
    }
}

package unnamed;

import android.content.Context;

import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.coder.home.model.CodeQueryDetectorChildModel;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;

import java.util.List;

/**
 * The detectors bound to one controller.
 */
public class CodeRelationDetectorPresenter extends CodePresenter<CodeRelationDetectorView> {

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
        send(service().getListAlarmByParentId(new JsonBody(query)), RequestType.load, new ResponseObserver<List<CodeDevDetailModel>>(context) {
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

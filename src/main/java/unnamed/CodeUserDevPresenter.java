package unnamed;

import android.text.TextUtils;

import com.melbemex.ikit.coder.home.model.CodeAddDevBean;
import com.melbemex.ikit.coder.home.model.CodeDevListModel;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.Response;
import com.melbemex.ikit.common.http.response.ResponseObserver;

import java.util.List;

import io.reactivex.Observable;

/**
 * One device type's page of a customer's device list: the devices page by page, or, with a
 * keyword, the devices whose number matches it.
 */
public class CodeUserDevPresenter extends CodePresenter<CodeUserDevView> {
    private String companyId;
    private String devTypeId;
    private String keyword;
    private int page = 1;

    public CodeUserDevPresenter(BaseFragment fragment) {
        super(fragment);
    }

    /**
     * The customer and device type the page lists.
     */
    public void loadDevices(String companyId, String devTypeId) {
        this.companyId = companyId;
        this.devTypeId = devTypeId;
    }

    /**
     * Takes effect on the next load.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * isRefresh starts again from page 1; otherwise the next page is asked for. A keyword search
     * answers in one list, which always replaces the rows shown.
     */
    public void loadData(boolean isRefresh) {
        Observable<Response<List<CodeDevListModel>>> call;
        final boolean replace;
        if (TextUtils.isEmpty(keyword)) {
            page = isRefresh ? 1 : page + 1;
            call = service().getCodeUserDevList(devicePage(companyId, devTypeId, page));
            replace = isRefresh;
        } else {
            CodeAddDevBean query = new CodeAddDevBean();
            query.setCustomerId(companyId);
            query.setDeviceType(devTypeId);
            query.setSerialno(keyword);
            call = service().getDeviceByNo(new JsonBody(query));
            replace = true;
        }
        final int requested = page;
        send(call, RequestType.load, new ResponseObserver<List<CodeDevListModel>>(context) {
            @Override
            public void onSuccess(List<CodeDevListModel> devices) {
                if (devices == null) {
                    view.onRefreshFinished(replace);
                    return;
                }
                view.showDevices(devices, replace);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                if (!replace && page == requested) {
                    page = requested - 1;
                }
                view.onRefreshFinished(replace);
            }
        });
    }
}

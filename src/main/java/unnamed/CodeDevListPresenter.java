package unnamed;

import android.content.Context;

import com.melbemex.ikit.coder.home.model.CodeDevListModel;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.http.response.ResponseObserver;

import java.util.List;

/**
 * A customer's devices by type: the types for the screen (a CodeDevListView), and one type's
 * devices page by page for each of its pages (a DevListView).
 */
public class CodeDevListPresenter extends CodePresenter<Object> {
    private String companyId;
    private String devTypeId;
    private int page = 1;

    public CodeDevListPresenter(Context context) {
        super(context);
    }

    public CodeDevListPresenter(BaseFragment fragment) {
        super(fragment);
    }

    public void loadDevTitles() {
        loadTypes(((CodeDevListView) view)::onTitlesLoaded);
    }

    /**
     * The customer and device type the pages are for.
     */
    public void setQuery(String companyId, String devTypeId) {
        this.companyId = companyId;
        this.devTypeId = devTypeId;
    }

    /**
     * isRefresh starts again from page 1; otherwise the next page is asked for.
     */
    public void loadDevList(final boolean isRefresh) {
        final int requested = isRefresh ? 1 : page + 1;
        send(service().getCodeUserDevList(devicePage(companyId, devTypeId, requested)), RequestType.load, new ResponseObserver<List<CodeDevListModel>>(context) {
            @Override
            public void onSuccess(List<CodeDevListModel> devices) {
                if (devices == null) {
                    ((DevListView) view).showLoading(isRefresh);
                    return;
                }
                if (isRefresh || !devices.isEmpty()) {
                    page = requested;
                }
                ((DevListView) view).showDevList(devices, isRefresh);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                ((DevListView) view).showLoading(isRefresh);
            }
        });
    }
}

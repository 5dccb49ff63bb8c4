package unnamed;

import android.content.Context;

import com.melbemex.ikit.coder.home.model.CodeCompanyModel;
import com.melbemex.ikit.coder.home.model.RequestCompanyListModel;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.CodeService;

import java.util.List;

/**
 * The customers under device management: pages of the signed-in user's customers, filtered
 * by name.
 */
public class CodeManageUserPresenter extends MvpView<CodeManageUserView> {

    private RequestCompanyListModel request = new RequestCompanyListModel();
    private String customerName;

    public CodeManageUserPresenter(Context context) {
        super(context);
    }

    /**
     * isFresh starts again from page 1; otherwise the next page is asked for.
     */
    public void loadCompanies(final boolean isFresh) {
        if (isFresh) {
            request = new RequestCompanyListModel();
            request.setPage(1);
        } else {
            request.setCurrentAdd();
        }
        request.setCustomerName(customerName);
        request.setCustomerId(SessionManager.getInstance().getUser().getCustomerId());
        HttpServiceFactory.create(CodeService.class)
                .getCodeUserList(new JsonBody(request))
                .compose(getActivity().bindToLifecycle())
                .observeOn(MainThreadScheduler.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(new ResponseObserver<List<CodeCompanyModel>>(context) {
                    @Override
                    public void onSuccess(List<CodeCompanyModel> items) {
                        if (items == null) {
                            view.reloadCompanies(isFresh);
                            return;
                        }
                        view.showCompanies(items, isFresh);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        view.reloadCompanies(isFresh);
                    }
                });
    }

    /**
     * Searches from page 1 with the name as the filter.
     */
    public void searchCompanies(String name) {
        customerName = name;
        loadCompanies(true);
    }
}

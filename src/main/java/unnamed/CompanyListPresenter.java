/*
 * Loads a paged company list for the session's customer and passes each page to the view. One
 * request object is kept between calls. A first load replaces it and starts at page 1; later loads
 * reuse it and move it on through setCurrentAdd. setCustomerName stores a name filter that is
 * copied into the request on the next load.
 */
package unnamed;

import com.melbemex.ikit.coder.home.model.CodeCompanyModel;
import com.melbemex.ikit.coder.home.model.RequestCompanyListModel;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.CodeService;
import com.melbemex.ikit.common.model.User;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CompanyListPresenter extends MvpView<CompanyListView> {

    /**
     * Page state kept between calls and replaced on every first load.
     */
    private RequestCompanyListModel request;
    private String customerName;

    public CompanyListPresenter(BaseFragment fragment) {
        super(fragment);
        this.request = new RequestCompanyListModel();
    }

    public void loadCompanies(boolean isFirst) {
        if (isFirst) {
            request = new RequestCompanyListModel();
            this.request.setPage(1);
        } else {
            request.setCurrentAdd();
        }
        // The session must hold a user, because its customer id is set on every request.
        User user = SessionManager.getInstance().getUser();
        CodeService service = HttpServiceFactory.create(CodeService.class);
        request.setCustomerName(customerName);
        request.setCustomerId(user.getCustomerId());
        // The request in use at send time is captured so that a failure rolls back the page on
        // that object. A newer request created by a later first load is not touched.
        final RequestCompanyListModel sent = request;
        service.getCodeUserList(new JsonBody(request))
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(
                        new ResponseObserver<List<CodeCompanyModel>>(context) {

                            @Override
                            public void onSuccess(List<CodeCompanyModel> items) {
                                view.showCompanyList(items, isFirst);
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                // A failed next page is asked for again on the next load-more.
                                if (!isFirst) {
                                    sent.setPage(sent.getPage() - 1);
                                }
                                // On failure the view is sent showLoading(isFirst) instead of a
                                // list.
                                view.showLoading(isFirst);
                            }
                        });
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}

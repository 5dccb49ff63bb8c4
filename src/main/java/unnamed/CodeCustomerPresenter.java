package unnamed;

import android.content.Context;

import com.melbemex.ikit.coder.home.model.CodeCompanyModel;
import com.melbemex.ikit.coder.home.model.RequestCompanyListModel;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;

import java.util.List;

/**
 * Pages of the signed-in coder's customers, filtered by name, as the install wizard's customer
 * step and device management list them; each hands a page, or the lack of one, to its view.
 */
public abstract class CodeCustomerPresenter<V> extends CodePresenter<V> {

    private RequestCompanyListModel request = new RequestCompanyListModel();
    private String customerName;

    protected CodeCustomerPresenter(Context context) {
        super(context);
    }

    protected CodeCustomerPresenter(BaseFragment fragment) {
        super(fragment);
    }

    protected abstract void showPage(List<CodeCompanyModel> items, boolean isFresh);

    /**
     * No page came (no answer or a failed request).
     */
    protected abstract void showNoPage(boolean isFresh);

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
        send(service().getCodeUserList(new JsonBody(request)), RequestType.load, new ResponseObserver<List<CodeCompanyModel>>(context) {
            @Override
            public void onSuccess(List<CodeCompanyModel> items) {
                if (items == null) {
                    showNoPage(isFresh);
                    return;
                }
                showPage(items, isFresh);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                showNoPage(isFresh);
            }
        });
    }

    /**
     * Searches from page 1 with the name as the filter.
     */
    protected void search(String name) {
        customerName = name;
        loadCompanies(true);
    }
}

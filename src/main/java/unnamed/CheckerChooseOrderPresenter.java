/*
 * Loads entrusts into CheckerChooseOrderView page by page through one shared query that holds both
 * the entrust-number filter and the page. setSearchText and searchOrders change the filter, and
 * loadOrders and searchOrders both go through request, which sets the page and then sends the
 * whole query as a JSON body. A null list or a failure ends in refreshOrders with the same
 * isRefresh flag. A list goes to showOrders, or for a search to showSearchResult along with its
 * key.
 */
package unnamed;

import android.content.Context;

import com.melbemex.ikit.checker.home.model.CheckerOrderModel;
import com.melbemex.ikit.checker.home.model.CheckerOrderQueryModel;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.BasicService;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The entrusts to record against, a page of 10 at a time, searched by entrust number.
 */
public class CheckerChooseOrderPresenter extends MvpView<CheckerChooseOrderView> {
    /**
     * Every request shares this query, so a key set by searchOrders or setSearchText stays in
     * force for later loadOrders calls until it is changed.
     */
    private final CheckerOrderQueryModel query = new CheckerOrderQueryModel();

    public CheckerChooseOrderPresenter(Context context) {
        super(context);
    }

    /**
     * The search text applies from the next load on.
     */
    public void setSearchText(String text) {
        query.setEntrustNum(text);
    }

    /**
     * A refresh starts again at page 1; otherwise the next page.
     */
    public void loadOrders(final boolean isRefresh) {
        request(isRefresh, new ResponseObserver<List<CheckerOrderModel>>(context) {
            @Override
            public void onSuccess(List<CheckerOrderModel> data) {
                if (data == null) {
                    view.refreshOrders(isRefresh);
                    return;
                }
                view.showOrders(data, isRefresh);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                view.refreshOrders(isRefresh);
            }
        });
    }

    /**
     * Searches with the key; the reply carries the key it was made for.
     */
    public void searchOrders(final String key, final boolean isRefresh) {
        // The key is stored before request reads the query. The observer keeps its own copy, so
        // the view can match each reply to the key it was made for.
        query.setEntrustNum(key);
        request(isRefresh, new ResponseObserver<List<CheckerOrderModel>>(context) {
            @Override
            public void onSuccess(List<CheckerOrderModel> data) {
                if (data == null) {
                    view.refreshOrders(isRefresh);
                    return;
                }
                view.showSearchResult(key, data, isRefresh);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                view.refreshOrders(isRefresh);
            }
        });
    }

    private void request(boolean isRefresh, ResponseObserver<List<CheckerOrderModel>> observer) {
        // The page is set before sending: true resets it to 1, and each false call moves it on
        // once through setCurrentAdd.
        if (isRefresh) {
            query.getPage().setCurrent(1);
        } else {
            query.getPage().setCurrentAdd();
        }
        HttpServiceFactory.create(BasicService.class)
                .getEntrustList(new JsonBody(query))
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

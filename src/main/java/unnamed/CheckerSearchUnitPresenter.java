/*
 * Searches entrust units by keyword, one page at a time. A single CheckerRecordQueryBean holds the
 * keyword and the page state between calls, and each load sends it whole as a JSON body. Call
 * setKeyword, then loadUnits(true), to search afresh from page 1. Later loadUnits(false) calls
 * then fetch the pages after it.
 */
package unnamed;

import android.content.Context;

import com.melbemex.ikit.checker.home.model.CheckerRecordQueryBean;
import com.melbemex.ikit.checker.home.model.CheckerSearchUnitModel;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.BasicService;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Searches the units an order can be made out to, a page of 10 at a time.
 */
public class CheckerSearchUnitPresenter extends MvpView<CheckerSearchUnitView> {
    private final CheckerRecordQueryBean query = new CheckerRecordQueryBean();

    public CheckerSearchUnitPresenter(Context context) {
        super(context);
        // Ten units per page, starting at page 1 before any load.
        query.getVoPageInfo().setSize(10);
        query.getVoPageInfo().setPage(1);
    }

    /**
     * The keyword applies from the next load on.
     */
    public void setKeyword(String keyword) {
        query.setEntrustUnit(keyword);
    }

    /**
     * A refresh starts again at page 1; otherwise the page after the last one asked for.
     */
    public void loadUnits(final boolean isRefresh) {
        // The page is stored before the request is sent, whatever the reply. Refresh sets page 1;
        // two further loads then ask for pages 2 and 3.
        int page = isRefresh ? 1 : query.getVoPageInfo().getPage() + 1;
        query.getVoPageInfo().setPage(page);
        HttpServiceFactory.create(BasicService.class)
                .getEntrustFuzzyNew(new JsonBody(query))
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(new ResponseObserver<List<CheckerSearchUnitModel>>(context) {
                    @Override
                    public void onSuccess(List<CheckerSearchUnitModel> data) {
                        if (data == null) {
                            view.showEmpty();
                            return;
                        }
                        // isRefresh is passed on so the view can tell a first page from a further
                        // one.
                        view.showUnits(data, isRefresh);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        view.showEmpty();
                    }
                });
    }
}

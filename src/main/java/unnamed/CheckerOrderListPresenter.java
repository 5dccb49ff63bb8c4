/*
 * Loads the inspector's work-order list one page at a time and hands each page to the view. The
 * query bean is shared and keeps the page number between calls, so a refresh resets it to 1 and
 * every other call asks for the next page. The status filter set by setStateFilter() and the
 * entrust unit are copied into the bean on each load. Each request is tied to the activity
 * lifecycle, observed on the main thread and wrapped in a loading indicator.
 */
package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerOrderListModel;
import com.melbemex.ikit.checker.home.model.CheckerRecordQueryBean;
import com.melbemex.ikit.common.base.BasePresenter;
import com.melbemex.ikit.common.base.BaseView;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.BasicService;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Presenter: 质检师 - 工单列表数据加载
 */
public class CheckerOrderListPresenter extends BasePresenter<CheckerOrderListView> {

    private final CheckerRecordQueryBean queryBean = new CheckerRecordQueryBean();
    private String state;

    public CheckerOrderListPresenter(BaseView fragment) {
        super(fragment);
        // Every request asks for ten items.
        queryBean.getVoPageInfo().setSize(10);
    }

    /**
     * 加载工单列表
     */
    public void loadOrders(String entrustUnit, boolean isRefresh) {
        // state stays null until setStateFilter() has been called.
        queryBean.setState(state);
        queryBean.setEntrustUnit(entrustUnit);

        if (isRefresh) {
            queryBean.getVoPageInfo().setPage(1);
        } else {
            // The page is advanced before the request is sent: after page 2 has loaded, the next
            // call asks for page 3.
            int nextPage = queryBean.getVoPageInfo().getPage() + 1;
            queryBean.getVoPageInfo().setPage(nextPage);
        }

        BasicService service = HttpServiceFactory.getService(BasicService.class);
        service.geAcquisitionSheetList(new JsonBody(queryBean))
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(new ResponseObserver<List<CheckerOrderListModel>>(context) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showNoData();
                    }

                    @Override
                    public void onSuccess(List<CheckerOrderListModel> data) {
                        // A null list is shown the same way as a failure, as no data.
                        if (data == null) {
                            view.showNoData();
                            return;
                        }
                        view.showOrders(data, isRefresh);
                    }
                });
    }

    /**
     * 设置筛选状态
     */
    public void setStateFilter(int index) {
        // Index 0 selects the submitted status, and any other index selects rejected.
        state = (index == 0) ? "已提交" : "驳回";
    }
}

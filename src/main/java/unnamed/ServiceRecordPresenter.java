/*
 * Loads the user's service records one page at a time and hands them to the attached view. Each
 * call creates a UserService client, updates the shared paging parameters and posts them as a JSON
 * body. The response is bound to the activity lifecycle, observed on the main thread and wrapped
 * in a loading transformer. Both a null result and a failure call showLoading with the same
 * refresh flag.
 */
package unnamed;

import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.UserService;
import com.melbemex.ikit.user.home.model.ServiceRecordModel;
import com.melbemex.ikit.user.home.model.UserBookBean;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ServiceRecordPresenter extends MvpView<ServiceRecordView> {
    public ServiceRecordPresenter(BaseFragment fragment) {
        super(fragment);
    }

    /**
     * Paging state kept between calls, so pages depend on the order of refresh and load-more
     * calls.
     */
    UserBookBean bookParams = new UserBookBean();

    public void loadRecords(final boolean isRefresh) {
        final UserService userService = HttpServiceFactory.create(UserService.class);
        bookParams.setPageLine(10);
        if (isRefresh) {
            bookParams.setPageIndex(1);
        } else {
            // After a refresh at page 1, two load-more calls request pages 2 and then 3. The index
            // advances before the request, so a failed page is not requested again.
            bookParams.setPageIndex(bookParams.getPageIndex() + 1);
        }
        userService.getServiceRecord(new JsonBody(bookParams))
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(new ResponseObserver<List<ServiceRecordModel>>(context) {
                    @Override
                    public void onSuccess(List<ServiceRecordModel> data) {
                        // A successful response with null data is handled the same way as a
                        // failure.
                        if (data == null) {
                            view.showLoading(isRefresh);
                        } else {
                            view.showRecords(data, isRefresh);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        view.showLoading(isRefresh);
                    }
                });
    }
}

/*
 * Loads one entrust's alarm records by its id and hands them to a CheckerRecordListView. The
 * request runs tied to the activity's lifecycle, with a loading indicator, and its result is
 * delivered on the main thread. Either showRecordList gets the record or showEmpty is called, for
 * both a null answer and a failed request.
 */
package unnamed;

import android.content.Context;

import com.melbemex.ikit.checker.home.model.CheckerRecordModel;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.BasicService;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * One entrust with its alarm records.
 */
public class CheckerRecordListPresenter extends MvpView<CheckerRecordListView> {

    public CheckerRecordListPresenter(Context context) {
        super(context);
    }

    public void loadRecordList(String entrustId) {
        HttpServiceFactory.create(BasicService.class)
                .getOneEntrust(entrustId)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(new ResponseObserver<CheckerRecordModel>(context) {
                    @Override
                    public void onSuccess(CheckerRecordModel data) {
                        // A successful response with no body counts as nothing to show, the same
                        // as a failure.
                        if (data == null) {
                            view.showEmpty();
                            return;
                        }
                        view.showRecordList(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The base observer's own failure handling runs before the view is told.
                        super.onFailure(code, msg);
                        view.showEmpty();
                    }
                });
    }
}

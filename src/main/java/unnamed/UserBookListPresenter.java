package unnamed;

import android.content.Context;

import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.UserService;
import com.melbemex.ikit.common.model.User;
import com.melbemex.ikit.common.wedget.ConfirmDialog;
import com.melbemex.ikit.user.home.model.DownModel;
import com.melbemex.ikit.user.home.model.UserBookBean;
import com.melbemex.ikit.user.home.model.UserBookModel;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 证书下载: the user's certificates page by page (10 a page, from page 1), and the storage
 * prompt and progress dialog of their downloads, which are DownloadPresenter's.
 */
public class UserBookListPresenter extends MvpView<UserBookView> {

    /**
     * Keeps the page index between loads.
     */
    private final UserBookBean queryBean = new UserBookBean();
    private final DownloadPresenter download;

    /**
     * The storage permissions a download needs.
     */
    public String[] permissions;

    public UserBookListPresenter(Context context) {
        super(context);
        download = new DownloadPresenter(context);
        permissions = download.permissions;
    }

    public void loadBooks(final boolean isRefresh) {
        User user = SessionManager.getInstance().getUser();
        if (user != null) {
            queryBean.setPhone(user.getAccount());
        }
        queryBean.setPageIndex(isRefresh ? 1 : queryBean.getPageIndex() + 1);
        queryBean.setPageLine(10);
        HttpServiceFactory.create(UserService.class).getBookList(new JsonBody(queryBean))
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(new ResponseObserver<List<UserBookModel>>(context) {
                    @Override
                    public void onSuccess(List<UserBookModel> books) {
                        // A null list ends the refresh or load-more like a failure does.
                        if (books == null) {
                            view.setLoading(false);
                        } else {
                            view.showBooks(books, isRefresh);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        view.setLoading(false);
                    }
                });
    }

    /**
     * Before a download: the storage prompt, or the listener at once when storage is granted.
     */
    public void showDeleteConfirm(ConfirmDialog.ConfirmListener listener) {
        download.requestStoragePermission(listener);
    }

    /**
     * Shows the download's progress; its cancel button stops the screen's download.
     */
    public void updateDownload(DownModel model) {
        download.showDownloadProgress(model);
    }
}

/*
 * Sends the user's feedback to the server and tells the feedback screen once it has been stored.
 * The request is tied to the activity's lifecycle, observed on the main thread, and shows the
 * submit loading dialog while it runs.
 */
package unnamed;

import android.content.Context;

import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.UserService;
import com.melbemex.ikit.start.model.FeedBackModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class FeedBackPresenter extends MvpView<FeedBackView> {
    public FeedBackPresenter(Context context) {
        super(context);
    }

    /**
     * Sends the text and image of the feedback as the session user's comment. A failure gets the
     * observer's default message and the screen stays open.
     */
    public void submitFeedback(FeedBackModel model) {
        // The user id always comes from the session just before sending, so any id the caller put
        // on the model is replaced.
        model.setUserId(SessionManager.getInstance().getUserId());
        // Each call builds the service from the current Retrofit instance, so a server chosen
        // through setBaseUrl is used.
        HttpServiceFactory.create(UserService.class)
                .createCommentByUser(new JsonBody(model))
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.submit))
                .subscribe(new ResponseObserver<Object>(context) {
                    @Override
                    public void onSuccess(Object data) {
                        view.onSubmitSuccess();
                    }
                });
    }
}

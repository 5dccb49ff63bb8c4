/*
 * Loads the signed-in user's message list in pages of ten and passes each page to the view. The
 * query bean keeps the page index between calls: a refresh resets it to 1, and any other call
 * moves it on by one. The phone field is filled from the current user's account on every load.
 * Results are observed on the main thread and bound to the activity lifecycle.
 */
package unnamed;

import com.melbemex.ikit.common.base.BasePresenter;
import com.melbemex.ikit.common.base.BaseView;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.UserService;
import com.melbemex.ikit.user.message.model.UserMessageModel;
import com.melbemex.ikit.user.message.model.UserMsgBean;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 用户中心: 消息列表Presenter
 */
public class MessageListPresenter extends BasePresenter<MessageListView> {

    UserMsgBean queryBean = new UserMsgBean();

    public MessageListPresenter(BaseView fragment) {
        super(fragment);
    }

    public void loadMessages(boolean isRefresh) {
        UserService service = HttpServiceFactory.getService(UserService.class);
        // This needs a logged-in user, because the result of getUser() is used directly.
        queryBean.setPhone(SessionManager.getInstance().getUser().getAccount());

        if (isRefresh) {
            queryBean.setPageIndex(1);
        } else {
            // For example, after page 3 has loaded, the next call requests page 4.
            queryBean.setPageIndex(queryBean.getPageIndex() + 1);
        }
        queryBean.setPageLine(10);

        service.getMessageListData(new JsonBody(queryBean))
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<List<UserMessageModel>>(context) {
                    @Override
                    public void onSuccess(List<UserMessageModel> data) {
                        // A null list only tells the view that loading finished, and no messages
                        // are passed to it.
                        if (data == null) {
                            view.onLoadFinished();
                            return;
                        }
                        view.showMessages(data, isRefresh);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The base observer's failure handling runs first, and then the view is
                        // told that loading ended.
                        super.onFailure(code, msg);
                        view.onLoadFinished();
                    }
                });
    }
}

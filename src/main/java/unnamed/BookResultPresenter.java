package unnamed;

import android.content.Context;

import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.UserService;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 预约通知: marks the message read; once the server has it, the screen hands the message back
 * so the list shows it read.
 */
public class BookResultPresenter extends MvpView<BookResultView> {

    public BookResultPresenter(Context context) {
        super(context);
    }

    public void markRead(Integer messageId) {
        HttpServiceFactory.create(UserService.class).updateMessageStatus(messageId)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<Object>(context) {
                    @Override
                    public void onSuccess(Object o) {
                        view.setResultData();
                    }
                });
    }
}

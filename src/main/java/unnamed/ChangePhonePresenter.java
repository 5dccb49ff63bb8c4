/*
 * Drives the change-phone screen with two server calls. sendCode asks for a verification code for
 * a phone, and updatePhoneNumber submits the old phone, new phone and entered code under the
 * current session's user id. Both requests are bound to the activity's lifecycle, deliver on the
 * main thread and show a submit-type loading indicator, then report back through ChangePhoneView.
 */
package unnamed;

import android.content.Context;

import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.PublicService;
import com.melbemex.ikit.common.http.service.RegisterService;
import com.melbemex.ikit.common.model.FlagModel;
import com.melbemex.ikit.start.model.GetCodeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ChangePhonePresenter extends MvpView<ChangePhoneView> {
    public ChangePhonePresenter(Context context) {
        super(context);
    }

    /**
     * The user id comes from the current session; busNumber is sent as the old phone.
     */
    public void updatePhoneNumber(String busNumber,String newNumber,String verifyCode){
        GetCodeBean bean = new GetCodeBean();
        // The id is read at call time, so the request goes out under whichever user the session
        // holds at that moment.
        bean.setId(SessionManager.getInstance().getUserId());
        bean.setOldPhone(busNumber);
        bean.setPhone(newNumber);
        bean.setVerificationCode(verifyCode);
        HttpServiceFactory.create(PublicService.class).updateUserNumbers(new JsonBody(bean))
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.submit))
                .subscribe(new ResponseObserver<FlagModel>(context) {
                    @Override
                    public void onSuccess(FlagModel codeBean) {
                        // Only a non-null model with the flag set counts as success; a null or
                        // false flag, like a request failure, calls showError.
                        if (codeBean != null&&codeBean.isFlag()){
                            view.onChangeSuccess();
                        }else {
                            view.showError();
                        }
                    }
                    @Override
                    public void onFailure(int code, String message) {
                        // The base handling runs first, then showError, so a failed request ends
                        // the same way as a refused change.
                        super.onFailure(code, message);
                        view.showError();
                    }
                });
    }

    /**
     * Sign name and template code are the same for every request.
     */
    public void sendCode(String phone) {
        GetCodeBean bean = new GetCodeBean();
        bean.setPhone(phone);
        // A fixed sign name and template code go in the body with the phone; id, old phone and
        // verification code stay null.
        bean.setSignName("示例科技");
        bean.setTemplateCode("SMS_TEMPLATE_CODE");
        HttpServiceFactory.create(RegisterService.class).getCode(new JsonBody(bean))
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.submit))
                .subscribe(new ResponseObserver<Object>(context) {
                    @Override
                    public void onSuccess(Object codeBean) {
                        // Called for any successful response, whatever the body holds.
                        view.onCodeSent();
                    }
                    @Override
                    public void onFailure(int code, String message) {
                        // Only the base failure handling runs and the view gets no callback, so
                        // onCodeSent is not called and the screen stays as it was.
                        super.onFailure(code, message);
                    }
                });
    }
}

/*
 * Sends password-reset and verification-code requests for a phone account and reports the results
 * back to its view. Both methods build a request model, wrap it in a JSON body and send it through
 * the same chain. The request is tied to the activity lifecycle, results are observed on the main
 * thread, and a loading indicator runs while the request is in flight. A ResponseObserver then
 * routes each outcome to onSuccess or onFailure.
 */
package unnamed;

import android.content.Context;

import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.RegisterService;
import com.melbemex.ikit.start.model.ForgetModel;
import com.melbemex.ikit.start.model.GetCodeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ForgetPasswordPresenter extends MvpView<ForgetPasswordView> {
    public ForgetPasswordPresenter(Context context) {
        super(context);
    }

    public void resetPassword(String account, String verifyNum, String password){
        ForgetModel model = new ForgetModel();
        model.setPhone(account);
        model.setVerificationCode(verifyNum);
        model.setPassword(password);
        // bindToLifecycle ties the request to the activity. The loading transformer is composed
        // after observeOn, so its downstream work runs on the main thread.
        HttpServiceFactory.create(RegisterService.class)
                .resetPassword(new JsonBody(model))
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context,RequestType.submit))
                .subscribe(new ResponseObserver<Object>(context){

                    @Override
                    public void onFailure(int code, String message) {
                        // The base failure handling runs first, then the view is told the reset
                        // failed.
                        super.onFailure(code, message);
                        ForgetPasswordPresenter.this.view.onUpdatePwdFail();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ForgetPasswordPresenter.this.view.onUpdatePwdSuccess();
                    }
                });
    }

    public void sendVerificationCode(String account){

        GetCodeBean model = new GetCodeBean();
        model.setPhone(account);
        // The sign name and template code are fixed values sent with every request; only the phone
        // number varies.
        model.setSignName("示例科技");
        model.setTemplateCode("SMS_TEMPLATE_CODE");
        HttpServiceFactory.create(RegisterService.class)
                .getCode(new JsonBody(model))
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context,RequestType.submit))
                .subscribe(new ResponseObserver<Object>(context) {

                    @Override
                    public void onFailure(int code, String message) {
                        // Only the base handling runs; the view gets no failure callback when a
                        // code request fails.
                        super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(Object codeObj) {
                        ForgetPasswordPresenter.this.view.onGetCodeSuccess();
                    }
                });
    }
}

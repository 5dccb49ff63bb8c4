/*
 * Drives the account-cancellation screen: it can ask the server to send a verification code, show
 * a confirmation dialog, and on confirmation post a logout request carrying the phone, code and
 * current session user. Both requests follow the same Rx pipeline. Each is tied to the activity
 * lifecycle, delivered on the main thread and wrapped in a loading indicator, and reports success
 * to the AccountCancellationView.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.PublicService;
import com.melbemex.ikit.common.http.service.RegisterService;
import com.melbemex.ikit.common.wedget.ConfirmDialog;
import com.melbemex.ikit.start.model.AccountModel;
import com.melbemex.ikit.start.model.GetCodeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AccountPresenter extends MvpView<AccountCancellationView> {
  public AccountPresenter(Context context) {
    super(context);
  }

  public void logout(String phone, String code) {
    AccountModel model = new AccountModel();
    model.setPhone(phone);
    model.setVerificationCode(code);
    // String concatenation turns the session user's role into the text type field. The user id
    // also comes from the shared SessionManager, so a session user must exist before this is
    // called.
    model.setType(SessionManager.getInstance().getUser().getRole() + "");
    model.setUserId(SessionManager.getInstance().getUserId());
    HttpServiceFactory.create(PublicService.class)
        .userLogout(new JsonBody(model))
        .compose(getActivity().bindToLifecycle())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(new LoadingTransformer<>(context, RequestType.submit))
        .subscribe(new ResponseObserver<Object>(context) {
          @Override
          public void onSuccess(Object o) {
            view.onCancellationSuccess();
          }

          @Override
          public void onFailure(int errorCode, String errorMsg) {
            // Failures get only the base observer's default handling; the view is not told.
            super.onFailure(errorCode,errorMsg);
          }
        });
  }

  public void requestCode(String phone) {
    GetCodeBean getCodeBean = new GetCodeBean();
    getCodeBean.setPhone(phone);
    // Sign name and template code are fixed values sent with every code request; only the phone
    // varies.
    getCodeBean.setSignName("示例科技");
    getCodeBean.setTemplateCode("SMS_TEMPLATE_CODE");
    HttpServiceFactory.create(RegisterService.class)
        .getCode(new JsonBody(getCodeBean))
        .compose(getActivity().bindToLifecycle())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(new LoadingTransformer<>(context, RequestType.submit))
        .subscribe(new ResponseObserver<Object>(context) {
          @Override
          public void onSuccess(Object o) {
            view.onCodeSent();
          }

          @Override
          public void onFailure(int errorCode, String errorMsg) {
            super.onFailure(errorCode,errorMsg);
          }
        });
  }

  public void showCancelDialog(final String phone, final String code) {
    ConfirmDialog confirmDialog = new ConfirmDialog(context);
    confirmDialog.setTitle(getString(R.string.title_account_cancellation));
    confirmDialog.applyPrimaryStyle();
    confirmDialog.setMessage("账号一旦注销，该账户所有信息将被清空，请谨慎选择！");
    confirmDialog.setRightText("注销");
    confirmDialog.setLeftText(getString(R.string.public_cancel));
    confirmDialog.setRightListener(new ConfirmDialog.ConfirmListener() {
      @Override
      public void onClick(View view, Dialog dialog) {
        dialog.dismiss();
        // The dialog is dismissed before the request starts, and the phone and code captured when
        // the dialog was built are what gets sent.
        logout(phone, code);
      }
    });
    confirmDialog.show();
  }
}

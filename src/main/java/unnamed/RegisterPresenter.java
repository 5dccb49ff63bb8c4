/*
 * Backs the registration screen: it loads the company names for the stored login role, submits a
 * new account and requests an SMS code. Each request binds to the activity lifecycle, observes on
 * the main thread, shows a submit indicator, then reports through a ListCallback method.
 */
package unnamed;

import android.content.Context;

import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.RegisterService;
import com.melbemex.ikit.start.model.CompanyModel;
import com.melbemex.ikit.start.model.GetCodeBean;
import com.melbemex.ikit.start.model.RegisterBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class RegisterPresenter extends MvpView<ListCallback> {
    public RegisterPresenter(Context context) {
        super(context);
    }

    /**
     * 加载公司列表
     */
    public void loadCompanies() {
        // A stored role of 0 means no role has been chosen, so no company request is sent.
        int role = DeviceTypeUtil.getInt("login_role", 0);
        if (role == 0) {
            return;
        }

        RegisterService service = HttpServiceFactory.create(RegisterService.class);
        // The server expects the role plus one, so a stored role of 1 is sent as "2".
        service.getCompany(String.valueOf(role + 1))
            .compose(getActivity().bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(new LoadingTransformer<>(context, RequestType.submit))
            .subscribe(new ResponseObserver<List<CompanyModel>>(context) {
                @Override
                public void onSuccess(List<CompanyModel> result) {
                    if (result == null) {
                         return;
                    }
                    // Only the company names go to the view, in result order; a null body shows
                    // nothing.
                    ArrayList<String> list = new ArrayList<>();
                    for (CompanyModel bean : result) {
                        list.add(bean.getCompany());
                    }
                    view.onItemsLoaded(list);
                }

                @Override
                public void onFailure(int statusCode, String msg) {
                    super.onFailure(statusCode, msg);
                }
            });
    }


    /**
     * 注册
     *
     * @param bean RegisterBean
     */
    public void register(RegisterBean bean) {
        RegisterService service = HttpServiceFactory.create(RegisterService.class);
        service.addAccount(new JsonBody(bean))
            .compose(getActivity().bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(new LoadingTransformer<>(context, RequestType.submit))
            .subscribe(new ResponseObserver<Object>(context) {
                @Override
                public void onSuccess(Object result) {
                    // Success reports through onInitialized; failure runs the base handling and
                    // then onDeleted, so the screen hears about both outcomes.
                    view.onInitialized();
                }

                @Override
                public void onFailure(int statusCode, String msg) {
                    super.onFailure(statusCode, msg);
                    view.onDeleted();
                }
            });
    }

    /**
     * 发送短信验证码
     *
     */
    public void sendSmsCode(String phone) {
        RegisterService service = HttpServiceFactory.create(RegisterService.class);
        GetCodeBean bean = new GetCodeBean();
        bean.setPhone(phone);
        // The signature name and template code are fixed, so every code request uses the same SMS
        // template and only the phone differs.
        bean.setSignName("示例签名");
        bean.setTemplateCode("SMS_TEMPLATE_CODE");
        service.getCode(new JsonBody(bean))
            .compose(getActivity().bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(new LoadingTransformer<>(context, RequestType.submit))
            .subscribe(new ResponseObserver<Object>(context) {
                @Override
                public void onSuccess(Object result) {
                    // A sent code is reported through onRefresh; a failure gets only the base
                    // handling.
                    view.onRefresh();
                }

                @Override
                public void onFailure(int statusCode, String msg) {
                    super.onFailure(statusCode, msg);
                }
            });


    }
}

package unnamed;

import android.content.Context;

import com.melbemex.ikit.coder.home.model.CodeDevTitleModel;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.CodeService;

import java.util.List;

/**
 * The device types a managed customer's devices are listed under, one page each.
 */
public class CodeDevTitlePresenter extends MvpView<CodeDevTitleView> {

    public CodeDevTitlePresenter(Context context) {
        super(context);
    }

    public void loadDevTitles() {
        HttpServiceFactory.create(CodeService.class)
                .getDevTypeList()
                .compose(getActivity().bindToLifecycle())
                .observeOn(MainThreadScheduler.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(new ResponseObserver<List<CodeDevTitleModel>>(context) {
                    @Override
                    public void onSuccess(List<CodeDevTitleModel> titles) {
                        if (titles == null) {
                            return;
                        }
                        view.showTitles(titles);
                    }
                });
    }
}

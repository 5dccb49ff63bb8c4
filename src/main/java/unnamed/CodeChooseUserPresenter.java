package unnamed;

import com.melbemex.ikit.coder.home.model.CodeCompanyModel;
import com.melbemex.ikit.common.base.BaseFragment;

import java.util.List;

/**
 * The customers the install wizard's customer step picks from: pages of the signed-in user's
 * customers, filtered by name.
 */
public class CodeChooseUserPresenter extends CodeCustomerPresenter<CodeCompanyView> {

    public CodeChooseUserPresenter(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    protected void showPage(List<CodeCompanyModel> items, boolean isFresh) {
        view.showCompanies(items, isFresh);
    }

    @Override
    protected void showNoPage(boolean isFresh) {
        view.showProgress(isFresh);
    }

    public void searchByName(String name) {
        search(name);
    }
}

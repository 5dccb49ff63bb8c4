package unnamed;

import android.content.Context;

import com.melbemex.ikit.coder.home.model.CodeCompanyModel;

import java.util.List;

/**
 * The customers under device management: pages of the signed-in user's customers, filtered
 * by name.
 */
public class CodeManageUserPresenter extends CodeCustomerPresenter<CodeManageUserView> {

    public CodeManageUserPresenter(Context context) {
        super(context);
    }

    @Override
    protected void showPage(List<CodeCompanyModel> items, boolean isFresh) {
        view.showCompanies(items, isFresh);
    }

    @Override
    protected void showNoPage(boolean isFresh) {
        view.reloadCompanies(isFresh);
    }

    public void searchCompanies(String name) {
        search(name);
    }
}

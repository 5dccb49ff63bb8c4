/*
 * Callbacks for toggling a loading state and for showing a company list with a haveNext flag.
 */
package unnamed;

import com.melbemex.ikit.coder.home.model.CodeCompanyModel;

import java.util.List;

public interface CompanyListView {
    void showLoading(boolean isLoading);
    void showCompanyList(List<CodeCompanyModel> companyModelList,boolean haveNext);
}

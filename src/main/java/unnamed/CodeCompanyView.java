/*
 * View callbacks for showing company lists, with an append flag, and toggling progress.
 */
package unnamed;

import com.melbemex.ikit.coder.home.model.CodeCompanyModel;

import java.util.List;

public interface CodeCompanyView {
    void showCompanies(List<CodeCompanyModel> items, boolean append);

    void showProgress(boolean show);
}

package unnamed;

import com.melbemex.ikit.coder.home.model.CodeCompanyModel;

import java.util.List;

/**
 * The customers under device management, paged; first tells a first page from a further one.
 */
public interface CodeManageUserView {
    void showCompanies(List<CodeCompanyModel> companies, boolean first);

    void reloadCompanies(boolean first);
}

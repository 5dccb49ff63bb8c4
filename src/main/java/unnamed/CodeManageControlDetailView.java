package unnamed;

import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;

/**
 * A controller's detail: loaded, or no information to show.
 */
public interface CodeManageControlDetailView {
    void showDevDetail(CodeDevDetailModel detail);

    void onNoInfo();
}

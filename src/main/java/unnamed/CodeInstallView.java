package unnamed;

import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.coder.home.model.CodeDevTitleModel;

import java.util.List;

/**
 * Screen callbacks for code installation: the title list, one device's detail with its index, and
 * load failure.
 */
public interface  CodeInstallView {

        void showDevTitles(List<CodeDevTitleModel> data);

        void showDevDetail(String id, CodeDevDetailModel data, int devIndex);

        void showLoadError();
}

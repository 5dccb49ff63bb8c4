package unnamed;

import com.melbemex.ikit.coder.home.model.CodeDevTitleModel;

import java.util.List;

/**
 * A customer's device list: the device types, one page each.
 */
public interface CodeDevListView {
    void onTitlesLoaded(List<CodeDevTitleModel> titles);
}

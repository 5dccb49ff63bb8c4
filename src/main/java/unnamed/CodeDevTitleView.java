package unnamed;

import com.melbemex.ikit.coder.home.model.CodeDevTitleModel;

import java.util.List;

/**
 * The device types a managed customer's devices are listed under.
 */
public interface CodeDevTitleView {
    void showTitles(List<CodeDevTitleModel> titles);
}

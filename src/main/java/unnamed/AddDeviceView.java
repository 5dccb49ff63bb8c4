package unnamed;

import com.melbemex.ikit.coder.home.model.CodeDevModelBean;
import com.melbemex.ikit.coder.home.model.CodeDevTypeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Registering a new device: its type and model pickers, the confirmation and the result.
 */
public interface AddDeviceView {
    void showDevTypes(List<CodeDevTypeModel> types, ArrayList<String> names);

    void showDevModels(List<CodeDevModelBean> models, ArrayList<String> names);

    void submitDevInfo();

    void onAddSuccess();
}

package unnamed;

import android.view.animation.Animation;

import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.coder.home.model.CodeDevModelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The detector install form: the scanned device, its models, the detectors already bound and the
 * input panel's animations.
 */
public interface CodeInstallDetectorView {
    void enableInput(Animation animation);

    void showBoundList(Animation animation);

    void showModelPicker(List<CodeDevModelBean> models, ArrayList<String> names);

    void fillDevice(CodeDevDetailModel model);

    void onRequestComplete();

    void showBizError(String result);

    void resetInput();

    void setBoundDevices(List<CodeDevDetailModel> devices);
}

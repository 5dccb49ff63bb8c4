package unnamed;

import android.content.Context;

import com.melbemex.ikit.coder.home.model.CodeInstallStepModel;
import com.melbemex.ikit.coder.home.ui.CodeInstallChooseTypeFragment;
import com.melbemex.ikit.coder.home.ui.CodeInstallControlFragment;
import com.melbemex.ikit.coder.home.ui.CodeInstallUserFragment;
import com.melbemex.ikit.common.base.MvpView;

import java.util.ArrayList;
import java.util.List;

/**
 * The install wizard's steps.
 */
public class CodeDevInstallPresenter extends MvpView<Object> {

    public CodeDevInstallPresenter(Context context) {
        super(context);
    }

    /**
     * Choose the type (current), then the customer, then install the device. The device step is a
     * controller's until the chosen type or scanned code replaces it.
     */
    public List<CodeInstallStepModel> getInstallSteps() {
        List<CodeInstallStepModel> steps = new ArrayList<>();
        steps.add(new CodeInstallStepModel("选择类型", 1, new CodeInstallChooseTypeFragment()));
        steps.add(new CodeInstallStepModel("绑定用户", 0, new CodeInstallUserFragment()));
        steps.add(new CodeInstallStepModel("安装设备", 0, new CodeInstallControlFragment()));
        for (int i = 0; i < steps.size(); i++) {
            steps.get(i).setPosition(i);
        }
        return steps;
    }
}

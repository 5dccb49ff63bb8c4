package unnamed;

import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.coder.home.model.CodeDevModelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Callbacks a device-code screen implements to receive one device's detail, an error message, the
 * device list together with a list of page strings, and the end of a refresh.
 */
public interface CodeDevView {
    //设备信息
    void showDevDetail(CodeDevDetailModel model);
    //错误
    void showError(String msg);
    //设备列表
    void showDevList(List<CodeDevModelBean> beanList, ArrayList<String> pageSet);
    //刷新结束
    void hideLoading();
}

package unnamed;

import android.content.Context;

import com.melbemex.ikit.common.base.MvpView;

/**
 * 添加设备 手动输入信息: the screen asks its presenter for nothing yet.
 */
public class UserAddDevInputPresenter extends MvpView<Object> {

    public UserAddDevInputPresenter(Context context) {
        super(context);
    }
}

package unnamed;

import android.content.Context;

import com.melbemex.ikit.common.base.MvpView;

/**
 * 绑定设备: the screen asks its presenter for nothing yet.
 */
public class UserBindDevPresenter extends MvpView<Object> {

    public UserBindDevPresenter(Context context) {
        super(context);
    }
}

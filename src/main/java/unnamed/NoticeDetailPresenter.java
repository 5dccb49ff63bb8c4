package unnamed;

import android.content.Context;

import com.melbemex.ikit.common.base.MvpView;

/**
 * 通知详情: the screen asks its presenter for nothing yet.
 */
public class NoticeDetailPresenter extends MvpView<Object> {

    public NoticeDetailPresenter(Context context) {
        super(context);
    }
}

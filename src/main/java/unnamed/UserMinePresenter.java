package unnamed;

import android.widget.ImageView;

import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.model.User;

/**
 * 我的: the user's head image and the user book entry.
 */
public class UserMinePresenter extends MvpView<UserMineView> {

    public UserMinePresenter(BaseFragment fragment) {
        super(fragment);
    }

    /**
     * The head image's URL is kept in the session user's remark (UserEditInfoActivity stores it
     * there); without one the placeholder shows.
     */
    public void loadHead(ImageView imageView) {
        User user = SessionManager.getInstance().getUser();
        ImageLoader.loadUrl(user == null ? null : user.getRemark(), imageView);
    }

    /**
     * The user book is not served yet, as the home screen's 预约 entry.
     */
    public void openUserBook() {
        showToast("该功能暂未开放");
    }
}

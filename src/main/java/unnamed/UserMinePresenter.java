package unnamed;

import com.melbemex.ikit.common.base.BaseFragment;

/**
 * 我的: the user's head image and the user book, as the other roles' mine tabs show them.
 */
public class UserMinePresenter extends MinePresenter<UserMineView> {

    public UserMinePresenter(BaseFragment fragment) {
        super(fragment);
    }

    public void openUserBook() {
        showUserBook();
    }
}

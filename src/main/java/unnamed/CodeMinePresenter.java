package unnamed;

import com.melbemex.ikit.common.base.BaseFragment;

/**
 * The coder's mine page: the same head image and user agreement as the checker's mine page; its
 * other actions (avatar, logout, settings screens) are the fragment's own.
 */
public class CodeMinePresenter extends MinePresenter {

    public CodeMinePresenter(BaseFragment fragment) {
        super(fragment);
    }
}

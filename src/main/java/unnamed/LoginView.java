package unnamed;

import com.melbemex.ikit.common.model.User;

/**
 * The login screen, told when the server accepts the account.
 */
public interface LoginView {
    void onLoginSuccess(User user, int loginType);
}

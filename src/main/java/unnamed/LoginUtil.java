package unnamed;

import com.melbemex.ikit.common.base.SessionManager;

public class LoginUtil {

    /**
     * True while a user is stored in the session.
     */
    public static boolean isLoggedIn() {
        return SessionManager.getInstance().getUser() != null;
    }
}

package unnamed;

/**
 * Logout cleanup of the stored login: any cached password is dropped, while the last phone and
 * the role stay for the next login screen.
 */
public class LoginStore {

    public static void clear() {
        SPUtils.remove(LoginInfoStore.KEY_PASSWORD);
    }
}

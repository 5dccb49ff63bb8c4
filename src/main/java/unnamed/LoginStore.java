package unnamed;

/**
 * Logout cleanup of the stored login. The login keeps only the last phone and the role, and both
 * stay for the next login screen, so there is nothing to remove.
 */
public class LoginStore {

    public static void clear() {
    }
}

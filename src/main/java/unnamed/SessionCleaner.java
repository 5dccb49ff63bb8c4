package unnamed;

/**
 * Logout cleanup under the name the user's mine screen uses; the same as LoginStore.clear.
 */
public class SessionCleaner {

    public static void clear() {
        LoginStore.clear();
    }
}

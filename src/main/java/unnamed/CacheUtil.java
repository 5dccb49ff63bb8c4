package unnamed;

/**
 * Logout cleanup under the name the coder's mine screen uses; the same as LoginStore.clear.
 */
public class CacheUtil {

    public static void clearCache() {
        LoginStore.clear();
    }
}

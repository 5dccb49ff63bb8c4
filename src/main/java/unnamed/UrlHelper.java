/*
 * Returns ApiConfig's base URL, read anew on every call.
 */
package unnamed;

public final class UrlHelper {

    public static String getBaseUrl() {
        return ApiConfig.getBaseUrl();
    }
}

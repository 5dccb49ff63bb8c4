/*
 * Supplies a fixed User-Agent string naming an okhttp client version.
 */
package unnamed;

public final class HttpUserAgent {
    public static String getUserAgent() {
        return "okhttp/3.14.9";
    }
}

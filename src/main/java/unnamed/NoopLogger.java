/*
 * Accepts a tag and a message for reporting and discards both.
 */
package unnamed;

public class NoopLogger {
    public static void report(String tag, String msg) {
    }
}

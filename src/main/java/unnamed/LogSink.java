/*
 * Declares a log callback taking priority, tag and message. Reading INITIALIZED runs initialize,
 * which builds a sink that forwards to LogPrinter and drops the tag.
 */
package unnamed;

/**
 * Log output target.
 */
public interface LogSink {

    boolean INITIALIZED = initialize();

    static boolean initialize() {
        new LogSink() {
            @Override
            public void log(int priority, String tag, String msg) {
                LogPrinter.getInstance().log(priority, msg, null);
            }
        };
        return true;
    }

    void log(int priority, String tag, String msg);
}

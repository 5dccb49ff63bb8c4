/*
 * Unchecked exception built from a message, a cause, or both.
 */
package unnamed;

public class ApiException extends RuntimeException {
    private static final long serialVersionUID = 0L;

    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }

    public ApiException(Throwable cause) {
        // The cause's message becomes this exception's message, so a null cause throws
        // NullPointerException here.
        super(cause.getMessage(), cause);
    }
}

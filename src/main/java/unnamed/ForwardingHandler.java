/*
 * Observer that passes each call to the one Subject it wraps, via access$3900, and returns that
 * same Subject.
 */
package unnamed;

public final class ForwardingHandler implements Subject.Observer {
    private final Subject delegate;

    public ForwardingHandler(Subject subject) {
        this.delegate = subject;
    }

    @Override
    public final Subject handle(Call call) {
        Subject subject = this.delegate;
        Subject.access$3900(subject, call);
        return subject;
    }
}

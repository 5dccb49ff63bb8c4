package unnamed;

/**
 * The account cancellation screen: the SMS code was sent, or the account was cancelled.
 */
public interface AccountCancellationView {
    void onCancellationSuccess();

    void onCodeSent();
}

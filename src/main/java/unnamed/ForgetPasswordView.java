package unnamed;

/**
 * The forgotten-password screen: the SMS code was sent, the password was reset, or the reset
 * failed.
 */
public interface ForgetPasswordView {
    void onGetCodeSuccess();

    void onUpdatePwdSuccess();

    void onUpdatePwdFail();
}

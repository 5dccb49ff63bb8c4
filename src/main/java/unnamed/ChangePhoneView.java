package unnamed;

/**
 * The change-phone screen: the SMS code was sent, the phone was changed, or the change was
 * refused.
 */
public interface ChangePhoneView {
    void onCodeSent();

    void onChangeSuccess();

    void showError();
}

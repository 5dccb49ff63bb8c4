package unnamed;

/**
 * What the login screen remembers between logins: the last phone, and whether the user agreement
 * was accepted. Kept in the SPUtils store; the password is not kept.
 */
public class LoginInfoStore {
    static final String KEY_PHONE = "last_login_phone";
    private static final String KEY_AGREEMENT = "agreement_accepted";

    /**
     * The phone of the last successful login, or an empty string.
     */
    public static String getLastPhone() {
        return SPUtils.getString(KEY_PHONE, "");
    }

    public static boolean isAgreementAccepted() {
        return SPUtils.getBoolean(KEY_AGREEMENT, false);
    }

    public static void markAgreementAccepted() {
        SPUtils.putBoolean(KEY_AGREEMENT, true);
    }

    /**
     * Keeps the phone of a successful login; the role goes under "login_role", where the role
     * choice screen and the start screen read it.
     */
    public static void saveLoginInfo(String phone, String password, int role) {
        SPUtils.putString(KEY_PHONE, phone);
        SPUtils.putInt("login_role", role);
    }
}

package unnamed;

import java.util.regex.Pattern;

/**
 * Form checks for phone numbers and passwords. A phone number is a mainland mobile number: 11
 * digits starting with 1 and a second digit of 3 to 9. A password is 6 to 16 letters and digits
 * holding at least one of each.
 */
public class PhoneUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,16}$");

    public static boolean isPhoneValid(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isPhoneNumber(String phone) {
        return isPhoneValid(phone);
    }

    public static boolean isPhone(String phone) {
        return isPhoneValid(phone);
    }

    public static boolean isValidPhone(String phone) {
        return isPhoneValid(phone);
    }

    public static boolean isMobile(String phone) {
        return isPhoneValid(phone);
    }

    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isPassword(String password) {
        return isValidPassword(password);
    }
}

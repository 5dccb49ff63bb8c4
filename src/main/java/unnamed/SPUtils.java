package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.melbemex.ikit.common.application.MyApplication;

/**
 * The app's one preference store. DeviceTypeUtil reads and writes the same store, so a flag such
 * as IS_FIRST written through either class is read back through the other.
 */
public class SPUtils {
    private static final String STORE = "ikit_prefs";

    static SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    /**
     * Returns null when nothing is stored under key.
     */
    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}

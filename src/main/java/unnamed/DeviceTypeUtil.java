package unnamed;

/**
 * Flags, the login role and device type names, kept in the same store as SPUtils. Each name the
 * screens use points at one of SPUtils' methods.
 */
public class DeviceTypeUtil {

    public static boolean getBoolean(String key, boolean defValue) {
        return SPUtils.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        SPUtils.putBoolean(key, value);
    }

    public static int getInt(String key, int defValue) {
        return SPUtils.getInt(key, defValue);
    }

    public static int get(String key, int defValue) {
        return getInt(key, defValue);
    }

    public static int getIntPref(String key, int defValue) {
        return getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        SPUtils.putInt(key, value);
    }

    public static String getString(String key, String defValue) {
        return SPUtils.getString(key, defValue);
    }

    public static String get(String key, String defValue) {
        return getString(key, defValue);
    }

    public static String getStringPref(String key, String defValue) {
        return getString(key, defValue);
    }

    /**
     * The name stored for a device type id, or defValue when none is stored.
     */
    public static String getTypeName(String typeId, String defValue) {
        return getString(typeId, defValue);
    }

    public static String getTypeName(String typeId) {
        return getString(typeId, null);
    }

    public static String getDeviceTypeName(String typeId, String defValue) {
        return getString(typeId, defValue);
    }

    public static void putString(String key, String value) {
        SPUtils.putString(key, value);
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static void putTypeName(String typeId, String name) {
        putString(typeId, name);
    }

    public static void saveDeviceType(String typeId, String name) {
        putString(typeId, name);
    }
}

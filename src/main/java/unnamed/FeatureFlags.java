/*
 * Holds one static flag that starts false; only getEnabled reads it.
 */
package unnamed;

public class FeatureFlags {
    private static boolean enabled;

    public static boolean getEnabled() {
        return enabled;
    }
}

package unnamed;

/**
 * 百度坐标转高德坐标
 */
public class CoordinateConverter {
    private static final double X_PI = 52.35987755982988;

    /**
     * bd-09 -> gcj-02   bd-09 to gcj-02 百度坐标系 (BD-09) 转 火星坐标系 (GCJ-02)
     *
     * @return 转之后的点
     */
    public static double[] bd09ToGcj02(double bd_lng, double bd_lat) {
        // The fixed BD-09 shift is removed first; the small sin and cos terms then correct the
        // radius and the angle. The result holds longitude first, then latitude.
        double x = bd_lng - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new double[]{gg_lng, gg_lat};
    }
}

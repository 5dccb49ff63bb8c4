/*
 * Draws each corner as one straight segment, starting at (0, scale*radius) and ending at a point
 * the same distance from the origin, placed by the corner angle.
 */
package unnamed;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public class ArcShape extends CornerTreatment {
    float lastAngle = -1;

    @Override
    public void getCornerPath(ShapePath path, float angle, float radius, float scale) {
        path.reset(0, scale * radius, 180, (180 - angle));
        // Because sin(90-angle) equals cos(angle), the end point lies scale*radius from the
        // origin. For example, angle 90, radius 10 and scale 1 give the point (10, 0).
        double scaleX = scale * Math.sin(Math.toRadians(angle)) * radius;
        double scaleY = scale * Math.sin(Math.toRadians(90 - angle)) * radius;
        path.lineTo((float) scaleX, (float) scaleY);
    }
}

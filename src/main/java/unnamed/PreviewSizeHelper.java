/*
 * Holds a display rotation and a desired preview size, and delegates choosing a camera preview
 * size and scaling the preview to a PreviewScalingStrategy, FitCenterStrategy unless
 * setSizeSelector replaces it.
 */
package unnamed;

import com.journeyapps.barcodescanner.camera.FitCenterStrategy;
import com.journeyapps.barcodescanner.camera.PreviewScalingStrategy;
import android.graphics.Rect;

import com.journeyapps.barcodescanner.Size;

import java.util.List;

public class PreviewSizeHelper {
  private PreviewScalingStrategy sizeSelector = new FitCenterStrategy();
  private int displayRotation;
  private Size size;

  public PreviewSizeHelper(int rotation, Size size) {
    this.displayRotation = rotation;
    this.size = size;
  }

  public int getRotation() {
    return displayRotation;
  }

  public void setSizeSelector(PreviewScalingStrategy sizeSelector) {
    this.sizeSelector = sizeSelector;
  }

  public Size getPreviewSize(boolean rotate) {
    if (size == null) {
      return null;
    } else if (rotate) {
      // Size.rotate swaps width and height before matching against camera sizes.
      return size.rotate();
    } else {
      return size;
    }
  }

  public Size getBestPreviewSize(List<Size> sizes, boolean rotate) {
    Size previewSize = getPreviewSize(rotate);
    // A null desired size is passed to the strategy as is.
    return sizeSelector.getBestPreviewSize(sizes, previewSize);
  }

  public Rect getPreviewRect(Size finalSize) {
    // Scaling always uses the unrotated desired size.
    return sizeSelector.scalePreview(finalSize, size);
  }
}

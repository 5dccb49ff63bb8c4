/*
 * Wraps another CornerSize and adds a fixed offset to its size, clamping the sum at zero.
 */
package unnamed;

import com.google.android.material.shape.CornerSize;
import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements CornerSize {
   private final CornerSize inner;
   private final float offset;

   public OffsetCornerSize(float offset, CornerSize inner) {
      // Nested wrappers are flattened: an offset of 2 around one of 3 becomes a single offset of 5
      // around the base.
      while(inner instanceof OffsetCornerSize) {
         offset += ((OffsetCornerSize)inner).offset;
         inner = ((OffsetCornerSize)inner).inner;
      }

      this.inner = inner;
      this.offset = offset;
   }

   @Override
   public float getCornerSize(RectF bounds) {
      // An inner size of 4 with offset -6 yields 0, not -2.
      return Math.max(0.0F, this.inner.getCornerSize(bounds) + this.offset);
   }

   /**
    * Thanks to flattening, a chain of wrappers equals a single wrapper with the summed offset.
    */
   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof OffsetCornerSize)) {
         return false;
      } else {
         OffsetCornerSize that = (OffsetCornerSize)o;
         if (!this.inner.equals(that.inner)) {
            return false;
         } else {
            return this.offset == that.offset;
         }
      }
   }

   @Override
   public int hashCode() {
      return Arrays.hashCode(new Object[]{this.inner, this.offset});
   }
}

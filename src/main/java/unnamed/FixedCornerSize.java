/*
 * A corner size that ignores the shape's bounds and always reports the fixed value given at
 * construction. Equality and hashing use only that value.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class FixedCornerSize implements CornerSize {
   
   public final float size;

   public FixedCornerSize(float size) {
		super();
		this.size = size;
	}

   @Override
   public float getCornerSize(@NonNull RectF bounds) {
      return this.size;
   }

   @Override
   public boolean equals(Object obj) {
      boolean result;
      
      if (this == obj) {
         result = true;
      } else if (!(obj instanceof FixedCornerSize)) {
         result = false;
      }  else {
			FixedCornerSize fixedCornerSize = (FixedCornerSize) obj;
			// Values are compared with ==, so two instances built from NaN are never equal, though
			// one instance still equals itself through the identity check.
			result = this.size == fixedCornerSize.size;
		}
      
      return result;
   }

   @Override
   public int hashCode() {
      // Boxes the float into a one-element array, giving 31 plus the float's own hash.
      return Arrays.hashCode(new Object[]{this.size});
   }
}

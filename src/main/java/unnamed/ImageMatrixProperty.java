/*
 * Exposes an ImageView's image matrix as a property that can be read and set by name.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public class ImageMatrixProperty extends Property {
	public final Matrix matrix = new Matrix();

	public ImageMatrixProperty() {
		super(Matrix.class, "imageMatrixProperty");
	}

	@Override
	@NonNull
	public Object get(@NonNull Object object) {
		ImageView view = (ImageView) object;
		// get copies into this one shared Matrix, so each returned value is overwritten by the
		// next get; a caller that needs to keep it must copy it.
		this.matrix.set(view.getImageMatrix());
		return this.matrix;
	}

	@Override
	public void set(@NonNull Object object, @NonNull Object value) {
		((ImageView) object).setImageMatrix((Matrix) value);
	}
}

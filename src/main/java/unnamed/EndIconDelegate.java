/*
 * Base class for end icon behaviours. The constructor looks up the layout's context and its end
 * icon button once. Subclasses set the icon up in initialize and report which icon ids they
 * support and whether error tinting applies.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/** What a custom end icon of a TextInputLayout does. */
public abstract class EndIconDelegate {
    public final TextInputLayout textInputLayout;
    public final Context context;
    public final CheckableImageButton endIconView;

    public EndIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.context = textInputLayout.getContext();
        // Uses the Material library's id; findViewById returns null if the layout holds no such
        // view.
        this.endIconView = textInputLayout.findViewById(R.id.text_input_end_icon);
    }

    public abstract void initialize();

    public abstract boolean isSupported(int endIconId);

    public abstract boolean shouldTintIconOnError();
}

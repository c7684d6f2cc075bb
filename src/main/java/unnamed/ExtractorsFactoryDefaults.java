/*
 * Calls createExtractors on the given factory, so the result is the same whatever uri and map are
 * passed, including null.
 */
package unnamed;

import android.net.Uri;

import com.applovin.exoplayer2.e.h;
import com.applovin.exoplayer2.e.l;

import java.util.Map;

/** Static body of the extractors factory's default method: the Uri and headers are not needed. */
public final class ExtractorsFactoryDefaults {
    public static h[] $default$a(l factory, Uri uri, Map map) {
        return factory.createExtractors();
    }
}

// Stand-in for AppLovin's bundled media player (part of the ad SDK, not served): an extractors factory.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public interface l {
    h[] a(Uri uri, Map map);

    h[] createExtractors();
}
